package com.belnotia.zxysdq.mypresenter.iview;

import com.belnotia.zxysdq.mymodel.dto.SearchWdDto;
import com.belnotia.zxysdq.mymodel.vo.CommonVideoVo;

import java.util.ArrayList;

public interface ISearch {
    /**
     * Called on the main thread; SearchPresenter passes only non-empty lists.
     */
    void loadDone(ArrayList<CommonVideoVo> models);

    void loadEmpty();

    void loadError();

    void loadError2();

    void loadWdDone(SearchWdDto dto);
}
