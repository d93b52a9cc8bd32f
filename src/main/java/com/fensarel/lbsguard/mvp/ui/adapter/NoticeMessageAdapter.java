/*
 * Fills each notice row with its start time and content text; convert casts the raw item to
 * NoticeBean and bindItem sets both text views, with no click handling.
 */
package com.fensarel.lbsguard.mvp.ui.adapter;

import android.widget.TextView;

import com.best.beautifulphotos.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fensarel.lbsguard.mvp.model.entity.NoticeBean;

public class NoticeMessageAdapter extends BaseQuickAdapter {

  protected void bindItem(BaseViewHolder holder, NoticeBean entity) {
    TextView startTime = holder.getView(R.id.px);
    TextView content = holder.getView(R.id.cw);
    startTime.setText(entity.getStartTime());
    content.setText(entity.getContent());
  }

  /**
   * Every item in the list must be a NoticeBean.
   */
  @Override protected void convert(BaseViewHolder holder, Object item) {
    bindItem(holder, (NoticeBean) item);
  }

  protected NoticeMessageAdapter() {
    super(0);
  }
}
