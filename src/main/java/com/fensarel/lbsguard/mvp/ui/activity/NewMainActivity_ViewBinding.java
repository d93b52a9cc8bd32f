/*
 * Sets NewMainActivity's four button fields from the given view by id, and clears them again in
 * unbind.
 */
package com.fensarel.lbsguard.mvp.ui.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.best.beautifulphotos.R;

public class NewMainActivity_ViewBinding implements Unbinder {
  private NewMainActivity target;

  public NewMainActivity_ViewBinding(NewMainActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view is not a TextView. The quoted
    // field name is used in that error.
    target.main_button = Utils.findRequiredViewAsType(source, R.id.hr, "field 'main_button'", TextView.class);
    target.photo_button = Utils.findRequiredViewAsType(source, R.id.kh, "field 'photo_button'", TextView.class);
    target.mine_button = Utils.findRequiredViewAsType(source, R.id.iq, "field 'mine_button'", TextView.class);
    target.order_button = Utils.findRequiredViewAsType(source, R.id.ju, "field 'order_button'", TextView.class);
  }

  @Override
  public void unbind() {
    NewMainActivity target = this.target;
    // Calling unbind a second time throws, because the target reference is cleared on the first
    // call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.main_button = null;
    target.photo_button = null;
    target.mine_button = null;
    target.order_button = null;
  }
}
