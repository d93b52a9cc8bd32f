/*
 * Looks up five views of a UserDeleteActivity layout by id, stores them in the activity's fields,
 * and clears those fields again on unbind.
 */
package com.fensarel.lbsguard.mvp.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.best.beautifulphotos.R;

import per.goweii.actionbarex.common.ActionBarCommon;

public class UserDeleteActivity_ViewBinding implements Unbinder {
  private UserDeleteActivity target;

  public UserDeleteActivity_ViewBinding(UserDeleteActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type, and the message names
    // the quoted field, such as actionbar.
    target.actionbar = Utils.findRequiredViewAsType(source, R.id.dq, "field 'actionbar'", ActionBarCommon.class);
    target.deleteContent = Utils.findRequiredViewAsType(source, R.id.p7, "field 'deleteContent'", TextView.class);
    target.deleteTitle = Utils.findRequiredViewAsType(source, R.id.p8, "field 'deleteTitle'", TextView.class);
    target.actionButton = Utils.findRequiredViewAsType(source, R.id.cx, "field 'actionButton'", Button.class);
    target.success_text = Utils.findRequiredViewAsType(source, R.id.oo, "field 'success_text'", TextView.class);
  }

  @Override
  public void unbind() {
    UserDeleteActivity target = this.target;
    // A second unbind throws. The target reference is dropped before its fields are nulled, so
    // this binding no longer holds the activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.actionbar = null;
    target.deleteContent = null;
    target.deleteTitle = null;
    target.actionButton = null;
    target.success_text = null;
  }
}
