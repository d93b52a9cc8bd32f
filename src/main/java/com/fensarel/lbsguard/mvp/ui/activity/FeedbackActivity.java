/*
 * Collects a feedback text and a contact string and hands both, trimmed, to the presenter when the
 * submit view is clicked. initData wires two things: a click stream that keeps only the first
 * click in each two-second window, and a text watcher that shows the current length of the
 * feedback field. The presenter reports back through the IView methods. showMessage logs the text
 * and shows it briefly, and the loading dialog is kept in one field for reuse. The bound view
 * fields must be set before initData runs, because both listeners use them.
 */
package com.fensarel.lbsguard.mvp.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.app.lib.base.BaseActivity;
import com.app.lib.utils.ComponentUtils;
import com.app.lib.utils.LogUtils;
import com.app.lib.mvp.IPresenter;
import com.app.lib.mvp.IView;
import com.app.lib.mvp.Message;
import com.app.lib.widget.LoadingDialog;
import com.best.beautifulphotos.R;
import com.jakewharton.rxbinding3.view.RxView;
import com.fensarel.lbsguard.mvp.presenter.FeedbackPresenter;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import kotlin.Unit;

public class FeedbackActivity extends BaseActivity<FeedbackPresenter> implements IView {

    @BindView(R.id.problem_content_et)
    EditText problemContentEt;
    @BindView(R.id.input_count_text)
    TextView inputCountText;
    @BindView(R.id.contact_et)
    EditText contactEt;
    @BindView(R.id.submit_button)
    TextView submitButton;

    private List<String> items = new ArrayList<>();

    private LoadingDialog loadingDialog;

    /**
     * Starts the screen with no extras. The given context both builds and starts the intent.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, FeedbackActivity.class);
        context.startActivity(intent);
    }

    /**
     * Reads both fields at click time, so it sends whatever is shown at that moment with leading
     * and trailing whitespace removed. An empty field is sent as an empty string. The click value
     * itself is not used.
     */
    private void submit(Unit click) {
        mPresenter.sendFeedback(Message.obtain(this), problemContentEt.getText().toString().trim(), contactEt.getText().toString().trim());
    }

    @Override
    public int getLayoutId(Bundle savedInstanceState) {
        // Set before the layout id is returned, so the window pans rather than resizes when the
        // keyboard opens over the inputs.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        return R.layout.activity_feedback;
    }

    @Override
    public void showMessage(String message) {
        LogUtils.log(message);
        ComponentUtils.showText(message);
    }

    @Override
    public void handleMessage(Message message) {
        LogUtils.log(message);
        switch (message.what) {
            case 0:
                break;
            default:
                break;
        }
    }

    @Override
    public void initData(Bundle savedInstanceState) {

        //提交
        RxView.clicks(submitButton)
                .throttleFirst(2L, TimeUnit.SECONDS)
                .subscribe(click -> {
                   submit(click);
                });


        //监听意见输入框
        problemContentEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Shows the field's raw length; for example, typing "ab " shows 3. The count
                // includes whitespace, unlike the trimmed text that submit sends.
                inputCountText.setText(problemContentEt.length() + "");
            }
        });
    }

    @Override
    public IPresenter createPresenter() {
        return newPresenter();
    }

    public FeedbackPresenter newPresenter() {
        return new FeedbackPresenter(ComponentUtils.obtainAppComponent(this), this);
    }

    @Override
    public void showLoading() {
        // The dialog is created once and then kept, so later calls show the same instance again
        // instead of building a new one.
        if (loadingDialog == null) {
            loadingDialog = LoadingDialog.create(this, false);
        } else {
            loadingDialog.show();
        }
    }

    @Override
    public void hideLoading() {
        // Does nothing if showLoading has never run, since the dialog field is still null.
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

}
