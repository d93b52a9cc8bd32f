/*
 * Fills the nine @BindView fields of PhotoListFragment from the inflated layout, looking each view
 * up by id and casting it to the field's type. unbind sets each field to null and drops the
 * reference to the fragment.
 */
package com.fensarel.lbsguard.mvp.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.best.beautifulphotos.R;
import com.fensarel.lbsguard.app.view.RvGallery;

public class PhotoListFragment_ViewBinding implements Unbinder {
  private PhotoListFragment target;

  /**
   * Each lookup fails with an exception naming the field if the id is missing or the view has
   * another type.
   */
  public PhotoListFragment_ViewBinding(PhotoListFragment target, View source) {
    this.target = target;

    target.photo_delete = Utils.findRequiredViewAsType(source, R.id.ki, "field 'photo_delete'", ImageView.class);
    target.photo_total = Utils.findRequiredViewAsType(source, R.id.kp, "field 'photo_total'", TextView.class);
    target.rv_list = Utils.findRequiredViewAsType(source, R.id.m2, "field 'rv_list'", RvGallery.class);
    target.save_online = Utils.findRequiredViewAsType(source, R.id.m5, "field 'save_online'", TextView.class);
    target.save_storage = Utils.findRequiredViewAsType(source, R.id.m9, "field 'save_storage'", TextView.class);
    target.save_type = Utils.findRequiredViewAsType(source, R.id.ma, "field 'save_type'", LinearLayout.class);
    target.rela_imgage_empty = Utils.findRequiredViewAsType(source, R.id.lj, "field 'rela_imgage_empty'", RelativeLayout.class);
    target.goto_take_photo = Utils.findRequiredViewAsType(source, R.id.fc, "field 'goto_take_photo'", RelativeLayout.class);
    target.empty_text = Utils.findRequiredViewAsType(source, R.id.pd, "field 'empty_text'", TextView.class);
  }

  @Override
  public void unbind() {
    PhotoListFragment target = this.target;
    // A second unbind call throws, because the target reference was already cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.photo_delete = null;
    target.photo_total = null;
    target.rv_list = null;
    target.save_online = null;
    target.save_storage = null;
    target.save_type = null;
    target.rela_imgage_empty = null;
    target.goto_take_photo = null;
    target.empty_text = null;
  }
}
