/*
 * Shows a screen whose only bound view is one text view, with a presenter built from the
 * application component. Messages passed to showMessage are logged and shown as short text;
 * handleMessage has no cases, and initData and the loading hooks do nothing.
 */
package com.fensarel.lbsguard.mvp.ui.activity;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;

import com.app.lib.base.BaseActivity;
import com.app.lib.utils.ComponentUtils;
import com.app.lib.utils.LogUtils;
import com.app.lib.mvp.IView;
import com.app.lib.mvp.Message;
import com.best.beautifulphotos.R;
import com.fensarel.lbsguard.mvp.presenter.CommonProblemPresenter;

public class CommonProblemActivity extends BaseActivity<CommonProblemPresenter> implements IView {

    /**
     * Bound to R.id.cm by CommonProblemActivity_ViewBinding; nothing in this class writes to it,
     * so its text comes from the layout.
     */
    @BindView(R.id.cm)
    TextView problemText;

    @Override
    public int getLayoutId(Bundle savedInstanceState) {
        return R.layout.g;
    }


    @Override
    public void initData(Bundle savedInstanceState) {

    }

    @Override
    public CommonProblemPresenter createPresenter() {
        // The presenter gets the application component taken from this activity.
        return new CommonProblemPresenter(ComponentUtils.obtainAppComponent(this));
    }

    @Override
    public void showMessage(String message) {
        LogUtils.log(message);
        ComponentUtils.showText(message);
    }

    @Override
    public void handleMessage(Message message) {
        LogUtils.log(message);
        // The switch has only a default branch, so every message is logged and then ignored.
        switch (message.what) {
            default:
                break;
        }
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

}
