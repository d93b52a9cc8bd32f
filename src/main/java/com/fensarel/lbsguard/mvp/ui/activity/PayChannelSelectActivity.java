/*
 * Shows the recharge item passed in the intent and pays for it through Alipay or WeChat. onCreate
 * reads the DATA and USER_ENTITY extras and wires the channel toggles and the submit button.
 * Submitting posts an order with the chosen payType, and the reply goes to startAliPay or
 * startWechatPay. Alipay runs authV2 on a worker thread and passes its result map to payHandler on
 * the main thread. On success payHandler marks the user as VIP and finishes with RESULT_OK;
 * otherwise it offers a retry dialog. WeChat results are not received here: onResume reads a
 * stored code from the default SharedPreferences and offers the retry dialog when that code is -1.
 */
package com.fensarel.lbsguard.mvp.ui.activity;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.preference.PreferenceManager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.alipay.sdk.app.AuthTask;
import com.app.lib.utils.SpUtils;
import com.best.beautifulphotos.R;
import com.fensarel.lbsguard.app.LbsApp;
import com.fensarel.lbsguard.app.net.bean.AliPayBean;
import com.fensarel.lbsguard.app.net.bean.BaseBean;
import com.fensarel.lbsguard.app.net.bean.ConfigBean;
import com.fensarel.lbsguard.app.net.bean.RechargeBean;
import com.fensarel.lbsguard.app.net.DataUtils;
import com.fensarel.lbsguard.app.net.HttpRequests;
import com.fensarel.lbsguard.app.net.ResponseCallback;
import com.fensarel.lbsguard.app.utils.ToastUtils;
import com.fensarel.lbsguard.mvp.model.entity.PayResult;
import com.fensarel.lbsguard.mvp.model.entity.UserEntity;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class PayChannelSelectActivity extends AppCompatActivity {

    /**
     * Alipay order string from the latest createorder reply. startAliPay reads it on the worker
     * thread, so it must be assigned before that call.
     */
    protected String orderString;

    protected Toolbar toolbar;

    protected TextView titleText;

    protected TextView rechargeInfoText;

    /**
     * Sent to the server as "ty" and checked again in onSuccess to choose how the reply is parsed.
     * selectAlipay and selectWechat keep it in step with the visible check mark.
     */
    private int payType = 1; // 1, alipay；0，wechat

    private View payView;

    private View loadingView;

    /**
     * Taken from the DATA extra. onCreate finishes early when it is null, so later code
     * dereferences it without checks.
     */
    private RechargeBean rechargeBean;

    /**
     * FIRST extra, false when absent. It is only written to preferences, in startWechatPay.
     */
    private boolean isFirst;

    private com.tencent.mm.opensdk.openapi.IWXAPI wxApi;

    private ImageView alipayCheckView;

    private ImageView wechatCheckView;

    /**
     * Raw JSON of the last WeChat order. It is kept so that retry dialog type 1 can resend the
     * same request without creating a new order.
     */
    private String wechatOrderData;

    private UserEntity userEntity;

    private void selectWechat(View v) {
        payType = 0;
        alipayCheckView.setVisibility(View.GONE);
        wechatCheckView.setVisibility(View.VISIBLE);

    }

    /**
     * Builds a PayReq from the server JSON keys partnerid, prepayid, noncestr, timestamp, package
     * and sign. If any key is missing, getString throws JSONException, which is only printed, and
     * sendReq is skipped.
     */
    private void startWechatPay(String s2) {
        wxApi.registerApp("YOUR_WECHAT_APP_ID");
        try {
            SharedPreferences def = PreferenceManager.getDefaultSharedPreferences(this);
            // This write happens before parsing, so it takes place even when the order JSON turns
            // out to be malformed.
            def.edit().putBoolean("is_first_open", isFirst).apply();
            JSONObject json = new JSONObject(s2);
            // WeChat pay request built from the server's order data
            com.tencent.mm.opensdk.modelpay.PayReq req = new com.tencent.mm.opensdk.modelpay.PayReq();
            req.appId = "YOUR_WECHAT_APP_ID";
            req.partnerId = json.getString("partnerid");
            req.prepayId = json.getString("prepayid");
            req.nonceStr = json.getString("noncestr");
            req.timeStamp = json.getString("timestamp");
            req.packageValue = json.getString("package");
            req.sign = json.getString("sign");
            wxApi.sendReq(req);
        } catch (JSONException e1) {
            e1.printStackTrace();
        }
    }

    /**
     * Both buttons dismiss the dialog. On the kb button, type 0 runs submitPayment again, which
     * creates a fresh order. Type 1 resends the saved wechatOrderData without contacting the
     * server, and any other type only dismisses.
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
                PayChannelSelectActivity.this.submitPayment();
            } else if (type == 1) {
                startWechatPay(wechatOrderData);
            }
            dialog.dismiss();
        });
    }

    private void selectAlipay(View v) {
        payType = 1;
        alipayCheckView.setVisibility(View.VISIBLE);
        wechatCheckView.setVisibility(View.GONE);
    }

    protected int getLayoutId() {
        return R.layout.u;
    }

    private void onBackClick(View view) {
        finish();
    }

    private void onSubmitClick(View view) {
        submitPayment();
    }

    /**
     * Every submit, including a retry from the dialog, goes through a new createorder request.
     */
    private void submitPayment() {
        createPaymentOrder();
    }

    /**
     * authV2 blocks until the Alipay flow ends, so it runs on a new thread. The result map is
     * posted with what = 1 so that payHandler handles it on the main thread.
     */
    private void startAliPay() {
        Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                AuthTask alipay = new AuthTask(PayChannelSelectActivity.this);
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
                        SpUtils.put(PayChannelSelectActivity.this, "sp_key_user_is_vip", true);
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
     * Reads the cached ConfigBean from sp_key_config and posts id, ty, ph and oft as fastjson. The
     * pay panel is hidden behind the loading view until either callback restores it. A success
     * whose data fails DataUtils.isValid only restores the views.
     */
    private void createPaymentOrder() {
        ConfigBean config = (ConfigBean) SpUtils.getObject(LbsApp.getContext(), "sp_key_config");
        Map<String, Object> placeholders = new HashMap<>();
        placeholders.put("id", rechargeBean.getId());
        placeholders.put("ty", payType);
        placeholders.put("ph", userEntity.getPhone());
        // oft is 1 only when getBeforePay() returns exactly 1. Any other value, for example 2,
        // sends 0.
        placeholders.put("oft", config.getBeforePay() == 1 ? 1 : 0);

        loadingView.setVisibility(View.VISIBLE);
        payView.setVisibility(View.GONE);
        HttpRequests.postWithToken("https://api.example/order/createorder", com.alibaba.fastjson.JSON.toJSONString(placeholders), new ResponseCallback
                (new ResponseCallback.ApiListener() {
                    @Override
                    public void onFailure(int code, String message) {
                        loadingView.setVisibility(View.GONE);
                        payView.setVisibility(View.VISIBLE);
                        // The server message is shown when present; otherwise the generic
                        // R.string.c6 text is shown.
                        if (!TextUtils.isEmpty(message)) {
                            ToastUtils.showShortToast(message);
                        } else {
                            ToastUtils.showToastRes(R.string.c6);
                        }
                    }

                    @Override
                    public void onSuccess(BaseBean data) {
                        loadingView.setVisibility(View.GONE);
                        payView.setVisibility(View.VISIBLE);
                        if (DataUtils.isValid(data.getData())) {
                            if (payType == 1) {
                                AliPayBean aliPayBean = com.alibaba.fastjson.JSON.parseObject(data.getData(),
                                        AliPayBean.class);
                                orderString = aliPayBean.getOrderString();
                                startAliPay();
                            } else {
                                wechatOrderData = data.getData();
                                startWechatPay(wechatOrderData);
                            }
                        }
                    }
                }));
    }

    /**
     * The toolbar, title and WeChat API are set up before the extras are checked. A missing DATA
     * or USER_ENTITY shows a toast and returns before any click listener is attached.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        toolbar = findViewById(R.id.q5);
        titleText = findViewById(R.id.qx);
        rechargeInfoText = findViewById(R.id.lc);
        setSupportActionBar(toolbar);
        wxApi = com.tencent.mm.opensdk.openapi.WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setHomeButtonEnabled(true);
            getSupportActionBar().setTitle(" ");
        }
        titleText.setText(getString(R.string.gd));
        toolbar.setNavigationOnClickListener(view -> onBackClick(view));
        rechargeBean = (RechargeBean) getIntent().getSerializableExtra("DATA");
        if (rechargeBean == null) {
            ToastUtils.showToastRes(R.string.c6);
            finish();
            return;
        }
        userEntity = (UserEntity) getIntent().getSerializableExtra("USER_ENTITY");
        if (userEntity == null) {
            ToastUtils.showToastRes(R.string.h_);
            finish();
            return;
        }
        // Read only after both required extras are present.
        isFirst = getIntent().getBooleanExtra("FIRST", false);
        rechargeInfoText.setText(getString(R.string.m,
                rechargeBean.getNm(), rechargeBean.getSymb(), rechargeBean.getCost()));

        TextView submit = findViewById(R.id.lg);
        submit.setText(getString(R.string.gc, rechargeBean.getSymb(), rechargeBean.getCost()));
        findViewById(R.id.lg).setOnClickListener(view -> onSubmitClick(view));
        loadingView = findViewById(R.id.h4);
        payView = findViewById(R.id.lh);
        alipayCheckView = findViewById(R.id.fr);
        wechatCheckView = findViewById(R.id.fs);
        findViewById(R.id.al).setOnClickListener(view -> selectAlipay(view));
        findViewById(R.id.sh).setOnClickListener(view -> selectWechat(view));
    }

    /**
     * Runs on every resume, including a return from another app. This lets a WeChat result stored
     * elsewhere in preferences be picked up here.
     */
    @Override
    protected void onResume() {
        super.onResume();
        checkWechatResult();
    }

    //检查微信支付结果
    private void checkWechatResult() {
        // A stored -1 opens retry dialog type 1. The code is then reset to 0 so the dialog appears
        // once per stored result and not on every resume. An absent key reads as 0 and does
        // nothing.
        SharedPreferences def = PreferenceManager.getDefaultSharedPreferences(this);
        if (def.getInt("wepay_result_code", 0) == -1) {
            showPayResultDialog(1);
            def.edit().putInt("wepay_result_code", 0).apply();
        }
    }
}
