package com.belnotia.zxysdq.mypresenter;

import android.util.Log;

import com.belnotia.zxysdq.mypresenter.iview.IDetailView;

public class DetailPresenter {
    private final IDetailView view;

    public DetailPresenter(IDetailView view) {
        this.view = view;
    }

    public void getDetail(int vodId) {
        VideoApi.list("ids", String.valueOf(vodId), videos -> {
            // No match gives loadEmpty. Otherwise only the first video of the answer is shown.
            if (videos.isEmpty()) {
                view.loadEmpty();
                return;
            }
            // loadDone may throw, which is reported as loadError instead of failing on the main
            // thread.
            try {
                view.loadDone(videos.get(0));
            } catch (Exception e) {
                Log.e("DetailPresenter", "showing the details failed", e);
                view.loadError();
            }
        }, view::loadError);
    }
}
