/*
 * The fragment version of BaseActivity, spread over the fragment lifecycle. The presenter is made
 * in onCreate. The subclass inflates the view, which is bound in onCreateView. initData runs in
 * onViewCreated, once the bindings exist. Because the presenter is built before any view, initData
 * can rely on mPresenter already being set. Bindings and presenter are both released in onDestroy.
 */
package com.app.lib.base;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.app.lib.mvp.IPresenter;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Builds the presenter once the fragment has a context, then inflates and binds the view and runs
 * initData; the presenter is destroyed with the fragment.
 */
public abstract class BaseFragment<P extends IPresenter> extends Fragment {
    protected P mPresenter;
    private Unbinder mUnbinder;

    @SuppressWarnings("unchecked")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Created before any view exists, so it is in place for the first initView and initData
        // calls.
        mPresenter = (P) createPresenter();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = initView(inflater, container, savedInstanceState);
        // Each new view replaces mUnbinder with a binding to that view.
        mUnbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs after onCreateView has returned, so the views bound there can be used here.
        initData(savedInstanceState);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mUnbinder != null) {
            mUnbinder.unbind();
        }
        // Skipped when createPresenter returned null.
        if (mPresenter != null) {
            mPresenter.onDestroy();
        }
    }

    public abstract View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState);

    public abstract void initData(Bundle savedInstanceState);

    public abstract IPresenter createPresenter();
}
