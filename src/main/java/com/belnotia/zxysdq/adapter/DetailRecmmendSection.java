package com.belnotia.zxysdq.adapter;

import com.belnotia.zxysdq.mymodel.vo.CommonVideoVo;

import java.util.ArrayList;

/** The recommended videos of the details. */
public class DetailRecmmendSection {
    /**
     * Kept by reference and handed to the row adapter as given.
     */
    final ArrayList<CommonVideoVo> videos;

    public DetailRecmmendSection(ArrayList<CommonVideoVo> videos) {
        this.videos = videos;
    }
}
