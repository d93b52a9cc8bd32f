/*
 * Tutorial screen with one clickable area that leads on to size selection. start opens the screen
 * from a Context. initData wires the click through bindClickListeners, and the click calls
 * navigateToSizeSelection, which opens SizeSelectionActivity.
 */
package com.fensarel.lbsguard.mvp.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.app.lib.base.BaseActivity;
import com.app.lib.utils.ComponentUtils;
import com.app.lib.mvp.Message;
import com.app.lib.mvp.IView;
import com.best.beautifulphotos.R;
import com.jakewharton.rxbinding3.view.RxView;
import com.fensarel.lbsguard.mvp.presenter.PhotoTutorialPresenter;

import java.util.concurrent.TimeUnit;

/**
 * 使用引导示例
 *
 */
public class PhotoTutorialActivity extends BaseActivity<PhotoTutorialPresenter> implements IView {


    @BindView(R.id.fc)
    RelativeLayout take_photo;

    /**
     * The intent has no FLAG_ACTIVITY_NEW_TASK, which Android needs when starting from a
     * non-Activity context, so callers should pass an Activity.
     */
    public static void start(Context context) {
        //通过 Intent 打开
        Intent intent = new Intent(context, PhotoTutorialActivity.class);
        context.startActivity(intent);
    }

    private void onTakePhotoClick(kotlin.Unit unused) {
        navigateToSizeSelection();//navigateToXXX前往其他页面  showXXX显示xx
    }


    @Override
    public int getLayoutId(Bundle savedInstanceState) {
        //绑定布局文件
        return R.layout.z;
    }


    @Override
    public void handleMessage(Message message) {
    }

    /**
     * Messages are dropped here, while the other screens display theirs.
     */
    @Override
    public void showMessage(String message) {

    }

    @Override
    public void initData(Bundle savedInstanceState) {
        bindClickListeners();
    }

    @Override
    public PhotoTutorialPresenter createPresenter() {
        return new PhotoTutorialPresenter(ComponentUtils.obtainAppComponent(this));
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }


    public void bindClickListeners() {
        RxView.clicks(take_photo).throttleFirst(0, TimeUnit.SECONDS).subscribe(this::onTakePhotoClick);
    }

    /**
     * Passes this activity and the string "edit" to SizeSelectionActivity.start. This screen is
     * not finished, so it stays on the back stack.
     */
    public void navigateToSizeSelection() {
        SizeSelectionActivity.start(this, "edit");
    }

}
