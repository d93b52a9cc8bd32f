/*
 * Connects the two save buttons and the photo view of SavePhotoActivity to its fields and clears
 * them on unbind. Each lookup throws if its id is missing from source or its view has another
 * class, and a second unbind throws IllegalStateException.
 */
package com.fensarel.lbsguard.mvp.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.best.beautifulphotos.R;

public class SavePhotoActivity_ViewBinding implements Unbinder {
  private SavePhotoActivity target;

  public SavePhotoActivity_ViewBinding(SavePhotoActivity target, View source) {
    this.target = target;

    target.save_online = Utils.findRequiredViewAsType(source, R.id.m5, "field 'save_online'", TextView.class);
    target.save_storage = Utils.findRequiredViewAsType(source, R.id.m9, "field 'save_storage'", TextView.class);
    target.photo_show = Utils.findRequiredViewAsType(source, R.id.kl, "field 'photo_show'", ImageView.class);
  }

  @Override
  public void unbind() {
    SavePhotoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.save_online = null;
    target.save_storage = null;
    target.photo_show = null;
  }
}
