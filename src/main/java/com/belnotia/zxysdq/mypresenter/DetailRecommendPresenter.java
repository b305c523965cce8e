package com.belnotia.zxysdq.mypresenter;

import com.belnotia.zxysdq.mypresenter.iview.IRecView;

public class DetailRecommendPresenter {
    private final IRecView view;

    public DetailRecommendPresenter(IRecView view) {
        this.view = view;
    }

    public void getRecommend(int typeId) {
        // An empty answer still goes to loadRecmmedDone; there is no separate empty case.
        VideoApi.list("t", String.valueOf(typeId), view::loadRecmmedDone, view::loadError);
    }
}
