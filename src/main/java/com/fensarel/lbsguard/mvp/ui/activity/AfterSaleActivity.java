/*
 * Shows an after-sale help screen. In initData, a ConfigBean stored in shared preferences under
 * sp_key_config is read, and its getQq and getPhone values are formatted into a string resource
 * that becomes the tips text. If the config is absent or either value is empty, the layout's own
 * text stays. The presenter comes from newPhotoTutorialPresenter, and the message and loading
 * hooks do nothing.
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
import com.app.lib.mvp.IPresenter;
import com.app.lib.mvp.IView;
import com.app.lib.mvp.Message;
import com.best.beautifulphotos.R;
import com.fensarel.lbsguard.app.LbsApp;
import com.fensarel.lbsguard.app.net.bean.ConfigBean;
import com.fensarel.lbsguard.mvp.presenter.PhotoTutorialPresenter;

public class AfterSaleActivity extends BaseActivity implements IView {

    public static void start(Context context) {
        Intent intent = new Intent(context, AfterSaleActivity.class);
        context.startActivity(intent);
    }

    @BindView(R.id.q0)
    TextView tips_text;

    @Override
    public int getLayoutId(Bundle bundle) {
        return R.layout.bs;
    }

    @Override
    public void handleMessage(Message message) {

    }

    @Override
    public void showMessage(String message) {

    }

    @Override
    public void initData(Bundle savedInstanceState) {

        ConfigBean config_bean = (ConfigBean) SpUtils.getObject(LbsApp.getContext(),
                "sp_key_config");

        // Both values are required because the format string takes two arguments, getQq first and
        // phone second. For example, a getQq of "123" with an empty phone leaves the text
        // untouched.
        if (config_bean != null && !TextUtils.isEmpty(config_bean.getQq()) && !TextUtils.isEmpty(config_bean.getPhone())) {

            String text = String.format(getResources().getString(R.string.bn), config_bean.getQq(),
                    config_bean.getPhone());
            tips_text.setText(text);
        }
    }

    @Override
    public IPresenter createPresenter() {
        return newPhotoTutorialPresenter();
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
    public PhotoTutorialPresenter newPhotoTutorialPresenter() {
        return new PhotoTutorialPresenter(ComponentUtils.obtainAppComponent(this));
    }
}
