/*
 * Screen that shows the finished photo, uploads the noWaterPath file and then offers two save
 * actions. start packs the paths, size bean, colour and flag into the intent, and initData unpacks
 * them, displays the hasWaterPath file and starts the upload. handleMessage stores the upload
 * result, which both buttons need before they open PayForPhotoActivity. In audit mode the online
 * button writes to the gallery instead and the storage button is hidden.
 */
package com.fensarel.lbsguard.mvp.ui.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.app.lib.base.BaseActivity;
import com.app.lib.utils.ComponentUtils;
import com.app.lib.utils.SpUtils;
import com.app.lib.utils.Preconditions;
import com.app.lib.mvp.Message;
import com.app.lib.mvp.IView;
import com.app.lib.widget.LoadingDialog;
import com.best.beautifulphotos.R;
import com.jakewharton.rxbinding3.view.RxView;
import com.fensarel.lbsguard.app.net.bean.ChooseSizeBean;
import com.fensarel.lbsguard.app.net.bean.ConfigBean;
import com.fensarel.lbsguard.app.utils.CacheFileHelper;
import com.fensarel.lbsguard.app.utils.ImageUtils;
import com.fensarel.lbsguard.mvp.model.entity.UploadImageBean;
import com.fensarel.lbsguard.mvp.presenter.SavePhotoPresenter;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.concurrent.TimeUnit;

/**
 * 保存照片页面
 *
 */

public class SavePhotoActivity extends BaseActivity<SavePhotoPresenter> implements IView {

    /**
     * Both paths are read from the intent in initData. noWaterPath is uploaded and saved to the
     * gallery, while hasWaterPath is only displayed.
     */
    private String noWaterPath;
    private String hasWaterPath;

    @BindView(R.id.kl)
    ImageView photo_show;

    @BindView(R.id.m5)
    TextView save_online;

    @BindView(R.id.m9)
    TextView save_storage;


    private int backgroundColor; //背景颜色
    /**
     * Integer flag passed on unchanged to the upload and to PayForPhotoActivity. It is 0 when the
     * extra is absent.
     */
    private int useHighFun;


    private LoadingDialog loadingDialog;


    /**
     * 启动这个Activity的 静态方法
     */
    public static void start(Activity activity, String noWaterPath, String hasWaterPath, ChooseSizeBean chooseSizeBean, int backgroundColor, int useHighFun) {
        // The screen is started for result with request code 1001, so the caller receives
        // RESULT_OK when this screen finishes through onActivityResult. The size bean is read back
        // with getSerializableExtra.
        Intent intent = new Intent(activity, SavePhotoActivity.class);
        intent.putExtra("NO_WATER_PATH", noWaterPath);
        intent.putExtra("HAS_WATER_PATH", hasWaterPath);
        intent.putExtra("BACKGROUND_COLOR", backgroundColor);
        intent.putExtra("SAVE_SIZE_BEAN", chooseSizeBean);
        intent.putExtra("IS_USE_HIGH_FUN", useHighFun);
        activity.startActivityForResult(intent, 1001);
    }


    private ChooseSizeBean chooseSizeBean;


    private int photoWidth = 0;
    private int photoHeight = 0;
    private String thumbnailsUrl;

    /**
     * photoStorageId and thumbnailsUrl are filled by handleMessage once the upload reports back.
     * Until then they stay 0 and null, and the pay screen is not opened.
     */
    private int photoStorageId;


    private ConfigBean configBean;

    /**
     * Writes the bitmap to the helper's save path, adds it to the system gallery and asks the
     * media scanner to pick it up. A failed insertImage shows a failure message instead of the
     * success dialog.
     */
    private void saveBitmapToGallery(Bitmap bitmap) {
        CacheFileHelper helper = new CacheFileHelper(this);
        File file = new File(helper.getImagePath());
        ImageUtils.saveBitmap(bitmap, file);

        //把文件插入到系统图库
        try {
            // Only FileNotFoundException is caught. In that case no scan broadcast is sent and no
            // dialog is shown.
            MediaStore.Images.Media.insertImage(getContentResolver(), file.getAbsolutePath(), file.getName(), null);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            showMessage("保存失败");
            return;
        }
        //通知图库更新
        sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(file)));
        showSuccessDialog();

    }

    /**
     * Whether the upload has answered; until then a pay button only shows a message.
     */
    private boolean isUploaded() {
        if (photoStorageId == 0) {
            showMessage("照片尚未上传完成，请稍后重试");
        }
        return photoStorageId != 0;
    }

    private void onSaveStorageClick(kotlin.Unit unused) {
        if (isUploaded()) {
            PayForPhotoActivity.start(SavePhotoActivity.this, 2, chooseSizeBean, backgroundColor, useHighFun, photoStorageId, thumbnailsUrl);
        }
    }

    private void onSaveOnlineClick(kotlin.Unit unused) {
        // In audit mode (getAuditMode() == 1), the noWaterPath file is decoded, copied into a
        // mutable ARGB_8888 bitmap, rotated by ImageUtils.getRotateDegree and saved, with no
        // upload needed. Otherwise this button waits for the upload, like the storage button, and
        // passes 1 where the storage button passes 2.
        if (configBean != null && configBean.getAuditMode() == 1) {
            Bitmap bitmap = BitmapFactory.decodeFile(noWaterPath).copy(Bitmap.Config.ARGB_8888, true);
            Matrix matrix = new Matrix();
            matrix.setRotate(ImageUtils.getRotateDegree(noWaterPath));
            // Builds a new rotated bitmap from the whole source. For a 90-degree turn, an 800x600
            // source becomes 600x800, and true turns on filtering.
            Bitmap rotateBitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
            saveBitmapToGallery(rotateBitmap);
        } else if (isUploaded()) {
            PayForPhotoActivity.start(SavePhotoActivity.this, 1, chooseSizeBean, backgroundColor, useHighFun, photoStorageId, thumbnailsUrl);
        }

    }


    /**
     * throttleFirst(1, SECONDS) lets one click per second through on each button, so a double tap
     * does not open two pay screens.
     */
    private void bindClickListeners() {
        RxView.clicks(save_online).throttleFirst(1, TimeUnit.SECONDS).subscribe(this::onSaveOnlineClick);
        RxView.clicks(save_storage).throttleFirst(1, TimeUnit.SECONDS).subscribe(this::onSaveStorageClick);

    }

    private void showSuccessDialog() {
        final AlertDialog.Builder builder = new AlertDialog.Builder(this);
        View view = LayoutInflater.from(SavePhotoActivity.this).inflate(R.layout.d0, null);
        builder.setView(view);
        // The dialog's window is set up after show(). The width of 800 is in pixels.
        final AlertDialog dialog = builder.show();
        dialog.getWindow().setBackgroundDrawableResource(R.drawable.b1);
        WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
        params.width = 800;
        dialog.getWindow().setAttributes(params);
        // Because the dialog is not cancelable, neither back nor an outside touch closes it. Only
        // the button inside the layout does.
        dialog.setCancelable(false);
        view.findViewById(R.id.su).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
    }


    @Override
    public int getLayoutId(Bundle savedInstanceState) {
        //绑定布局文件
        return R.layout.a1;
    }

    @Override
    public void handleMessage(Message message) {
        Preconditions.checkNotNull(message);
        // Only what == 0 is handled, and its obj is read as an UploadImageBean. Any other value is
        // ignored.
        switch (message.what) {
            case 0:
                UploadImageBean uploadImageBean = (UploadImageBean) message.obj;
                photoStorageId = uploadImageBean.getPhotoStorageId();
                thumbnailsUrl = uploadImageBean.getThumbnailsUrl();
                break;
        }
    }

    @Override
    public void showMessage(String message) {
        Preconditions.checkNotNull(message);
        ComponentUtils.showText(message);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // A missing string extra comes back null, and new File(null) throws NullPointerException
        // below, so start must supply both paths.
        noWaterPath = getIntent().getStringExtra("NO_WATER_PATH");
        hasWaterPath = getIntent().getStringExtra("HAS_WATER_PATH");
        backgroundColor = getIntent().getIntExtra("BACKGROUND_COLOR", 0);
        useHighFun = getIntent().getIntExtra("IS_USE_HIGH_FUN", 0);
        chooseSizeBean = (ChooseSizeBean) getIntent().getSerializableExtra("SAVE_SIZE_BEAN");
        // Without a size bean, photoWidth and photoHeight stay 0, and the upload sends size id 0.
        if (chooseSizeBean != null) {
            photoWidth = chooseSizeBean.getWidth();
            photoHeight = chooseSizeBean.getHeight();
        }

        //设置图像
        CacheFileHelper helper = new CacheFileHelper(this);
        // Message.obtain(this) gives the presenter a way back to this view. The upload result is
        // expected in handleMessage with what 0, and without a size bean the size id sent is 0.
        photo_show.setImageURI(helper.getUri(SavePhotoActivity.this, new File(hasWaterPath)));
        //提交图像
        mPresenter.uploadPhoto(Message.obtain(this), new File(noWaterPath), chooseSizeBean == null ? 0 : chooseSizeBean.getId(), useHighFun);

        bindClickListeners();

        // A missing config counts as not audit mode, so save_storage stays visible and the online
        // button goes to payment.
        configBean = (ConfigBean) SpUtils.getObject(this, "sp_key_config");


        if (configBean != null && configBean.getAuditMode() == 1) {
            save_storage.setVisibility(View.GONE);
        } else {
            save_storage.setVisibility(View.VISIBLE);
        }

    }

    @Override
    public SavePhotoPresenter createPresenter() {
        return new SavePhotoPresenter(ComponentUtils.obtainAppComponent(this));
    }

    @Override
    public void showLoading() {
        // The first call creates and shows the dialog; later calls show the same instance again.
        if (loadingDialog == null) {
            loadingDialog = LoadingDialog.create(this, false);
        } else {
            loadingDialog.show();
        }
    }

    /**
     * Relays RESULT_OK from a screen started with request code 1001 to this screen's own caller,
     * then closes this screen. Any other result leaves it open.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1001 && resultCode == Activity.RESULT_OK) {
            setResult(Activity.RESULT_OK);
            finish();
        }
    }

    /**
     * Does nothing if showLoading never ran. The dismissed instance is kept so that showLoading
     * can show it again.
     */
    @Override
    public void hideLoading() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

}
