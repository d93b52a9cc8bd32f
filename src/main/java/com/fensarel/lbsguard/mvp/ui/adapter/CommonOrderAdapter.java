/*
 * Binds each OrderBean into a row through BaseQuickAdapter's convert hook, which delegates to
 * bindItem. The row click reports the item through OnOrderClickListener, which must be set before
 * rows can be tapped.
 */
package com.fensarel.lbsguard.mvp.ui.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import com.best.beautifulphotos.R;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fensarel.lbsguard.app.utils.DateFormatter;
import com.fensarel.lbsguard.mvp.model.entity.OrderBean;

/**
 * Order rows: number, status, thumbnail, title, time and cost; a click reports the order to the listener.
 */
public class CommonOrderAdapter extends BaseQuickAdapter<OrderBean, BaseViewHolder> {

  private OnOrderClickListener listener;

  public CommonOrderAdapter(int layoutResId) {
    super(layoutResId);
  }

  public interface OnOrderClickListener {
    void onOrderClick(OrderBean itemBean);
  }

  public void setOnOrderClickListener(OnOrderClickListener listener) {
    this.listener = listener;
  }

  /**
   * Fills the number, status, title, time, cost and thumbnail. The time is createTime divided by
   * 1000 with integer division, so 12345678 becomes 12345 before DateFormatter formats it as
   * year-month-day hour:minute. The cost is shown after a ¥ sign.
   */
  protected void bindItem(BaseViewHolder holder, OrderBean item) {
    ((TextView) holder.getView(R.id.order_no)).setText("订单编号：" + item.getUserOrderId());
    // Status 0 is unpaid; any other status is paid, shown as complete like the order details.
    ((TextView) holder.getView(R.id.order_status)).setText(item.getStatus() == 0 ? "待付款" : "已完成");
    ((TextView) holder.getView(R.id.order_title)).setText(item.getTitle());
    ((TextView) holder.getView(R.id.order_time)).setText(DateFormatter.formatTimestamp(item.getCreateTime() / 1000L, "yyyy-MM-dd HH:mm"));
    ((TextView) holder.getView(R.id.order_cost)).setText("¥" + item.getCost());
    // Glide loads the thumbnail URL into the row's image asynchronously, using the adapter's
    // mContext.
    Glide.with(mContext).load(item.getThumbnailsUrl()).into((ImageView) holder.getView(R.id.order_thumb));
    // The listener field is read at click time, so a listener set after binding still receives
    // clicks.
    holder.itemView.setOnClickListener(v -> listener.onOrderClick(item));
  }

  /**
   * Everything is done in bindItem, which convert only forwards to.
   */
  @Override protected void convert(BaseViewHolder holder, OrderBean item) {
    bindItem(holder, item);
  }
}
