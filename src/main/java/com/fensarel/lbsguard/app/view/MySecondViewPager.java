/*
 * Adds no behaviour to ViewPager; both constructors only forward, and the AttributeSet one is the
 * one layout inflation calls.
 */
package com.fensarel.lbsguard.app.view;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;

/**
 * The pager of the main screen's four tabs.
 */
public class MySecondViewPager extends ViewPager {

    public MySecondViewPager(Context context) {
        super(context);
    }

    public MySecondViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
