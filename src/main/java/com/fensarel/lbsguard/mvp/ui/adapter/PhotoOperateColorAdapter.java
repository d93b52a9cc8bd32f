/*
 * Renders a selectable list of color swatches, with a placeholder icon for the "无" entry. bindItem
 * chooses the frame drawable from the select flag, sets the swatch background from the bean's
 * color resource, and sends taps to the ColorSelectListener given through setListener.
 */
package com.fensarel.lbsguard.mvp.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.best.beautifulphotos.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fensarel.lbsguard.mvp.model.entity.OperateColorBean;

public class PhotoOperateColorAdapter extends BaseQuickAdapter<OperateColorBean, BaseViewHolder> {

  public PhotoOperateColorAdapter(int layoutResId) {
    super(layoutResId);
  }

  private ColorSelectListener listener;

  public void setListener(ColorSelectListener listener) {
    this.listener = listener;
  }

  public interface ColorSelectListener {
    void onColorSelected(OperateColorBean item);
  }

  protected void bindItem(BaseViewHolder holder, OperateColorBean entity) {
    View color = holder.getView(R.id.kg);
    ImageView zero = holder.getView(R.id.j7);
    RelativeLayout layout = holder.getView(R.id.q9);
    TextView name = holder.getView(R.id.cj);

    // Selection is marked by the frame drawable alone; the name text keeps one color.
    layout.setBackgroundResource(
        entity.isSelect() ? R.drawable.s : R.drawable.b6);
    if (entity.getOperateName().equals("无")) {
      zero.setVisibility(View.VISIBLE);
      color.setVisibility(View.GONE);
    } else {
      zero.setVisibility(View.GONE);
      color.setVisibility(View.VISIBLE);
      // A color resource of 0 skips setBackgroundResource, leaving the swatch's previous
      // background on a recycled row.
      if (entity.getColorResource() != 0) {
        color.setBackgroundResource(entity.getColorResource());
        color.setVisibility(View.VISIBLE);
      }
    }
    name.setText(entity.getOperateName());
    layout.setOnClickListener(v -> onColorClick(entity, v));
  }

  private void onColorClick(OperateColorBean entity, View v) {
    // Reports the bound bean rather than its position; setListener must have been called first.
    listener.onColorSelected(entity);
  }

  @Override protected void convert(BaseViewHolder holder, OperateColorBean item) {
    bindItem(holder, item);
  }
}
