/*
 * Shows an agreement screen whose continue button closes it only while the agreement flag is set;
 * otherwise it shows a message saying agreement is required. Tapping the agreement row flips the
 * flag and swaps the check icon, and a separate button opens the agreement text in a web screen.
 * initData wires all three click streams, and each keeps only the first click in a two-second
 * window, so a quick double tap on the row toggles only once. The IView callbacks other than
 * showMessage do nothing.
 */
package com.fensarel.lbsguard.mvp.ui.activity;

import android.os.Bundle;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.app.lib.base.BaseActivity;
import com.app.lib.utils.ComponentUtils;
import com.app.lib.utils.LogUtils;
import com.app.lib.mvp.IPresenter;
import com.app.lib.mvp.IView;
import com.app.lib.mvp.Message;
import com.best.beautifulphotos.R;
import com.jakewharton.rxbinding3.view.RxView;
import com.fensarel.lbsguard.mvp.presenter.GuidePermissionPresenter;

import java.util.concurrent.TimeUnit;

import kotlin.Unit;

public class GuidePermissionActivity extends BaseActivity<GuidePermissionPresenter> implements IView {

    @BindView(R.id.button_continue)
    Button buttonContinue;
    @BindView(R.id.layout_agree)
    RelativeLayout layoutAgree;
    @BindView(R.id.image_agree)
    ImageView imageAgree;
    @BindView(R.id.button_agreement)
    Button buttonAgreement;

    /**
     * Starts true, so continue closes the screen until the row is tapped; one tap makes continue
     * show the tip instead.
     */
    public boolean agreed = true;

    private void openServiceAgreement(Unit click) {
        WebActivity.start(this, "付费协议", "https://privacy.example/beautifulphoto/fuwuxieyi.html");
    }

    private void onContinueClick(Unit click) {
        if (agreed) {
            finish();
        } else {
            showMessage(getString(R.string.agreement_required_tip));
        }
    }

    private void toggleAgreement(Unit click) {
        // The icon is chosen from the value before the flip. When agreed is true the unchecked
        // image is shown and the flag then becomes false, which keeps the icon and the flag in
        // step.
        imageAgree.setImageResource(agreed ? R.drawable.agree_unchecked : R.mipmap.agree_checked);
        agreed = !agreed;
    }



    @Override
    public int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_guide_permission;
    }

    @Override
    public void showMessage(String message) {
        LogUtils.log(message);
        ComponentUtils.showText(message);
    }

    @Override
    public void handleMessage(Message message) {
    }

    @Override
    public void initData(Bundle savedInstanceState) {

        //继续
        RxView.clicks(buttonContinue)
                .throttleFirst(2L, TimeUnit.SECONDS)
                .subscribe(click -> {
                    onContinueClick(click);
                });

        //付费协议
        RxView.clicks(buttonAgreement)
                .throttleFirst(2L, TimeUnit.SECONDS)
                .subscribe(click -> {
                    openServiceAgreement(click);
                });

        //同意付费协议
        RxView.clicks(layoutAgree)
                .throttleFirst(2L, TimeUnit.SECONDS)
                .subscribe(click -> {
                    toggleAgreement(click);
                });

    }

    @Override
    public IPresenter createPresenter() {
        return newPresenter();
    }

    public GuidePermissionPresenter newPresenter() {
        return new GuidePermissionPresenter(ComponentUtils.obtainAppComponent(this));
    }

    /**
     * This screen has no loading state, so both loading callbacks are empty.
     */
    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

}
