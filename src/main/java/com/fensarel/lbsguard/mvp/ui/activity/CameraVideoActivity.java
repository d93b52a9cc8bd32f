/*
 * Runs a camera screen on the android.hardware.Camera API. onResume opens the camera of the
 * current facing and onPause releases it, while openCamera and the TextureView callback each start
 * the preview, whichever becomes ready second. A shot is decoded, rotated by pictureAngle and
 * shown over the preview with delete and save controls. A saved shot, or a picture picked from the
 * gallery, is written to a cache file and sent to the editor with the size bean. A RESULT_OK
 * coming back under request 1001 is passed up, and this screen closes.
 */
package com.fensarel.lbsguard.mvp.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.SurfaceTexture;
import android.hardware.Camera;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.TextureView;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.app.lib.base.BaseActivity;
import com.app.lib.mvp.IView;
import com.app.lib.mvp.Message;
import com.app.lib.utils.ComponentUtils;
import com.app.lib.utils.LogUtils;
import com.best.beautifulphotos.R;
import com.fensarel.lbsguard.app.net.bean.ChooseSizeBean;
import com.fensarel.lbsguard.app.utils.CacheFileHelper;
import com.fensarel.lbsguard.app.utils.ImageUtils;
import com.fensarel.lbsguard.app.view.AutoFitTextureView;
import com.fensarel.lbsguard.mvp.contract.CameraContract;
import com.fensarel.lbsguard.mvp.presenter.CameraVideoPresenter;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.List;

/**
 * 拍照页面：相机预览、闪光灯、前后摄像头切换；拍下的照片可删除重拍，或保存后进入编辑
 */
public class CameraVideoActivity extends BaseActivity<CameraVideoPresenter> implements IView, TextureView.SurfaceTextureListener {

    // 以下控件由CameraVideoActivity_ViewBinding绑定
    ImageView videoPhoto, videoSwitchFlash, videoSwitchCamera, videoFouces, videoMinus, videoAdd, back_icon;
    AutoFitTextureView videoTexture;
    SeekBar videoRecordSeekBar, videoSeekBar, videoScale;
    TextView videoTime, videoSeekTime, tvSbTxt, tip;
    ImageButton videoPlay, videoDelete, videoRecord, videoSave, videoMinePlay;
    RelativeLayout videoScaleBarLayout, mLayoutBottom, rlCamera, video_menu, choose_from_photo_album, tutorial_icon;

    // 闪光灯关、自动、开对应的参数和图标颜色
    private static final String[] FLASH_MODES = {Camera.Parameters.FLASH_MODE_OFF, Camera.Parameters.FLASH_MODE_AUTO, Camera.Parameters.FLASH_MODE_ON};
    /**
     * Both arrays are indexed by FlashMode.ordinal(), so their order must follow the declaration
     * order of CameraContract.FlashMode, and that enum needs at least as many values as
     * FLASH_MODES has entries.
     */
    private static final int[] FLASH_COLORS = {Color.GRAY, Color.YELLOW, Color.WHITE};

    private ChooseSizeBean sizeBean;
    private Camera camera;
    private CameraContract.CameraType cameraType = CameraContract.CameraType.BACK;
    private CameraContract.FlashMode flashMode = CameraContract.FlashMode.CLOSE;
    // 照片需要转的角度，使其和屏幕方向一致
    private int pictureAngle;
    /**
     * The last decoded shot; set by the picture callback and cleared by delete. saveVideoOrPhoto
     * hands it to the editor.
     */
    private Bitmap photo;

    /**
     * The extra key must match the one initData reads. 1001 is also the request code that
     * onActivityResult here answers by passing RESULT_OK up.
     */
    public static void start(Activity activity, ChooseSizeBean sizeBean) {
        Intent intent = new Intent(activity, CameraVideoActivity.class);
        intent.putExtra("SAVE_SIZE_BEAN", sizeBean);
        activity.startActivityForResult(intent, 1001);
    }

    @Override
    public int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_camera_video;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        sizeBean = (ChooseSizeBean) getIntent().getSerializableExtra("SAVE_SIZE_BEAN");
        videoTexture.setSurfaceTextureListener(this);
        // Tints the flash button to the starting mode before any camera is open.
        videoSwitchFlash.setColorFilter(FLASH_COLORS[flashMode.ordinal()]);
    }

    @Override
    public CameraVideoPresenter createPresenter() {
        return new CameraVideoPresenter(ComponentUtils.obtainAppComponent(this));
    }

    @Override
    public void handleMessage(Message message) {
    }

    @Override
    public void showMessage(String message) {
        ComponentUtils.showText(message);
    }

    @Override
    protected void onResume() {
        super.onResume();
        openCamera();
    }

    @Override
    protected void onPause() {
        // Releasing the camera before super.onPause frees it as soon as the screen leaves the
        // foreground; onResume opens it again.
        closeCamera();
        super.onPause();
    }

    /**
     * 打开当前朝向的摄像头；设备没有这个摄像头时camera保持为null
     */
    private void openCamera() {
        Camera.CameraInfo info = new Camera.CameraInfo();
        boolean front = cameraType == CameraContract.CameraType.FRONT;
        // Takes the first camera whose facing matches, and the camera == null test stops the loop
        // there. A camera left open would also skip the search, so callers close it first.
        for (int i = 0; i < Camera.getNumberOfCameras() && camera == null; i++) {
            Camera.getCameraInfo(i, info);
            if ((info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) == front) {
                camera = Camera.open(i);
            }
        }
        // With no camera of this facing, the angle, ratio, flash and preview are all skipped; the
        // other methods check camera for null before using it.
        if (camera == null) {
            return;
        }
        // getRotation returns 0 to 3, so times 90 gives the screen angle in degrees.
        int screen = getWindowManager().getDefaultDisplay().getRotation() * 90;
        // Example: a back sensor at 90 with the screen at rotation 0 gives (90 - 0 + 360) % 360 =
        // 90. A front sensor at 270 gives (270 + 0) % 360 = 270, and the display orientation below
        // becomes (360 - 270) % 360 = 90.
        pictureAngle = front ? (info.orientation + screen) % 360 : (info.orientation - screen + 360) % 360;
        // 前置预览是镜像的，方向反过来转
        camera.setDisplayOrientation(front ? (360 - pictureAngle) % 360 : pictureAngle);
        Camera.Size size = camera.getParameters().getPreviewSize();
        // Width and height are swapped because Camera.Size is given in the sensor's landscape
        // orientation, so a 1920x1080 preview becomes a 1080:1920 ratio for the view.
        videoTexture.setAspectRatio(size.height, size.width);
        applyFlash();
        // If the texture is not ready yet, onSurfaceTextureAvailable starts the preview once it
        // is.
        if (videoTexture.isAvailable()) {
            startPreview(videoTexture.getSurfaceTexture());
        }
    }

    private void closeCamera() {
        if (camera != null) {
            // Stops and releases the camera, then nulls the field. The null lets openCamera's
            // search run again and tells the other methods there is no camera.
            camera.stopPreview();
            camera.release();
            camera = null;
        }
    }

    private void startPreview(SurfaceTexture surface) {
        try {
            camera.setPreviewTexture(surface);
            camera.startPreview();
        } catch (IOException e) {
            LogUtils.log(e);
        }
    }

    // 摄像头不支持的闪光模式不设置
    private void applyFlash() {
        Camera.Parameters parameters = camera.getParameters();
        List<String> modes = parameters.getSupportedFlashModes();
        // getSupportedFlashModes returns null on a camera with no flash, which the null check
        // covers. Parameters are written back only when the mode is actually set.
        if (modes != null && modes.contains(FLASH_MODES[flashMode.ordinal()])) {
            parameters.setFlashMode(FLASH_MODES[flashMode.ordinal()]);
            camera.setParameters(parameters);
        }
    }

    /**
     * 闪光灯按钮依次切换关、自动、开；摄像头按钮在后置和前置间切换
     */
    void cameraOnClickListener(View view) {
        // Clicks from the s3 view step the flash mode with (ordinal + 1) % 3, which moves 0 to 1,
        // 1 to 2 and 2 back to 0. Any other view routed here switches cameras.
        if (view.getId() == R.id.s3) {
            flashMode = CameraContract.FlashMode.values()[(flashMode.ordinal() + 1) % FLASH_MODES.length];
            videoSwitchFlash.setColorFilter(FLASH_COLORS[flashMode.ordinal()]);
            // With no camera open, the new mode is kept and the next openCamera applies it.
            if (camera != null) {
                applyFlash();
            }
        } else {
            // The current camera is released before the other facing is opened. openCamera then
            // works out the angle, ratio and flash again for the new camera.
            closeCamera();
            cameraType = cameraType == CameraContract.CameraType.BACK ? CameraContract.CameraType.FRONT : CameraContract.CameraType.BACK;
            openCamera();
        }
    }

    void recordVideoOrTakePhoto() {
        if (camera != null) {
            // Only the JPEG callback is given. The camera stops its preview after taking the
            // picture, and showPhoto(false) restarts it if decoding gives no bitmap.
            camera.takePicture(null, null, (data, cam) -> {
                // pictureAngle is the value computed when the current camera was opened.
                photo = ImageUtils.rotateBitmap(BitmapFactory.decodeByteArray(data, 0, data.length), pictureAngle);
                videoPhoto.setImageBitmap(photo);
                showPhoto(photo != null);
            });
        }
    }

    void deleteVideoOrPicture() {
        photo = null;
        showPhoto(false);
    }

    /**
     * 拍好的照片显示在预览上面，只留删除和保存；删掉后恢复预览
     */
    private void showPhoto(boolean shown) {
        int photoViews = shown ? View.VISIBLE : View.GONE;
        int cameraViews = shown ? View.GONE : View.VISIBLE;
        videoPhoto.setVisibility(photoViews);
        videoDelete.setVisibility(photoViews);
        videoSave.setVisibility(photoViews);
        videoRecord.setVisibility(cameraViews);
        choose_from_photo_album.setVisibility(cameraViews);
        tutorial_icon.setVisibility(cameraViews);
        // The restart is needed because takePicture leaves the preview stopped.
        if (!shown && camera != null) {
            camera.startPreview();
        }
    }

    void saveVideoOrPhoto() {
        // Save is visible only while a shot is shown, so photo is set when the save button runs
        // this.
        openEditor(photo);
    }

    // 存为.jpg缓存文件，带着尺寸进入编辑
    private void openEditor(Bitmap bitmap) {
        File file = new File(new CacheFileHelper(this).getImagePath());
        ImageUtils.saveBitmap(bitmap, file);
        EditPhotoActivity.start(this, file.getPath(), sizeBean);
    }

    void chooseFromPhotoAlbum() {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("image/*");
        // Request code 2 is the one onActivityResult checks to handle the picked image.
        startActivityForResult(intent, 2);
    }

    void showTutorial() {
        PhotoTutorialActivity.start(this);
    }

    void clickBack() {
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled picks and a missing data intent are ignored.
        if (requestCode == 2 && resultCode == RESULT_OK && data != null) {
            // 相册的图按EXIF角度转正；取不到文件路径时不转
            try (InputStream in = getContentResolver().openInputStream(data.getData())) {
                // The stream is closed by try-with-resources after decoding. A null bitmap, for
                // example from content that is not an image, opens nothing.
                Bitmap bitmap = BitmapFactory.decodeStream(in);
                String path = ImageUtils.getPathFromUri(this, data.getData());
                if (bitmap != null) {
                    // Example: when the file's EXIF rotation is 90, the bitmap is turned 90 before
                    // it is saved for the editor.
                    openEditor(ImageUtils.rotateBitmap(bitmap, TextUtils.isEmpty(path) ? 0 : ImageUtils.getRotateDegree(path)));
                }
            } catch (IOException e) {
                LogUtils.log(e);
            }
        } else if (requestCode == 1001 && resultCode == RESULT_OK) {
            // 后面的页面完成了，把结果交给打开本页的页面
            setResult(RESULT_OK);
            finish();
        }
    }

    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
        // Handles the case where openCamera ran before the texture existed: the preview starts
        // here instead.
        if (camera != null) {
            startPreview(surface);
        }
    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {
    }

    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
        // Returning true lets the TextureView release the SurfaceTexture itself; the camera is
        // released separately in onPause.
        return true;
    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture surface) {
    }
}
