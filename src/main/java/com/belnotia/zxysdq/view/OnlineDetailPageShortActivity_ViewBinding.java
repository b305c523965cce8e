package com.belnotia.zxysdq.view;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belnotia.zxysdq.R;

/**
 * Binds the video container, the detail list and the full-screen container of
 * OnlineDetailPageShortActivity. A missing id or a wrong view type throws at bind time.
 */
public class OnlineDetailPageShortActivity_ViewBinding implements Unbinder {
  private OnlineDetailPageShortActivity target;

  @UiThread
  public OnlineDetailPageShortActivity_ViewBinding(OnlineDetailPageShortActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OnlineDetailPageShortActivity_ViewBinding(OnlineDetailPageShortActivity target,
      View source) {
    this.target = target;

    target.videoContainer = Utils.findRequiredViewAsType(source, R.id.video_container, "field 'videoContainer'", FrameLayout.class);
    target.detailContent = Utils.findRequiredViewAsType(source, R.id.detail_content, "field 'detailContent'", RecyclerView.class);
    target.fullContainer = Utils.findRequiredViewAsType(source, R.id.full_container, "field 'fullContainer'", FrameLayout.class);
  }

  /**
   * Nulls the fields so the views are no longer held after unbind. Calling it twice throws
   * IllegalStateException.
   */
  @Override
  public void unbind() {
    OnlineDetailPageShortActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.videoContainer = null;
    target.detailContent = null;
    target.fullContainer = null;
  }
}
