/*
 * Connects OrderFragment's eleven view fields to views found under a root view, and clears them
 * again in unbind. The fields are the three tab rows with their labels and indicators, the order
 * list and the tip row. updateTabs looks up the label and indicator views by the same ids instead
 * of through these fields.
 */
package com.fensarel.lbsguard.mvp.ui.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.best.beautifulphotos.R;

public class OrderFragment_ViewBinding implements Unbinder {
  private OrderFragment target;

  public OrderFragment_ViewBinding(OrderFragment target, View source) {
    this.target = target;

    // Each lookup throws with the field's name in its message when the id is absent or the view
    // has another type. A layout change must therefore keep all eleven ids with their types.
    target.all_order_view = Utils.findRequiredViewAsType(source, R.id.ap, "field 'all_order_view'", RelativeLayout.class);
    target.all_order_text = Utils.findRequiredViewAsType(source, R.id.ao, "field 'all_order_text'", TextView.class);
    target.all_order_bottom = Utils.findRequiredViewAsType(source, R.id.an, "field 'all_order_bottom'", ImageView.class);
    target.un_pay_view = Utils.findRequiredViewAsType(source, R.id.r3, "field 'un_pay_view'", RelativeLayout.class);
    target.un_pay_text = Utils.findRequiredViewAsType(source, R.id.r2, "field 'un_pay_text'", TextView.class);
    target.un_pay_bottom = Utils.findRequiredViewAsType(source, R.id.r1, "field 'un_pay_bottom'", ImageView.class);
    target.finish_pay_view = Utils.findRequiredViewAsType(source, R.id.et, "field 'finish_pay_view'", RelativeLayout.class);
    target.finish_pay_text = Utils.findRequiredViewAsType(source, R.id.es, "field 'finish_pay_text'", TextView.class);
    target.finish_pay_bottom = Utils.findRequiredViewAsType(source, R.id.er, "field 'finish_pay_bottom'", ImageView.class);
    target.order_rv = Utils.findRequiredViewAsType(source, R.id.jz, "field 'order_rv'", RecyclerView.class);
    target.order_tip_time = Utils.findRequiredViewAsType(source, R.id.k1, "field 'order_tip_time'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    OrderFragment target = this.target;
    // target is cleared first, so a repeated unbind throws and the fields below are nulled only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.all_order_view = null;
    target.all_order_text = null;
    target.all_order_bottom = null;
    target.un_pay_view = null;
    target.un_pay_text = null;
    target.un_pay_bottom = null;
    target.finish_pay_view = null;
    target.finish_pay_text = null;
    target.finish_pay_bottom = null;
    target.order_rv = null;
    target.order_tip_time = null;
  }
}
