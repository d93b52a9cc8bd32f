/*
 * Lists the user's orders in a RecyclerView under three tabs: all, unpaid and paid. The tab's
 * orderType (0, 1 or 2) goes to OrderPresenter.loadOrders, and the result returns through
 * handleMessage under what 0 into CommonOrderAdapter. Tab clicks set orderType, reload, and
 * restyle the tab row through updateTabs; initData, onResume and setUserVisibleHint also start
 * loads. The isLoading flag stops onResume from starting a second load while one is outstanding.
 * Tapping an order opens DetailOrderActivity with its item id.
 */
package com.fensarel.lbsguard.mvp.ui.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.app.lib.base.BaseFragment;
import com.app.lib.utils.ComponentUtils;
import com.app.lib.utils.LogUtils;
import com.app.lib.mvp.IPresenter;
import com.app.lib.mvp.IView;
import com.app.lib.mvp.Message;
import com.app.lib.widget.LoadingDialog;
import com.best.beautifulphotos.R;
import com.fensarel.lbsguard.mvp.model.entity.OrderBean;
import com.fensarel.lbsguard.mvp.presenter.OrderPresenter;
import com.fensarel.lbsguard.mvp.ui.activity.DetailOrderActivity;
import com.fensarel.lbsguard.mvp.ui.adapter.CommonOrderAdapter;
import com.jakewharton.rxbinding3.view.RxView;

import java.util.List;
import java.util.concurrent.TimeUnit;

import kotlin.Unit;

public class OrderFragment extends BaseFragment<OrderPresenter> implements IView {

    @BindView(R.id.ap)
    RelativeLayout all_order_view;
    @BindView(R.id.ao)
    TextView all_order_text;
    @BindView(R.id.an)
    ImageView all_order_bottom;
    @BindView(R.id.r3)
    RelativeLayout un_pay_view;
    @BindView(R.id.r2)
    TextView un_pay_text;
    @BindView(R.id.r1)
    ImageView un_pay_bottom;
    @BindView(R.id.et)
    RelativeLayout finish_pay_view;
    @BindView(R.id.es)
    TextView finish_pay_text;
    @BindView(R.id.er)
    ImageView finish_pay_bottom;
    @BindView(R.id.jz)
    RecyclerView order_rv;
    @BindView(R.id.k1)
    LinearLayout order_tip_time;
    private LoadingDialog loadingDialog;

    private CommonOrderAdapter adapter;
    /**
     * Reused by onResume and setUserVisibleHint, so a reload keeps the tab the user picked.
     */
    private int orderType = 0; // 1未支付 2已支付
    /**
     * This is 1 while a load is pending and 0 once handleMessage receives orders; only onResume
     * reads it.
     */
    private int isLoading = 0;
    /**
     * Both arrays list the tabs in the same order (all, unpaid, paid) and must match the ids
     * passed to updateTabs.
     */
    private int[] bottomViewIds = {R.id.an, R.id.r1, R.id.er};
    private int[] textViewIds = {R.id.ao, R.id.r2, R.id.es};
    private void bindClickListeners() {
        RxView.clicks(all_order_view)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(r -> onAllOrderClick(r));

        RxView.clicks(un_pay_view)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(r -> onUnPayClick(r));

        RxView.clicks(finish_pay_view)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(r -> onFinishPayClick(r));
    }

    /**
     * Highlights one tab. The label whose id equals colorViewId gets size 15 and color #3B69FD,
     * the others size 12 and #666666, and only the indicator matching bottomViewId stays visible.
     * For example, updateTabs(R.id.r2, R.id.r1) enlarges the unpaid label and shows only its
     * indicator. Views are looked up in the activity, so the fragment must be attached.
     */
    private void updateTabs(int colorViewId, int bottomViewId) {
        for (int i = 0; i < textViewIds.length; i++) {
            if (textViewIds[i] == colorViewId) {
                ((TextView) getActivity().findViewById(textViewIds[i])).setTextSize(15);
                ((TextView) getActivity().findViewById(textViewIds[i])).setTextColor(Color.parseColor("#3B69FD"));
            } else {
                ((TextView) getActivity().findViewById(textViewIds[i])).setTextSize(12);
                ((TextView) getActivity().findViewById(textViewIds[i])).setTextColor(Color.parseColor("#666666"));
            }
        }
        for (int i = 0; i < bottomViewIds.length; i++) {
            if (bottomViewId == bottomViewIds[i]) {
                getActivity().findViewById(bottomViewIds[i]).setVisibility(View.VISIBLE);
            } else {
                getActivity().findViewById(bottomViewIds[i]).setVisibility(View.GONE);
            }
        }
    }

    /**
     * 已支付
     */
    private void onFinishPayClick(Unit click) {
        orderType = 2;
        // The request goes out before the tabs are restyled; the list itself changes only when the
        // reply reaches handleMessage.
        mPresenter.loadOrders(Message.obtain(this), orderType);
        updateTabs(R.id.es, R.id.er);
    }

    /**
     * 未支付
     */
    private void onUnPayClick(Unit click) {
        orderType = 1;
        mPresenter.loadOrders(Message.obtain(this), orderType);
        updateTabs(R.id.r2, R.id.r1);
    }

    /**
     * 全部订单
     */
    private void onAllOrderClick(Unit click) {
        orderType = 0;
        mPresenter.loadOrders(Message.obtain(this), orderType);
        updateTabs(R.id.ao, R.id.an);
    }

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.cq, container, false);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        bindClickListeners();
        adapter = new CommonOrderAdapter(R.layout.ai);
        adapter.setOnOrderClickListener(new CommonOrderAdapter.OnOrderClickListener() {
            @Override
            public void onOrderClick(OrderBean itemBean) {
                DetailOrderActivity.start(OrderFragment.this.getActivity(), itemBean.getOrderItemId());
            }
        });
        adapter.setEmptyView(getLayoutInflater().inflate(R.layout.df, null));
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        order_rv.setLayoutManager(linearLayoutManager);
        order_rv.setAdapter(adapter);
        isLoading = 1;
        mPresenter.loadOrders(Message.obtain(this), 0);
    }

    @Override
    public void showLoading() {
        if(loadingDialog==null){
            loadingDialog=LoadingDialog.create(getContext(),false);
        }else{
            loadingDialog.show();
        }
    }

    @Override
    public void handleMessage(Message message) {
        LogUtils.log(message);
        // Only what 0 is handled: the list in obj replaces the adapter's data and clears
        // isLoading. The tip row is shown for any non-null list, including an empty one, and
        // hidden when obj is null.
        switch (message.what) {
            case 0:
                isLoading=0;
                List<OrderBean> orderBeans = (List<OrderBean>) message.obj;
                adapter.setNewData(orderBeans);
                if (orderBeans != null) {
                    order_tip_time.setVisibility(View.VISIBLE);
                } else {
                    order_tip_time.setVisibility(View.GONE);
                }
                break;
        }
    }

    @Override
    public void hideLoading() {
        if(loadingDialog!=null){
            loadingDialog.dismiss();
        }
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
    public OrderPresenter newPresenter() {
        return new OrderPresenter(ComponentUtils.obtainAppComponent(getActivity()));
    }

    @Override
    public void onResume() {
        super.onResume();
        if (isLoading == 0) {
            isLoading = 1;
            mPresenter.loadOrders(Message.obtain(this), orderType);
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (getUserVisibleHint() && mPresenter != null) {
            isLoading = 1;
            mPresenter.loadOrders(Message.obtain(this), orderType);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
