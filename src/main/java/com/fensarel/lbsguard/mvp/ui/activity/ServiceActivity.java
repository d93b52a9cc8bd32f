/*
 * Shows the qq value from the cached ConfigBean and lets the user copy it. initData reads the
 * config stored under "sp_key_config". When the qq value is present, it fills the label through
 * the g9 format string and reveals the copy view, whose clicks go to copyQqNumber. When the config
 * is missing or the value is empty, the label gets a placeholder and the copy view is taken out of
 * the layout.
 */
package com.fensarel.lbsguard.mvp.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.app.lib.base.BaseActivity;
import com.app.lib.mvp.IPresenter;
import com.app.lib.mvp.IView;
import com.app.lib.mvp.Message;
import com.app.lib.utils.ComponentUtils;
import com.app.lib.utils.PackageUtils;
import com.app.lib.utils.SpUtils;
import com.best.beautifulphotos.R;
import com.jakewharton.rxbinding3.view.RxView;
import com.fensarel.lbsguard.app.LbsApp;
import com.fensarel.lbsguard.app.net.bean.ConfigBean;
import com.fensarel.lbsguard.app.utils.ToastUtils;
import com.fensarel.lbsguard.mvp.presenter.ServicePresenter;

import java.util.concurrent.TimeUnit;

import kotlin.Unit;

public class ServiceActivity extends BaseActivity implements IView {

    /**
     * Starts the screen with a plain intent and no extras, since initData needs none.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, ServiceActivity.class);
        context.startActivity(intent);
    }

    @BindView(R.id.l4)
    TextView qq_number;
    @BindView(R.id.d0)
    TextView copy_view;

    @Override
    public int getLayoutId(Bundle savedInstanceState) {
        return R.layout.a2;
    }

    @Override
    public void handleMessage(Message message) {
    }

    @Override
    public void showMessage(String message) {
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Reads the config from shared preferences each time the screen is built, so it shows
        // whatever was last stored there.
        ConfigBean configBean = (ConfigBean) SpUtils.getObject(LbsApp.getContext(), "sp_key_config");
        if (configBean != null && !TextUtils.isEmpty(configBean.getQq())) {
            qq_number.setText(getString(R.string.g9, configBean.getQq()));
            copy_view.setVisibility(View.VISIBLE);
            // throttleFirst passes the first click and drops any others within the next second, so
            // a quick double tap copies only once.
            RxView.clicks(copy_view)
                    .throttleFirst(1, TimeUnit.SECONDS)
                    .subscribe(unit -> copyQqNumber(configBean, unit));
        } else {
            qq_number.setText("暂无");
            // GONE rather than INVISIBLE, so the hidden copy view takes up no space.
            copy_view.setVisibility(View.GONE);
        }
    }

    @Override
    public void showLoading() {
    }

    @Override
    public void hideLoading() {
    }

    @Override
    public IPresenter createPresenter() {
        return newServicePresenter();
    }

    public ServicePresenter newServicePresenter() {
        // The presenter is built from the application component obtained for this activity.
        return new ServicePresenter(ComponentUtils.obtainAppComponent(this));
    }

    /**
     * Copies the qq value from the config captured when initData ran, then shows the success
     * toast.
     */
    private void copyQqNumber(ConfigBean configBean, Unit unit) {
        PackageUtils.copyText(ServiceActivity.this, configBean.getQq());
        ToastUtils.showLongToast("复制成功");
    }
}
