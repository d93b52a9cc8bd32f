/*
 * Uploads a photo as a multipart request and hands the parsed result to the view through a
 * Message. uploadPhoto builds the form with buildUploadParams, shows loading and posts with the
 * token, then hides loading on either outcome. Only a successful response with data reaches the
 * Message target. The RxErrorHandler is held until onDestroy clears it.
 */
package com.fensarel.lbsguard.mvp.presenter;

import android.text.TextUtils;

import com.app.lib.di.component.AppComponent;
import com.app.lib.mvp.BasePresenter;
import com.app.lib.mvp.Message;
import com.lzy.okgo.model.HttpParams;
import com.fensarel.lbsguard.app.net.ImageResponseCallback;
import com.fensarel.lbsguard.app.net.HttpRequests;
import com.fensarel.lbsguard.app.net.bean.BaseBean;
import com.fensarel.lbsguard.mvp.model.SavePhotoRepository;
import com.fensarel.lbsguard.mvp.model.entity.UploadImageBean;

import java.io.File;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public class SavePhotoPresenter extends BasePresenter<SavePhotoRepository> {

    private RxErrorHandler errorHandler;

    public SavePhotoPresenter(AppComponent appComponent) {
        super(appComponent.getRepositoryManager().createRepository(SavePhotoRepository.class));
        errorHandler = appComponent.getRxErrorHandler();
    }

    //上传图片参数
    public HttpParams buildUploadParams(File file, int photoSizeId, int useHighFun) {
        // The file and both ints are passed through as given under the server's field names;
        // subfixFile is fixed to .jpg whatever the file's own name is.
        HttpParams params = new HttpParams();
        params.put("file", file);
        params.put("photoSizeId", photoSizeId);
        params.put("subfixFile", ".jpg");
        params.put("advanced", useHighFun);
        return params;
    }

    //上传图片功能
    public void uploadPhoto(Message message, File file, int photoSizeId, int useHighFun) {
        HttpParams params = buildUploadParams(file, photoSizeId, useHighFun);
        // Loading is shown before the request is issued, and each callback path hides it again.
        message.getView().showLoading();
        HttpRequests.postMultipartWithToken("https://server.example/photo/uploadphoto",
                params, new ImageResponseCallback(new ImageResponseCallback.ApiListener() {
                    @Override
                    public void onFailure(int code, String msg) {
                        // A failed upload sends no Message, so the target gets nothing and only
                        // the loading indicator goes away; code and msg are not used.
                        message.getView().hideLoading();
                    }

                    @Override
                    public void onSuccess(BaseBean response) {
                        // Loading is hidden before delivery, so the view is no longer busy when it
                        // handles the result. With a null response or empty data, nothing is
                        // delivered to the target.
                        message.getView().hideLoading();
                        if (response != null && !TextUtils.isEmpty(response.getData())) {
                            // fastjson parses the data string into an UploadImageBean, which the
                            // target receives as obj with what 0.
                            UploadImageBean uploadImageBean = com.alibaba.fastjson.JSON.parseObject
                                    (response.getData(), UploadImageBean.class);
                            message.what = 0;
                            message.obj = uploadImageBean;
                            message.sendToTarget();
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
