/*
 * Describes one custom view: four margins, a size that defaults to filling the parent,
 * RelativeLayout rule constants for vertical and horizontal alignment, two flags, the View itself
 * and a CustomViewCallback. Each field has a getter that returns it as is, and toString prints all
 * of them.
 */
package com.chuanglan.shanyan_sdk.config;

import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.chuanglan.shanyan_sdk.callback.CustomViewCallback;

/**
 * @Description 自定义View设置
 */
public class CustomViewSetting {
    private int marginLeft = 0;
    private int marginRight = 0;
    private int marginTop = 0;
    private int marginBottom = 0;
    /**
     * MATCH_PARENT is the LayoutParams constant -1, so by default width and height hold that
     * constant rather than a size.
     */
    private int width = ViewGroup.LayoutParams.MATCH_PARENT;
    private int height = ViewGroup.LayoutParams.MATCH_PARENT;
    /**
     * Holds RelativeLayout rule constants, not offsets: ALIGN_PARENT_TOP and CENTER_HORIZONTAL by
     * default.
     */
    private int vertical = RelativeLayout.ALIGN_PARENT_TOP;
    private int horizontal = RelativeLayout.CENTER_HORIZONTAL;
    private boolean isFinish = false;
    private boolean type = false;
    private View view = null;
    private CustomViewCallback shanYanCustomInterface = null;

    /**
     * Reads isFinish under a different name than the field.
     */
    public boolean isFinishType() {
        return isFinish;
    }

    public boolean isType() {
        return type;
    }

    public View getView() {
        return view;
    }

    public CustomViewCallback getShanYanCustomInterface() {
        return shanYanCustomInterface;
    }

    public int getMarginLeft() {
        return marginLeft;
    }

    public int getMarginRight() {
        return marginRight;
    }

    public int getMarginTop() {
        return marginTop;
    }

    public int getMarginBottom() {
        return marginBottom;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    public int getVertical() {
        return vertical;
    }

    public int getHorizontal() {
        return horizontal;
    }

    @Override
    public String toString() {
        // A null view or callback prints as null, and the label CLCustomViewSetting differs from
        // the class name.
        return "CLCustomViewSetting{" +
                "marginLeft=" + marginLeft +
                ", marginRight=" + marginRight +
                ", marginTop=" + marginTop +
                ", marginBottom=" + marginBottom +
                ", width=" + width +
                ", height=" + height +
                ", verticalRule=" + vertical +
                ", horizontalRule=" + horizontal +
                ", isFinish=" + isFinish +
                ", type=" + type +
                ", view=" + view +
                ", shanYanCustomInterface=" + shanYanCustomInterface +
                '}';
    }
}
