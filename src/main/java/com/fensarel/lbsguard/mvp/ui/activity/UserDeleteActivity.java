/*
 * Account deletion screen driven by flagType. start always sends flag 0, which shows the delete
 * texts and makes the action button open a confirm dialog; confirming calls destroyAccount. The
 * presenter's reply code 0 switches the screen to the success text and sets flagType to 2. After
 * that, the button, the back key and the back icon all close every app task through exitApp.
 * showLoading and hideLoading reuse one LoadingDialog, which is released in onDestroy.
 */
package com.fensarel.lbsguard.mvp.ui.activity;

import android.annotation.TargetApi;
import android.app.ActivityManager;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;

import com.app.lib.base.BaseActivity;
import com.app.lib.mvp.IPresenter;
import com.app.lib.mvp.IView;
import com.app.lib.mvp.Message;
import com.app.lib.utils.ComponentUtils;
import com.app.lib.utils.LogUtils;
import com.app.lib.widget.LoadingDialog;
import com.best.beautifulphotos.R;
import com.jakewharton.rxbinding3.view.RxView;
import com.fensarel.lbsguard.mvp.presenter.UserDeletePresenter;

import java.util.concurrent.TimeUnit;

import kotlin.Unit;
import per.goweii.actionbarex.common.ActionBarCommon;

public class UserDeleteActivity extends BaseActivity<UserDeletePresenter> implements IView {
    @BindView(R.id.dq)
    ActionBarCommon actionbar;
    @BindView(R.id.p7)
    TextView deleteContent;
    @BindView(R.id.p8)
    TextView deleteTitle;
    @BindView(R.id.cx)
    Button actionButton;
    @BindView(R.id.oo)
    TextView success_text;

    private LoadingDialog loadingDialog;
    private AlertDialog confirmDialog;
    /**
     * Mode read from the flag_type extra and changed to 2 after deletion; onBackClick,
     * onActionClick and onBackPressed branch on it.
     */
    private int flagType;

    public static void start(Context context) {

        Intent intent = new Intent(context, UserDeleteActivity.class);
        // The screen always opens in mode 0.
        intent.putExtra("flag_type", 0);
        context.startActivity(intent);


    }


    @Override
    public int getLayoutId(Bundle savedInstanceState) {
        return R.layout.a7;
    }

    @Override
    public void handleMessage(Message message) {
        LogUtils.log(message);
        switch (message.what) {
            case 0:
                // Asks the presenter to quit before the view switches to its success state.
                mPresenter.quitApp();
                deleteTitle.setVisibility(View.INVISIBLE);
                deleteContent.setVisibility(View.INVISIBLE);
                success_text.setVisibility(View.VISIBLE);
                actionButton.setText("退出应用");
                // From here on, the action button, the back key and the back icon all go through
                // exitApp.
                flagType = 2;
                break;
        }
    }

    @Override
    public void showMessage(String message) {
        LogUtils.log(message);
        ComponentUtils.showText(message);
    }

    @Override
    public void initData(Bundle savedInstanceState) {

        // Defaults to 0 when the extra is missing.
        flagType = getIntent().getIntExtra("flag_type", 0);


        // Only mode 0 sets texts; other modes keep the layout's own texts.
        if (flagType == 0) {
            deleteTitle.setText(R.string.j);
            deleteContent.setText(R.string.h);
            actionButton.setText(R.string.g);
        }

        // Clicks within 2 seconds of a passed one are dropped, so one burst of taps opens the
        // dialog once.
        RxView.clicks(actionButton)
                .throttleFirst(2, TimeUnit.SECONDS)
                .subscribe(unit -> onActionClick(unit));

        actionbar.setOnLeftIconClickListener(UserDeleteActivity.this::onBackClick);
    }

    private void onBackClick(View view) {
        if (flagType == 2) {
            exitApp();
        } else if (flagType == 1) {
            // Mode 1 ignores the back icon, while onBackPressed still finishes in that mode.
            return;
        } else {
            finish();
        }
    }

    private void onActionClick(Unit unit) {
        // In mode 1 a click does nothing.
        if (flagType == 0) {
            showConfirmDialog();
        } else if (flagType == 2) {
            exitApp();
        }
    }

    private static void cancelDialog(DialogInterface dialog, int which) {
        dialog.dismiss();
    }

    private void showConfirmDialog() {
        // Built once and reused, so later shows keep the same buttons and listeners.
        if (confirmDialog == null) {
            confirmDialog = new AlertDialog.Builder(this)
                    .setMessage("点击确认您的账号数据将会被清空，是否继续？")
                    .setNegativeButton("取消", (dialog, which) -> cancelDialog(dialog, which))
                    .setPositiveButton("确认", (dialog, which) -> deleteAccount(dialog, which))
                    .create();
        }
        confirmDialog.show();
    }

    private void deleteAccount(DialogInterface dialog, int which) {
        // Sends the current mode with a message bound to this view; the reply arrives in
        // handleMessage.
        mPresenter.destroyAccount(Message.obtain(this), flagType);
        dialog.dismiss();
    }

    @Override
    public IPresenter createPresenter() {
        return newUserDeletePresenter();
    }

    public UserDeletePresenter newUserDeletePresenter() {
        return new UserDeletePresenter(ComponentUtils.obtainAppComponent(this));
    }

    /**
     * getAppTasks needs API 21.
     */
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    protected void exitApp() {
        ActivityManager manager = (ActivityManager) getApplicationContext().getApplicationContext()
                .getSystemService(Context.ACTIVITY_SERVICE);
        // Finishes and removes every task of this app, not only this activity, so the app also
        // leaves the recents list.
        for (ActivityManager.AppTask appTask : manager.getAppTasks()) {
            appTask.finishAndRemoveTask();
        }
    }

    @Override
    public void showLoading() {
        // The first call creates and shows the dialog with LoadingDialog.create; later calls show
        // the existing one.
        if (loadingDialog == null) {
            loadingDialog = LoadingDialog.create(this, false);
        } else {
            loadingDialog.show();
        }
    }

    @Override
    public void onBackPressed() {
        if (flagType == 2) {
            exitApp();
        } else {
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dismissed and dropped so the destroyed activity leaves no dialog showing.
        if (loadingDialog != null) {
            loadingDialog.dismiss();
            loadingDialog = null;
        }
    }

    @Override
    public void hideLoading() {
        if (loadingDialog != null) {
            // Dismissed but kept, so the next showLoading shows the same dialog.
            loadingDialog.dismiss();
        }
    }


}
