/*
 * Shows a welcome screen whose presenter requests permissions through RxPermissions as soon as the
 * data is set up. Its start button opens NewMainActivity.
 */
package com.fensarel.lbsguard.mvp.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.app.lib.base.BaseActivity;
import com.app.lib.mvp.IPresenter;
import com.app.lib.utils.ComponentUtils;
import com.best.beautifulphotos.R;
import com.fensarel.lbsguard.mvp.presenter.WelcomePresenter;
import com.tbruyelle.rxpermissions2.RxPermissions;

/**
 * Opened by the splash for what 1: asks the app's permissions, then its button opens the main screen.
 */
public class WelcomeActivity extends BaseActivity<WelcomePresenter> {

    public static void start(Context context) {
        context.startActivity(new Intent(context, WelcomeActivity.class));
    }

    @Override
    public int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_welcome;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // mPresenter must already exist here, so createPresenter has to have run. The button below
        // does not wait for the permission answers.
        mPresenter.requestPermissions();
        findViewById(R.id.welcome_start).setOnClickListener(view -> {
            NewMainActivity.start(this);
            // Finishing means Back from the main screen does not return here.
            finish();
        });
    }

    @Override
    public IPresenter createPresenter() {
        // RxPermissions is bound to this activity, so the permission dialogs appear over this
        // screen.
        return new WelcomePresenter(ComponentUtils.obtainAppComponent(this), new RxPermissions(this));
    }
}
