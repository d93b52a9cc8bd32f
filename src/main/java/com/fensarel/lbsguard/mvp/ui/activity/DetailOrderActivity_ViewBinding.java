/*
 * Connects DetailOrderActivity's view fields to the views of a layout and later clears them. The
 * constructor must run before the activity uses any field, because it looks up each id under the
 * given root view and assigns the cast view to the matching field. unbind reverses this exactly
 * once by setting every one of those fields back to null, and a second call throws.
 */
package com.fensarel.lbsguard.mvp.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.best.beautifulphotos.R;

import per.goweii.actionbarex.common.ActionBarCommon;

/**
 * Holds the activity between binding and unbinding; a null target marks the bindings as already
 * cleared.
 */
public class DetailOrderActivity_ViewBinding implements Unbinder {
    private DetailOrderActivity target;

    /**
     * source is the root searched for every id. Each lookup goes through butterknife's
     * Utils.findRequiredViewAsType, which fails with an exception whose message includes the given
     * field description when a view is missing or has the wrong type. A failure stops the
     * constructor, leaving only the fields assigned before it set.
     */
    public DetailOrderActivity_ViewBinding(DetailOrderActivity target, View source) {
        this.target = target;

        // One lookup per view field the activity declares; the order here differs from the
        // declaration order, which does not matter because each lookup is independent.
        target.order_top_view = Utils.findRequiredViewAsType(source, R.id.order_top_view, "field 'order_top_view'", ImageView.class);
        target.save_paper_view = Utils.findRequiredViewAsType(source, R.id.save_paper_view, "field 'save_paper_view'", LinearLayout.class);
        target.user_name_text = Utils.findRequiredViewAsType(source, R.id.user_name_text, "field 'user_name_text'", TextView.class);
        target.user_address_text = Utils.findRequiredViewAsType(source, R.id.user_address_text, "field 'user_address_text'", TextView.class);
        target.photo_size_name = Utils.findRequiredViewAsType(source, R.id.photo_size_name, "field 'photo_size_name'", TextView.class);
        target.photo_show_view = Utils.findRequiredViewAsType(source, R.id.photo_show_view, "field 'photo_show_view'", ImageView.class);
        target.photo_type_name = Utils.findRequiredViewAsType(source, R.id.photo_type_name, "field 'photo_type_name'", TextView.class);
        target.pixel_point_text = Utils.findRequiredViewAsType(source, R.id.pixel_point_text, "field 'pixel_point_text'", TextView.class);
        target.photo_desc = Utils.findRequiredViewAsType(source, R.id.photo_desc, "field 'photo_desc'", TextView.class);
        target.paper_first_cost = Utils.findRequiredViewAsType(source, R.id.paper_first_cost, "field 'paper_first_cost'", TextView.class);
        target.freight_text = Utils.findRequiredViewAsType(source, R.id.freight_text, "field 'freight_text'", TextView.class);
        target.discount_cost = Utils.findRequiredViewAsType(source, R.id.discount_cost, "field 'discount_cost'", TextView.class);
        target.paper_second_cost = Utils.findRequiredViewAsType(source, R.id.paper_second_cost, "field 'paper_second_cost'", TextView.class);
        target.save_online_view = Utils.findRequiredViewAsType(source, R.id.save_online_view, "field 'save_online_view'", LinearLayout.class);
        target.online_photo_size_name = Utils.findRequiredViewAsType(source, R.id.online_photo_size_name, "field 'online_photo_size_name'", TextView.class);
        target.online_photo_show_view = Utils.findRequiredViewAsType(source, R.id.online_photo_show_view, "field 'online_photo_show_view'", ImageView.class);
        target.online_pixel_point_text = Utils.findRequiredViewAsType(source, R.id.online_pixel_point_text, "field 'online_pixel_point_text'", TextView.class);
        target.online_photo_desc = Utils.findRequiredViewAsType(source, R.id.online_photo_desc, "field 'online_photo_desc'", TextView.class);
        target.online_photo_second_desc = Utils.findRequiredViewAsType(source, R.id.online_photo_second_desc, "field 'online_photo_second_desc'", TextView.class);
        // first_cost_text and total_cost_text are separate fields: the online layout writes the
        // cost into the first and hides or shows the second by order status.
        target.first_cost_text = Utils.findRequiredViewAsType(source, R.id.first_cost_text, "field 'first_cost_text'", TextView.class);
        target.order_id_text = Utils.findRequiredViewAsType(source, R.id.order_id_text, "field 'order_id_text'", TextView.class);
        target.copy_text = Utils.findRequiredViewAsType(source, R.id.copy_text, "field 'copy_text'", TextView.class);
        target.order_time_text = Utils.findRequiredViewAsType(source, R.id.order_time_text, "field 'order_time_text'", TextView.class);
        target.total_cost_text = Utils.findRequiredViewAsType(source, R.id.total_cost_text, "field 'total_cost_text'", TextView.class);
        target.recharge_submit = Utils.findRequiredViewAsType(source, R.id.recharge_submit, "field 'recharge_submit'", TextView.class);
        target.download_photo = Utils.findRequiredViewAsType(source, R.id.download_photo, "field 'download_photo'", TextView.class);
        target.pay_channel_view = Utils.findRequiredViewAsType(source, R.id.pay_channel_view, "field 'pay_channel_view'", LinearLayout.class);
        target.bottom_view = Utils.findRequiredViewAsType(source, R.id.bottom_view, "field 'bottom_view'", RelativeLayout.class);
        target.watch_logistics = Utils.findRequiredViewAsType(source, R.id.watch_logistics, "field 'watch_logistics'", TextView.class);
        target.paper_order_state = Utils.findRequiredViewAsType(source, R.id.paper_order_state, "field 'paper_order_state'", TextView.class);
        target.online_order_state = Utils.findRequiredViewAsType(source, R.id.online_order_state, "field 'online_order_state'", TextView.class);
        // initData subscribes to action_bar.getRightTextView(), so this assignment must already
        // have happened when initData runs.
        target.action_bar = Utils.findRequiredViewAsType(source, R.id.action_bar, "field 'action_bar'", ActionBarCommon.class);
        target.container_unpay_icon = Utils.findRequiredViewAsType(source, R.id.container_unpay_icon, "field 'container_unpay_icon'", LinearLayout.class);
        target.paper_remark = Utils.findRequiredViewAsType(source, R.id.paper_remark, "field 'paper_remark'", TextView.class);
        target.online_remark = Utils.findRequiredViewAsType(source, R.id.online_remark, "field 'online_remark'", TextView.class);
        target.online_high_pixel_point_text = Utils.findRequiredViewAsType(source, R.id.online_high_pixel_point_text, "field 'online_high_pixel_point_text'", TextView.class);
        target.pixel_high_point_text = Utils.findRequiredViewAsType(source, R.id.pixel_high_point_text, "field 'pixel_high_point_text'", TextView.class);
        // tip_text is shared by both layouts; fillPaperInfo and fillOnlineInfo each overwrite it
        // with their own notice.
        target.tip_text = Utils.findRequiredViewAsType(source, R.id.tip_text, "field 'tip_text'", TextView.class);
    }

    /**
     * Clears this.target before touching the fields, so the guard above makes any second call
     * throw instead of silently running again.
     */
    @Override
    public void unbind() {
        DetailOrderActivity target = this.target;
        // The message lets a double unbind be told apart from a missing view during binding.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Every field assigned in the constructor is set back to null here, so activity code must
        // not use these view fields once this method returns.
        target.order_top_view = null;
        target.save_paper_view = null;
        target.user_name_text = null;
        target.user_address_text = null;
        target.photo_size_name = null;
        target.photo_show_view = null;
        target.photo_type_name = null;
        target.pixel_point_text = null;
        target.photo_desc = null;
        target.paper_first_cost = null;
        target.freight_text = null;
        target.discount_cost = null;
        target.paper_second_cost = null;
        target.save_online_view = null;
        target.online_photo_size_name = null;
        target.online_photo_show_view = null;
        target.online_pixel_point_text = null;
        target.online_photo_desc = null;
        target.online_photo_second_desc = null;
        target.first_cost_text = null;
        target.order_id_text = null;
        target.copy_text = null;
        target.order_time_text = null;
        target.total_cost_text = null;
        target.recharge_submit = null;
        target.download_photo = null;
        target.pay_channel_view = null;
        target.bottom_view = null;
        target.watch_logistics = null;
        target.paper_order_state = null;
        target.online_order_state = null;
        target.action_bar = null;
        target.container_unpay_icon = null;
        target.paper_remark = null;
        target.online_remark = null;
        target.online_high_pixel_point_text = null;
        target.pixel_high_point_text = null;
        target.tip_text = null;
    }
}
