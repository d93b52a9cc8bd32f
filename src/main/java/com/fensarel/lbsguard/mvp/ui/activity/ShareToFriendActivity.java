/*
 * Invites friends through the share URL in the cached ConfigBean. initData sets up the toolbar,
 * loads the config into configBean and wires the clicks. When a share URL exists, it draws the URL
 * as a QR code whose save text writes the code as a JPEG into the media store. The share image
 * sends the share text and URL through an ACTION_SEND intent via shareLink, and the help text
 * opens a web page in WebActivity. configBean is shared by initData and shareLink, which reads it
 * at click time.
 */
package com.fensarel.lbsguard.mvp.ui.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.app.lib.base.BaseActivity;
import com.app.lib.mvp.IPresenter;
import com.app.lib.mvp.IView;
import com.app.lib.mvp.Message;
import com.app.lib.utils.ComponentUtils;
import com.app.lib.utils.LogUtils;
import com.app.lib.utils.SpUtils;
import com.best.beautifulphotos.R;
import com.jakewharton.rxbinding3.view.RxView;
import com.fensarel.lbsguard.app.LbsApp;
import com.fensarel.lbsguard.app.net.bean.ConfigBean;
import com.fensarel.lbsguard.app.utils.ToastUtils;
import com.fensarel.lbsguard.mvp.presenter.ShareToFriendPresenter;
import com.uuzuche.lib_zxing.activity.CodeUtils;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.concurrent.TimeUnit;

import kotlin.Unit;

public class ShareToFriendActivity extends BaseActivity implements IView {
    @BindView(R.id.q5)
    Toolbar mToolbar;
    @BindView(R.id.qx)
    TextView tv_title;
    @BindView(R.id.fl)
    TextView help_web;
    @BindView(R.id.l7)
    ImageView qrcode_show;
    @BindView(R.id.m_)
    TextView save_text;
    @BindView(R.id.o7)
    ImageView share_image;


    /**
     * Config loaded in initData; it is null when nothing is stored, a case shareLink checks.
     */
    ConfigBean configBean;

    @Override
    public int getLayoutId(Bundle savedInstanceState) {
        return R.layout.a4;
    }

    @Override
    public void handleMessage(Message message) {
        LogUtils.log(message);
        // No message codes are handled; each message is only logged.
        switch (message.what) {

        }
    }

    @Override
    public void showMessage(String message) {
        LogUtils.log(message);
        // Presenter notices are logged and shown as text; shareLink also uses this for its
        // missing-URL message.
        ComponentUtils.showText(message);
    }

    @Override
    public void showLoading() {
    }

    @Override
    public void hideLoading() {
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        setSupportActionBar(mToolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setHomeButtonEnabled(true);
            // The title is set to a single space so the toolbar shows no title of its own;
            // tv_title carries the app name instead.
            getSupportActionBar().setTitle(" ");
        }
        configBean = (ConfigBean) SpUtils.getObject(LbsApp.getContext(), "sp_key_config");
        // Subscribes the share image and a first help_web listener; help_web gets a second
        // subscription further down.
        bindClickListeners();
        tv_title.setText(getString(R.string.app_name));

        // The navigation icon only finishes this screen.
        mToolbar.setNavigationOnClickListener(v -> onBackClick(v));


        if (configBean != null && !TextUtils.isEmpty(configBean.getShareUrl())) {

            // Encodes the share URL as a 400 by 400 pixel QR bitmap, passing the image decoded
            // from mipmap a as the logo.
            Bitmap bitmap = CodeUtils.createImage(configBean.getShareUrl(), 400, 400,
                BitmapFactory.decodeResource(getResources(), R.mipmap.a));
            qrcode_show.setImageBitmap(bitmap);

            // The save listener is set only inside this branch and captures this bitmap, so saving
            // always has a picture; without a share URL the save text does nothing.
            RxView.clicks(save_text)
                    .throttleFirst(2, TimeUnit.SECONDS)
                    .subscribe(unit -> saveQrCodeOnClick(bitmap, unit));
        }

        // help_web already has a listener from bindClickListeners; this second subscription is the
        // one that opens the help page, and it drops clicks within 2 seconds of a passed one.
        RxView.clicks(help_web)
                .throttleFirst(2, TimeUnit.SECONDS)
                .subscribe(unit -> openHelpWeb(unit));

    }

    @Override
    public IPresenter createPresenter() {
        return newShareToFriendPresenter();
    }


    public ShareToFriendPresenter newShareToFriendPresenter() {
        return new ShareToFriendPresenter(ComponentUtils.obtainAppComponent(this));
    }


    private void saveQrCodeOnClick(Bitmap bitmap, Unit unit) {
        saveQrCodeImage(bitmap);
    }

    private void saveQrCodeImage(Bitmap bitmap) {
        // Images go to an images folder under the app's external cache directory; mkdir creates
        // only that last folder.
        File appDir = new File(getExternalCacheDir() + "/images");
        if (!appDir.exists()) {
            appDir.mkdir();
        }
        // The fixed name means each save overwrites the previous QR file.
        String fileName = "qrcode.jpg";
        File file = new File(appDir, fileName);
        try {
            FileOutputStream fos = new FileOutputStream(file);
            BufferedOutputStream bos = new BufferedOutputStream(fos);
            // Written as JPEG at quality 100; any write failure ends with the failure toast before
            // anything reaches the media store.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, bos);
            bos.flush();
            bos.close();
        } catch (IOException e) {
            e.printStackTrace();
            ToastUtils.showLongToast("保存失败");
            return;
        }

        // Copies the file into MediaStore with fileName as its title; a missing file shows the
        // failure toast instead of the success one.
        try {
            MediaStore.Images.Media.insertImage(getContentResolver(), file.getAbsolutePath(), fileName, null);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            ToastUtils.showLongToast("保存失败");
            return;
        }
        // Asks the media scanner to index the saved file so it appears in gallery apps.
        Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE,
            Uri.fromFile(file));
        sendBroadcast(intent);
        ToastUtils.showLongToast("保存成功");
    }


    private void onBackClick(View view) {
        finish();
    }

    private void onShareClick(Unit unit) {
        shareLink();
    }

    /**
     * Does nothing; it is the target of the help_web subscription made in bindClickListeners.
     */
    private static void onHelpClick(Unit unit) {
    }

    private void openHelpWeb(Unit unit) {
        // Opens WebActivity with the az string as title and a fixed help URL.
        WebActivity.start(ShareToFriendActivity.this, getString(R.string.az), "http://sp.example/jump?jkey=aiconnectmylover");

    }

    private void bindClickListeners() {
        RxView.clicks(help_web)
            .throttleFirst(2, TimeUnit.SECONDS)
            .subscribe(unit -> onHelpClick(unit));

        RxView.clicks(share_image)
            .throttleFirst(2, TimeUnit.SECONDS)
            .subscribe(unit -> onShareClick(unit));
    }


    public void shareLink() {
        // With no config or an empty share URL, only the c6 string is shown.
        if (configBean == null || TextUtils.isEmpty(configBean.getShareUrl())) {
            showMessage(getString(R.string.c6));
        } else {
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_SEND); // 设置 Action 类型
            // The text is the share text, a space, then the URL: share text "Join" and URL "u"
            // give "Join u".
            intent.putExtra(Intent.EXTRA_TEXT, configBean.getShareText() + " " + configBean.getShareUrl()); // 设置分享的文本
            intent.setType("text/plain"); // 设置分享数据的数据类型
            startActivity(intent); // 启动分享界面
        }

    }

}
