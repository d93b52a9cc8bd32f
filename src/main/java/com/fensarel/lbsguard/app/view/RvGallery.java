/*
 * A horizontal RecyclerView that moves one item per swipe through a PagerSnapHelper. Once
 * scrolling settles, it tells the listener which adapter position sits at the snap point.
 */
package com.fensarel.lbsguard.app.view;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.PagerSnapHelper;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;

/**
 * 横向画廊：一次滑过一张，停下时报告居中那一张的位置
 */
public class RvGallery extends RecyclerView {
    private final PagerSnapHelper snapHelper = new PagerSnapHelper();
    private OnItemSelectedListener listener;

    public RvGallery(Context context, AttributeSet attrs) {
        super(context, attrs);
        setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        // Attaching hooks the helper into this view's flings and scrolls, so each swipe ends on a
        // single item.
        snapHelper.attachToRecyclerView(this);
    }

    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        this.listener = listener;
    }

    @Override
    public void onScrollStateChanged(int state) {
        super.onScrollStateChanged(state);
        // Only the idle state counts, so drags and flings in progress report nothing. findSnapView
        // returns null when there is no child to snap to.
        View view = state == SCROLL_STATE_IDLE ? snapHelper.findSnapView(getLayoutManager()) : null;
        // NO_POSITION comes back when the view is no longer tied to an adapter item, such as
        // during a data change, and that settle is skipped. The same position can be reported
        // again if the user drags and lets go on the same item.
        if (view != null && listener != null && getChildAdapterPosition(view) != NO_POSITION) {
            listener.onItemSelected(getChildAdapterPosition(view));
        }
    }

    public interface OnItemSelectedListener {
        void onItemSelected(int pos);
    }
}
