/*
 * Puts two views into a ViewPager through ViewListPagerAdapter and checks that both become its
 * children and that switching to page 1 scrolls to the second view.
 */
package com.fensarel.lbsguard.mvp.ui.adapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.app.Activity;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Robolectric;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class ViewListPagerAdapterTest {

    @Test
    public void pagesTwoViews() {
        Activity ctx = Robolectric.setupActivity(Activity.class);
        View first = new TextView(ctx);
        View second = new TextView(ctx);
        ViewPager pager = new ViewPager(ctx);
        // The pager is attached to the activity's window before the adapter is set and the layout
        // pass runs.
        ctx.setContentView(pager);
        pager.setAdapter(new ViewListPagerAdapter(Arrays.asList(first, second)));
        int spec = View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY);
        // Pages are only added and positioned during measure and layout, so the parent and
        // position checks depend on this pass.
        pager.measure(spec, spec);
        pager.layout(0, 0, 200, 200);
        assertSame(pager, first.getParent());
        assertSame(pager, second.getParent());
        // Passing false jumps without animation, so the scroll offset is final at once.
        pager.setCurrentItem(1, false);
        assertEquals(1, pager.getCurrentItem());
        assertEquals(0, first.getLeft());
        // With a 200px page the second view sits one page to the right, and the pager's scrollX
        // equals its left edge.
        assertEquals(second.getLeft(), pager.getScrollX());
    }
}
