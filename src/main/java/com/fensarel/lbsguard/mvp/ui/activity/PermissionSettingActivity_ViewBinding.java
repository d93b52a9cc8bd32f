/*
 * Connects the five clickable views of PermissionSettingActivity to its fields and clears them on
 * unbind. Each lookup throws if its id is missing from source or its view has another class.
 * unbind nulls the five fields and the stored target, so a second call throws
 * IllegalStateException.
 */
package com.fensarel.lbsguard.mvp.ui.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.best.beautifulphotos.R;

public class PermissionSettingActivity_ViewBinding implements Unbinder {
  private PermissionSettingActivity target;

  /**
   * source must contain all five ids. Assignment order does not matter, because each lookup is
   * independent.
   */
  public PermissionSettingActivity_ViewBinding(PermissionSettingActivity target, View source) {
    this.target = target;

    target.batteryLayout = Utils.findRequiredViewAsType(source, R.id.lq, "field 'batteryLayout'", LinearLayout.class);
    target.whiteLayout = Utils.findRequiredViewAsType(source, R.id.lp, "field 'whiteLayout'", LinearLayout.class);
    target.tutorialButton1 = Utils.findRequiredViewAsType(source, R.id.lr, "field 'tutorialButton1'", LinearLayout.class);
    target.tutorialButton2 = Utils.findRequiredViewAsType(source, R.id.ls, "field 'tutorialButton2'", LinearLayout.class);
    target.toTutorialButton = Utils.findRequiredViewAsType(source, R.id.lt, "field 'toTutorialButton'", TextView.class);
  }

  @Override
  public void unbind() {
    PermissionSettingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.batteryLayout = null;
    target.whiteLayout = null;
    target.tutorialButton1 = null;
    target.tutorialButton2 = null;
    target.toTutorialButton = null;
  }
}
