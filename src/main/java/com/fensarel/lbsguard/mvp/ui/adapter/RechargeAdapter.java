/*
 * Shows recharge options from RechargeBean: a title, a price line and a struck-through reference
 * value, with a tag and a highlighted frame on the selected option. A tap reports the row's
 * adapter position, not the bean, to RechargeSelectListener.
 */
package com.fensarel.lbsguard.mvp.ui.adapter;

import android.graphics.Paint;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.best.beautifulphotos.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fensarel.lbsguard.app.net.bean.RechargeBean;

public class RechargeAdapter extends BaseQuickAdapter {

  private RechargeSelectListener listener;

  public interface RechargeSelectListener {
    void onRechargeSelected(int position);
  }

  protected void bindItem(BaseViewHolder holder, RechargeBean entity) {
    LinearLayout layout = holder.getView(R.id.ld);
    TextView title = holder.getView(R.id.e1);
    RelativeLayout tag = holder.getView(R.id.lf);
    title.setText(entity.getDrk());

    TextView price = holder.getView(R.id.j2);
    // The price reads name, a space, then the symbol directly followed by the cost, e.g. nm "A",
    // symb "¥", cost 30 → "A ¥30".
    price.setText(entity.getNm() + " " + entity.getSymb() + entity.getCost());

    TextView worth = holder.getView(R.id.lv);
    worth.setText(entity.getRk());
    // Draws this value crossed out beside the price.
    worth.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);

    // The bean's select flag alone decides the frame and the tag; a tap does not change it here.
    if (entity.isSelect()) {
      layout.setBackgroundResource(R.drawable.b1);
      tag.setVisibility(View.VISIBLE);
    } else {
      layout.setBackgroundResource(R.drawable.ap);
      tag.setVisibility(View.GONE);
    }
    layout.setOnClickListener(v -> onRechargeClick(holder, v));
  }

  private void onRechargeClick(BaseViewHolder holder, View v) {
    // getAdapterPosition returns RecyclerView.NO_POSITION (-1) if the row is tapped while its
    // position is not yet known.
    listener.onRechargeSelected(holder.getAdapterPosition());
  }

  @Override protected void convert(BaseViewHolder holder, Object item) {
    bindItem(holder, (RechargeBean) item);
  }

  protected RechargeAdapter() {
    super(0);
  }
}
