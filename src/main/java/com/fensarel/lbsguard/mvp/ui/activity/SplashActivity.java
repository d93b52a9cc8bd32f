/*
 * Entry screen that makes startup wait for privacy consent and then routes to the next screen.
 * initData starts the presenter at once when consent was stored; otherwise it shows PrivacyDialog.
 * Agreeing records consent and shows a DelayedConfirmLayer whose confirm starts the presenter,
 * while refusing finishes the screen. The presenter's reply in handleMessage picks the main
 * screen, the welcome screen or an exit dialog.
 */
package com.fensarel.lbsguard.mvp.ui.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;

import com.app.lib.base.BaseActivity;
import com.app.lib.mvp.IPresenter;
import com.app.lib.mvp.IView;
import com.app.lib.mvp.Message;
import com.app.lib.utils.ComponentUtils;
import com.app.lib.utils.LogUtils;
import com.best.beautifulphotos.R;
import com.fensarel.lbsguard.mvp.presenter.SplashPresenter;
import com.fensarel.lbsguard.mvp.ui.dialog.DelayedConfirmLayer;
import com.fensarel.lbsguard.mvp.ui.dialog.PrivacyDialog;

public class SplashActivity extends BaseActivity<SplashPresenter> implements IView {


    /**
     * Ends the whole process, not just this activity.
     */
    private static void killApp(DialogInterface dialog, int which) {
        android.os.Process.killProcess(android.os.Process.myPid());
    }

    private void showAgreementDialog() {
        PrivacyDialog privacyDialog = new PrivacyDialog(this, new PrivacyDialog.PrivacyListener() {
            private void startup() {
                mPresenter.startup(Message.obtain(SplashActivity.this));
            }

            @Override
            public void onAgree() {
                // Consent is recorded before the layer is shown, ahead of startup.
                mPresenter.agreePrivacy();
                DelayedConfirmLayer layer = new DelayedConfirmLayer(SplashActivity.this);
                layer.setCallback(new DelayedConfirmLayer.Callback() {
                    @Override
                    public void onConfirmed() {
                        startup();
                    }
                });
                layer.cancelableOnClickKeyBack(false);
                layer.show();
            }

            @Override
            public void onRefuse() {
                finish();
            }
        });
        privacyDialog.show();
    }

    private void showExitDialog() {
        new AlertDialog.Builder(this)
                .setMessage(getString(R.string.e4))
                .setPositiveButton(getString(R.string.di), (dialog, which) -> killApp(dialog, which))
                .setCancelable(false)
                .create()
                .show();
    }

    @Override
    public int getLayoutId(Bundle savedInstanceState) {
        return R.layout.a6;
    }

    @Override
    public void handleMessage(Message message) {
        LogUtils.log(message);
        // Codes 0 and 1 break to the finish() below; codes 2 and 3 and unknown codes return and
        // leave the splash screen open.
        switch (message.what) {
            case 0:
                NewMainActivity.start(SplashActivity.this);
                break;
            case 1:
                WelcomeActivity.start(SplashActivity.this);
                mPresenter.markWelcomeShown();
                break;
            case 2:

                NewMainActivity.start(SplashActivity.this);
                return;
            case 3:
                // The dialog cannot be cancelled, and its only button kills the process.
                showExitDialog();
                return;
            default:
                return;
        }
        finish();
    }

    @Override
    public void showMessage(String message) {
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        if (mPresenter.hasAgreedPrivacy()) {
            mPresenter.startup(Message.obtain(this));
        } else {
            showAgreementDialog();
        }
    }

    @Override
    public IPresenter createPresenter() {
        return newSplashPresenter();
    }

    public SplashPresenter newSplashPresenter() {
        return new SplashPresenter(ComponentUtils.obtainAppComponent(this));
    }
}
