/*
 * Shows the user's stored photos in a swipeable gallery with a position counter, and offers save,
 * pay-to-save and delete actions for the photo in view. The presenter loads the list and replies
 * through handleMessage. Message 1 rebuilds the adapter items from the returned beans and switches
 * between the gallery and the empty layout. A 1-based currentPosition, moved by gallery selection
 * and by deletion, indexes photoList. updateSelectedSize copies that entry into selectedSize and
 * photoStorageId, which the click handlers pass on. The list is reloaded from initData, on
 * becoming visible and on resume, and each load result puts the position back on the first photo.
 */
package com.fensarel.lbsguard.mvp.ui.fragment;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.app.lib.base.BaseFragment;
import com.app.lib.utils.ComponentUtils;
import com.app.lib.utils.LogUtils;
import com.app.lib.utils.SpUtils;
import com.app.lib.mvp.IPresenter;
import com.app.lib.mvp.IView;
import com.app.lib.mvp.Message;
import com.best.beautifulphotos.R;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.fensarel.lbsguard.app.net.bean.ChooseSizeBean;
import com.fensarel.lbsguard.app.net.bean.ConfigBean;
import com.fensarel.lbsguard.app.net.bean.PhotoBean;
import com.fensarel.lbsguard.app.net.bean.PhotoListBean;
import com.fensarel.lbsguard.app.utils.CacheFileHelper;
import com.fensarel.lbsguard.app.utils.ImageUtils;
import com.fensarel.lbsguard.app.view.RvGallery;
import com.fensarel.lbsguard.mvp.presenter.PhotoListPresenter;
import com.fensarel.lbsguard.mvp.ui.activity.PayForPhotoActivity;
import com.fensarel.lbsguard.mvp.ui.activity.SizeSelectionActivity;
import com.fensarel.lbsguard.mvp.ui.adapter.PhotoAdapter;
import com.fensarel.lbsguard.mvp.ui.adapter.PhotoItem;
import com.jakewharton.rxbinding3.view.RxView;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import kotlin.Unit;

/**
 * Acts as the view half of the presenter pair: the presenter posts Message objects back here, and
 * the config read from shared preferences decides whether saving happens locally or through the
 * pay screen.
 */
public class PhotoListFragment extends BaseFragment<PhotoListPresenter> implements IView {


    @BindView(R.id.ki)
    ImageView photo_delete;
    @BindView(R.id.kp)
    TextView photo_total;
    @BindView(R.id.m2)
    RvGallery rv_list;
    @BindView(R.id.m5)
    TextView save_online;
    @BindView(R.id.m9)
    TextView save_storage;
    @BindView(R.id.ma)
    LinearLayout save_type;
    @BindView(R.id.lj)
    RelativeLayout rela_imgage_empty;
    @BindView(R.id.fc)
    RelativeLayout goto_take_photo;
    @BindView(R.id.pd)
    TextView empty_text;
    /**
     * Built from the photo in view by updateSelectedSize, and kept from an earlier load if a later
     * one returns no photos.
     */
    private ChooseSizeBean selectedSize;
    private List<PhotoBean> photoList;
    /**
     * Position of the photo in view, counted from 1 so it can go straight into the counter text;
     * list access always subtracts 1.
     */
    private int currentPosition = 1;
    private PhotoAdapter galleryAdapter;
    private List<PhotoItem> photoItems = new ArrayList<>();
    /**
     * Taken from the server's count on load and from the list size after a delete; it bounds the
     * adapter-building loop.
     */
    private int photoCount;
    private ConfigBean config;
    /**
     * Storage id of the photo in view, sent with delete requests and to the pay screen.
     */
    private int photoStorageId;
    private int selectedIndex = 0;
    private int lastIndex = 0;

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.bo, container, false);
    }

    /**
     * Starts the list load, then hides save_storage in audit mode 1. Without a stored config,
     * save_storage shows.
     */
    @Override
    public void initData(Bundle savedInstanceState) {
        mPresenter.loadPhotoList(Message.obtain(this));
        config = ((ConfigBean) SpUtils.getObject(getContext(), "sp_key_config"));
        if (config != null && config.getAuditMode() == 1) {
            save_storage.setVisibility(View.GONE);
        } else {
            save_storage.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void handleMessage(Message message) {
        LogUtils.log(message);

        // Message 1 carries a PhotoListBean from a load; messages 2 and 3 lead to the empty
        // layout.
        switch (message.what) {
            case 1:
                PhotoListBean result = (PhotoListBean) message.obj;
                photoCount = result.getCounts();
                photoList = result.getUserPhotoList();
                currentPosition = 1;
                // updateSelectedSize reads photoList at index 0 here, so it runs only when there
                // is at least one photo.
                if (photoCount > 0) {
                    updateSelectedSize();
                }
                // With 5 photos the counter reads "1/5" followed by the unit suffix.
                photo_total.setText(currentPosition + "/" + photoCount + "张");
                photoItems.clear();
                // Reads the first photoCount entries of photoList, so the reported count must not
                // exceed the list length.
                for (int i = 0; i < photoCount; i++) {
                    PhotoItem photoItem = new PhotoItem(photoList.get(i).getAdvanced(), photoList.get(i).getHeight(),
                            photoList.get(i).getPhotoSizeId(), photoList.get(i).getPhotoStorageId(),
                            photoList.get(i).getTitle(), photoList.get(i).getUrl(), photoList.get(i).getWidth());
                    photoItems.add(photoItem);
                }
                galleryAdapter = new PhotoAdapter(photoItems, PhotoListFragment.this);
                rv_list.setAdapter(galleryAdapter);
                rv_list.setOnItemSelectedListener(new RvGallery.OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(int pos) {
                        // Maps the gallery position to the 1-based counter.
                        currentPosition = pos + 1;
                        photo_total.setText(currentPosition + "/" + photoCount + "张");
                        updateSelectedSize();
                    }
                });
                // The save and delete buttons get click streams only once a photo has set
                // selectedSize; throttleFirst drops repeat taps within one second.
                if (selectedSize != null) {
                    RxView.clicks(save_storage).throttleFirst(1L, TimeUnit.SECONDS).subscribe(this::onSaveStorageClick);
                    RxView.clicks(save_online).throttleFirst(1L, TimeUnit.SECONDS).subscribe(this::onSaveOnlineClick);
                    RxView.clicks(photo_delete).throttleFirst(1L, TimeUnit.SECONDS).subscribe(this::onDeleteClick);
                }
                if (photoCount <= 0) {
                    photo_delete.setVisibility(View.GONE);
                    photo_total.setVisibility(View.GONE);
                    rv_list.setVisibility(View.GONE);
                    save_online.setVisibility(View.GONE);
                    save_storage.setVisibility(View.GONE);
                    save_type.setVisibility(View.GONE);
                    rela_imgage_empty.setVisibility(View.VISIBLE);
                    goto_take_photo.setVisibility(View.VISIBLE);
                } else {
                    photo_delete.setVisibility(View.VISIBLE);
                    photo_total.setVisibility(View.VISIBLE);
                    rv_list.setVisibility(View.VISIBLE);
                    save_online.setVisibility(View.VISIBLE);
                    // Audit mode 1 keeps the storage button hidden, matching initData; otherwise
                    // it is shown with the rest.
                    if (config == null || config.getAuditMode() != 1) {
                        save_storage.setVisibility(View.VISIBLE);
                    }
                    save_type.setVisibility(View.VISIBLE);
                    rela_imgage_empty.setVisibility(View.GONE);
                    goto_take_photo.setVisibility(View.GONE);
                }
                break;
            // Requests a fresh list; its result arrives later as message 1.
            case 2:
                mPresenter.loadPhotoList(Message.obtain(this));
                currentPosition = 1;
            case 3:
                photo_delete.setVisibility(View.GONE);
                photo_total.setVisibility(View.GONE);
                rv_list.setVisibility(View.GONE);
                save_online.setVisibility(View.GONE);
                save_storage.setVisibility(View.GONE);
                save_type.setVisibility(View.GONE);
                rela_imgage_empty.setVisibility(View.VISIBLE);
                goto_take_photo.setVisibility(View.VISIBLE);
                // Tapping the empty-state area opens the size selection screen in "edit" mode.
                RxView.clicks(goto_take_photo).throttleFirst(0L, TimeUnit.SECONDS).subscribe(this::onTakePhotoClick);
            default:
                break;
        }
    }

    private void onTakePhotoClick(Unit v) {
        openSizeSelection();
    }


    @Override
    public void showLoading() {
    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showMessage(String message) {
        LogUtils.log(message);
        ComponentUtils.showText(message);
    }

    @Override
    public IPresenter createPresenter() {
        return newPresenter();
    }

    /**
     * Builds the presenter from the app component of the hosting activity; createPresenter
     * delegates here.
     */
    public PhotoListPresenter newPresenter() {
        return new PhotoListPresenter(ComponentUtils.obtainAppComponent(getActivity()));
    }

    public void openSizeSelection() {
        SizeSelectionActivity.start(getActivity(), "edit");
    }

    private void onDeleteClick(Unit v) {
        showDeleteDialog();
    }

    /**
     * In audit mode 1 the photo in view is downloaded as a bitmap and saved locally; otherwise the
     * pay screen opens with 1 as its first value, where the storage button passes 2.
     */
    private void onSaveOnlineClick(Unit v) {
        if (config != null && config.getAuditMode() == 1) {
            Glide.with(this).asBitmap().load(photoList.get(currentPosition-1).getUrl()).into(new SimpleTarget<Bitmap>() {
                @Override
                public void onResourceReady(final Bitmap bitmap, Transition<? super Bitmap> transition) {
                    saveBitmapToGallery(bitmap);
                }
            });
        } else {
            PayForPhotoActivity.start(getActivity(), 1, selectedSize, 0, photoList.get(currentPosition-1).getAdvanced(), photoStorageId, photoList.get(currentPosition-1).getUrl());
        }
    }

    private void onSaveStorageClick(Unit v) {
        PayForPhotoActivity.start(getActivity(), 2, selectedSize, 0, photoList.get(currentPosition-1).getAdvanced(), photoStorageId, photoList.get(currentPosition-1).getUrl());
    }

    /**
     * The cancel button only closes the dialog; the confirm button removes the photo locally at
     * once and asks the presenter to delete it on the server.
     */
    private void showDeleteDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        View dialogView = LayoutInflater.from(getContext()).inflate(R.layout.au, null);
        builder.setView(dialogView);
        AlertDialog dialog = builder.show();
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialogView.findViewById(R.id.j3).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialogView.findViewById(R.id.su).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The entry is removed from both lists at the same index so the adapter items stay
                // aligned with photoList.
                photoList.remove(currentPosition-1);
                photoItems.remove(currentPosition-1);
                galleryAdapter.notifyItemRemoved(currentPosition-1);
                // Rebinds the items that shifted down: with 5 photos and position 2, index 1 goes,
                // size becomes 4, and 4 - 2 + 1 = 3 items from index 1 are refreshed.
                galleryAdapter.notifyItemRangeChanged(currentPosition-1, photoList.size() - currentPosition + 1);
                mPresenter.deletePhoto(Message.obtain(PhotoListFragment.this), photoStorageId);
                // The next photo, or the new last one, is shown in its place until the reload.
                photoCount = photoList.size();
                // Deleting the last of 5 photos leaves position 5 against a count of 4, so it is
                // clamped to 4.
                currentPosition = Math.min(currentPosition, photoCount);
                // With the list now empty there is nothing to index, so the counter and selection
                // are left as they were.
                if (photoCount > 0) {
                    photo_total.setText(currentPosition + "/" + photoCount + "张");
                    updateSelectedSize();
                }
                dialog.dismiss();
            }
        });
    }

    /**
     * Requires currentPosition between 1 and photoList.size(). A new ChooseSizeBean is made each
     * time, so the pay screen receives the dimensions, size id, title and URL of the photo in
     * view.
     */
    private void updateSelectedSize() {
        selectedSize = new ChooseSizeBean();
        selectedSize.setHeight(photoList.get(currentPosition-1).getHeight());
        selectedSize.setId(photoList.get(currentPosition-1).getPhotoSizeId());
        selectedSize.setTitle(photoList.get(currentPosition-1).getTitle());
        selectedSize.setUrl(photoList.get(currentPosition-1).getUrl());
        selectedSize.setWidth(photoList.get(currentPosition-1).getWidth());
        photoStorageId = photoList.get(currentPosition-1).getPhotoStorageId();
    }

    /**
     * Writes the bitmap to a cache file, inserts it into MediaStore, then asks the scanner to
     * index the file. An insert failure shows a message instead of the saved dialog.
     */
    private void saveBitmapToGallery(Bitmap bitmap) {
        CacheFileHelper cacheFileHelper = new CacheFileHelper(getContext());
        File imgFile = new File(cacheFileHelper.getImagePath());
        ImageUtils.saveBitmap(bitmap, imgFile);
        try {
            // Throws FileNotFoundException when the file at the path cannot be opened, which leads
            // to the failure message below.
            MediaStore.Images.Media.insertImage(getContext().getContentResolver(),
                    imgFile.getAbsolutePath(), imgFile.getName(), null);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            showMessage("保存失败");
            return;
        }

        // 最后通知图库更新　
        getContext().sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE,
                Uri.fromFile(imgFile)));

        showSavedDialog();
    }

    /**
     * The dialog cannot be cancelled by back press or outside touch, so only the R.id.su button
     * closes it.
     */
    private void showSavedDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        View dialogView = LayoutInflater.from(getContext()).inflate(R.layout.d0, null);
        builder.setView(dialogView);
        AlertDialog dialog = builder.show();
        dialog.getWindow().setBackgroundDrawableResource(R.drawable.b1);
        WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
        // LayoutParams width is in pixels, so the dialog is 800 px wide whatever the screen
        // density.
        params.width = 800;
        dialog.getWindow().setAttributes(params);
        dialog.setCancelable(false);
        dialogView.findViewById(R.id.su).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // The presenter may not exist yet when the hint is set before the fragment is created, so
        // the load is skipped then.
        if (getUserVisibleHint() && mPresenter != null) {
            mPresenter.loadPhotoList(Message.obtain(PhotoListFragment.this));
            currentPosition = 1;
        }
    }

    @Override
    public void onResume() {
        // Reloads only when the fragment is showing, so returning from the pay or size screens
        // refreshes the list.
        if (isVisible()) {
            mPresenter.loadPhotoList(Message.obtain(PhotoListFragment.this));
        }
        super.onResume();
    }
}
