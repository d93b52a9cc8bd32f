/*
 * Looks up four views of a GuidePermissionActivity layout, stores them in the activity's fields,
 * and clears those fields again on unbind.
 */
package com.fensarel.lbsguard.mvp.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.best.beautifulphotos.R;

public class GuidePermissionActivity_ViewBinding implements Unbinder {
  private GuidePermissionActivity target;

  public GuidePermissionActivity_ViewBinding(GuidePermissionActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type, and the message names
    // the quoted field.
    target.buttonContinue = Utils.findRequiredViewAsType(source, R.id.button_continue, "field 'buttonContinue'", Button.class);
    target.layoutAgree = Utils.findRequiredViewAsType(source, R.id.layout_agree, "field 'layoutAgree'", RelativeLayout.class);
    target.imageAgree = Utils.findRequiredViewAsType(source, R.id.image_agree, "field 'imageAgree'", ImageView.class);
    target.buttonAgreement = Utils.findRequiredViewAsType(source, R.id.button_agreement, "field 'buttonAgreement'", Button.class);
  }

  @Override
  public void unbind() {
    GuidePermissionActivity target = this.target;
    // A second unbind throws. The target reference is dropped before its fields are nulled, so
    // this binding no longer holds the activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.buttonContinue = null;
    target.layoutAgree = null;
    target.imageAgree = null;
    target.buttonAgreement = null;
  }
}
