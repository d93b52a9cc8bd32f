/*
 * Posts a local image file as a multipart request to one of two external image-processing
 * endpoints and turns the Base64 image in the reply into a Bitmap for the view. buildRequestParams
 * assembles API credentials from the cached config object, the file, and fixed effect strengths.
 * processImage picks the endpoint by type, shows loading, posts, and on success decodes the image
 * and sends it with message.what equal to type. Empty results and transport failures each end in a
 * toast and send no message.
 */
package com.fensarel.lbsguard.mvp.presenter;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.util.Base64;

import com.app.lib.di.component.AppComponent;
import com.app.lib.utils.SpUtils;
import com.app.lib.mvp.BasePresenter;
import com.app.lib.mvp.Message;
import com.lzy.okgo.model.HttpParams;
import com.fensarel.lbsguard.app.LbsApp;
import com.fensarel.lbsguard.app.net.HttpRequests;
import com.fensarel.lbsguard.app.net.ImageResponseCallback;
import com.fensarel.lbsguard.app.net.bean.BaseBean;
import com.fensarel.lbsguard.app.net.bean.ConfigBean;
import com.fensarel.lbsguard.app.utils.ToastUtils;
import com.fensarel.lbsguard.mvp.model.EditPhotoRepository;

import java.io.File;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public class EditPhotoPresenter extends BasePresenter<EditPhotoRepository> {
    private RxErrorHandler rxErrorHandler;
    private final String beautifyUrl = "https://api-cn.faceplusplus.com/facepp/v2/beautify";
    private final String segmentUrl = "https://api-cn.faceplusplus.com/humanbodypp/v2/segment";


    public EditPhotoPresenter(AppComponent appComponent) {
        super(appComponent.getRepositoryManager().createRepository(EditPhotoRepository.class));
        this.rxErrorHandler = appComponent.getRxErrorHandler();
    }

    public HttpParams buildRequestParams(File file) {
        HttpParams params = new HttpParams();
        // Credentials come from the object cached under sp_key_config; if nothing is cached, the
        // request is sent without api_key and api_secret.
        ConfigBean configBean = (ConfigBean) SpUtils.getObject(LbsApp.getContext(), "sp_key_config");
        if (configBean != null) {
            params.put("api_key", configBean.getFaceKey());
            params.put("api_secret", configBean.getFaceSecret());
        }
        params.put("image_file", file);
        // Every effect strength is fixed at 50; callers cannot change the level.
        params.put("whitening", 50);
        params.put("smoothing", 50);
        params.put("thinface", 50);
        params.put("shrink_face", 50);
        params.put("enlarge_eye", 50);
        params.put("remove_eyebrow", 50);

        return params;
    }

    /**
     * type is echoed back as message.what so the view can tell which operation produced the
     * bitmap; a type other than 1 or 2 posts to segmentUrl and reads the result field.
     */
    public void processImage(Message message, File file, int type) {
        HttpParams params = buildRequestParams(file);
        // type 1 beautifies, any other type segments the body
        String url = type == 1 ? beautifyUrl : segmentUrl;
        message.getView().showLoading();
        HttpRequests.postMultipart(url, params, new ImageResponseCallback(new ImageResponseCallback.ApiListener() {
            @Override
            public void onSuccess(BaseBean bean) {
                message.getView().hideLoading();
                // segmentation returns its image in body_image; the non-empty check is on the
                // field that is decoded
                String image = bean == null ? null : type == 2 ? bean.getBody_image() : bean.getResult();
                if (!TextUtils.isEmpty(image)) {
                    // BitmapFactory.decodeByteArray returns null when the bytes are not a
                    // decodable image, and that null is still sent as obj.
                    byte[] imageBytes = Base64.decode(image, Base64.DEFAULT);
                    Bitmap bitmap = BitmapFactory.decodeByteArray(imageBytes, 0, imageBytes.length);
                    ToastUtils.showLongToast("处理成功");
                    message.what = type;
                    message.obj = bitmap;
                    message.sendToTarget();
                } else {
                    ToastUtils.showLongToast("处理失败，请稍后重试");
                }
            }

            @Override
            public void onFailure(int errCode, String msg) {
                // Transport failures get a connection toast, distinct from the toast shown for an
                // empty result.
                message.getView().hideLoading();

                ToastUtils.showLongToast("连接服务器失败，请稍后重试");
            }
        }));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.rxErrorHandler = null;
    }
}
