/*
 * Binds each ChooseSizeBean into a row through BaseQuickAdapter's convert hook, which delegates to
 * bindItem. A row click reports the size through OnSpecificationClickListener, which must be set
 * before rows can be tapped.
 */
package com.fensarel.lbsguard.mvp.ui.adapter;

import android.content.Context;
import android.widget.TextView;

import com.best.beautifulphotos.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fensarel.lbsguard.app.net.bean.ChooseSizeBean;

/**
 * Photo sizes of the home screen: title and pixel size; a click reports the size to the listener.
 */
public class CommonSpecificationAdapter extends BaseQuickAdapter<ChooseSizeBean, BaseViewHolder> {

  private Context context;
  private OnSpecificationClickListener listener;

  /**
   * The context is kept only to format the gr string resource in bindItem.
   */
  public CommonSpecificationAdapter(int layoutResId, Context context) {
    super(layoutResId);
    this.context = context;
  }

  public interface OnSpecificationClickListener {
    void onSpecificationClick(ChooseSizeBean item);
  }

  public void setOnSpecificationClickListener(OnSpecificationClickListener listener) {
    this.listener = listener;
  }

  protected void bindItem(BaseViewHolder holder, ChooseSizeBean item) {
    ((TextView) holder.getView(R.id.spec_title)).setText(item.getTitle());
    ((TextView) holder.getView(R.id.spec_size)).setText(context.getString(R.string.gr, item.getWidth(), item.getHeight()));
    // The listener field is read at click time, so a listener set after binding still receives
    // clicks. The size text passes width and then height as the format arguments of gr.
    holder.itemView.setOnClickListener(v -> listener.onSpecificationClick(item));
  }

  /**
   * Everything is done in bindItem, which convert only forwards to.
   */
  @Override protected void convert(BaseViewHolder holder, ChooseSizeBean item) {
    bindItem(holder, item);
  }
}
