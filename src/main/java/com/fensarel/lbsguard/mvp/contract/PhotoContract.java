/*
 * Holds two size callbacks: one reports a single chosen width and height, the other reports each
 * size change and then a finish.
 */
package com.fensarel.lbsguard.mvp.contract;

/**
 * 尺寸相关的回调
 */
public interface PhotoContract {


    interface SizeCallback {
        void onSizeSelected(int width,int height);
    }

    interface SizeListener {
        void onSizeChanged(int width,int height);
        void onFinish();
    }

}
