package com.belnotia.zxysdq.mypresenter.iview;

import com.belnotia.zxysdq.mymodel.vo.CommonVideoVo;

import java.util.ArrayList;

public interface IRecView {
    /**
     * Called on the main thread, also with an empty list.
     */
    void loadRecmmedDone(ArrayList<CommonVideoVo> dones);

    void loadError();
}
