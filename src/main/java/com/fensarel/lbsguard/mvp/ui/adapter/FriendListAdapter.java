/*
 * Binds each UserEntity row of a friend list: a swipe-to-delete item whose action button, hint
 * text and location details depend on the friend's status, type and VIP flag, plus a battery gauge
 * that stays masked unless the row is the viewer's own or the viewer is VIP. BaseQuickAdapter
 * calls convert, which casts the item and hands it to bindItem. bindItem reads the viewer's VIP
 * flag and user id from SpUtils on every bind. Row clicks go through small private handlers to the
 * public listener field, which must be assigned before any row button is pressed.
 */
package com.fensarel.lbsguard.mvp.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.app.lib.utils.SpUtils;
import com.best.beautifulphotos.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fensarel.lbsguard.mvp.model.entity.UserEntity;
import com.mcxtzhang.swipemenulib.SwipeMenuLayout;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Date;

public class FriendListAdapter extends BaseQuickAdapter {

  /**
   * Receives the delete, notify and view-location actions; every click handler calls it directly,
   * so it has to be set before rows can be tapped.
   */
  public FriendListListener listener;

  private void onDeleteClick(BaseViewHolder viewHolder, UserEntity data, View view) {
    // The row's root view must be a SwipeMenuLayout; its menu is closed at once, before the
    // listener is told to remove the friend.
    SwipeMenuLayout swipeMenuLayout = (SwipeMenuLayout) viewHolder.itemView;
    swipeMenuLayout.quickClose();
    listener.onRemoveFriend(data);
  }

  public interface FriendListListener {
    void onViewLocation(UserEntity item);

    void onNotifyFriend(UserEntity item);

    void onRemoveFriend(UserEntity item);
  }

  private void onViewLocationClick(UserEntity item, View view) {
    listener.onViewLocation(item);
  }

  private void onNotifyClick(UserEntity item, View view) {
    listener.onNotifyFriend(item);
  }

  /**
   * Viewer state is read fresh from SpUtils on each bind, so a change to the stored VIP flag or
   * user id shows on the next redraw of the row.
   */
  protected void bindItem(BaseViewHolder holder, UserEntity entity) {
    Context context = holder.itemView.getContext();
    boolean isVip = SpUtils.getBoolean(context, "sp_key_user_is_vip");
    String uid = SpUtils.getString(context, "sp_key_user_id");
    ImageView imageView = holder.getView(R.id.ke);
    TextView title = holder.getView(R.id.f9);

    TextView distance = holder.getView(R.id.dz);
    TextView time = holder.getView(R.id.d3);
    TextView address = holder.getView(R.id.ad);
    Button action = holder.getView(R.id.fb);
    View line = holder.getView(R.id.rf);
    TextView hint = holder.getView(R.id.sd);

    View del = holder.getView(R.id.di);
    // The lambda captures this bind's holder and entity, so rebinding a recycled row replaces the
    // handler with one for the new item.
    del.setOnClickListener(v -> onDeleteClick(holder, entity, v));

    // Both views are reset to visible because rows are recycled; the device branch below may hide
    // the action again.
    action.setVisibility(View.VISIBLE);
    line.setVisibility(View.VISIBLE);
    // Only status 1 turns the button into the view-location action; any other status makes it a
    // notify button.
    if (entity.getStatus() != 1) {
      action.setText("通知Ta");
      action.setOnClickListener(v -> onNotifyClick(entity, v));
    } else {
      action.setText("去查看");
      action.setOnClickListener(v -> onViewLocationClick(entity, v));
    }

    imageView.setImageResource(entity.getImageId());

    DecimalFormat df = new DecimalFormat("0.0");
    // Distance is divided by 1000 and shown with one decimal, e.g. 3400 → 3.4 → "3.4" in the km
    // label.
    String km = df.format((double) entity.getDistance() / 1000.00);
    distance.setText("距离你 " + km + "公里");

    SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    // The update time is multiplied by 1000L, so Date receives milliseconds as a long; e.g. 1
    // becomes 1000 ms.
    String date =
        simpleDateFormat.format(new Date(entity.getLocation_update_time() * 1000L));

    time.setText("自" + date);
    address.setText(entity.getLocation_name());

    // userType 0 rows show the nick name and run the hint chain below; any other type shows the
    // device name instead.
    if (entity.getUserType() == 0) {
      title.setText(entity.getNick_name());
      String hintText = null;
      // Checks run in order and the first match wins: a user id of 0 or less, then status 0, then
      // a non-VIP friend with status 1, then an empty location name with status 1. user_id must
      // parse as an int here.
      if (Integer.parseInt(entity.getUser_id()) <= 0) {
        hintText = "对方尚未安装守护软件，请通知对方安装登录并同意您的好友。";
      } else if (entity.getStatus() == 0 && Integer.parseInt(entity.getUser_id()) > 0) {
        hintText = "对方还没有添加您为好友，需同意好友后才可查看。";
      } else if (entity.getIsVip() <= 0 && entity.getStatus() == 1) {
        hintText = "点击查看位置信息。";
      } else if (TextUtils.isEmpty(entity.getLocation_name()) && entity.getStatus() == 1) {
        hintText = "长时间无法更新位置，可能对方位置权限未开启。";
      } else if (entity.getIsVip() > 0 && entity.getStatus() == 1) {
        // Only this branch shows the details without a hint; a positive id with a status other
        // than 0 or 1 matches nothing and leaves these visibilities as they were.
        hint.setVisibility(View.GONE);
        distance.setVisibility(View.VISIBLE);
        time.setVisibility(View.VISIBLE);
        address.setVisibility(View.VISIBLE);
      }
      // A hint message replaces the location details
      if (hintText != null) {
        hint.setText(hintText);
        hint.setVisibility(View.VISIBLE);
        distance.setVisibility(View.GONE);
        time.setVisibility(View.GONE);
        address.setVisibility(View.GONE);
      }
    } else {
      // Device rows hide the action button and show a prompt while no location name has arrived;
      // otherwise all location details are shown.
      title.setText(entity.getDeviceName());
      if (TextUtils.isEmpty(entity.getLocation_name())) {
        action.setVisibility(View.GONE);
        hint.setText("设备卡尚未开启，请开启后查看位置");
        hint.setVisibility(View.VISIBLE);
        distance.setVisibility(View.GONE);
        time.setVisibility(View.GONE);
        address.setVisibility(View.GONE);
      } else {
        hint.setVisibility(View.GONE);
        action.setVisibility(View.VISIBLE);
        distance.setVisibility(View.VISIBLE);
        time.setVisibility(View.VISIBLE);
        address.setVisibility(View.VISIBLE);
      }

    }

    View battery = holder.getView(R.id.i8);
    View batteryPercentage = holder.getView(R.id.ib);
    View value = holder.getView(R.id.ic);
    TextView numbers = holder.getView(R.id.i9);
    RelativeLayout shade = holder.getView(R.id.ia);

    // Battery fill width scales up to 11dp
    RelativeLayout.LayoutParams layoutParams =
        (RelativeLayout.LayoutParams) value.getLayoutParams();
    // The width in dp is battery / 100 × 11, converted to pixels and truncated: battery 50 → 5.5dp
    // → 11px at density 2.0.
    int lvDrawableWidth = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
        (float) (entity.getBattery() / 100.0 * 11.0),
        mContext.getResources().getDisplayMetrics());
    layoutParams.width = lvDrawableWidth;
    value.setLayoutParams(layoutParams);
    numbers.setText(entity.getBattery() + "%");

    int color;
    // The threshold is inclusive: 20 uses the red drawables and red text, while 21 uses grey
    // #666666.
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

    // The gauge is shown for the viewer's own row (user_id equals the stored id), or to a VIP
    // viewer for any friend with nonzero status; otherwise the shade covers it and the gauge views
    // are gone.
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

  /**
   * Items arrive untyped from the raw base adapter; each must be a UserEntity or the cast throws.
   */
  @Override protected void convert(BaseViewHolder holder, Object item) {
    bindItem(holder, (UserEntity) item);
  }

  protected FriendListAdapter() {
    super(0);
  }
}
