/*
 * Connects ServiceActivity's two TextView fields to views in a layout and clears them again. The
 * constructor looks up ids l4 and d0 in source; unbind nulls both fields and may run only once.
 */
package com.fensarel.lbsguard.mvp.ui.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.best.beautifulphotos.R;

public class ServiceActivity_ViewBinding implements Unbinder {
  private ServiceActivity target;

  public ServiceActivity_ViewBinding(ServiceActivity target, View source) {
    this.target = target;

    target.qq_number = Utils.findRequiredViewAsType(source, R.id.l4, "field 'qq_number'", TextView.class);
    target.copy_view = Utils.findRequiredViewAsType(source, R.id.d0, "field 'copy_view'", TextView.class);
  }

  @Override
  public void unbind() {
    ServiceActivity target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.qq_number = null;
    target.copy_view = null;
  }
}
