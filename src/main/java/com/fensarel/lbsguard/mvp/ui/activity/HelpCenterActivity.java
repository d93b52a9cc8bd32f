/*
 * Shows a help menu of four rows, each opening its own help screen, plus a contact tip built from
 * a cached configuration. initData first wires the row clicks, keeping the first click in each two
 * seconds. It then reads the config object stored under "sp_key_config" and formats its QQ and
 * phone values into the tip string, but only when both are non-empty. If either is missing,
 * tips_text keeps the text the layout gives it. The IView callbacks are empty, so nothing the
 * presenter sends changes this screen.
 */
package com.fensarel.lbsguard.mvp.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.app.lib.base.BaseActivity;
import com.app.lib.utils.ComponentUtils;
import com.app.lib.utils.SpUtils;
import com.app.lib.mvp.IPresenter;
import com.app.lib.mvp.IView;
import com.app.lib.mvp.Message;
import com.best.beautifulphotos.R;
import com.jakewharton.rxbinding3.view.RxView;
import com.fensarel.lbsguard.app.LbsApp;
import com.fensarel.lbsguard.app.net.bean.ConfigBean;
import com.fensarel.lbsguard.mvp.presenter.HelpPresenter;

import java.util.concurrent.TimeUnit;

import kotlin.Unit;

public class HelpCenterActivity extends BaseActivity<HelpPresenter> implements IView{

    @BindView(R.id.delivery_layout)
    RelativeLayout delivery_layout;
    @BindView(R.id.after_sale_layout)
    RelativeLayout after_sale_layout;
    @BindView(R.id.order_layout)
    RelativeLayout order_layout;
    @BindView(R.id.operation_layout)
    RelativeLayout operation_layout;
    @BindView(R.id.tips_text)
    TextView tips_text;

    /**
     * Starts the help screen with no extras.
     */
    public static void start(Context context){
        Intent intent = new Intent(context, HelpCenterActivity.class);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_help_center;
    }


    @Override
    public void handleMessage(Message message) {

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showMessage(String message) {

    }

    @Override
    public void initData(Bundle savedInstanceState) {

        initClickListeners();
        //联系方式
        ConfigBean configBean = (ConfigBean) SpUtils.getObject(LbsApp.getContext(), "sp_key_config");
        // The QQ value fills the first format argument and the phone fills the second. If either
        // is null or empty, the whole tip is skipped rather than shown half filled.
        if(configBean != null && !TextUtils.isEmpty(configBean.getQq()) && !TextUtils.isEmpty(configBean.getPhone())){
            String tips = String.format(getResources().getString(R.string.help_contact_tips), configBean.getQq(), configBean.getPhone());
            tips_text.setText(tips);
        }

    }

    private void openOperation(Unit click){
        OperationActivity.start(this);
    }

    private void openOrder(Unit click){
        OrderActivity.start(this);
    }

    private void openAfterSale(Unit click){
        AfterSaleActivity.start(this);
    }

    private void openDelivery(Unit click){
        DeliveryActivity.start(this);
    }

    /**
     * Each row gets its own throttle. Taps on different rows within two seconds are all handled;
     * only repeats on the same row are dropped.
     */
    private void initClickListeners(){

        //物流配送
        RxView.clicks(delivery_layout)
                .throttleFirst(2L, TimeUnit.SECONDS)
                .subscribe(click -> {
                    openDelivery(click);
                });

        //售后服务
        RxView.clicks(after_sale_layout)
                .throttleFirst(2L, TimeUnit.SECONDS)
                .subscribe(click -> {
                    openAfterSale(click);
                });

        //订单帮助
        RxView.clicks(order_layout)
                .throttleFirst(2L, TimeUnit.SECONDS)
                .subscribe(click -> {
                    openOrder(click);
                });

        //操作帮助
        RxView.clicks(operation_layout)
                .throttleFirst(2L, TimeUnit.SECONDS)
                .subscribe(click -> {
                    openOperation(click);
                });
    }

    @Override
    public IPresenter createPresenter() {
        return newPresenter();
    }

    public HelpPresenter newPresenter() {
        return new HelpPresenter(ComponentUtils.obtainAppComponent(this));
    }

}
