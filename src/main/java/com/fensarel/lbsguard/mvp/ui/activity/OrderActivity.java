/*
 * Shows a screen that uses layout bv, with a tip formatted from the stored "sp_key_config"
 * ConfigBean. Resource bn receives the qq value and then the phone value. The tip is only set when
 * the config exists and both values are non-empty. The IView callbacks do nothing.
 */
package com.fensarel.lbsguard.mvp.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;

import butterknife.BindView;

import com.app.lib.base.BaseActivity;
import com.app.lib.utils.ComponentUtils;
import com.app.lib.utils.SpUtils;
import com.app.lib.mvp.IView;
import com.app.lib.mvp.Message;
import com.best.beautifulphotos.R;
import com.fensarel.lbsguard.app.LbsApp;
import com.fensarel.lbsguard.app.net.bean.ConfigBean;
import com.fensarel.lbsguard.mvp.presenter.PhotoTutorialPresenter;

public class OrderActivity extends BaseActivity implements IView {

    @BindView(R.id.q0)
    TextView tips_text;

    public static void start(Context context) {
        Intent intent = new Intent(context, OrderActivity.class);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId(Bundle savedInstanceState) {
        return R.layout.bv;
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // A null result from preferences skips formatting, so the layout's default text stays.
        ConfigBean configBean = (ConfigBean) SpUtils.getObject(LbsApp.getContext(), "sp_key_config");
        if (configBean != null && !TextUtils.isEmpty(configBean.getQq()) && !TextUtils.isEmpty(configBean.getPhone())) {
            String tips = String.format(getResources().getString(R.string.bn), configBean.getQq(), configBean.getPhone());
            tips_text.setText(tips);
        }
    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showMessage(String message) {

    }

    @Override
    public void handleMessage(Message message) {

    }

    public PhotoTutorialPresenter createPresenter() {
        return new PhotoTutorialPresenter(ComponentUtils.obtainAppComponent(this));
    }

}
