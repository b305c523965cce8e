package com.belnotia.zxysdq.mypresenter.iview;

import com.belnotia.zxysdq.mymodel.vo.CommonVideoVo;
import com.lib.common.util.CommonZYVo;

import java.util.ArrayList;

public interface IDetailView {
    /**
     * May throw; DetailPresenter turns an exception from here into loadError.
     */
    void loadDone(CommonVideoVo vo) throws Exception;

    void loadEmpty();

    void loadError();

    void loadError2();

    void loadDoneJx(String s) throws Exception;

    void loadZYDone(ArrayList<CommonZYVo> vos);
}
