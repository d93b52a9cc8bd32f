/*
 * Shows a contact tip screen, opened through start with a plain intent that carries no extras.
 * initData reads a saved configuration object from shared storage, and only when both its QQ value
 * and phone value are non-empty does it format them into the tip text. Otherwise the text view
 * keeps the text from its layout. The message and loading callbacks are empty.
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

public class DeliveryActivity extends BaseActivity<PhotoTutorialPresenter> implements IView {

    @BindView(R.id.q0)
    TextView tips_text;

    /**
     * Starts the activity with no extras, so this screen depends only on the stored configuration.
     */
    public static void start(Context context){
        Intent intent = new Intent(context, DeliveryActivity.class);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId(Bundle savedInstanceState) {
        return R.layout.bt;
    }

    @Override
    public void handleMessage(Message message) {

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showMessage(String message) {

    }
    @Override
    public void initData(Bundle savedInstanceState) {
        // The object stored under "sp_key_config" must be a ConfigBean, or the cast throws; when
        // nothing is stored, config is null and the tip is not changed.
        ConfigBean config = (ConfigBean) SpUtils.getObject(LbsApp.getContext(), "sp_key_config");
        // Both values are required: a non-empty QQ value with an empty phone leaves the layout's
        // text in place.
        if(config != null && (!TextUtils.isEmpty(config.getQq())) && (!TextUtils.isEmpty(config.getPhone()))){
            // The QQ value is passed first and the phone second, so the placeholders in
            // R.string.bn must expect them in that order.
            String tips = String.format(getResources().getString(R.string.bn),config.getQq(),config.getPhone());
            tips_text.setText(tips);
        }
    }
    @Override
    public PhotoTutorialPresenter createPresenter() {
        return new PhotoTutorialPresenter(ComponentUtils.obtainAppComponent(this));
    }

}
