/*
 * Connects twenty-one views of the PayForPhotoActivity layout to that activity's fields and later
 * disconnects them. The constructor finds each view under the given root by id, checks its class
 * and stores it in the matching field. unbind then sets every one of those fields and the stored
 * target back to null. One instance serves one binding, so a second unbind throws.
 */
package com.fensarel.lbsguard.mvp.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.best.beautifulphotos.R;

public class PayForPhotoActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled. unbind sets it to null, and that is how a repeated
   * unbind is detected.
   */
  private PayForPhotoActivity target;

  /**
   * source must hold all twenty-one ids. If an id is missing or its view is not of the requested
   * class, the lookup throws, and the fields assigned before it stay set, so the activity is left
   * partly bound.
   */
  public PayForPhotoActivity_ViewBinding(PayForPhotoActivity target, View source) {
    this.target = target;

    // The quoted text only names the field in the exception message. The id and the class given
    // here must agree with the layout.
    target.select_address = Utils.findRequiredViewAsType(source, R.id.mw, "field 'select_address'", TextView.class);
    target.save_paper_view = Utils.findRequiredViewAsType(source, R.id.m7, "field 'save_paper_view'", LinearLayout.class);
    target.save_online_view = Utils.findRequiredViewAsType(source, R.id.m6, "field 'save_online_view'", LinearLayout.class);
    target.online_photo_size_name = Utils.findRequiredViewAsType(source, R.id.jl, "field 'online_photo_size_name'", TextView.class);
    target.online_pixel_point_text = Utils.findRequiredViewAsType(source, R.id.jm, "field 'online_pixel_point_text'", TextView.class);
    target.online_photo_show_view = Utils.findRequiredViewAsType(source, R.id.jk, "field 'online_photo_show_view'", ImageView.class);
    target.photo_size_name = Utils.findRequiredViewAsType(source, R.id.kn, "field 'photo_size_name'", TextView.class);
    target.photo_type_name = Utils.findRequiredViewAsType(source, R.id.kq, "field 'photo_type_name'", TextView.class);
    target.pixel_point_text = Utils.findRequiredViewAsType(source, R.id.ku, "field 'pixel_point_text'", TextView.class);
    // These three fields are EditText rather than TextView, so the activity can read what the user
    // typed for user_name, user_phone and user_detail_address.
    target.user_name = Utils.findRequiredViewAsType(source, R.id.rg, "field 'user_name'", EditText.class);
    target.user_phone = Utils.findRequiredViewAsType(source, R.id.ri, "field 'user_phone'", EditText.class);
    target.user_detail_address = Utils.findRequiredViewAsType(source, R.id.rc, "field 'user_detail_address'", EditText.class);
    target.recharge_submit = Utils.findRequiredViewAsType(source, R.id.lg, "field 'recharge_submit'", TextView.class);
    target.photo_show_view = Utils.findRequiredViewAsType(source, R.id.km, "field 'photo_show_view'", ImageView.class);
    target.online_photo_desc = Utils.findRequiredViewAsType(source, R.id.ji, "field 'online_photo_desc'", TextView.class);
    target.online_photo_second_desc = Utils.findRequiredViewAsType(source, R.id.jj, "field 'online_photo_second_desc'", TextView.class);
    target.first_cost_text = Utils.findRequiredViewAsType(source, R.id.eu, "field 'first_cost_text'", TextView.class);
    target.second_cost_text = Utils.findRequiredViewAsType(source, R.id.mv, "field 'second_cost_text'", TextView.class);
    target.online_remark = Utils.findRequiredViewAsType(source, R.id.jn, "field 'online_remark'", TextView.class);
    target.pixel_high_point_text = Utils.findRequiredViewAsType(source, R.id.kt, "field 'pixel_high_point_text'", TextView.class);
    target.online_high_pixel_point_text = Utils.findRequiredViewAsType(source, R.id.jg, "field 'online_high_pixel_point_text'", TextView.class);
  }

  @Override
  public void unbind() {
    PayForPhotoActivity target = this.target;
    // Fails fast on a second call instead of clearing the activity's fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the activity's references to its views. Any use of these fields
    // after unbinding gives a NullPointerException.
    target.select_address = null;
    target.save_paper_view = null;
    target.save_online_view = null;
    target.online_photo_size_name = null;
    target.online_pixel_point_text = null;
    target.online_photo_show_view = null;
    target.photo_size_name = null;
    target.photo_type_name = null;
    target.pixel_point_text = null;
    target.user_name = null;
    target.user_phone = null;
    target.user_detail_address = null;
    target.recharge_submit = null;
    target.photo_show_view = null;
    target.online_photo_desc = null;
    target.online_photo_second_desc = null;
    target.first_cost_text = null;
    target.second_cost_text = null;
    target.online_remark = null;
    target.pixel_high_point_text = null;
    target.online_high_pixel_point_text = null;
  }
}
