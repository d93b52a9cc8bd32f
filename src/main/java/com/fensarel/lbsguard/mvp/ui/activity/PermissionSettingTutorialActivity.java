/*
 * Shows a fixed tutorial layout and has no bound views or click handling of its own. The presenter
 * is built from the app component, and the other view callbacks do nothing beyond null checks and
 * message display.
 */
package com.fensarel.lbsguard.mvp.ui.activity;

import android.os.Bundle;

import com.app.lib.base.BaseActivity;
import com.app.lib.utils.ComponentUtils;
import com.app.lib.utils.Preconditions;
import com.app.lib.mvp.Message;
import com.app.lib.mvp.IView;
import com.best.beautifulphotos.R;
import com.fensarel.lbsguard.mvp.presenter.PermissionSettingTutorialPresenter;

public class PermissionSettingTutorialActivity extends BaseActivity<PermissionSettingTutorialPresenter> implements IView {
    @Override
    public int getLayoutId(Bundle savedInstanceState) {
        //绑定布局文件
        return R.layout.y;
    }

    @Override
    public void handleMessage(Message message) {
        // The message is only checked for null and is not otherwise used.
        Preconditions.checkNotNull(message);
    }

    @Override
    public void showMessage(String message) {
        Preconditions.checkNotNull(message);
        ComponentUtils.showText(message);
    }

    /**
     * There is nothing to load, because the screen consists only of its layout.
     */
    @Override
    public void initData(Bundle savedInstanceState) {
    }

    @Override
    public PermissionSettingTutorialPresenter createPresenter() {
        return new PermissionSettingTutorialPresenter(ComponentUtils.obtainAppComponent(this));
    }

    @Override
    public void showLoading() {
    }

    @Override
    public void hideLoading() {

    }

}
