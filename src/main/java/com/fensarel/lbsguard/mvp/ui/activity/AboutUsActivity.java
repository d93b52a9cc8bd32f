/*
 * Shows an about screen. initData puts the app version name into a text view and wires three rows
 * through RxView click streams: two rows open WebActivity with a title string and a web page, and
 * one starts UserDeleteActivity. The generated AboutUsActivity_ViewBinding fills the four view
 * fields before initData uses them. Incoming messages are only logged, and showMessage both logs
 * the text and shows it on screen.
 */
package com.fensarel.lbsguard.mvp.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.app.lib.base.BaseActivity;
import com.app.lib.utils.ComponentUtils;
import com.app.lib.utils.LogUtils;
import com.app.lib.utils.PackageUtils;
import com.app.lib.mvp.IView;
import com.app.lib.mvp.Message;
import com.best.beautifulphotos.R;
import com.fensarel.lbsguard.mvp.presenter.AboutUsPresenter;
import com.jakewharton.rxbinding3.view.RxView;

import java.util.concurrent.TimeUnit;

public class AboutUsActivity extends BaseActivity implements IView {

    @BindView(R.id.as)
    TextView app_version;
    @BindView(R.id.hq)
    RelativeLayout delete_account;
    @BindView(R.id.kw)
    RelativeLayout private_procotol;
    @BindView(R.id.rj)
    RelativeLayout user_procotol;

    /**
     * Takes an Activity rather than any Context, so the intent is started from an existing task
     * and needs no new-task flag.
     */
    public static void start(Activity context) {
        Intent intent = new Intent(context, AboutUsActivity.class);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId(Bundle bundle) {
        return R.layout.e;
    }

    @Override
    public void handleMessage(Message message) {
        LogUtils.log(message);
        switch (message.what) {

        }
    }

    @Override
    public void showMessage(String message) {
        LogUtils.log(message);
        ComponentUtils.showText(message);
    }

    @Override
    public void showLoading() {
    }

    @Override
    public void hideLoading() {
    }

    /**
     * Builds the presenter from the app component obtained through this activity.
     */
    public AboutUsPresenter createPresenter() {
        return new AboutUsPresenter(ComponentUtils.obtainAppComponent(this));
    }

    /**
     * Runs after the views are bound, so app_version is non-null here. Each call to bindClicks
     * adds another set of subscriptions, so a second call would make each tap fire twice.
     */
    @Override
    public void initData(Bundle savedInstanceState) {
        app_version.setText(PackageUtils.getVersionName(this));
        bindClicks();
    }

    private void onDeleteAccountClick(Object click) {
        UserDeleteActivity.start(this);
    }

    private void onUserAgreementClick(Object click) {
        openUserAgreement();
    }

    private void onPrivacyPolicyClick(Object click) {
        openPrivacyPolicy();
    }

    /**
     * The delete_account row uses 2 seconds where the other two rows use 0. It leads to
     * UserDeleteActivity.
     */
    public void bindClicks() {
        // A 0-second window lets every tap through. With 2 seconds, only the first tap in each
        // 2-second span is kept: taps at 0s and 1.5s open one screen, and a tap at 2.1s opens
        // another.
        RxView.clicks(private_procotol).throttleFirst(0L, TimeUnit.SECONDS).subscribe(object -> onPrivacyPolicyClick(object));
        RxView.clicks(user_procotol).throttleFirst(0L, TimeUnit.SECONDS).subscribe(object -> onUserAgreementClick(object));
        RxView.clicks(delete_account).throttleFirst(2L, TimeUnit.SECONDS).subscribe(object -> onDeleteAccountClick(object));
    }

    /**
     * The title comes from this activity's string resources and the page address is fixed;
     * PrivacyDialog opens the same two pages the same way.
     */
    public void openPrivacyPolicy() {
        WebActivity.start(this, getString(R.string.g7), "https://privacy.example/app/yinsi.html");
    }

    public void openUserAgreement() {
        WebActivity.start(this, getString(R.string.g8), "https://privacy.example/app/UserProtocol.html");
    }
}
