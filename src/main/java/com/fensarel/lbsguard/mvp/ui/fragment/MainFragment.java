/*
 * Main screen that loads the photo size list from the server, shows it as two grids and sends four
 * buttons to the size selection screen. initData posts the size-list request first and then binds
 * throttled click handlers; the grids fill in later from the success callback. A good response is
 * parsed into a ChooseSizeListBean. Its common sizes go to a two-column grid and its other sizes
 * to a three-column grid. Tapping a size in either grid opens CameraVideoActivity with that size.
 * As an IView, the fragment logs presenter messages and shows text messages.
 */
package com.fensarel.lbsguard.mvp.ui.fragment;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;

import com.app.lib.base.BaseFragment;
import com.app.lib.mvp.IPresenter;
import com.app.lib.mvp.IView;
import com.app.lib.mvp.Message;
import com.app.lib.utils.ComponentUtils;
import com.app.lib.utils.LogUtils;
import com.best.beautifulphotos.R;
import com.fensarel.lbsguard.app.net.DataUtils;
import com.fensarel.lbsguard.app.net.HttpRequests;
import com.fensarel.lbsguard.app.net.ResponseCallback;
import com.fensarel.lbsguard.app.net.bean.BaseBean;
import com.fensarel.lbsguard.app.net.bean.ChooseSizeBean;
import com.fensarel.lbsguard.app.net.bean.ChooseSizeListBean;
import com.fensarel.lbsguard.app.utils.ToastUtils;
import com.fensarel.lbsguard.mvp.presenter.MainPresenter;
import com.fensarel.lbsguard.mvp.ui.activity.CameraVideoActivity;
import com.fensarel.lbsguard.mvp.ui.activity.SizeSelectionActivity;
import com.fensarel.lbsguard.mvp.ui.adapter.CommonSpecificationAdapter;
import com.jakewharton.rxbinding3.view.RxView;

import java.util.List;
import java.util.concurrent.TimeUnit;

import kotlin.Unit;

public class MainFragment extends BaseFragment implements IView {

    @BindView(R.id.cn)
    RecyclerView common_specification_list;
    /**
     * These lists are set from the parsed response and stay null until the size-list request
     * succeeds.
     */
    List<ChooseSizeBean> commonSizes;

    @BindView(R.id.k3)
    RecyclerView other_specification_list;
    List<ChooseSizeBean> otherSizes;

    @BindView(R.id.p_)
    TextView take_photo_now;

    @BindView(R.id.pa)
    TextView take_photo_text;

    @BindView(R.id.c7)
    TextView choose_from_photo_album;

    @BindView(R.id.oe)
    TextView size_selection;

    /**
     * Holds the last parsed size list; it is null before a successful load.
     */
    ChooseSizeListBean sizeListBean;
    CommonSpecificationAdapter commonAdapter, otherAdapter;

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.bn, container, false);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // The request is asynchronous, so the click handlers are bound before the grids are
        // filled.
        loadSizeList();
        bindClickListeners();
    }

    private void loadSizeList() {
        // Posts an empty body through the token-carrying request; on failure a long toast is shown
        // and the grids stay empty.
        HttpRequests.postWithToken("https://api.example/photo/getphotosizelist", "",
                new ResponseCallback(new ResponseCallback.ApiListener() {
                    @Override
                    public void onFailure(int code, String msg) {
                        ToastUtils.showLongToast("获取列表失败");
                    }

                    @Override
                    public void onSuccess(BaseBean response) {
                        // Data that DataUtils rejects, or that parses to null, leaves both grids
                        // untouched and shows no message.
                        if (DataUtils.isValid(response.getData())) {
                            sizeListBean = JSON.parseObject(response.getData(), ChooseSizeListBean.class);
                            if (sizeListBean != null) {
                                commonSizes = sizeListBean.getCommonPhotoSizeList();
                                otherSizes = sizeListBean.getOtherPhotoSizeList();
                                showCommonSizes(commonSizes);
                                showOtherSizes(otherSizes);
                            }
                        }
                    }
                }));
    }

    private void bindClickListeners() {
        // The window is 2 seconds: taps at 0 s, 1 s and 2.5 s open the screen at 0 s and at 2.5 s
        // only.
        int DURATION_SECONDS = 2;
        // Clicks are throttled so repeated taps within the window are ignored
        RxView.clicks(take_photo_now).throttleFirst(DURATION_SECONDS, TimeUnit.SECONDS).subscribe(click -> onTakePhotoClick(click));
        RxView.clicks(size_selection).throttleFirst(DURATION_SECONDS, TimeUnit.SECONDS).subscribe(click -> onSizeSelectionClick(click));
        RxView.clicks(choose_from_photo_album).throttleFirst(DURATION_SECONDS, TimeUnit.SECONDS).subscribe(click -> onAlbumClick(click));
        RxView.clicks(take_photo_text).throttleFirst(DURATION_SECONDS, TimeUnit.SECONDS).subscribe(click -> onPhotoTextClick(click));
    }

    private void onPhotoTextClick(Unit click) {
        SizeSelectionActivity.start(getActivity(), "edit");
    }

    private void showCommonSizes(List<ChooseSizeBean> commonSizes) {
        // A null common list skips this grid entirely. Each call builds a new adapter, so a repeat
        // load replaces the old one.
        if (commonSizes != null) {
            commonAdapter = new CommonSpecificationAdapter(R.layout.aq, getContext());
            commonAdapter.setOnSpecificationClickListener(new CommonSpecificationAdapter.OnSpecificationClickListener() {
                @Override
                public void onSpecificationClick(ChooseSizeBean item) {
                    CameraVideoActivity.start(getActivity(), item);
                }
            });
            // Common sizes use a two-column grid with item layout R.layout.aq; other sizes use
            // three columns with R.layout.cr.
            common_specification_list.setLayoutManager(new GridLayoutManager(getContext(), 2));
            common_specification_list.setAdapter(commonAdapter);
            commonAdapter.setNewData(commonSizes);
        }
    }

    private void showOtherSizes(List<ChooseSizeBean> otherSizes) {
        otherAdapter = new CommonSpecificationAdapter(R.layout.cr, getContext());
        otherAdapter.setOnSpecificationClickListener(new CommonSpecificationAdapter.OnSpecificationClickListener() {
            @Override
            public void onSpecificationClick(ChooseSizeBean item) {
                CameraVideoActivity.start(getActivity(), item);
            }
        });
        other_specification_list.setLayoutManager(new GridLayoutManager(getContext(), 3));
        other_specification_list.setAdapter(otherAdapter);
        otherAdapter.setNewData(otherSizes);
    }

    private void onTakePhotoNowClick(Unit click) {
        SizeSelectionActivity.start(getActivity(), "edit");
    }

    private void onSizeSelectionClick(Unit click) {
        SizeSelectionActivity.start(getActivity(), "edit");
    }

    private void onAlbumClick(Unit click) {
        // The album button opens the same size screen, but passes the mode string "photo" instead
        // of "edit".
        SizeSelectionActivity.start(getActivity(), "photo");
    }

    private void onTakePhotoClick(Unit click) {
        // The size screen opens in edit mode only when camera, write storage and read storage
        // permissions are all granted. Otherwise all three are requested at once with request code
        // 1, and this call does not open the screen.
        if (ContextCompat.checkSelfPermission(getContext(), Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(getContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(getContext(), Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
            SizeSelectionActivity.start(getActivity(), "edit");
        } else {
            ActivityCompat.requestPermissions(getActivity(), new String[]{
                    Manifest.permission.CAMERA,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.READ_EXTERNAL_STORAGE}, 1);
        }
    }

    @Override
    public void handleMessage(Message message) {
        LogUtils.log(message);
        // No message kinds are handled here; every message is only logged.
        switch (message.what) {
            default:
                break;
        }
    }

    @Override
    public void showMessage(String message) {
        LogUtils.log(message);
        // The text is logged and also shown to the user through ComponentUtils.
        ComponentUtils.showText(message);
    }

    @Override
    public IPresenter createPresenter() {
        return newPresenter();
    }

    public MainPresenter newPresenter() {
        // The presenter is built from the app component obtained through this fragment's context.
        return new MainPresenter(ComponentUtils.obtainAppComponent(getContext()));
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }
}
