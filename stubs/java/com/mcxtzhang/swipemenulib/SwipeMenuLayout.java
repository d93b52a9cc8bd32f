// Stand-in for swipemenulib SwipeMenuLayout: a horizontal row; quickClose() scrolls any opened menu back.
package com.mcxtzhang.swipemenulib;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * Touch never swipes this stub open.
 */
public class SwipeMenuLayout extends LinearLayout {

    public SwipeMenuLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    public void quickClose() {
        scrollTo(0, 0);
    }
}
