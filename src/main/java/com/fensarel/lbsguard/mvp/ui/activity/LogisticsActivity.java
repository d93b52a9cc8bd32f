/*
 * Shows the delivery tracking for one order id taken from the starting intent. initData shows the
 * id, asks the presenter for the tracking with a Message bound to this view, and wires two
 * throttled clicks: one copies the displayed order number and the other opens a service screen.
 * The answer arrives through handleMessage. A what of 0 carrying a response fills the header, the
 * number row and the list, and a what of 1 switches to the empty view. Until one of these arrives,
 * the three containers keep the visibility the layout gives them.
 */
package com.fensarel.lbsguard.mvp.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;

import com.app.lib.base.BaseActivity;
import com.app.lib.utils.LogUtils;
import com.app.lib.utils.ComponentUtils;
import com.app.lib.utils.PackageUtils;
import com.app.lib.mvp.IPresenter;
import com.app.lib.mvp.IView;
import com.app.lib.mvp.Message;
import com.best.beautifulphotos.R;
import com.fensarel.lbsguard.app.net.bean.LogisticsResponseBean;
import com.fensarel.lbsguard.app.utils.DateFormatter;
import com.fensarel.lbsguard.app.utils.ToastUtils;
import com.fensarel.lbsguard.mvp.presenter.LogisticsPresenter;
import com.fensarel.lbsguard.mvp.ui.adapter.LogisticsAdapter;

import java.util.concurrent.TimeUnit;

public class LogisticsActivity extends BaseActivity<LogisticsPresenter> implements IView {

    @BindView(R.id.loglistic_top_container)
    View loglistic_top_container;
    @BindView(R.id.loglistic_center_container)
    View loglistic_center_container;
    @BindView(R.id.loglistic_no_container)
    View loglistic_no_container;
    @BindView(R.id.logistics_company)
    TextView logistics_company;
    @BindView(R.id.the_delivery_time)
    TextView the_delivery_time;
    @BindView(R.id.logistics_number_contain)
    View logistics_number_contain;
    @BindView(R.id.logistics_number)
    TextView logistics_number;
    @BindView(R.id.order_number)
    TextView order_number;
    @BindView(R.id.cope_order_number)
    Button cope_order_number;
    @BindView(R.id.concat_the_seller)
    View concat_the_seller;
    @BindView(R.id.logistics_recycler)
    RecyclerView logistics_recycler;

    /**
     * Overwritten in initData by the intent extra, which is null if the caller left out
     * "getUserOrderId".
     */
    private String orderId = "";


    /**
     * This extra key must match the one read in initData.
     */
    public static void start(Activity activity, String orderId){
        Intent intent = new Intent(activity, LogisticsActivity.class);
        intent.putExtra("getUserOrderId", orderId);
        activity.startActivity(intent);
    }


    @Override
    public int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_logistics;
    }

    @Override
    public void showMessage(String message) {

    }


    /**
     * A what of 0 with a null obj changes nothing and leaves the containers as they were. Any
     * other value is only logged.
     */
    @Override
    public void handleMessage(Message message) {
        LogUtils.log(message);
        switch (message.what) {
            case 0:
                LogisticsResponseBean responseBean = (LogisticsResponseBean)message.obj;
                if(responseBean != null){
                    loglistic_top_container.setVisibility(View.VISIBLE);
                    loglistic_center_container.setVisibility(View.VISIBLE);
                    loglistic_no_container.setVisibility(View.GONE);

                    // 顶部物流公司配送时间
                    logistics_company.setText(responseBean.getCompany());
                    // The delivery time is divided by 1000, so it is treated as milliseconds and
                    // passed on as seconds; for example, 123456000 becomes 123456 before it is
                    // formatted with the given pattern.
                    the_delivery_time.setText(DateFormatter.formatTimestamp(responseBean.getDeliveryTime()/1000L, "yyyy-MM-dd HH:mm:ss"));
                    // The number text is set even when it is empty. The row is then hidden just
                    // below, so an empty value never shows as a blank row.
                    logistics_number.setText(responseBean.getWuLiuNo());
                    //物流单号
                    if(TextUtils.isEmpty(responseBean.getWuLiuNo())){
                        logistics_number_contain.setVisibility(View.GONE);
                    }else{
                        logistics_number_contain.setVisibility(View.VISIBLE);
                    }

                    //物流列表
                    LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
                    LogisticsAdapter logisticsAdapter = new LogisticsAdapter(this, responseBean);
                    logistics_recycler.setLayoutManager(linearLayoutManager);
                    logistics_recycler.setAdapter(logisticsAdapter);

                }
                break;
            case 1:
                loglistic_top_container.setVisibility(View.GONE);
                loglistic_center_container.setVisibility(View.GONE);
                loglistic_no_container.setVisibility(View.VISIBLE);
                break;
            default:
                break;
        }
    }

    @Override
    public void initData(Bundle savedInstanceState) {

        // Read before the presenter call because the same value is both shown and sent as the
        // query key.
        orderId = getIntent().getStringExtra("getUserOrderId");
        //赋值订单号
        order_number.setText(orderId);

        //获取物流信息列表
        mPresenter.queryLogistics(orderId, Message.obtain(this));

        initClickListeners();

    }

    /**
     * The two clicks are throttled separately, each to one per two seconds.
     */
    private void initClickListeners(){

        //复制订单号
        com.jakewharton.rxbinding3.view.RxView.clicks(cope_order_number)
                .throttleFirst(2L, TimeUnit.SECONDS)
                .subscribe(click -> {
                    copyOrderNumber(click);
                });

        //联系客服
        com.jakewharton.rxbinding3.view.RxView.clicks(concat_the_seller)
                .throttleFirst(2L, TimeUnit.SECONDS)
                .subscribe(click -> {
                    openService(click);
                });
    }

    private void copyOrderNumber(kotlin.Unit click){
        // Copies what the text view shows rather than orderId, so the two match only while nothing
        // else sets that text.
        copyToClipboard(order_number.getText().toString());
    }

    private void openService(kotlin.Unit click){
        ServiceActivity.start(this);
    }


    private void copyToClipboard(String content){
        // An empty or missing order number copies nothing and shows no toast.
        if (!TextUtils.isEmpty(content)) {
            PackageUtils.copyText(this, content);
            ToastUtils.showToastRes(R.string.copy_success);
        }
    }

    @Override
    public IPresenter createPresenter() {
        return newPresenter();
    }

    public LogisticsPresenter newPresenter() {
        return new LogisticsPresenter(ComponentUtils.obtainAppComponent(this));
    }

}
