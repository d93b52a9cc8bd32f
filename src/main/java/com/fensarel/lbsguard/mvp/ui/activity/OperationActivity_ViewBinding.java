/*
 * Sets OperationActivity's tips_text from the view by id, and clears it in unbind.
 */
package com.fensarel.lbsguard.mvp.ui.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.best.beautifulphotos.R;

public class OperationActivity_ViewBinding implements Unbinder {
  private OperationActivity target;

  public OperationActivity_ViewBinding(OperationActivity target, View source) {
    this.target = target;

    target.tips_text = Utils.findRequiredViewAsType(source, R.id.q0, "field 'tips_text'", TextView.class);
  }

  @Override
  public void unbind() {
    OperationActivity target = this.target;
    // A second unbind throws, because the target was cleared the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tips_text = null;
  }
}
