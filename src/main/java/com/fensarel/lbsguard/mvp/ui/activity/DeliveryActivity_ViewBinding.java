/*
 * Binds tips_text of DeliveryActivity to R.id.q0, which initData later fills, and nulls it in
 * unbind; a second unbind throws IllegalStateException.
 */
package com.fensarel.lbsguard.mvp.ui.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.best.beautifulphotos.R;

public class DeliveryActivity_ViewBinding implements Unbinder {
  private DeliveryActivity target;

  public DeliveryActivity_ViewBinding(DeliveryActivity target, View source) {
    this.target = target;

    // Throws if the layout lacks R.id.q0 or that view is not a TextView.
    target.tips_text = Utils.findRequiredViewAsType(source, R.id.q0, "field 'tips_text'", TextView.class);
  }

  @Override
  public void unbind() {
    DeliveryActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tips_text = null;
  }
}
