package com.belnotia.zxysdq.mypresenter;

import com.belnotia.zxysdq.mypresenter.iview.ISearch;

public class SearchPresenter {
    private final ISearch view;

    public SearchPresenter(ISearch view) {
        this.view = view;
    }

    public void doSearch(String keyword) {
        // VideoApi URL-encodes keyword, so spaces and non-ASCII text need no escaping here.
        VideoApi.list("wd", keyword, videos -> {
            if (videos.isEmpty()) {
                view.loadEmpty();
            } else {
                view.loadDone(videos);
            }
        }, view::loadError);
    }
}
