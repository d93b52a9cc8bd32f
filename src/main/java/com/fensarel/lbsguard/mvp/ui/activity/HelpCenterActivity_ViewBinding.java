/*
 * Fills the five view fields of a HelpCenterActivity by id from a source view, each as a required
 * view of its type, and sets them to null on unbind. The fields must be bound before initData,
 * which uses all five.
 */
package com.fensarel.lbsguard.mvp.ui.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.best.beautifulphotos.R;

public class HelpCenterActivity_ViewBinding implements Unbinder {
  private HelpCenterActivity target;

  public HelpCenterActivity_ViewBinding(HelpCenterActivity target, View source) {
    this.target = target;

    target.delivery_layout = Utils.findRequiredViewAsType(source, R.id.delivery_layout, "field 'delivery_layout'", RelativeLayout.class);
    target.after_sale_layout = Utils.findRequiredViewAsType(source, R.id.after_sale_layout, "field 'after_sale_layout'", RelativeLayout.class);
    target.order_layout = Utils.findRequiredViewAsType(source, R.id.order_layout, "field 'order_layout'", RelativeLayout.class);
    target.operation_layout = Utils.findRequiredViewAsType(source, R.id.operation_layout, "field 'operation_layout'", RelativeLayout.class);
    target.tips_text = Utils.findRequiredViewAsType(source, R.id.tips_text, "field 'tips_text'", TextView.class);
  }

  @Override
  public void unbind() {
    HelpCenterActivity target = this.target;
    // target is cleared before the fields, so any later unbind fails here at once instead of
    // touching the activity again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.delivery_layout = null;
    target.after_sale_layout = null;
    target.order_layout = null;
    target.operation_layout = null;
    target.tips_text = null;
  }
}
