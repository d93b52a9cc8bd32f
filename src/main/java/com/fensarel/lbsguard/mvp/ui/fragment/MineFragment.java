/*
 * Shows the user's ID and the installed version name, and turns each row of the profile screen
 * into one action: sharing the app, opening the feedback, service, help, tutorial or about
 * screens, or checking for an update. initData wires the rows through throttled click streams and
 * fills the two text views. The update row asks MinePresenter to check, and the reply comes back
 * through handleMessage, which either opens an UpdateDialog or shows a toast. The invite row reads
 * a saved config and sends a plain-text share intent.
 */
package com.fensarel.lbsguard.mvp.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.app.lib.base.BaseFragment;
import com.app.lib.utils.ComponentUtils;
import com.app.lib.utils.LogUtils;
import com.app.lib.utils.PackageUtils;
import com.app.lib.utils.SpUtils;
import com.app.lib.mvp.IPresenter;
import com.app.lib.mvp.IView;
import com.app.lib.mvp.Message;
import com.best.beautifulphotos.R;
import com.fensarel.lbsguard.app.LbsApp;
import com.fensarel.lbsguard.app.net.bean.ConfigBean;
import com.fensarel.lbsguard.app.net.bean.UpdateBean;
import com.fensarel.lbsguard.app.utils.ToastUtils;
import com.fensarel.lbsguard.mvp.presenter.MinePresenter;
import com.fensarel.lbsguard.mvp.ui.activity.AboutUsActivity;
import com.fensarel.lbsguard.mvp.ui.activity.FeedbackActivity;
import com.fensarel.lbsguard.mvp.ui.activity.HelpCenterActivity;
import com.fensarel.lbsguard.mvp.ui.activity.PhotoTutorialActivity;
import com.fensarel.lbsguard.mvp.ui.activity.ServiceActivity;
import com.fensarel.lbsguard.mvp.ui.dialog.UpdateDialog;
import com.jakewharton.rxbinding3.view.RxView;

import java.util.concurrent.TimeUnit;

import kotlin.Unit;

public class MineFragment extends BaseFragment<MinePresenter> implements IView {

    /**
     * Each row below is wired in bindClickListeners. The fields must be bound by
     * MineFragment_ViewBinding before initData runs, because initData uses them directly.
     */
    @BindView(R.id.g9)
    RelativeLayout invite_friend_layout;
    @BindView(R.id.ei)
    RelativeLayout feed_back_layout;
    @BindView(R.id.cr)
    RelativeLayout contact_service_layout;
    @BindView(R.id.fi)
    RelativeLayout help_center_layout;
    @BindView(R.id.kr)
    RelativeLayout photography_course_layout;
    @BindView(R.id.k)
    RelativeLayout about_us_layout;
    @BindView(R.id.d5)
    RelativeLayout current_version;
    @BindView(R.id.re)
    TextView user_id;
    @BindView(R.id.rl)
    TextView version;

    private Handler handler = new Handler();
    /**
     * Holds the last UpdateBean received under what 1; each reply overwrites it before it is
     * handed to UpdateDialog.
     */
    UpdateBean updateBean;

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
    }

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.s, container, false);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        bindClickListeners();
        user_id.setText("ID: " + mPresenter.getUserId());
        version.setText(PackageUtils.getVersionName(getContext()));
    }

    private void onInviteFriendClick(Unit click) {
        shareApp();
    }

    private void onFeedbackClick(Unit click) {
        FeedbackActivity.start(getContext());
    }

    private void onServiceClick(Unit click) {
        ServiceActivity.start(getContext());
    }

    private void onHelpCenterClick(Unit click) {
        HelpCenterActivity.start(getContext());
    }

    private void onPhotoTutorialClick(Unit click) {
        PhotoTutorialActivity.start(getContext());
    }

    private void onAboutUsClick(Unit click) {
        AboutUsActivity.start(getActivity());
    }

    private void onCurrentVersionClick(Unit click) {
        requestUpdate();
    }

    // Clicks are throttled to one every two seconds
    private void bindClickListeners() {
        // throttleFirst passes the first click and drops later clicks on the same row until two
        // seconds have passed, so a double tap opens a screen once.
        RxView.clicks(invite_friend_layout)
                .throttleFirst(2, TimeUnit.SECONDS)
                .subscribe(r -> onInviteFriendClick(r));
        RxView.clicks(feed_back_layout)
                .throttleFirst(2, TimeUnit.SECONDS)
                .subscribe(r -> onFeedbackClick(r));
        RxView.clicks(contact_service_layout)
                .throttleFirst(2, TimeUnit.SECONDS)
                .subscribe(r -> onServiceClick(r));
        RxView.clicks(help_center_layout)
                .throttleFirst(2, TimeUnit.SECONDS)
                .subscribe(r -> onHelpCenterClick(r));
        RxView.clicks(photography_course_layout)
                .throttleFirst(2, TimeUnit.SECONDS)
                .subscribe(r -> onPhotoTutorialClick(r));
        RxView.clicks(about_us_layout)
                .throttleFirst(2, TimeUnit.SECONDS)
                .subscribe(r -> onAboutUsClick(r));

        RxView.clicks(current_version)
                .throttleFirst(2, TimeUnit.SECONDS)
                .subscribe(r -> onCurrentVersionClick(r));
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void handleMessage(Message message) {
        LogUtils.log(message);
        switch (message.what) {
            case 1:
                updateBean =(UpdateBean) message.obj;
                // This is plain string equality with the installed version name. A server "1.2.0"
                // against an installed "1.1.0" opens the dialog, and identical strings show the
                // toast.
                if (!updateBean.getVersion().equals(PackageUtils.getVersionName(getContext()))) {
                    new UpdateDialog(getActivity(),updateBean,true).show();
                } else {
                    ToastUtils.showLongToast("当前已是最新版本！");
                }
                break;
            case 2:
                ToastUtils.showLongToast("当前已是最新版本！");
                break;
        }
    }

    @Override
    public void showMessage(String message) {
        LogUtils.log(message);
        ComponentUtils.showText(message);
    }

    @Override
    public IPresenter createPresenter() {
        return newPresenter();
    }

    public MinePresenter newPresenter() {
        return new MinePresenter(ComponentUtils.obtainAppComponent(getContext()));
    }

    public void onResume() {
        super.onResume();
    }

    /**
     * Shares only when a ConfigBean is stored under "sp_key_config" and its share URL is
     * non-empty. The sent text is the share text, a space and the URL, so "Try this" with URL "x"
     * sends "Try this x". The intent starts directly, without a chooser. Otherwise the user sees
     * string c6.
     */
    public void shareApp() {
        ConfigBean config = (ConfigBean) SpUtils.getObject(LbsApp.getContext(), "sp_key_config");
        if (config!=null&&!TextUtils.isEmpty(config.getShareUrl())){
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_SEND);
            intent.putExtra(Intent.EXTRA_TEXT, config.getShareText() + " " + config.getShareUrl());
            intent.setType("text/plain");
            startActivity(intent);
        }else {
            showMessage(getString(R.string.c6));
        }
    }

    /**
     * Each request hands the presenter a new Message built with this fragment, and the result is
     * read in handleMessage under what 1 or 2.
     */
    public void requestUpdate() {
        mPresenter.checkUpdate(Message.obtain(this));
    }

}
