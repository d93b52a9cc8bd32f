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
import com.b.a.b.a_2;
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

import java.util.concurrent.TimeUnit;

/**
 * Profile screen. Each row opens a page or starts an action, and update-check results come back
 * through handleMessage.
 */
public class MineFragment extends BaseFragment<MinePresenter> implements IView {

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
        user_id.setText("ID: " + presenter.getUserId());
        version.setText(PackageUtils.getVersionName(getContext()));
    }

    private void onInviteFriendClick(c.b_2 rxView) {
        shareApp();
    }

    private void onFeedbackClick(c.b_2 rxView) {
        FeedbackActivity.start(getContext());
    }

    private void onServiceClick(c.b_2 rxView) {
        ServiceActivity.start(getContext());
    }

    private void onHelpCenterClick(c.b_2 rxView) {
        HelpCenterActivity.start(getContext());
    }

    private void onPhotoTutorialClick(c.b_2 rxView) {
        PhotoTutorialActivity.start(getContext());
    }

    private void onAboutUsClick(c.b_2 rxView) {
        AboutUsActivity.start(getActivity());
    }

    private void onCurrentVersionClick(c.b_2 rxView) {
        requestUpdate();
    }

    // Clicks are throttled to one every two seconds
    private void bindClickListeners() {
        a_2.a(invite_friend_layout)
                .a(2, TimeUnit.SECONDS)
                .a(r -> onInviteFriendClick(r));
        a_2.a(feed_back_layout)
                .a(2, TimeUnit.SECONDS)
                .a(r -> onFeedbackClick(r));
        a_2.a(contact_service_layout)
                .a(2, TimeUnit.SECONDS)
                .a(r -> onServiceClick(r));
        a_2.a(help_center_layout)
                .a(2, TimeUnit.SECONDS)
                .a(r -> onHelpCenterClick(r));
        a_2.a(photography_course_layout)
                .a(2, TimeUnit.SECONDS)
                .a(r -> onPhotoTutorialClick(r));
        a_2.a(about_us_layout)
                .a(2, TimeUnit.SECONDS)
                .a(r -> onAboutUsClick(r));

        a_2.a(current_version)
                .a(2, TimeUnit.SECONDS)
                .a(r -> onCurrentVersionClick(r));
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
        // what 1 carries an UpdateBean. what 2 has no payload and gets the same toast as an equal
        // version.
        switch (message.what) {
            case 1:
                // Kept in a field so the bean outlives the Message that delivered it.
                updateBean =(UpdateBean) message.obj;
                // Any difference in the version string shows the dialog, not only a newer one. For
                // example, server "1.0.9" against installed "1.1.0" still prompts. The bean and
                // its version must be non-null here.
                if (!updateBean.getVersion().equals(PackageUtils.getVersionName(getContext()))) {
                    UpdateDialog updateDialog=new UpdateDialog(getActivity(),updateBean,true);
                    updateDialog.show();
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
    public IPresenter obtainPresenter() {
        // The presenter gets the app component from the current context, so it can only be built
        // once the fragment has one.
        return newPresenter();
    }

    public MinePresenter newPresenter() {
        return new MinePresenter(ComponentUtils.obtainAppComponent(getContext()));
    }

    public void onResume() {
        super.onResume();
    }

    public void shareApp() {
        // A missing config or an empty share URL shows a message instead of sending an empty
        // share.
        ConfigBean config = (ConfigBean) SpUtils.getObject(LbsApp.getInstance(), "sp_key_config");
        if (config!=null&&!TextUtils.isEmpty(config.getShareUrl())){
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_SEND);
            // The text is share text, one space, then the URL: "Hi" and "u" give "Hi u". A null
            // share text is concatenated as "null".
            intent.putExtra(Intent.EXTRA_TEXT, config.getShareText() + " " + config.getShareUrl());
            intent.setType("text/plain");
            // A plain ACTION_SEND with no chooser. If no app handles text/plain, startActivity
            // throws ActivityNotFoundException.
            startActivity(intent);
        }else {
            showMessage(getString(R.string.c6));
        }
    }

    public void requestUpdate() {
        // Each check builds its own Message bound to this view.
        presenter.checkUpdate(Message.obtain(this));
    }

}
