package com.fensarel.lbsguard.mvp.presenter;

import android.text.TextUtils;

import com.app.lib.di.component.AppComponent;
import com.app.lib.mvp.BasePresenter;
import com.app.lib.mvp.Message;
import com.c.a.j.b_2;
import com.fensarel.lbsguard.app.net.ImageResponseCallback;
import com.fensarel.lbsguard.app.net.HttpRequests;
import com.fensarel.lbsguard.app.net.bean.BaseBean;
import com.fensarel.lbsguard.mvp.model.SavePhotoRepository;
import com.fensarel.lbsguard.mvp.model.entity.UploadImageBean;

import java.io.File;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Uploads a photo and hands the server's UploadImageBean back to the target as what 0.
 */
public class SavePhotoPresenter extends BasePresenter<SavePhotoRepository> {

    private RxErrorHandler errorHandler;

    public SavePhotoPresenter(AppComponent appComponent) {
        super(appComponent.repositoryManager().obtainRepository(SavePhotoRepository.class));
        errorHandler = appComponent.rxErrorHandler();
    }

    //上传图片参数
    public b_2 buildUploadParams(File file, int pictureType, int makeGroup) {
        b_2 params = new b_2();
        params.a("file", file);
        params.a("photoSizeId", pictureType, new boolean[0]);
        // The suffix is always sent as .jpg, whatever the given file is named.
        params.a("subfixFile", ".jpg", new boolean[0]);
        params.a("advanced", makeGroup, new boolean[0]);
        return params;
    }

    //上传图片功能
    public void uploadPhoto(Message message, File file, int pictureType, int makeGroup) {
        b_2 params = buildUploadParams(file, pictureType, makeGroup);
        // Loading is shown before the request, so each outcome has to hide it again.
        message.getTarget().showLoading();
        HttpRequests.getWithToken("https://server.example/photo/uploadphoto",
                params, new ImageResponseCallback(new ImageResponseCallback.ApiListener() {
                    @Override
                    public void onError(int code, String msg) {
                        message.getTarget().hideLoading();
                    }

                    @Override
                    public void onSuccess(BaseBean response) {
                        // With a null response or empty data, nothing is delivered to the target.
                        if (response != null && !TextUtils.isEmpty(response.getData())) {
                            UploadImageBean uploadImageBean = com.a.a.a_2.a
                                    (response.getData(), UploadImageBean.class);
                            message.what = 0;
                            message.obj = uploadImageBean;
                            // Loading is hidden before delivery, so the view is no longer busy
                            // when it handles the result.
                            message.getTarget().hideLoading();
                            message.handleMessageToTarget();
                        }

                    }
                }));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        errorHandler = null;
    }
}
