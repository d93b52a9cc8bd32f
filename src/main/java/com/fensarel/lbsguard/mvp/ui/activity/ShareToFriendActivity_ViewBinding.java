/*
 * Binds ShareToFriendActivity's six view fields to their ids in a layout and releases them. The
 * constructor looks up each id in source and stores the view cast to the field's type.
 * findRequiredViewAsType fails when a view is missing or has another type, and names the field in
 * its message. unbind nulls every field so the activity no longer holds the views, and it may run
 * only once.
 */
package com.fensarel.lbsguard.mvp.ui.activity;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.best.beautifulphotos.R;

public class ShareToFriendActivity_ViewBinding implements Unbinder {
  private ShareToFriendActivity target;

  public ShareToFriendActivity_ViewBinding(ShareToFriendActivity target, View source) {
    this.target = target;

    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.q5, "field 'mToolbar'", Toolbar.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.qx, "field 'tv_title'", TextView.class);
    target.help_web = Utils.findRequiredViewAsType(source, R.id.fl, "field 'help_web'", TextView.class);
    target.qrcode_show = Utils.findRequiredViewAsType(source, R.id.l7, "field 'qrcode_show'", ImageView.class);
    target.save_text = Utils.findRequiredViewAsType(source, R.id.m_, "field 'save_text'", TextView.class);
    target.share_image = Utils.findRequiredViewAsType(source, R.id.o7, "field 'share_image'", ImageView.class);
  }

  @Override
  public void unbind() {
    ShareToFriendActivity target = this.target;
    // A second call throws because the first cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.tv_title = null;
    target.help_web = null;
    target.qrcode_show = null;
    target.save_text = null;
    target.share_image = null;
  }
}
