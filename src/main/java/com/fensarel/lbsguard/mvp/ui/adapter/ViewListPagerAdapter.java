/*
 * Pages through a fixed list of ready-made Views in a ViewPager. Each page's key object is the
 * View itself: it is added to the container when instantiated and removed when destroyed, so
 * isViewFromObject is a plain identity check. A null list gives zero pages.
 */
package com.fensarel.lbsguard.mvp.ui.adapter;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

public class ViewListPagerAdapter extends PagerAdapter {

    private List<View> pages;

    public ViewListPagerAdapter(List<View> list) {
        this.pages = list;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        container.addView(this.pages.get(position), 0);
        return this.pages.get(position);
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView(this.pages.get(position));
    }

    @Override
    public boolean isViewFromObject(View viewObj, Object obj) {
        return viewObj == obj;
    }

    @Override
    public int getCount() {
        if (pages != null) {
            return this.pages.size();
        }
        return 0;
    }
}
