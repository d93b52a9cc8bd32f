/*
 * Loads the list of available photo sizes from the server and passes it to the view. loadSizes
 * posts an empty body with the token. On failure the view shows the server message or the model's
 * generic error text, and on valid data the parsed list is sent as what 0.
 */
package com.fensarel.lbsguard.mvp.presenter;

import android.text.TextUtils;

import com.app.lib.di.component.AppComponent;
import com.app.lib.mvp.BasePresenter;
import com.app.lib.mvp.Message;
import com.fensarel.lbsguard.app.net.DataUtils;
import com.fensarel.lbsguard.app.net.HttpRequests;
import com.fensarel.lbsguard.app.net.ResponseCallback;
import com.fensarel.lbsguard.app.net.bean.BaseBean;
import com.fensarel.lbsguard.app.net.bean.ChooseSizeBean;
import com.fensarel.lbsguard.mvp.model.GlobalRepository;

import java.util.List;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

//选择尺寸业务
public class SizeSelectionPresenter extends BasePresenter<GlobalRepository> {

    private RxErrorHandler errorHandler;

    public SizeSelectionPresenter(AppComponent appComponent) {
        super(appComponent.getRepositoryManager().createRepository(GlobalRepository.class));
        errorHandler = appComponent.getRxErrorHandler();
    }

    //获取尺寸列表
    public void loadSizes(Message message) {
        HttpRequests.postWithToken("https://server.example/photo/getMorePhotoSizeList",
                "", new ResponseCallback(new ResponseCallback.ApiListener() {
                    @Override
                    public void onFailure(int code, String msg) {
                        // An empty or null msg falls back to model.getErrorMessage(), so the view
                        // gets text even when the server gives none.
                        message.getView().showMessage(TextUtils.isEmpty(msg) ? model.getErrorMessage() : msg);
                    }

                    @Override
                    public void onSuccess(BaseBean response) {

                        // When DataUtils.isValid rejects the data, neither a Message nor an error
                        // is sent, so the view is left without a result.
                        if (DataUtils.isValid(response.getData())) {
                            // parseArray turns the JSON array into one ChooseSizeBean per element.
                            List<ChooseSizeBean> chooseSizeBeans = com.alibaba.fastjson.JSON
                                    .parseArray(response.getData(), ChooseSizeBean.class);
                            message.what = 0;
                            message.obj = chooseSizeBeans;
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
