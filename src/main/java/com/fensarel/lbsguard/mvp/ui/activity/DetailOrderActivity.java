/*
 * Shows one photo order fetched by its orderItemId and switches between a paper layout and an
 * online layout by order type and status. From it the user can pay through Alipay, copy the order
 * number, open logistics or save the photo to the gallery. start passes the id as an extra,
 * initData reads it and asks DetailOrderPresenter to load, and the presenter answers in
 * handleMessage with what 0 (the OrderDetailBean) or what 1 (a source for the downloaded photo).
 * Paying runs createOrder, then startAlipay on a worker thread; the result comes back through
 * payHandler and, on success, reloads the detail so the layout redraws for the new status. The
 * orderDetail field is shared: what 0 sets it before binding the pay, copy, download and logistics
 * clicks, and createOrder reads it.
 */
package com.fensarel.lbsguard.mvp.ui.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.alipay.sdk.app.AuthTask;
import com.app.lib.base.BaseActivity;
import com.app.lib.utils.ComponentUtils;
import com.app.lib.utils.LogUtils;
import com.app.lib.utils.PackageUtils;
import com.app.lib.mvp.IView;
import com.app.lib.widget.LoadingDialog;
import com.best.beautifulphotos.R;
import com.alibaba.fastjson.JSON;
import com.jakewharton.rxbinding3.view.RxView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.transition.Transition;
import com.bumptech.glide.request.target.SimpleTarget;
import com.fensarel.lbsguard.app.net.DataUtils;
import com.fensarel.lbsguard.app.net.HttpRequests;
import com.fensarel.lbsguard.app.net.ResponseCallback;
import com.fensarel.lbsguard.app.net.bean.AliPayBean;
import com.fensarel.lbsguard.app.net.bean.BaseBean;
import com.fensarel.lbsguard.app.utils.CacheFileHelper;
import com.fensarel.lbsguard.app.utils.DateFormatter;
import com.fensarel.lbsguard.app.utils.ImageUtils;
import com.fensarel.lbsguard.app.utils.ToastUtils;
import com.fensarel.lbsguard.mvp.model.entity.OrderDetailBean;
import com.fensarel.lbsguard.mvp.model.entity.PayResult;
import com.fensarel.lbsguard.mvp.presenter.DetailOrderPresenter;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import per.goweii.actionbarex.common.ActionBarCommon;

//订单详情页面
public class DetailOrderActivity extends BaseActivity<DetailOrderPresenter> implements IView {

    /**
     * Read from the ORDER_ITEM_ID extra, or 0 when the extra is absent, and kept so payHandler can
     * reload the same order after a successful payment.
     */
    private int orderItemId;
    @BindView(R.id.action_bar)
    ActionBarCommon action_bar;
    @BindView(R.id.order_top_view)
    ImageView order_top_view;
    @BindView(R.id.save_paper_view)
    LinearLayout save_paper_view;
    @BindView(R.id.user_name_text)
    TextView user_name_text;
    @BindView(R.id.user_address_text)
    TextView user_address_text;
    @BindView(R.id.photo_size_name)
    TextView photo_size_name;
    @BindView(R.id.photo_show_view)
    ImageView photo_show_view;
    @BindView(R.id.photo_type_name)
    TextView photo_type_name;
    @BindView(R.id.pixel_point_text)
    TextView pixel_point_text;
    @BindView(R.id.pixel_high_point_text)
    TextView pixel_high_point_text;
    @BindView(R.id.photo_desc)
    TextView photo_desc;
    @BindView(R.id.paper_first_cost)
    TextView paper_first_cost;
    @BindView(R.id.freight_text)
    TextView freight_text;
    @BindView(R.id.discount_cost)
    TextView discount_cost;
    @BindView(R.id.paper_second_cost)
    TextView paper_second_cost;
    @BindView(R.id.save_online_view)
    LinearLayout save_online_view;
    @BindView(R.id.online_photo_size_name)
    TextView online_photo_size_name;
    @BindView(R.id.online_photo_show_view)
    ImageView online_photo_show_view;
    @BindView(R.id.online_pixel_point_text)
    TextView online_pixel_point_text;
    @BindView(R.id.online_high_pixel_point_text)
    TextView online_high_pixel_point_text;
    @BindView(R.id.online_photo_desc)
    TextView online_photo_desc;
    @BindView(R.id.online_photo_second_desc)
    TextView online_photo_second_desc;
    @BindView(R.id.first_cost_text)
    TextView first_cost_text;
    @BindView(R.id.order_id_text)
    TextView order_id_text;
    @BindView(R.id.copy_text)
    TextView copy_text;
    @BindView(R.id.order_time_text)
    TextView order_time_text;
    @BindView(R.id.total_cost_text)
    TextView total_cost_text;
    @BindView(R.id.recharge_submit)
    TextView recharge_submit;
    @BindView(R.id.download_photo)
    TextView download_photo;
    @BindView(R.id.pay_channel_view)
    LinearLayout pay_channel_view;
    @BindView(R.id.bottom_view)
    RelativeLayout bottom_view;
    /**
     * Last detail delivered by the presenter; createOrder reads it, and the pay button only gets a
     * click handler after this field has been assigned.
     */
    private OrderDetailBean orderDetail;
    @BindView(R.id.watch_logistics)
    TextView watch_logistics;
    @BindView(R.id.paper_order_state)
    TextView paper_order_state;
    @BindView(R.id.online_order_state)
    TextView online_order_state;
    @BindView(R.id.container_unpay_icon)
    LinearLayout container_unpay_icon;
    @BindView(R.id.paper_remark)
    TextView paper_remark;
    @BindView(R.id.online_remark)
    TextView online_remark;
    @BindView(R.id.tip_text)
    TextView tip_text;
    /**
     * Thumbnail set by the Glide callback in handleMessage and shown in both the paper and the
     * online image view.
     */
    private Bitmap orderBitmap;
    /**
     * Written by createOrder's success callback right before startAlipay, which reads it on the
     * worker thread.
     */
    private String aliPayOrderString;
    /**
     * Created lazily on the first showLoading call and reused afterwards.
     */
    private LoadingDialog loadingDialog;

    //启动入口
    public static void start(Activity context, int orderItemId) {
        // The caller receives RESULT_OK under request code 1002 only when the right text of the
        // action bar is tapped (see onDoneClick).
        Intent in = new Intent(context, DetailOrderActivity.class);
        in.putExtra("ORDER_ITEM_ID", orderItemId);
        context.startActivityForResult(in, 1002);
    }

    @Override
    public int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_detail_order;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        //首先从上一个页面获取传过来的orderId
        orderItemId = getIntent().getIntExtra("ORDER_ITEM_ID", 0);
        // The Message carries this view back to the presenter, whose answer arrives in
        // handleMessage with what 0.
        mPresenter.loadOrderDetail(com.app.lib.mvp.Message.obtain(this), orderItemId);
        // throttleFirst keeps only the first tap in each one-second window, so a double tap cannot
        // call setResult and finish twice.
        RxView.clicks(action_bar.getRightTextView())
                .throttleFirst(1L, TimeUnit.SECONDS)
                .subscribe(this::onDoneClick);
    }

    /**
     * Dispatches presenter results by what: 0 fills the page from an OrderDetailBean, 1 saves a
     * downloaded image, and any other value is ignored.
     */
    @Override
    public void handleMessage(com.app.lib.mvp.Message message) {
        LogUtils.log(message);
        switch (message.what) {
            case 0:
                // A null obj skips the whole block, leaving the layout as inflated and no click
                // handlers bound.
                OrderDetailBean orderDetail = (OrderDetailBean) message.obj;
                if (orderDetail != null) {
                    // Assigns the field because the local variable shadows it; createOrder and the
                    // later handlers rely on the field.
                    this.orderDetail = orderDetail;
                    // Glide loads asynchronously, so the image views fill in after the text below
                    // is already set; both views get the bitmap because only one of the two
                    // containers is visible.
                    Glide.with(this)
                            .asBitmap()
                            .load(orderDetail.getThumbnailsUrl())
                            .into(new SimpleTarget<Bitmap>() {
                                @Override
                                public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                                    orderBitmap = resource;
                                    online_photo_show_view.setImageBitmap(orderBitmap);
                                    photo_show_view.setImageBitmap(orderBitmap);
                                }
                            });
                    order_id_text.setText("订单编号：" + orderDetail.getUserOrderId());
                    // The click handlers are bound only here, so taps on these views before the
                    // detail arrives have no handler; each keeps the first tap per second.
                    RxView.clicks(copy_text).throttleFirst(1L, TimeUnit.SECONDS).subscribe(v -> onCopyOrderIdClick(orderDetail, v));
                    RxView.clicks(recharge_submit).throttleFirst(1L, TimeUnit.SECONDS).subscribe(v -> onPayClick(v));
                    RxView.clicks(download_photo).throttleFirst(1L, TimeUnit.SECONDS).subscribe(v -> onDownloadClick(orderDetail, v));
                    RxView.clicks(watch_logistics).throttleFirst(1L, TimeUnit.SECONDS).subscribe(v -> onLogisticsClick(orderDetail, v));
                    // getCreateTime is in milliseconds and is divided down to whole seconds before
                    // formatting; for example 1234567 becomes 1234, dropping the remainder.
                    order_time_text.setText("下单时间：" + DateFormatter.formatTimestamp(orderDetail.getCreateTime() / 1000L, "yyyy-MM-dd HH:mm"));
                    total_cost_text.setText("共计：" + orderDetail.getCost());
                    // Chooses paper or online layout and the paid or unpaid look from the bean's
                    // type and status.
                    updateOrderState(orderDetail);
                }
                break;
            case 1:
                // message.obj is handed to Glide unchanged as the load source, so it must be
                // something Glide can load; the decoded bitmap goes to saveBitmapToGallery on the
                // main thread.
                Glide.with(this)
                        .asBitmap()
                        .load(message.obj)
                        .into(new SimpleTarget<Bitmap>() {
                            @Override
                            public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                                saveBitmapToGallery(resource);
                            }
                        });
        }
    }

    /**
     * Writes the bitmap to a file at CacheFileHelper's image path, copies it into the system image
     * store, asks the media scanner to index the file, then shows the success dialog.
     */
    private void saveBitmapToGallery(Bitmap bitmap) {
        CacheFileHelper cacheFile = new CacheFileHelper(this);
        File photo = new File(cacheFile.getImagePath());
        ImageUtils.saveBitmap(bitmap, photo);
        // A FileNotFoundException shows a failure toast instead of the scan and the success dialog.
        try {
            // insertImage uses the file name as the title and passes no description.
            MediaStore.Images.Media.insertImage(getContentResolver(), photo.getAbsolutePath(), photo.getName(), null);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            ToastUtils.showLongToast("保存失败");
            return;
        }
        // Broadcasting ACTION_MEDIA_SCANNER_SCAN_FILE with the file's Uri asks the media scanner
        // to pick the file up.
        Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(photo));
        sendBroadcast(intent);
        showSaveSuccessDialog();
    }

    /**
     * The click event object is ignored; every pay tap goes straight to onPay.
     */
    private void onPayClick(Object v) {
        onPay();
    }

    /**
     * Status 0 shows order_top_view; any other status hides it and zeroes container_unpay_icon's
     * margins. Type 1 selects the paper layout and every other type the online layout.
     */
    private void updateOrderState(OrderDetailBean orderDetail) {
        if (orderDetail.getOrderStatus() == 0) {
            order_top_view.setVisibility(View.VISIBLE);
        } else {
            order_top_view.setVisibility(View.GONE);
            // The cast relies on container_unpay_icon's parent being a RelativeLayout.
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) container_unpay_icon.getLayoutParams();
            layoutParams.setMargins(0, 0, 0, 0);
            container_unpay_icon.setLayoutParams(layoutParams);
        }
        // The return keeps the paper branch below from also running for online orders (for example
        // type 2 or 3).
        if (orderDetail.getType() != 1) {
            save_online_view.setVisibility(View.VISIBLE);
            save_paper_view.setVisibility(View.GONE);
            fillOnlineInfo(orderDetail);
            return;
        }
        save_online_view.setVisibility(View.GONE);
        save_paper_view.setVisibility(View.VISIBLE);
        fillPaperInfo(orderDetail);
    }

    private void onLogisticsClick(OrderDetailBean orderDetail, Object v) {
        // Opens logistics keyed by the user-facing order id, not by orderItemId.
        LogisticsActivity.start(this, orderDetail.getUserOrderId());
    }

    /**
     * Reports RESULT_OK for request code 1002 to the activity that called start, then closes this
     * page.
     */
    private void onDoneClick(Object v) {
        setResult(RESULT_OK);
        finish();
    }

    /**
     * Fills the paper layout, then toggles its bottom bar, logistics button and pay channel by
     * status: 0 shows the bar and pay channel and labels it 待付款, any other status shows logistics
     * and labels it 已完成.
     */
    private void fillPaperInfo(OrderDetailBean orderDetail) {
        tip_text.setText("*纸质照片一旦支付成功之后，将不允许退订行为*");
        user_name_text.setText("姓名：" + orderDetail.getConsignee());
        user_address_text.setText("地址：" + orderDetail.getAddress());
        // Sets the remark's paint flags to strike-through so the ¥ remark price reads as a
        // crossed-out price.
        paper_remark.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        paper_remark.setText("¥" + orderDetail.getRemark());
        photo_size_name.setText(orderDetail.getTitle());
        photo_type_name.setText(orderDetail.getTitle());
        pixel_point_text.setText(String.format("标清：%d * %dPX", orderDetail.getWidth(), orderDetail.getHeight()));
        // High-definition size is three times each side; for example 295 * 413 gives 885 * 1239.
        pixel_high_point_text.setText(String.format("高清：%d * %dPX", orderDetail.getWidth() * 3, orderDetail.getHeight() * 3));
        paper_first_cost.setText(orderDetail.getCost());
        freight_text.setText(orderDetail.getFreight());
        discount_cost.setText(orderDetail.getDiscount());
        paper_second_cost.setText(orderDetail.getCost());
        if (orderDetail.getOrderStatus() == 0) {
            bottom_view.setVisibility(View.VISIBLE);
            watch_logistics.setVisibility(View.GONE);
            pay_channel_view.setVisibility(View.VISIBLE);
            paper_order_state.setText("待付款");
        } else {
            bottom_view.setVisibility(View.GONE);
            watch_logistics.setVisibility(View.VISIBLE);
            pay_channel_view.setVisibility(View.GONE);
            paper_order_state.setText("已完成");
        }
    }

    /**
     * Asks the presenter for the photo by photoStorageId; the result comes back through
     * handleMessage with what 1.
     */
    private void onDownloadClick(OrderDetailBean orderDetail, Object v) {
        mPresenter.downloadPhoto(com.app.lib.mvp.Message.obtain(this), orderDetail.getPhotoStorageId());
    }

    /**
     * Only type 0 makes the pay-again button start a new payment; for other types it just closes
     * the dialog. Cancel always just closes it.
     */
    private void showPayFailDialog(final int type) {
        AlertDialog.Builder dialog = new AlertDialog.Builder(this);
        View v = LayoutInflater.from(this).inflate(R.layout.dialog_pay_fail, null);
        dialog.setView(v);
        AlertDialog payFailDialog = dialog.show();
        v.findViewById(R.id.btn_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                payFailDialog.dismiss();
            }
        });
        v.findViewById(R.id.pay_again).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Retrying goes through onPay, so a fresh createOrder request is sent rather than
                // reusing the old order string.
                if (type == 0) {
                    onPay();
                }
                payFailDialog.dismiss();
            }
        });
    }

    /**
     * Fills the online layout; type 3 swaps the description to 高清电子照 and hides the second line,
     * other types keep the second line with the cost formatted in.
     */
    private void fillOnlineInfo(OrderDetailBean orderDetail) {
        tip_text.setText("*电子照片一旦支付成功后，将不允许退订行为。付费后可保存无水印高清电子版*");
        online_photo_size_name.setText(orderDetail.getTitle());
        online_pixel_point_text.setText(String.format("标清：%d * %dPX", orderDetail.getWidth(), orderDetail.getHeight()));
        online_high_pixel_point_text.setText(String.format("高清：%d * %dPX", orderDetail.getWidth() * 3, orderDetail.getHeight() * 3));
        online_remark.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        online_remark.setText("¥" + orderDetail.getRemark());
        // Set before the type check so non-type-3 orders keep this text, e.g. a cost of 9.9 gives
        // 换装9.9，高清电子照免费送.
        online_photo_second_desc.setText(String.format("换装%s，高清电子照免费送", orderDetail.getCost()));
        if (orderDetail.getType() == 3) {
            online_photo_desc.setText("高清电子照");
            online_photo_second_desc.setVisibility(View.GONE);
        }
        // Unpaid (status 0) shows the total, pay button and pay channel and hides download; any
        // other status does the reverse.
        if (orderDetail.getOrderStatus() == 0) {
            total_cost_text.setVisibility(View.VISIBLE);
            recharge_submit.setVisibility(View.VISIBLE);
            download_photo.setVisibility(View.GONE);
            pay_channel_view.setVisibility(View.VISIBLE);
            online_order_state.setText("待付款");
        } else {
            total_cost_text.setVisibility(View.GONE);
            recharge_submit.setVisibility(View.GONE);
            download_photo.setVisibility(View.VISIBLE);
            pay_channel_view.setVisibility(View.GONE);
            online_order_state.setText("已完成");
        }
        first_cost_text.setText(orderDetail.getCost());
    }

    private void onCopyOrderIdClick(OrderDetailBean orderDetail, Object v) {
        // Copies the user-facing order id, the same value shown in order_id_text.
        PackageUtils.copyText(this, orderDetail.getUserOrderId());
        ToastUtils.showLongToast("复制成功");
    }

    /**
     * Shared entry for both the pay button and the pay-again button of the failure dialog.
     */
    private void onPay() {
        createOrder();
    }

    /**
     * Builds the create-order request from orderDetail: type 1 maps to rechargeItemId 1 and adds
     * consignee, phone and address, type 2 maps to 2, and every other type to 3; paymentId is
     * always 2.
     */
    private void createOrder() {
        Map<String, Object> params = new HashMap<>();
        if (orderDetail.getType() == 1) {
            params.put("rechargeItemId", 1);
            params.put("name", orderDetail.getConsignee());
            params.put("phone", orderDetail.getPhone());
            params.put("address", orderDetail.getAddress());
        } else if (orderDetail.getType() == 2) {
            params.put("rechargeItemId", 2);
        } else {
            params.put("rechargeItemId", 3);
        }
        params.put("paymentId", 2);
        params.put("photoSizeId", orderDetail.getPhotoSizeId());
        params.put("photoStorageId", orderDetail.getPhotoStorageId());
        params.put("orderItemId", orderDetail.getOrderItemId());
        // The loading dialog stays up until one of the two callbacks below hides it.
        showLoading();
        HttpRequests.postWithTokenVersioned("https://api.example/order/createorder", JSON.toJSONString(params),
                new ResponseCallback(new ResponseCallback.ApiListener() {
                    @Override
                    public void onSuccess(BaseBean response) {
                        hideLoading();
                        // When the data fails DataUtils.isValid, nothing further happens: no
                        // payment starts and no message is shown.
                        if (DataUtils.isValid(response.getData())) {
                            AliPayBean aliPayBean = JSON.parseObject(response.getData(), AliPayBean.class);
                            // Stored in the field because startAlipay's worker thread reads it
                            // from there.
                            aliPayOrderString = aliPayBean.getOrderString();
                            startAlipay();
                        }
                    }

                    @Override
                    public void onFailure(int errCode, String message) {
                        hideLoading();
                        // Shows the server's message when it has one, otherwise the generic
                        // request_fail string.
                        if (!TextUtils.isEmpty(message)) {
                            ToastUtils.showShortToast(message);
                        } else {
                            ToastUtils.showToastRes(R.string.request_fail);
                        }
                    }
                }));
    }

    /**
     * Runs AuthTask.authV2 with the stored order string on a new thread so the main thread is not
     * held, then posts the result map to payHandler with what 1.
     */
    private void startAlipay() {
        Runnable authRunnable = new Runnable() {
            @Override
            public void run() {
                // 构造AuthTask 对象
                AuthTask authTask = new AuthTask(DetailOrderActivity.this);
                // 调用授权接口，获取授权结果
                Map<String, String> result = authTask.authV2(aliPayOrderString, true);
                //设置消息通道
                Message authAliMessage = new Message();
                authAliMessage.what = 1;
                authAliMessage.obj = result;
                payHandler.sendMessage(authAliMessage);
            }
        };
        // Each payment attempt starts its own thread.
        Thread authThread = new Thread(authRunnable);
        authThread.start();
    }

    /**
     * Built by the no-argument Handler constructor in a field initializer, so it uses the looper
     * of the thread constructing the activity and its handleMessage runs there, where touching
     * views and the presenter is allowed.
     */
    @SuppressLint("HandlerLeak")
    private Handler payHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    @SuppressWarnings("unchecked")
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    payResult.getResult();
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        ToastUtils.showToastRes(R.string.pay_success);
                        // The reloaded detail passes through handleMessage case 0 again, so
                        // updateOrderState redraws the page for the new status.
                        mPresenter.loadOrderDetail(com.app.lib.mvp.Message.obtain(DetailOrderActivity.this), orderItemId);//重新更新状态
                    } else {
                        // Any status other than 9000 opens the failure dialog with type 0, which
                        // offers a retry.
                        showPayFailDialog(0);
                    }
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * Shows a fixed 800-pixel-wide dialog that cannot be cancelled by back or outside taps, so
     * only its confirm button closes it.
     */
    private void showSaveSuccessDialog() {
        AlertDialog.Builder dialog = new AlertDialog.Builder(this);
        View v = LayoutInflater.from(this).inflate(R.layout.dialog_save_success, null);
        dialog.setView(v);
        AlertDialog saveSuccessDialog = dialog.show();
        // getWindow is used after show, when the dialog's window is set up.
        saveSuccessDialog.getWindow().setBackgroundDrawableResource(R.drawable.bg_dialog);
        android.view.WindowManager.LayoutParams layoutParams = saveSuccessDialog.getWindow().getAttributes();
        layoutParams.width = 800;
        saveSuccessDialog.getWindow().setAttributes(layoutParams);
        saveSuccessDialog.setCancelable(false);
        v.findViewById(R.id.save_success_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                saveSuccessDialog.dismiss();
            }
        });
    }

    @Override
    public void showLoading() {
        // The first call creates and shows the dialog through create. Later calls reuse it and
        // call show.
        if (loadingDialog == null) {
            loadingDialog = LoadingDialog.create(this, false);
        } else {
            loadingDialog.show();
        }
    }

    @Override
    public void hideLoading() {
        // Does nothing if showLoading was never called.
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

    @Override
    public void showMessage(String message) {
        LogUtils.log(message);
        ComponentUtils.showText(message);
    }

    @Override
    public DetailOrderPresenter createPresenter() {
        // The presenter receives the app-wide component obtained from this activity.
        return new DetailOrderPresenter(ComponentUtils.obtainAppComponent(this));
    }
}
