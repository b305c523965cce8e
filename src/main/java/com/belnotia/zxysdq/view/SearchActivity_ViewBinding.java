package com.belnotia.zxysdq.view;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belnotia.zxysdq.R;

public class SearchActivity_ViewBinding implements Unbinder {
  private SearchActivity target;

  @UiThread
  public SearchActivity_ViewBinding(SearchActivity target) {
    // Binds against the decor view, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchActivity_ViewBinding(SearchActivity target, View source) {
    this.target = target;

    // Each id must be in the layout with this type, or findRequiredViewAsType throws with the
    // quoted field name.
    target.toSearch = Utils.findRequiredViewAsType(source, R.id.to_search, "field 'toSearch'", EditText.class);
    target.doSearch = Utils.findRequiredViewAsType(source, R.id.do_search, "field 'doSearch'", TextView.class);
    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", FrameLayout.class);
    target.homeHead = Utils.findRequiredViewAsType(source, R.id.home_head, "field 'homeHead'", RelativeLayout.class);
    target.backup = Utils.findRequiredViewAsType(source, R.id.backup, "field 'backup'", ImageView.class);
    target.clear = Utils.findRequiredViewAsType(source, R.id.clear, "field 'clear'", ImageView.class);
    target.cpad = Utils.findRequiredViewAsType(source, R.id.cpad, "field 'cpad'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    SearchActivity target = this.target;
    // A second unbind throws. The first one clears target so the activity is no longer held.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toSearch = null;
    target.doSearch = null;
    target.content = null;
    target.homeHead = null;
    target.backup = null;
    target.clear = null;
    target.cpad = null;
  }
}
