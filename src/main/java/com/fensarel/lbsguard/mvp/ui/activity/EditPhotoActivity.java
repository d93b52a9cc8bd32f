/*
 * Lets the user edit one photo with a clothes overlay, a solid-colour background or automatic
 * beautifying, then passes the result on to SavePhotoActivity. initData derives a working copy
 * path (.ori) and an output path (.nok) from the incoming .jpg path, compresses the photo into the
 * working copy, builds the PhotoEditor and binds throttled click handlers. Beautify and background
 * processing go through the presenter, and their bitmaps come back in handleMessage under what
 * codes 1 and 2. Each mode opens the bottom panel, where picking an item sets previewBitmap; the
 * confirm button then writes the editor content over the working copy. The action bar's right text
 * frames the photo and starts SavePhotoActivity, and an OK result from it closes this screen with
 * OK as well.
 */
package com.fensarel.lbsguard.mvp.ui.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.app.lib.base.BaseActivity;
import com.app.lib.utils.ComponentUtils;
import com.app.lib.utils.LogUtils;
import com.app.lib.utils.PackageUtils;
import com.app.lib.mvp.IPresenter;
import com.app.lib.mvp.IView;
import com.app.lib.mvp.Message;
import com.app.lib.widget.LoadingDialog;
import com.jakewharton.rxbinding3.view.RxView;
import com.best.beautifulphotos.R;
import com.fensarel.lbsguard.app.net.bean.ChooseSizeBean;
import com.fensarel.lbsguard.app.utils.AppConstants;
import com.fensarel.lbsguard.app.utils.CacheFileHelper;
import com.fensarel.lbsguard.app.utils.ImageUtils;
import com.fensarel.lbsguard.app.utils.ToastUtils;
import com.fensarel.lbsguard.mvp.model.entity.OperateClothesBean;
import com.fensarel.lbsguard.mvp.model.entity.OperateColorBean;
import com.fensarel.lbsguard.mvp.presenter.EditPhotoPresenter;
import com.fensarel.lbsguard.mvp.ui.adapter.PhotoOperateClothesAdapter;
import com.fensarel.lbsguard.mvp.ui.adapter.PhotoOperateColorAdapter;

import ja.burhanrashid52.photoeditor.PhotoEditor;
import ja.burhanrashid52.photoeditor.PhotoEditorView;

import java.io.File;
import java.util.LinkedList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import per.goweii.actionbarex.common.ActionBarCommon;

/**
 * <pre>
 * desc   : 编辑图片的界面
 * </pre>
 */

public class EditPhotoActivity extends BaseActivity<EditPhotoPresenter> implements IView {

    //换衣服数据
    private List<OperateClothesBean> manClothesList;
    /**
     * Women's outfits, which the clothes panel shows by default; initClothes builds this list and
     * the men's list once, and the panel reuses them.
     */
    private List<OperateClothesBean> womanClothesList;
    /**
     * Background colour choices, built once by initColors and handed to a new colour adapter each
     * time the background panel opens.
     */
    private List<OperateColorBean> colorList;

    //编辑的是哪张照片
    private String filePath = "";

    //原图照片路径
    private String originalPath = "";

    //编辑完输出的照片名称
    private String outputPath = "";

    //临时的压缩文件
    private File compressedFile;

    /**
     * Last bitmap returned by the presenter for auto-beautify (what 1); it also becomes
     * previewBitmap when it is non-null.
     */
    private Bitmap beautifiedBitmap;

    //合成完预览图
    private Bitmap previewBitmap;

    //操作模块图层
    private Bitmap overlayBitmap;

    //0-未编辑  1-美颜  2-换装  3-换背景
    private int editMode = 0;

    /**
     * Created on the first showLoading call and reused afterwards.
     */
    private LoadingDialog loadingDialog;

    /**
     * Built in initData only when a file path was passed, so it stays null without one.
     */
    private PhotoEditor photoEditor;
    /**
     * Turns files into URIs for the editor's source image view.
     */
    private CacheFileHelper uriHelper;

    //选择的是哪件衣服
    private OperateClothesBean selectedClothes;
    //选择的是哪个色板
    private OperateColorBean selectedColor;

    /**
     * Stays 0 unless clothes are confirmed in onSelectClick, which sets it to 1; it is passed
     * unchanged to SavePhotoActivity.
     */
    private int saveMode;

    /**
     * Read from the SAVE_SIZE_BEAN extra and forwarded to SavePhotoActivity; it may be null if the
     * caller passed none.
     */
    private ChooseSizeBean saveSizeBean;

    /**
     * Copied from saveSizeBean in initData, and left at 0 when no bean was passed.
     */
    private int sizeWidth = 0;
    private int sizeHeight = 0;

    @BindView(R.id.action_bar)
    ActionBarCommon action_bar;

    @BindView(R.id.kf)
    PhotoEditorView photoEditorView;//图片编辑视图

    @BindView(R.id.be)
    TextView beautify_button;

    @BindView(R.id.ce)
    TextView clothes_button;

    @BindView(R.id.bb)
    TextView background_button;

    @BindView(R.id.e3)
    RelativeLayout edit_photo_view;

    @BindView(R.id.jq)
    RelativeLayout operate_bottom_view;

    @BindView(R.id.j4)
    LinearLayout no_edit_view;

    @BindView(R.id.js)
    RecyclerView operate_rv_view;

    @BindView(R.id.sq)
    TextView woman_tag;

    @BindView(R.id.ij)
    TextView man_tag;

    @BindView(R.id.n4)
    LinearLayout sex_tag;

    @BindView(R.id.jr)
    LinearLayout operate_list_view;

    @BindView(R.id.av)
    TextView auto_beautify;

    @BindView(R.id.cc)
    ImageView close_btn;

    @BindView(R.id.mx)
    ImageView select_btn;

    private PhotoOperateClothesAdapter clothesAdapter;
    private PhotoOperateColorAdapter colorAdapter;

    /**
     * Launches this screen with request code 1001; the caller gets RESULT_OK only when the save
     * flow further on finishes with OK, as handled in onActivityResult.
     */
    public static void start(Activity activity, String filePathName, ChooseSizeBean sizeBean) {
        Intent intent = new Intent(activity, EditPhotoActivity.class);
        intent.putExtra("FILE_PATHNAME", filePathName);
        intent.putExtra("SAVE_SIZE_BEAN", sizeBean);
        activity.startActivityForResult(intent, 1001);
    }

    /**
     * 返回事件
     *
     * @param v
     */
    private void onLeftIconClick(kotlin.Unit v) {
        showExitDialog();
    }

    /**
     * 确认事件 点此按钮要保存照片
     *
     * @param v
     */
    private void onRightTextClick(kotlin.Unit v) {

        // Step one compresses the working copy, with every saved edit, back into filePath, so the
        // frame below is drawn on the edited image and not on the first input.
        compressedFile = ImageUtils.compressToFile(originalPath, filePath, 2048, 2048);

        // The decoded copy must be mutable because applyFrame draws into it in place.
        Bitmap bitmap = BitmapFactory.decodeFile(filePath).copy(Bitmap.Config.RGB_565, true);
        bitmap = applyFrame(bitmap);

        ImageUtils.saveBitmap(bitmap, new File(filePath));

        // outputPath receives a frameless compressed copy of the same working image, so
        // SavePhotoActivity gets both a framed and an unframed version.
        ImageUtils.compressToFile(originalPath, outputPath, 2048, 2048);

        // Stays 0 when no background colour was ever picked; otherwise it is the colour resource
        // of the last picked swatch, even if that choice was never confirmed.
        int backcolor = 0;

        if (selectedColor != null) {
            backcolor = selectedColor.getColorResource();
        }

        SavePhotoActivity.start(this, outputPath, filePath, saveSizeBean, backcolor, saveMode);

    }

    /**
     * 切换男女 menuIndex 1-男 2-女
     *
     * @param menuIndex
     */
    private void switchSex(int menuIndex) {
        // Values other than 1 and 2 do nothing. This relies on clothesAdapter, which exists only
        // after the clothes panel has opened once.
        switch (menuIndex) {
            case 1:
                man_tag.setTextColor(Color.parseColor("#A8D8FF"));
                woman_tag.setTextColor(Color.parseColor("#999999"));
                clothesAdapter.setNewData(manClothesList);
                break;
            case 2:
                man_tag.setTextColor(Color.parseColor("#999999"));
                woman_tag.setTextColor(Color.parseColor("#A8D8FF"));
                clothesAdapter.setNewData(womanClothesList);
                break;
        }
    }

    /**
     * 加边框
     */
    private Bitmap applyFrame(Bitmap sourceBitmap) {
        // The frame drawable is stretched to the photo's exact size, so its aspect ratio is not
        // preserved.
        Bitmap frame = BitmapFactory.decodeResource(getResources(), R.drawable.iw);

        // For example, a 1200x1600 photo and a 300x400 frame give scaleW = 4.0 and scaleH = 4.0,
        // so the scaled frame is 1200x1600 and covers the photo from (0,0).
        float scaleW = (float) (sourceBitmap.getWidth() * 1.0 / frame.getWidth());
        float scaleH = (float) (sourceBitmap.getHeight() * 1.0 / frame.getHeight());

        Matrix matrix = new Matrix();

        matrix.postScale(scaleW, scaleH);
        Bitmap scaledFrame = Bitmap.createBitmap(frame, 0, 0, frame.getWidth(), frame.getHeight(), matrix, true);

        Canvas canvas = new Canvas(sourceBitmap);
        canvas.drawBitmap(sourceBitmap, new Matrix(), null);
        canvas.drawBitmap(scaledFrame, 0, 0, null);

        // The same bitmap object is returned, now carrying the frame.
        return sourceBitmap;
    }

    /**
     * 应用服装
     *
     * @param clothesBean
     */
    private Bitmap applyClothes(OperateClothesBean clothesBean) {
        // Each call starts again from the working copy at originalPath, so switching outfits
        // replaces the earlier outfit instead of stacking on top of it.
        Bitmap sourceBitmap = BitmapFactory.decodeFile(originalPath).copy(Bitmap.Config.ARGB_8888, true);

        Matrix matrix = new Matrix();
        int angle = ImageUtils.getRotateDegree(originalPath);
        matrix.setRotate(angle);

        // The rotation from ImageUtils.getRotateDegree is baked into the pixels, so the editor
        // shows the photo upright and that orientation is what later gets saved.
        Bitmap resultBitmap = Bitmap.createBitmap(sourceBitmap, 0, 0, sourceBitmap.getWidth(), sourceBitmap.getHeight(), matrix, true);
        Bitmap clothesBitmap = BitmapFactory.decodeResource(getResources(), clothesBean.getClothesResource());

        photoEditorView.getSource().setImageBitmap(resultBitmap);
        // Removes any earlier overlay before the chosen clothes image is added as a new editor
        // view.
        photoEditor.clearAllViews();
        photoEditor.addImage(clothesBitmap);

        // The rotated base photo, not the overlay, is returned and stored as previewBitmap; there
        // it only serves as a non-null flag that something was previewed.
        return resultBitmap;
    }

    /**
     * 应用颜色
     *
     * @return
     */
    private Bitmap applyColor(OperateColorBean sourceColorBean) {

        // The canvas takes the size of overlayBitmap, the cut-out the presenter returned for what
        // code 2, and is filled with the picked colour first.
        Bitmap bitmap = Bitmap.createBitmap(overlayBitmap.getWidth(), overlayBitmap.getHeight(), Bitmap.Config.ARGB_8888);
        // getImageIndex must be a valid index into backgroundColors; initColors creates four colours.
        bitmap.eraseColor(getColor(AppConstants.backgroundColors[sourceColorBean.getImageIndex()]));

        Canvas canvas = new Canvas(bitmap);
        canvas.drawBitmap(bitmap, new Matrix(), null);
        // The overlay is centred horizontally and aligned to the bottom; with equal sizes, e.g.
        // both 600x800, the offsets are 300-300 = 0 and 800-800 = 0.
        canvas.drawBitmap(overlayBitmap, bitmap.getWidth() / 2 - overlayBitmap.getWidth() / 2, bitmap.getHeight() - overlayBitmap.getHeight(), null);

        photoEditorView.getSource().setImageBitmap(bitmap);

        return bitmap;
    }

    /**
     * 选中事件
     *
     * @param v
     */
    private void onSelectClick(kotlin.Unit v) {

        // Nothing happens until some item or beautify result has set previewBitmap, and this
        // method never resets it.
        if (previewBitmap != null) {

            // Only the clothes mode changes saveMode; beautify and background confirmations leave
            // it as it was.
            if (editMode == 2) {
                saveMode = 1;
            }

            // The editor's rendered content overwrites the working copy at originalPath, so later
            // edits and the final save start from this result.
            photoEditor.saveAsFile(originalPath, new PhotoEditor.OnSaveListener() {
                @Override
                public void onSuccess(String imagePath) {
                    ToastUtils.showLongToast("照片处理成功");
                    photoEditorView.getSource().setImageURI(uriHelper.getUri(EditPhotoActivity.this, new File(originalPath)));
                    hideOperateView();
                }

                @Override
                public void onFailure(Exception exception) {
                    // On failure the panel stays open and the view reloads the last saved working
                    // copy, so the user can retry or close.
                    ToastUtils.showLongToast("照片处理失败" + exception.getMessage());
                    photoEditorView.getSource().setImageURI(uriHelper.getUri(EditPhotoActivity.this, new File(originalPath)));
                }
            });

        }
    }

    /**
     * 关闭事件
     *
     * @param v
     */
    private void onCloseClick(kotlin.Unit v) {
        // Discards the unconfirmed overlay and shows the working copy again; previewBitmap and the
        // selected beans keep their values.
        photoEditor.clearAllViews();
        photoEditorView.getSource().setImageURI(uriHelper.getUri(this, new File(originalPath)));
        hideOperateView();
    }


    /**
     * 自动美颜
     *
     * @param v
     */
    private void onAutoBeautifyClick(kotlin.Unit v) {

        // Result arrives in handleMessage as what 1; the panel is already open in beautify mode.
        mPresenter.processImage(Message.obtain(this), new File(originalPath), 1);

    }

    /**
     * 男子
     *
     * @param v
     */
    private void onManTagClick(kotlin.Unit v) {
        switchSex(1);
    }

    /**
     * 女子
     *
     * @param v
     */
    private void onWomanTagClick(kotlin.Unit v) {
        switchSex(2);
    }

    /**
     * 换背景
     *
     * @param v
     */
    private void onBackgroundClick(kotlin.Unit v) {
        // Unlike clothes and beauty, this does not open the panel itself; the panel opens only
        // when the presenter returns a non-null overlay as what 2.
        if (compressedFile != null) {
            mPresenter.processImage(Message.obtain(this), new File(originalPath), 2);
        }
    }

    /**
     * 换衣服
     *
     * @param v
     */
    private void onClothesClick(kotlin.Unit v) {
        // compressedFile is set in initData only when a path was passed, so without a photo these
        // buttons do nothing.
        if (compressedFile != null) {
            editMode = 2;
            showOperateView();
        }
    }

    /**
     * 美颜
     *
     * @param v
     */
    private void onBeautifyClick(kotlin.Unit v) {
        if (compressedFile != null) {
            editMode = 1;
            showOperateView();
        }
    }

    /**
     * 显示操作区域
     */
    private void showOperateView() {

        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) edit_photo_view.getLayoutParams();
        // The area is set to 177dp while a panel is open; hideOperateView sets it back to 128dp.
        layoutParams.height = (int) PackageUtils.dip2px(this, 177);
        edit_photo_view.setLayoutParams(layoutParams);

        no_edit_view.setVisibility(View.GONE);
        operate_bottom_view.setVisibility(View.VISIBLE);
        // Hiding the save action while a panel is open means unconfirmed previews cannot be framed
        // and sent to SavePhotoActivity.
        action_bar.getRightTextView().setVisibility(View.GONE);

        switch (editMode) {
            case 1:
                //美颜编辑
                operate_list_view.setVisibility(View.GONE);
                auto_beautify.setVisibility(View.VISIBLE);
                break;
            case 2:
                // 换衣服界面
                operate_list_view.setVisibility(View.VISIBLE);
                sex_tag.setVisibility(View.VISIBLE);
                auto_beautify.setVisibility(View.GONE);

                // A new adapter and listener are created each time the panel opens, and the
                // men/women switch then uses whichever adapter is current.
                clothesAdapter = new PhotoOperateClothesAdapter(R.layout.cv);

                clothesAdapter.setListener(new PhotoOperateClothesAdapter.ClothesSelectListener() {
                    @Override
                    public void onClothesSelected(OperateClothesBean resultBean) {

                        // Only flags in the list currently shown are cleared; the beans are shared
                        // objects, so their flags carry over the next time that list is shown.
                        for (int i = 0; i < clothesAdapter.getData().size(); i++) {
                            OperateClothesBean clothes = clothesAdapter.getData().get(i);
                            clothes.setSelect(false);
                        }

                        resultBean.setSelect(true);
                        selectedClothes = resultBean;

                        clothesAdapter.notifyDataSetChanged();

                        previewBitmap = applyClothes(resultBean);

                    }
                });

                LinearLayoutManager layoutManager = new LinearLayoutManager(this);
                layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
                operate_rv_view.setLayoutManager(layoutManager);

                operate_rv_view.setAdapter(clothesAdapter);
                // Women's outfits are shown first on every opening of the panel.
                switchSex(2);

                break;
            case 3:
                //背景编辑
                operate_list_view.setVisibility(View.VISIBLE);
                sex_tag.setVisibility(View.GONE);
                auto_beautify.setVisibility(View.GONE);

                // As with clothes, each opening builds a fresh adapter over the same shared
                // colorList, so earlier selection flags still show.
                colorAdapter = new PhotoOperateColorAdapter(R.layout.cw);

                colorAdapter.setListener(new PhotoOperateColorAdapter.ColorSelectListener() {
                    @Override
                    public void onColorSelected(OperateColorBean resultBean) {
                        for (int i = 0; i < colorAdapter.getData().size(); i++) {
                            OperateColorBean color = colorAdapter.getData().get(i);
                            color.setSelect(false);
                        }

                        resultBean.setSelect(true);
                        selectedColor = resultBean;
                        colorAdapter.notifyDataSetChanged();

                        previewBitmap = applyColor(resultBean);

                    }
                });

                LinearLayoutManager layoutManager2 = new LinearLayoutManager(this);
                layoutManager2.setOrientation(LinearLayoutManager.HORIZONTAL);
                operate_rv_view.setLayoutManager(layoutManager2);
                operate_rv_view.setAdapter(colorAdapter);
                colorAdapter.setNewData(colorList);

                break;
        }
    }

    /**
     * 隐藏操作区域
     */
    private void hideOperateView() {

        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) edit_photo_view.getLayoutParams();
        // Restores the 128dp height and brings back the mode buttons and the save action.
        layoutParams.height = (int) PackageUtils.dip2px(this, 128);
        edit_photo_view.setLayoutParams(layoutParams);

        no_edit_view.setVisibility(View.VISIBLE);
        operate_bottom_view.setVisibility(View.GONE);
        action_bar.getRightTextView().setVisibility(View.VISIBLE);

    }

    private void initColors() {
        colorList = new LinkedList<>();

        // The second argument runs 0 to 3; the four entries must stay aligned with
        // AppConstants.colorSwatches.
        colorList.add(new OperateColorBean("白色", 0, AppConstants.colorSwatches[0]));
        colorList.add(new OperateColorBean("蓝色", 1, AppConstants.colorSwatches[1]));
        colorList.add(new OperateColorBean("红色", 2, AppConstants.colorSwatches[2]));
        colorList.add(new OperateColorBean("咖色", 3, AppConstants.colorSwatches[3]));
    }

    private void initClothes() {

        manClothesList = new LinkedList<>();

        // Men's items take manClothes and women's take womanClothes; both arrays need at least
        // eight entries.
        manClothesList.add(new OperateClothesBean("男装1", 0, AppConstants.manClothes[0], 1));
        manClothesList.add(new OperateClothesBean("男装2", 1, AppConstants.manClothes[1], 1));
        manClothesList.add(new OperateClothesBean("男装3", 2, AppConstants.manClothes[2], 1));
        manClothesList.add(new OperateClothesBean("男装4", 3, AppConstants.manClothes[3], 1));
        manClothesList.add(new OperateClothesBean("男装5", 4, AppConstants.manClothes[4], 1));
        manClothesList.add(new OperateClothesBean("男装6", 5, AppConstants.manClothes[5], 1));
        manClothesList.add(new OperateClothesBean("男装7", 6, AppConstants.manClothes[6], 1));
        manClothesList.add(new OperateClothesBean("男装8", 7, AppConstants.manClothes[7], 1));

        womanClothesList = new LinkedList<>();

        womanClothesList.add(new OperateClothesBean("女装1", 0, AppConstants.womanClothes[0], 1));
        womanClothesList.add(new OperateClothesBean("女装2", 1, AppConstants.womanClothes[1], 1));
        womanClothesList.add(new OperateClothesBean("女装3", 2, AppConstants.womanClothes[2], 1));
        womanClothesList.add(new OperateClothesBean("女装4", 3, AppConstants.womanClothes[3], 1));
        womanClothesList.add(new OperateClothesBean("女装5", 4, AppConstants.womanClothes[4], 1));
        womanClothesList.add(new OperateClothesBean("女装6", 5, AppConstants.womanClothes[5], 1));
        womanClothesList.add(new OperateClothesBean("女装7", 6, AppConstants.womanClothes[6], 1));
        womanClothesList.add(new OperateClothesBean("女装8", 7, AppConstants.womanClothes[7], 1));

    }

    /**
     * Each stream takes only the first click within one second, so a quick double tap cannot start
     * two saves or two presenter jobs.
     */
    private void bindClicks() {
        RxView.clicks(beautify_button).throttleFirst(1, TimeUnit.SECONDS).subscribe(this::onBeautifyClick);
        RxView.clicks(clothes_button).throttleFirst(1, TimeUnit.SECONDS).subscribe(this::onClothesClick);
        RxView.clicks(background_button).throttleFirst(1, TimeUnit.SECONDS).subscribe(this::onBackgroundClick);
        RxView.clicks(woman_tag).throttleFirst(1, TimeUnit.SECONDS).subscribe(this::onWomanTagClick);
        RxView.clicks(man_tag).throttleFirst(1, TimeUnit.SECONDS).subscribe(this::onManTagClick);

        //自动美颜
        RxView.clicks(auto_beautify).throttleFirst(1, TimeUnit.SECONDS).subscribe(this::onAutoBeautifyClick);

        RxView.clicks(close_btn).throttleFirst(1, TimeUnit.SECONDS).subscribe(this::onCloseClick);

        RxView.clicks(select_btn).throttleFirst(1, TimeUnit.SECONDS).subscribe(this::onSelectClick);

        RxView.clicks(action_bar.getRightTextView()).throttleFirst(1, TimeUnit.SECONDS).subscribe(this::onRightTextClick);

        RxView.clicks(action_bar.getLeftIconView()).throttleFirst(1, TimeUnit.SECONDS).subscribe(this::onLeftIconClick);
    }

    /**
     * 展示退出弹窗
     */
    private void showExitDialog() {

        // Built from a custom layout; one button only dismisses, the other dismisses and finishes
        // without setting a result, so the caller sees RESULT_CANCELED.
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        View view = LayoutInflater.from(this)
                .inflate(R.layout.bc, null);
        builder.setView(view);

        final AlertDialog dialog = builder.show();

        view.findViewById(R.id.j3).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        view.findViewById(R.id.su).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                finish();
            }
        });

    }

    @Override
    public int getLayoutId(Bundle savedInstanceState) {
        return R.layout.j;
    }

    @Override
    public void handleMessage(Message message) {
        LogUtils.log(message);
        // Codes match the mode arguments passed to processImage: 1 for beautify, 2 for background.
        // A null obj is ignored in both cases.
        switch (message.what) {
            case 1:
                //自动美颜结果
                beautifiedBitmap = (Bitmap) message.obj;
                if (beautifiedBitmap != null) {
                    photoEditorView.getSource().setImageBitmap(beautifiedBitmap);
                    previewBitmap = beautifiedBitmap;
                }
                break;
            case 2:
                //换背景成功
                overlayBitmap = (Bitmap) message.obj;
                if (overlayBitmap != null) {
                    // The background mode is entered only after overlayBitmap exists, because
                    // applyColor sizes its canvas from it.
                    editMode = 3;
                    showOperateView();
                }

                break;
        }
    }

    @Override
    public void showMessage(String errorMsg) {
        LogUtils.log(errorMsg);
        ComponentUtils.showText(errorMsg);
    }

    @Override
    public void initData(Bundle savedInstanceState) {

        // filePath must be non-null here, since replace runs before the emptiness check below.
        this.filePath = getIntent().getStringExtra("FILE_PATHNAME");

        // Every ".jpg" in the path is replaced, e.g. /x/photo.jpg gives /x/photo.ori and
        // /x/photo.nok; a path without ".jpg" leaves all three paths the same.
        this.originalPath = this.filePath.replace(".jpg", ".ori");
        this.outputPath = this.filePath.replace(".jpg", ".nok");

        uriHelper = new CacheFileHelper(this);

        saveSizeBean = (ChooseSizeBean) getIntent().getSerializableExtra("SAVE_SIZE_BEAN");

        if (saveSizeBean != null) {
            sizeWidth = saveSizeBean.getWidth();
            sizeHeight = saveSizeBean.getHeight();
        }

        initClothes();
        initColors();

        // When the path is empty, compressedFile and photoEditor stay null, and the guards in the
        // mode handlers keep them unused.
        if (!TextUtils.isEmpty(this.filePath)) {

            compressedFile = ImageUtils.compressToFile(this.filePath, this.originalPath, 2048, 2048);
            photoEditorView.getSource().setImageURI(uriHelper.getUri(this, compressedFile));
            photoEditorView.getSource().setScaleType(ImageView.ScaleType.CENTER_CROP);

            // Pinch scaling is turned on for text added through the editor.
            photoEditor = new PhotoEditor.Builder(this, photoEditorView)
                    .setPinchTextScalable(true).build();

        }

        //绑定控件事件
        bindClicks();
    }

    @Override
    public EditPhotoPresenter createPresenter() {
        return new EditPhotoPresenter(ComponentUtils.obtainAppComponent(this));
    }

    @Override
    public void showLoading() {

        // The first call creates the dialog with its waiting text; later calls just show the same
        // instance again.
        if (loadingDialog == null) {
            loadingDialog = LoadingDialog.create(this, false);
            loadingDialog.showMessage("正在处理中，请稍后");
        } else {
            loadingDialog.show();
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // An OK result for request 1001 is passed up and closes this screen, so the whole
        // edit-and-save flow ends together.
        if (requestCode == 1001 && resultCode == RESULT_OK) {
            setResult(RESULT_OK);
            finish();
        }
    }

    @Override
    public void onBackPressed() {
        // Back goes through the same confirmation as the action bar's left icon, instead of
        // closing at once.
        showExitDialog();
    }

    @Override
    public void hideLoading() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }
}
