/*
 * Lets the user pay through Alipay for an ID photo delivered online or on paper. start() packs the
 * photo settings into extras and launches the activity with request code 1001. initData reads the
 * extras back, chooses the layout, asks the presenter for payment items and binds throttled
 * clicks. The presenter's what = 0 message supplies RechargeItemBean prices, which are matched by
 * name substring. Submitting validates the paper form, posts an order whose rechargeItemId depends
 * on saveType and useHighFun, and hands the returned order string to Alipay on a worker thread.
 * payHandler finishes with RESULT_OK on success or offers a retry that reuses the previous
 * orderItemId.
 */
package com.fensarel.lbsguard.mvp.ui.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.alipay.sdk.app.AuthTask;
import com.app.lib.base.BaseActivity;
import com.app.lib.utils.ComponentUtils;
import com.app.lib.utils.LogUtils;
import com.app.lib.utils.SpUtils;
import com.app.lib.mvp.IPresenter;
import com.app.lib.mvp.IView;
import com.app.lib.widget.LoadingDialog;
import com.best.beautifulphotos.R;
import com.bumptech.glide.Glide;
import com.fensarel.lbsguard.app.net.bean.AliPayBean;
import com.fensarel.lbsguard.app.net.bean.BaseBean;
import com.fensarel.lbsguard.app.net.bean.ChooseSizeBean;
import com.fensarel.lbsguard.app.net.bean.RechargeItemBean;
import com.fensarel.lbsguard.app.net.DataUtils;
import com.fensarel.lbsguard.app.net.HttpRequests;
import com.fensarel.lbsguard.app.net.ResponseCallback;
import com.fensarel.lbsguard.app.utils.CacheFileHelper;
import com.fensarel.lbsguard.app.utils.ToastUtils;
import com.fensarel.lbsguard.mvp.model.entity.PayResult;
import com.fensarel.lbsguard.mvp.model.entity.PaymentBean;
import com.fensarel.lbsguard.mvp.presenter.PayForPhotoPresenter;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

public class PayForPhotoActivity extends BaseActivity implements IView {


    @BindView(R.id.photo_show_view)
    ImageView photo_show_view;

    @BindView(R.id.save_paper_view)
    LinearLayout save_paper_view;

    @BindView(R.id.select_address)
    TextView select_address;

    @BindView(R.id.recharge_submit)
    TextView recharge_submit;

    @BindView(R.id.second_cost_text)
    TextView second_cost_text;

    @BindView(R.id.pixel_high_point_text)
    TextView pixel_high_point_text;

    @BindView(R.id.pixel_point_text)
    TextView pixel_point_text;

    @BindView(R.id.photo_size_name)
    TextView photo_size_name;

    @BindView(R.id.photo_type_name)
    TextView photo_type_name;

    @BindView(R.id.save_online_view)
    LinearLayout save_online_view;

    @BindView(R.id.first_cost_text)
    TextView first_cost_text;

    @BindView(R.id.online_photo_show_view)
    ImageView online_photo_show_view;

    @BindView(R.id.online_high_pixel_point_text)
    TextView online_high_pixel_point_text;

    @BindView(R.id.online_pixel_point_text)
    TextView online_pixel_point_text;

    @BindView(R.id.online_photo_size_name)
    TextView online_photo_size_name;

    @BindView(R.id.user_name)
    EditText user_name;

    @BindView(R.id.user_phone)
    EditText user_phone;

    @BindView(R.id.user_detail_address)
    EditText user_detail_address;

    @BindView(R.id.online_photo_desc)
    TextView online_photo_desc;

    @BindView(R.id.online_photo_second_desc)
    TextView online_photo_second_desc;

    @BindView(R.id.online_remark)
    TextView online_remark;

    /**
     * saveType 1 picks the online layout, and 2 drives paper pricing and form checks. useHighFun 1
     * selects the "高清" item and rechargeItemId 2. storageId is sent as photoStorageId. All default
     * to 0 when the extra is absent.
     */
    private int saveType, backgroundColor, useHighFun, storageId;

    private ChooseSizeBean sizeBean;

    private CacheFileHelper cacheFileHelper;

    /**
     * photoUrl is loaded into the preview with Glide. orderItemId stays null until a createorder
     * reply provides one, and from then on it is sent with every later order.
     */
    private String photoUrl, orderItemId;

    protected String orderString;

    /**
     * Each argument is stored under the extra key that initData reads back. The result arrives in
     * the caller's onActivityResult under request code 1001.
     */
    public static void start(Activity context, int saveType, ChooseSizeBean chooseSizeBean, int backgroundColor,
                              int isUseHigh,int storageId,String photoPath) {
        Intent intent = new Intent(context, PayForPhotoActivity.class);
        intent.putExtra("SAVE_PHOTO_TYPE", saveType);
        intent.putExtra("SAVE_SIZE_BEAN", chooseSizeBean);
        intent.putExtra("BACKGROUND_COLOR", backgroundColor);
        intent.putExtra("IS_USE_HIGH_FUN", isUseHigh);
        intent.putExtra("PHOTO_STORAGE_ID",storageId);
        intent.putExtra("PHOTO_URL",photoPath);
        context.startActivityForResult(intent,1001);
    }

    /**
     * Reached only through the throttled stream set up in bindClicks, so a double tap within a
     * second sends one order.
     */
    private void onRechargeClick(kotlin.Unit event) {
        submit();
    }

    private void onAddressClick(kotlin.Unit event) {
        showAddressPicker();
    }

    /**
     * Both buttons dismiss the dialog. Only type 0 resubmits on kb, and this class only ever
     * passes 0.
     */
    private void showPayResultDialog(int type) {
        final AlertDialog.Builder builder = new AlertDialog.Builder(this);
        final View Dialog_v = LayoutInflater.from(this).inflate(R.layout.bi, null);
        builder.setView(Dialog_v);
        final AlertDialog dialog = builder.show();
        Dialog_v.findViewById(R.id.bx).setOnClickListener(v -> {
            dialog.dismiss();
        });
        Dialog_v.findViewById(R.id.kb).setOnClickListener(v -> {
            if (type == 0) {
                PayForPhotoActivity.this.submit();
            }
            dialog.dismiss();
        });
    }

    /**
     * Returns the first item, in list order, whose name contains type. For example, a name such as
     * "高清电子照" matches "高清". It never returns null: no match, or an empty list, yields a new
     * RechargeItemBean so callers can chain getCost directly.
     */
    private RechargeItemBean findRechargeItem(List<RechargeItemBean> rechargeItemBeans, String type) {

        for (RechargeItemBean rechargeItemBean : rechargeItemBeans) {
            if (rechargeItemBean.getName().contains(type)) {
                return rechargeItemBean;
            }
        }
        return new RechargeItemBean();
    }

    // clicks are throttled to one per second
    private void bindClicks() {
        com.jakewharton.rxbinding3.view.RxView.clicks(select_address).throttleFirst(1L, TimeUnit.SECONDS).subscribe(event -> {
            onAddressClick(event);
        });

        com.jakewharton.rxbinding3.view.RxView.clicks(recharge_submit).throttleFirst(1L, TimeUnit.SECONDS).subscribe(event -> {
            onRechargeClick(event);
        });
    }

    /**
     * The chosen levels are joined without separators, and a null level adds "". For example,
     * province "A", city "B", county null and street null give "AB". createOrder later checks this
     * text for emptiness and prepends it to the detail address.
     */
    private void showAddressPicker() {
        final com.smarttop.library.widget.BottomDialog picker = new com.smarttop.library.widget.BottomDialog(this);
        picker.setOnAddressSelectedListener(new com.smarttop.library.widget.OnAddressSelectedListener() {
            @Override
            public void onAddressSelected(com.smarttop.library.bean.Province province, com.smarttop.library.bean.City city, com.smarttop.library.bean.County county, com.smarttop.library.bean.Street street) {
                String address = (province == null ? "" : province.name) + (city == null ? "" : city.name) +
                        (county == null ? "" : county.name) + (street == null ? "" : street.name);
                select_address.setText(address);
                if (picker != null) {
                    picker.dismiss();
                }
            }
        });
        picker.setDialogDismisListener(new com.smarttop.library.widget.AddressSelector.OnDialogCloseListener() {
            @Override
            public void dialogclose() {
                if (picker != null) {
                    picker.dismiss();
                }
            }
        });
        picker.setSelectorAreaPositionListener(new com.smarttop.library.widget.AddressSelector.onSelectorAreaPositionListener() {
            @Override
            public void selectorAreaPosition(int i, int i1, int i2, int i3) {

            }
        });
        picker.show();
    }

    /**
     * The HD size is the base size times three. For example, 295 × 413 shows "标清：295 * 413PX" and
     * "高清：885 * 1239PX". sizeBean must be non-null.
     */
    private void showOnlineView() {
        save_online_view.setVisibility(View.VISIBLE);
        save_paper_view.setVisibility(View.GONE);
        online_photo_size_name.setText(sizeBean.getTitle());
        online_pixel_point_text.setText("标清：" + sizeBean.getWidth() + " * " + sizeBean.getHeight() + "PX");
        online_high_pixel_point_text.setText("高清：" + sizeBean.getWidth() * 3 + " * " + sizeBean.getHeight() * 3 + "PX");
        Glide.with(this).load(photoUrl).into(online_photo_show_view);
    }

    /**
     * Uses the same size texts as the online view and also labels the type as the title followed
     * by "证件照".
     */
    private void showPaperView() {
        save_paper_view.setVisibility(View.VISIBLE);
        save_online_view.setVisibility(View.GONE);
        photo_size_name.setText(sizeBean.getTitle());
        photo_type_name.setText(sizeBean.getTitle() + "证件照");
        pixel_point_text.setText("标清：" + sizeBean.getWidth() + " * " + sizeBean.getHeight() + "PX");
        pixel_high_point_text.setText("高清：" + sizeBean.getWidth() * 3 + " * " + sizeBean.getHeight() * 3 + "PX");
        Glide.with(this).load(photoUrl).into(photo_show_view);
    }


    @Override
    public int getLayoutId(Bundle savedInstanceState) {
        return R.layout.v;
    }

    /**
     * Message 0 carries the PaymentBean requested in initData. A null item list leaves every price
     * unset. Paper orders show only the "纸质" total. Online orders price from "高清" when useHighFun
     * is 1 and from "普通" otherwise, and show the item's remark struck through as a second price.
     */
    @Override
    public void handleMessage(com.app.lib.mvp.Message msg) {
        LogUtils.log(msg);
        if (msg.what == 0) {
            PaymentBean paymentBean = (PaymentBean) msg.obj;

            List<RechargeItemBean> rechargeItemBeans = paymentBean.getRechargeItemVos();
            if (rechargeItemBeans != null) {
                if (saveType == 2) {
                    second_cost_text.setText("共计：¥" + findRechargeItem(rechargeItemBeans, "纸质").getCost());
                } else {
                    online_remark.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                    if (useHighFun == 1) {
                        online_photo_desc.setText("高清电子照+高级功能");
                        online_photo_second_desc.setVisibility(View.VISIBLE);
                        first_cost_text.setText("¥" + findRechargeItem(rechargeItemBeans,"高清").getCost());
                        second_cost_text.setText("共计：¥" + findRechargeItem(rechargeItemBeans,"高清").getCost());
                        online_remark.setText("¥" + findRechargeItem(rechargeItemBeans,"高清").getRemark());
                        online_photo_second_desc.setText(String.format("换装%s，高清电子照免费送", findRechargeItem(rechargeItemBeans,"高清").getCost()));
                    } else {
                        online_photo_desc.setText("高清电子照");
                        online_photo_second_desc.setVisibility(View.GONE);
                        first_cost_text.setText("¥" + findRechargeItem(rechargeItemBeans,"普通").getCost());
                        second_cost_text.setText("共计：¥" + findRechargeItem(rechargeItemBeans,"普通").getCost());
                        online_remark.setText("¥" + findRechargeItem(rechargeItemBeans,"普通").getRemark());
                    }
                }
            }
        }
    }

    @Override
    public void showMessage(String message) {
        LogUtils.log(message);
        ComponentUtils.showText(message);
    }

    /**
     * Single entry point for both the button and the retry dialog.
     */
    private void submit() {
        createOrder();
    }

    /**
     * Paper orders are checked in this order: name, phone, region, detail and then phone length.
     * The first failure shows a toast and returns before the loading dialog appears or a request
     * is sent. For example, a 10-digit phone passes the emptiness check but is rejected by the
     * length check.
     */
    private void createOrder() {
        Map<String, Object> placeholders = new HashMap<>();
        if (saveType == 2) {
            if (TextUtils.isEmpty(user_name.getText().toString())) {
                ToastUtils.showLongToast("请填写收货人");
                return;
            }

            if (TextUtils.isEmpty(user_phone.getText().toString())) {
                ToastUtils.showLongToast("请填写联系方式");
                return;
            }

            if (TextUtils.isEmpty(select_address.getText().toString())) {
                ToastUtils.showLongToast("请选择地址");
                return;
            }

            if (TextUtils.isEmpty(user_detail_address.getText().toString())) {
                ToastUtils.showLongToast("请填写详细地址");
                return;
            }

            if (user_phone.getText().toString().length() != 11) {
                ToastUtils.showLongToast("请输入正确的手机号码");
                return;
            }


            // rechargeItemId is 1 for paper. Online orders use 2 with high features and 3 without.
            placeholders.put("rechargeItemId",1);
            placeholders.put("name", user_name.getText().toString());
            placeholders.put("phone", user_phone.getText().toString());
            placeholders.put("address", select_address.getText().toString() + user_detail_address.getText().toString());
        } else {
            if(useHighFun == 1){
                placeholders.put("rechargeItemId",2);
            }else{
                placeholders.put("rechargeItemId",3);
            }
        }

        // Sent only after an earlier reply has supplied an id, so a retry refers back to that
        // order item.
        if (!TextUtils.isEmpty(orderItemId))
            placeholders.put("orderItemId", orderItemId);

        placeholders.put("paymentId", 2);

        placeholders.put("photoSizeId", sizeBean.getId());

        placeholders.put("photoStorageId",storageId);

        // Both callbacks hide the loading dialog, so it never stays up after the request ends.
        showLoading();

        HttpRequests.postWithTokenVersioned("https://api.example/order/createorder", com.alibaba.fastjson.JSON.toJSONString(placeholders),
                new ResponseCallback(new ResponseCallback.ApiListener() {
                    @Override
                    public void onFailure(int code, String message) {
                        hideLoading();
                        if (!TextUtils.isEmpty(message)) {
                            ToastUtils.showShortToast(message);
                        } else {
                            ToastUtils.showToastRes(R.string.c6);
                        }
                    }


                    @Override
                    public void onSuccess(BaseBean data) {
                        hideLoading();
                        // When DataUtils.isValid fails, the only effect is the hidden loading
                        // dialog.
                        if (DataUtils.isValid(data.getData())) {
                            AliPayBean aliPayBean = com.alibaba.fastjson.JSON.parseObject(data.getData(),
                                    AliPayBean.class);
                            orderString = aliPayBean.getOrderString();
                            // Stored before Alipay starts, so a retry from the failure dialog
                            // sends it back to the server.
                            orderItemId = aliPayBean.getOrderItemId();
                            startAliPay();
                        }
                    }
                }));
    }

    /**
     * authV2 blocks, so it runs on its own thread. Its result is posted as what = 1 to payHandler
     * on the main thread.
     */
    private void startAliPay() {
        Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                AuthTask alipay = new AuthTask(PayForPhotoActivity.this);
                Map<String, String> result = alipay.authV2(orderString, true);
                Message msg = new Message();
                msg.what = 1;
                msg.obj = result;
                payHandler.sendMessage(msg);
            }
        };

        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    @SuppressLint("HandlerLeak")
    private Handler payHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    payResult.getResult();
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        ToastUtils.showToastRes(R.string.bc);
                        SpUtils.put(PayForPhotoActivity.this, "sp_key_user_is_vip", true);
                        setResult(RESULT_OK);
                        finish();
                    } else {
                        showPayResultDialog(0);
                    }
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * Only saveType 1 gets the online layout. Any other value, including the default 0, shows the
     * paper layout. Prices arrive later through handleMessage after loadPayment.
     */
    @Override
    public void initData(Bundle savedInstanceState) {
        photoUrl = getIntent().getStringExtra("PHOTO_URL");
        saveType = getIntent().getIntExtra("SAVE_PHOTO_TYPE", 0);
        backgroundColor = getIntent().getIntExtra("BACKGROUND_COLOR", 0);
        sizeBean = (ChooseSizeBean) getIntent().getSerializableExtra("SAVE_SIZE_BEAN");
        useHighFun = getIntent().getIntExtra("IS_USE_HIGH_FUN", 0);
        storageId = getIntent().getIntExtra("PHOTO_STORAGE_ID", 0);
        cacheFileHelper = new CacheFileHelper(this);
        if (saveType == 1) {
            showOnlineView();
        } else {
            showPaperView();
        }

        ((PayForPhotoPresenter) mPresenter).loadPayment(com.app.lib.mvp.Message.obtain(this));
        bindClicks();
    }

    /**
     * Hands the presenter the app component, and initData casts mPresenter back to this type to
     * request the payment items.
     */
    public PayForPhotoPresenter createPresenter() {
        return new PayForPhotoPresenter(ComponentUtils.obtainAppComponent(this));
    }

    /**
     * Created on the first showLoading call and reused for later ones.
     */
    private LoadingDialog loadingDialog;

    /**
     * The first call only builds the dialog through LoadingDialog.create with false. Later calls
     * show the same instance again.
     */
    @Override
    public void showLoading() {
        if (loadingDialog == null) {
            loadingDialog = LoadingDialog.create(this, false);
        } else {
            loadingDialog.show();
        }
    }

    /**
     * The null check makes a hide before any show a no-op.
     */
    @Override
    public void hideLoading() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }
}
