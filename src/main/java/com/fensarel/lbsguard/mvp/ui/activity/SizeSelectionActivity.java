/*
 * Lets the user choose a size, then either open the camera screen or pick an image to edit at that
 * size. initData creates the adapter and asks the presenter to load sizes; the presenter answers
 * through handleMessage with code 0, which fills the list and hooks up the search filter. The
 * getType extra decides the path: "edit" goes to CameraVideoActivity. Any other value stores the
 * size and opens the image picker; its result is written to a cache file and opened in
 * EditPhotoActivity. A RESULT_OK coming back under request code 1001 closes this screen with
 * RESULT_OK too.
 */
package com.fensarel.lbsguard.mvp.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.widget.EditText;

import butterknife.BindView;

import com.app.lib.base.BaseActivity;
import com.app.lib.mvp.IPresenter;
import com.app.lib.mvp.IView;
import com.app.lib.mvp.Message;
import com.app.lib.utils.ComponentUtils;
import com.app.lib.utils.LogUtils;
import com.best.beautifulphotos.R;
import com.fensarel.lbsguard.app.net.bean.ChooseSizeBean;
import com.fensarel.lbsguard.app.utils.CacheFileHelper;
import com.fensarel.lbsguard.app.utils.ImageUtils;
import com.fensarel.lbsguard.app.utils.ToastUtils;
import com.fensarel.lbsguard.mvp.presenter.SizeSelectionPresenter;
import com.fensarel.lbsguard.mvp.ui.adapter.SizeAdapter;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.List;


public class SizeSelectionActivity extends BaseActivity<SizeSelectionPresenter> implements IView {
    @BindView(R.id.mt)
    RecyclerView size_recycler;
    @BindView(R.id.ms)
    EditText search_tag_input_edit;


    /**
     * Sizes last delivered by the presenter; null until message 0 arrives.
     */
    List<ChooseSizeBean> chooseSizes;

    SizeAdapter adapter;
    /**
     * Size chosen before the picker opens; handlePickedImage passes it to the editor, so it must
     * be set before request 2 returns.
     */
    private ChooseSizeBean selectedSize;
    /**
     * Replaced with a new helper on each pick; its image path names the cache file written there.
     */
    private CacheFileHelper imageFileHelper;


    /**
     * Opens the screen for a result under request code 1001 and stores type in the getType extra
     * that initData reads.
     */
    public static void start(Activity context,String type) {
        Intent intent = new Intent(context, SizeSelectionActivity.class);
        intent.putExtra("getType",type);
        context.startActivityForResult(intent,1001);
    }

    private void setupSizeList(List<ChooseSizeBean> chooseSizes) {
        if (chooseSizes != null) {
            // The adapter and its click listener are set only when a list arrived; a null list
            // leaves the recycler with no adapter.
            adapter.setData(chooseSizes,this);
            adapter.setOnSizeClickListener(new SizeAdapter.OnSizeClickListener() {
                @Override
                public void onSizeClick(ChooseSizeBean size) {
                    Log.d("测试", "onclick: "+type);
                    // The click path depends on the type taken from the intent.
                    if(type.equals("edit")){
                        CameraVideoActivity.start(SizeSelectionActivity.this,size);
                    }else {
                        selectedSize = size;
                        pickImage();
                    }

                }
            });
            size_recycler.setAdapter(adapter);
        }

        // Each text change filters the adapter by the whole current text. The watcher is added
        // even for a null list, because the adapter already exists from initData.
        search_tag_input_edit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                adapter.getFilter().filter(s.toString());

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    /**
     * Decodes the picked image and rotates it by its EXIF angle. It then writes it as JPEG to a
     * cache file and opens the editor with that path and the stored size. A pick that does not
     * decode to a picture only shows a message.
     */
    private void handlePickedImage(Intent data) {
        Uri uri = data.getData();
        imageFileHelper = new CacheFileHelper(this);

        Bitmap bitmap = null;
        try (InputStream inputStream = getContentResolver().openInputStream(uri)) {
            bitmap = BitmapFactory.decodeStream(inputStream);
        } catch (IOException e) {
            e.printStackTrace();
        }
        if (bitmap == null) {
            ToastUtils.showLongToast("图片读取失败，请重新选择");
            return;
        }

        // angle stays 0 when the uri gives no file path, so such pictures are not rotated.
        int angle = 0;
        String path = ImageUtils.getPathFromUri(this, uri);
        if (!TextUtils.isEmpty(path)) {
            angle = ImageUtils.getRotateDegree(path);
        }

        bitmap = ImageUtils.rotateBitmap(bitmap, angle);

        File file = new File(imageFileHelper.getImagePath());
        try {
            BufferedOutputStream bos = new BufferedOutputStream(new FileOutputStream(file));
            // Written at JPEG quality 100; a write failure is only printed, and the editor still
            // opens with the path.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, bos);
            bos.flush();
            bos.close();
        } catch (IOException e) {
            e.printStackTrace();
        }

       EditPhotoActivity.start(this, file.getPath(), selectedSize);

    }

    private void pickImage() {
        // Request code 2 routes the picker result to handlePickedImage in onActivityResult.
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("image/*");
        startActivityForResult(intent, 2);
    }

    /**
     * Holds the getType extra; it is set in initData before the list can be clicked.
     */
    private String type="";

    @Override
    public int getLayoutId(Bundle savedInstanceState) {
        return R.layout.a5;
    }

    @Override
    public void handleMessage(Message message) {
        LogUtils.log(message);
        switch (message.what) {
            case 0:
                // Message 0 carries the size list in obj.
                chooseSizes =( List<ChooseSizeBean>) message.obj;
                setupSizeList(chooseSizes);

                break;

        }
    }

    @Override
    public void showMessage(String message) {
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        type = getIntent().getStringExtra("getType");
        // The adapter must exist before loadSizes, since the reply in handleMessage hands it the
        // data.
        adapter = new SizeAdapter();
        size_recycler.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        mPresenter.loadSizes(Message.obtain(this));

    }

    @Override
    public IPresenter createPresenter() {
        return newSizeSelectionPresenter();
    }

    public SizeSelectionPresenter newSizeSelectionPresenter() {
        return new SizeSelectionPresenter(ComponentUtils.obtainAppComponent(this));
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        switch (requestCode) {
            case 2:
                // A cancelled pick or a result without data is ignored.
                if (resultCode == RESULT_OK && data != null) {
                    handlePickedImage(data);
                }
                break;
            case 1001:
                if(resultCode==RESULT_OK){
                    // Passes success up to the screen that started this one for a result.
                    setResult(RESULT_OK);
                    finish();
                }
                break;
        }

    }
}
