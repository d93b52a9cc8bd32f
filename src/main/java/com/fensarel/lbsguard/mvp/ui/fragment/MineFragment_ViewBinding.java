/*
 * Connects MineFragment's nine view fields to views found under a root view, and later releases
 * them. The constructor looks up each id and casts the view to the field's type. unbind clears the
 * same fields, so the fragment keeps no references to a destroyed view, and it works once per
 * binding.
 */
package com.fensarel.lbsguard.mvp.ui.fragment;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.best.beautifulphotos.R;

public class MineFragment_ViewBinding implements Unbinder {
  private MineFragment target;

  public MineFragment_ViewBinding(MineFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws an exception naming the field if the id is missing from
    // source. A layout without one of these views therefore stops binding here.
    target.invite_friend_layout = Utils.findRequiredViewAsType(source, R.id.g9, "field 'invite_friend_layout'", RelativeLayout.class);
    target.feed_back_layout = Utils.findRequiredViewAsType(source, R.id.ei, "field 'feed_back_layout'", RelativeLayout.class);
    target.contact_service_layout = Utils.findRequiredViewAsType(source, R.id.cr, "field 'contact_service_layout'", RelativeLayout.class);
    target.help_center_layout = Utils.findRequiredViewAsType(source, R.id.fi, "field 'help_center_layout'", RelativeLayout.class);
    target.photography_course_layout = Utils.findRequiredViewAsType(source, R.id.kr, "field 'photography_course_layout'", RelativeLayout.class);
    target.about_us_layout = Utils.findRequiredViewAsType(source, R.id.k, "field 'about_us_layout'", RelativeLayout.class);
    target.user_id = Utils.findRequiredViewAsType(source, R.id.re, "field 'user_id'", TextView.class);
    target.version = Utils.findRequiredViewAsType(source, R.id.rl, "field 'version'", TextView.class);
    target.current_version = Utils.findRequiredViewAsType(source, R.id.d5, "field 'current_version'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    MineFragment target = this.target;
    // Clearing target before the fields makes a second unbind throw instead of touching the
    // fragment again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.invite_friend_layout = null;
    target.feed_back_layout = null;
    target.contact_service_layout = null;
    target.help_center_layout = null;
    target.photography_course_layout = null;
    target.about_us_layout = null;
    target.user_id = null;
    target.version = null;
    target.current_version = null;
  }
}
