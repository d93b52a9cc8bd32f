/*
 * Connects take_photo in PhotoTutorialActivity's layout to its field and clears it on unbind. The
 * lookup throws when the id is missing or its view is not a RelativeLayout, and a second unbind
 * throws IllegalStateException.
 */
package com.fensarel.lbsguard.mvp.ui.activity;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.best.beautifulphotos.R;

public class PhotoTutorialActivity_ViewBinding implements Unbinder {
  private PhotoTutorialActivity target;

  public PhotoTutorialActivity_ViewBinding(PhotoTutorialActivity target, View source) {
    this.target = target;

    target.take_photo = Utils.findRequiredViewAsType(source, R.id.fc, "field 'take_photo'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    PhotoTutorialActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.take_photo = null;
  }
}
