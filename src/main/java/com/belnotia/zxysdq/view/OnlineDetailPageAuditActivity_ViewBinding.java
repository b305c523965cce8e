package com.belnotia.zxysdq.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belnotia.zxysdq.R;

/**
 * Binds the activity's view fields to views found by id. Each lookup throws if the view is missing
 * or is of another type. ButterKnife.bind(this) in onCreate reaches the constructor that uses the
 * decor view as the source.
 */
public class OnlineDetailPageAuditActivity_ViewBinding implements Unbinder {
  private OnlineDetailPageAuditActivity target;

  @UiThread
  public OnlineDetailPageAuditActivity_ViewBinding(OnlineDetailPageAuditActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OnlineDetailPageAuditActivity_ViewBinding(OnlineDetailPageAuditActivity target,
      View source) {
    this.target = target;

    target.backup = Utils.findRequiredViewAsType(source, R.id.backup, "field 'backup'", ImageView.class);
    target.centerTv = Utils.findRequiredViewAsType(source, R.id.center_tv, "field 'centerTv'", TextView.class);
    target.rightEdit = Utils.findRequiredViewAsType(source, R.id.right_edit, "field 'rightEdit'", TextView.class);
    target.updateSeriAudit = Utils.findRequiredViewAsType(source, R.id.update_seri_audit, "field 'updateSeriAudit'", TextView.class);
    target.postImg = Utils.findRequiredViewAsType(source, R.id.post_img, "field 'postImg'", ImageView.class);
    target.postTitle = Utils.findRequiredViewAsType(source, R.id.post_title, "field 'postTitle'", TextView.class);
    target.postPerson = Utils.findRequiredViewAsType(source, R.id.post_person, "field 'postPerson'", TextView.class);
    target.postYear = Utils.findRequiredViewAsType(source, R.id.post_year, "field 'postYear'", TextView.class);
    target.postContent = Utils.findRequiredViewAsType(source, R.id.post_content, "field 'postContent'", TextView.class);
    target.detailContent = Utils.findRequiredViewAsType(source, R.id.detail_content, "field 'detailContent'", RecyclerView.class);
    target.postiqy = Utils.findRequiredViewAsType(source, R.id.post_iqy, "field 'postiqy'", ImageView.class);
  }

  /**
   * Clears the target and every bound field. A second call throws, because target is already null.
   */
  @Override
  public void unbind() {
    OnlineDetailPageAuditActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backup = null;
    target.centerTv = null;
    target.rightEdit = null;
    target.updateSeriAudit = null;
    target.postImg = null;
    target.postTitle = null;
    target.postPerson = null;
    target.postYear = null;
    target.postContent = null;
    target.detailContent = null;
    target.postiqy = null;
  }
}
