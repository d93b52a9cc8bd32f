/*
 * Sizes a TextureView to the largest box with the set aspect ratio that fits inside the width and
 * height the parent offers.
 */
package com.fensarel.lbsguard.app.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.TextureView;

/**
 * 相机预览：按setAspectRatio给的宽高比测量，未设置时占满给定空间
 */
public class AutoFitTextureView extends TextureView {
    private int ratioWidth;
    private int ratioHeight;

    public AutoFitTextureView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAspectRatio(int width, int height) {
        ratioWidth = width;
        ratioHeight = height;
        // requestLayout makes onMeasure run again with the new ratio.
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // super records a measurement first; the branches below always replace it.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        // Example with ratio 3:4: offered 1080x1920, keeping the full height would need 1920*3/4 =
        // 1440 of width, more than 1080, so the size is 1080x1440. Offered 1080x1200, it needs
        // 900, which fits, so the size is 900x1200. Integer division truncates.
        if (ratioWidth == 0 || ratioHeight == 0) {
            setMeasuredDimension(width, height);
        } else if (width < height * ratioWidth / ratioHeight) {
            setMeasuredDimension(width, width * ratioHeight / ratioWidth);
        } else {
            setMeasuredDimension(height * ratioWidth / ratioHeight, height);
        }
    }
}
