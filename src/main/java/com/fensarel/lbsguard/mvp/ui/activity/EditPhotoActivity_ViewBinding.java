/*
 * Binds each view field of EditPhotoActivity when it is constructed, looking each one up by its id
 * inside the given root view. Utils.findRequiredViewAsType fails with a message naming the field
 * if a view is missing or has the wrong type, so layout changes show up when the screen opens.
 * unbind nulls every bound field and the stored target so the views are no longer held; a second
 * call throws.
 */
package com.fensarel.lbsguard.mvp.ui.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.best.beautifulphotos.R;

import ja.burhanrashid52.photoeditor.PhotoEditorView;

import per.goweii.actionbarex.common.ActionBarCommon;

public class EditPhotoActivity_ViewBinding implements Unbinder {
  private EditPhotoActivity target;

  /**
   * All sixteen fields are filled here at once, so the activity can use any of them from initData
   * onward.
   */
  public EditPhotoActivity_ViewBinding(EditPhotoActivity target, View source) {
    this.target = target;

    target.photoEditorView = Utils.findRequiredViewAsType(source, R.id.kf, "field 'photoEditorView'", PhotoEditorView.class);
    target.beautify_button = Utils.findRequiredViewAsType(source, R.id.be, "field 'beautify_button'", TextView.class);
    target.clothes_button = Utils.findRequiredViewAsType(source, R.id.ce, "field 'clothes_button'", TextView.class);
    target.background_button = Utils.findRequiredViewAsType(source, R.id.bb, "field 'background_button'", TextView.class);
    target.edit_photo_view = Utils.findRequiredViewAsType(source, R.id.e3, "field 'edit_photo_view'", RelativeLayout.class);
    target.operate_bottom_view = Utils.findRequiredViewAsType(source, R.id.jq, "field 'operate_bottom_view'", RelativeLayout.class);
    target.no_edit_view = Utils.findRequiredViewAsType(source, R.id.j4, "field 'no_edit_view'", LinearLayout.class);
    target.operate_rv_view = Utils.findRequiredViewAsType(source, R.id.js, "field 'operate_rv_view'", RecyclerView.class);
    target.woman_tag = Utils.findRequiredViewAsType(source, R.id.sq, "field 'woman_tag'", TextView.class);
    target.man_tag = Utils.findRequiredViewAsType(source, R.id.ij, "field 'man_tag'", TextView.class);
    target.sex_tag = Utils.findRequiredViewAsType(source, R.id.n4, "field 'sex_tag'", LinearLayout.class);
    target.operate_list_view = Utils.findRequiredViewAsType(source, R.id.jr, "field 'operate_list_view'", LinearLayout.class);
    target.auto_beautify = Utils.findRequiredViewAsType(source, R.id.av, "field 'auto_beautify'", TextView.class);
    target.close_btn = Utils.findRequiredViewAsType(source, R.id.cc, "field 'close_btn'", ImageView.class);
    target.select_btn = Utils.findRequiredViewAsType(source, R.id.mx, "field 'select_btn'", ImageView.class);
    target.action_bar = Utils.findRequiredViewAsType(source, R.id.action_bar, "field 'action_bar'", ActionBarCommon.class);
  }

  @Override
  public void unbind() {
    EditPhotoActivity target = this.target;
    // Clearing target first makes unbind a one-time operation; a repeated call finds null and
    // throws instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the activity must not touch its bound views, since every one is null.
    target.photoEditorView = null;
    target.beautify_button = null;
    target.clothes_button = null;
    target.background_button = null;
    target.edit_photo_view = null;
    target.operate_bottom_view = null;
    target.no_edit_view = null;
    target.operate_rv_view = null;
    target.woman_tag = null;
    target.man_tag = null;
    target.sex_tag = null;
    target.operate_list_view = null;
    target.auto_beautify = null;
    target.close_btn = null;
    target.select_btn = null;
    target.action_bar = null;
  }
}
