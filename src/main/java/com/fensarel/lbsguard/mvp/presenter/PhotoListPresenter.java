/*
 * Loads the photo list and deletes single photos, reporting each outcome through message.what: 1
 * carries a parsed PhotoListBean, 2 signals a completed delete, and 3 signals a failed list
 * request. Neither request shows a loading indicator. The list is fetched with the token POST and
 * an empty body, while the delete posts {photoStorageId} through the versioned helper.
 */
package com.fensarel.lbsguard.mvp.presenter;

import com.alibaba.fastjson.JSON;
import com.app.lib.di.component.AppComponent;
import com.app.lib.mvp.BasePresenter;
import com.app.lib.mvp.Message;
import com.fensarel.lbsguard.app.net.DataUtils;
import com.fensarel.lbsguard.app.net.HttpRequests;
import com.fensarel.lbsguard.app.net.ResponseCallback;
import com.fensarel.lbsguard.app.net.bean.BaseBean;
import com.fensarel.lbsguard.app.net.bean.PhotoListBean;
import com.fensarel.lbsguard.app.utils.ToastUtils;
import com.fensarel.lbsguard.mvp.model.PhotoListRepository;

import java.util.HashMap;
import java.util.Map;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public class PhotoListPresenter extends BasePresenter<PhotoListRepository> {
    private RxErrorHandler rxErrorHandler;


    public PhotoListPresenter(AppComponent appComponent) {
        super(appComponent.getRepositoryManager().createRepository(PhotoListRepository.class));
        this.rxErrorHandler = appComponent.getRxErrorHandler();
    }


    public void loadPhotoList(Message message) {
        HttpRequests.postWithToken("https://backend.example/photo/getphotolist", "", new ResponseCallback(new ResponseCallback.ApiListener() {
            @Override
            public void onSuccess(BaseBean bean) {

                // Invalid data produces no message at all, unlike a failed request, which sends
                // what=3.
                if (DataUtils.isValid(bean.getData())) {
                    PhotoListBean photoList = JSON.parseObject(bean.getData(), PhotoListBean.class);
                    message.what = 1;
                    message.obj = photoList;
                    message.sendToTarget();
                }

            }

            @Override
            public void onFailure(int errCode, String msg) {
                // what=3 is sent without obj, so the view learns only that the request failed.
                message.what = 3;
                message.sendToTarget();
            }
        }));
    }

    /**
     * Deletion reports through the same Message mechanism, so handlers tell it apart from the list
     * results by what=2.
     */
    public void deletePhoto(Message message, int photoStorageId) {
        Map<String, Object> map = new HashMap<>();
        map.put("photoStorageId", photoStorageId);
        HttpRequests.postWithTokenVersioned("https://backend.example/photo/removephoto", JSON.toJSONString(map), new ResponseCallback(new ResponseCallback.ApiListener() {
            @Override
            public void onSuccess(BaseBean bean) {
                // Success is reported whatever the bean contains; the toast is shown before the
                // view is notified.
                ToastUtils.showLongToast("删除成功");
                message.what = 2;
                message.sendToTarget();
            }

            @Override
            public void onFailure(int errCode, String msg) {
                // A failed delete only shows a toast; no message reaches the view, so the list is
                // not refreshed.
                ToastUtils.showLongToast("删除失败");
            }
        }));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.rxErrorHandler = null;
    }
}
