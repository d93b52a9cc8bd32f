/*
 * Binds UserEntity rows for a choosable user list: a check mark, avatar, nick name, a VIP badge
 * and the same battery-gauge rules as the friend list. convert casts each item and calls bindItem.
 * bindItem reads the viewer's VIP flag and user id from SpUtils on every bind and sets each view's
 * state from them and the entity.
 */
package com.fensarel.lbsguard.mvp.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.app.lib.utils.SpUtils;
import com.best.beautifulphotos.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fensarel.lbsguard.mvp.model.entity.UserEntity;

public class UserAdapter extends BaseQuickAdapter {

  public UserAdapter() {
    super(R.layout.c2);
  }

  public void bindItem(BaseViewHolder holder, UserEntity entity) {
    Context context = holder.itemView.getContext();
    boolean isVip = SpUtils.getBoolean(context, "sp_key_user_is_vip");
    String uid = SpUtils.getString(context, "sp_key_user_id");
    ImageView checkMark = holder.getView(R.id.kf);
    ImageView avatar = holder.getView(R.id.id);

    TextView nameText = holder.getView(R.id.ig);
    TextView vip = holder.getView(R.id.ie);

    if (entity.isChoosed()) {
      checkMark.setVisibility(View.VISIBLE);
    } else {
      // INVISIBLE rather than GONE keeps the check mark's space reserved in the layout.
      checkMark.setVisibility(View.INVISIBLE);
    }

    avatar.setImageResource(entity.getImageId());

    nameText.setText(entity.getNick_name());

    // The badge shows only when the viewer is VIP and this user's status is 0, the opposite of the
    // status test used for the gauge below.
    if (isVip && entity.getStatus() == 0) {
      vip.setVisibility(View.VISIBLE);
    } else {
      vip.setVisibility(View.INVISIBLE);
    }
    View battery = holder.getView(R.id.i8);
    View batteryPercentage = holder.getView(R.id.ib);
    View value = holder.getView(R.id.ic);
    TextView numbers = holder.getView(R.id.i9);
    RelativeLayout shade = holder.getView(R.id.ia);

    // Battery fill width scales up to 11dp
    RelativeLayout.LayoutParams layoutParams =
        (RelativeLayout.LayoutParams) value.getLayoutParams();
    // Fill width is battery / 100 × 11dp, converted to pixels and truncated; battery 100 → 11dp,
    // battery 0 → zero width.
    int lvDrawableWidth = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
        (float) (entity.getBattery() / 100.0 * 11.0),
        mContext.getResources().getDisplayMetrics());
    layoutParams.width = lvDrawableWidth;
    value.setLayoutParams(layoutParams);
    numbers.setText(entity.getBattery() + "%");

    int color;
    // The threshold is inclusive: 20 is red, 21 is grey.
    if (entity.getBattery() <= 20) {
      battery.setBackgroundResource(R.drawable.b0);
      color = Color.RED;
      batteryPercentage.setBackgroundColor(Color.RED);
      value.setBackgroundResource(R.drawable.av);
    } else {
      battery.setBackgroundResource(R.drawable.az);
      color = Color.parseColor("#666666");
      batteryPercentage.setBackgroundColor(Color.parseColor("#666666"));
      value.setBackgroundResource(R.drawable.ar);
    }
    numbers.setTextColor(color);

    // The viewer's own row, or a VIP viewer looking at a nonzero status, reveals the gauge;
    // otherwise the shade shows and the gauge views are gone. On a row that is not the viewer's
    // own, a VIP viewer therefore sees either the badge or the gauge, never both.
    if ((entity.getUser_id() != null && entity.getUser_id().equals(uid)) || (isVip && entity
        .getStatus() != 0)) {
      shade.setVisibility(View.GONE);
      batteryPercentage.setVisibility(View.VISIBLE);
      value.setVisibility(View.VISIBLE);
      numbers.setVisibility(View.VISIBLE);
      battery.setVisibility(View.VISIBLE);
    } else {
      shade.setVisibility(View.VISIBLE);
      batteryPercentage.setVisibility(View.GONE);
      value.setVisibility(View.GONE);
      numbers.setVisibility(View.GONE);
      battery.setVisibility(View.GONE);
    }
  }

  @Override public void convert(BaseViewHolder holder, Object item) {
    // Each item must be a UserEntity; otherwise the cast throws.
    bindItem(holder, (UserEntity) item);
  }
}
