/*
 * Renders a selectable list of clothing options, each with a preview image or, for the "无" entry,
 * a placeholder icon. bindItem styles the row from the bean's select flag and sends a tap to the
 * ClothesSelectListener given through setListener, which must be set before the first tap. The
 * adapter never changes the select flag itself.
 */
package com.fensarel.lbsguard.mvp.ui.adapter;

import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.best.beautifulphotos.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fensarel.lbsguard.mvp.model.entity.OperateClothesBean;

public class PhotoOperateClothesAdapter extends BaseQuickAdapter<OperateClothesBean, BaseViewHolder> {

  public PhotoOperateClothesAdapter(int layoutResId) {
    super(layoutResId);
  }

  private ClothesSelectListener listener;

  public void setListener(ClothesSelectListener listener) {
    this.listener = listener;
  }

  public interface ClothesSelectListener {
    void onClothesSelected(OperateClothesBean item);
  }

  protected void bindItem(BaseViewHolder holder, OperateClothesBean entity) {
    ImageView image = holder.getView(R.id.cg);
    ImageView zero = holder.getView(R.id.j7);
    TextView title = holder.getView(R.id.cf);
    RelativeLayout layout = holder.getView(R.id.oc);
    // Selected rows get the highlighted background and a light-blue title; the others get the
    // plain background and grey #999999 text.
    if (entity.isSelect()) {
      layout.setBackgroundResource(R.drawable.a8);
      title.setTextColor(Color.parseColor("#A8D8FF"));
    } else {
      layout.setBackgroundResource(R.drawable.ac);
      title.setTextColor(Color.parseColor("#999999"));
    }

    // The "无" entry shows the placeholder instead of an image; getOperateName must not be null.
    if (entity.getOperateName().equals("无")) {
      zero.setVisibility(View.VISIBLE);
      image.setVisibility(View.GONE);
    } else {
      zero.setVisibility(View.GONE);
      image.setVisibility(View.VISIBLE);
      // A resource id of 0 skips setImageResource and leaves the image view's previous drawable in
      // place on a recycled row.
      if (entity.getClothesResource() != 0) {
        image.setImageResource(entity.getClothesResource());
        image.setVisibility(View.VISIBLE);
      }
    }
    title.setText(entity.getOperateName());
    layout.setOnClickListener(v -> onClothesClick(entity, v));
  }

  private void onClothesClick(OperateClothesBean entity, View v) {
    // Reports the bound bean itself, not its position.
    listener.onClothesSelected(entity);
  }

  @Override protected void convert(BaseViewHolder holder, OperateClothesBean item) {
    bindItem(holder, item);
  }
}
