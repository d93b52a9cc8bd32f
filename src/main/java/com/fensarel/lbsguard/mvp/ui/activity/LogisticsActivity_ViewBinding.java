/*
 * Looks up each of the eleven view fields of a LogisticsActivity by id in the source view and
 * assigns it, then sets all eleven back to null on unbind. Fields declared as plain View use
 * findRequiredView, which needs no type, while the RecyclerView, Button and TextView fields use
 * findRequiredViewAsType with their class. The binding holds the activity only until unbind. A
 * second unbind throws because target is already null. The lookup order does not matter, since
 * each field is set on its own.
 */
package com.fensarel.lbsguard.mvp.ui.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.best.beautifulphotos.R;

public class LogisticsActivity_ViewBinding implements Unbinder {
  private LogisticsActivity target;

  public LogisticsActivity_ViewBinding(LogisticsActivity target, View source) {
    this.target = target;

    target.logistics_recycler = Utils.findRequiredViewAsType(source, R.id.logistics_recycler, "field 'logistics_recycler'", RecyclerView.class);
    target.cope_order_number = Utils.findRequiredViewAsType(source, R.id.cope_order_number, "field 'cope_order_number'", Button.class);
    target.order_number = Utils.findRequiredViewAsType(source, R.id.order_number, "field 'order_number'", TextView.class);
    // concat_the_seller is declared as a plain View, so any view with this id in the layout
    // satisfies it. The activity attaches a click stream to it.
    target.concat_the_seller = Utils.findRequiredView(source, R.id.concat_the_seller, "field 'concat_the_seller'");
    target.logistics_company = Utils.findRequiredViewAsType(source, R.id.logistics_company, "field 'logistics_company'", TextView.class);
    target.the_delivery_time = Utils.findRequiredViewAsType(source, R.id.the_delivery_time, "field 'the_delivery_time'", TextView.class);
    target.logistics_number = Utils.findRequiredViewAsType(source, R.id.logistics_number, "field 'logistics_number'", TextView.class);
    target.loglistic_top_container = Utils.findRequiredView(source, R.id.loglistic_top_container, "field 'loglistic_top_container'");
    target.loglistic_center_container = Utils.findRequiredView(source, R.id.loglistic_center_container, "field 'loglistic_center_container'");
    target.loglistic_no_container = Utils.findRequiredView(source, R.id.loglistic_no_container, "field 'loglistic_no_container'");
    target.logistics_number_contain = Utils.findRequiredView(source, R.id.logistics_number_contain, "field 'logistics_number_contain'");
  }

  @Override
  public void unbind() {
    LogisticsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.logistics_recycler = null;
    target.cope_order_number = null;
    target.order_number = null;
    target.concat_the_seller = null;
    target.logistics_company = null;
    target.the_delivery_time = null;
    target.logistics_number = null;
    target.loglistic_top_container = null;
    target.loglistic_center_container = null;
    target.loglistic_no_container = null;
    target.logistics_number_contain = null;
  }
}
