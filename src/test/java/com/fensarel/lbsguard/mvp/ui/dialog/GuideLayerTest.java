/*
 * Walks GuideLayer's three steps on a host activity and checks that the final click removes it. Rx
 * timing is routed to a TestScheduler so every delayed step runs only when the test triggers it.
 */
package com.fensarel.lbsguard.mvp.ui.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.widget.TextView;

import com.best.beautifulphotos.R;
import com.fensarel.lbsguard.TestSupport;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import io.reactivex.schedulers.TestScheduler;

@RunWith(RobolectricTestRunner.class)
public class GuideLayerTest {
    /**
     * Virtual clock; nothing scheduled on it runs until triggerActions or an advance is called.
     */
    private final TestScheduler clock = new TestScheduler();

    @Rule
    public final TestRule rx = TestSupport.rxClock(clock);

    @Test
    public void threeStepsThenCloses() {
        Activity host = Robolectric.setupActivity(Activity.class);
        GuideLayer layer = new GuideLayer(host);
        layer.show();
        TextView title = host.findViewById(R.id.bw);
        TextView next = host.findViewById(R.id.bv);
        for (int text : new int[]{R.string.h2, R.string.h3, R.string.h4}) {
            next.performClick();
            // Each click queues the change of step, and triggerActions runs it before the title is
            // read.
            clock.triggerActions();
            assertEquals(host.getString(text), title.getText().toString());
        }
        // After the third step the button reads "知道了", and one more click closes the layer.
        assertEquals("知道了", next.getText().toString());
        next.performClick();
        // The button's id no longer resolves in the host, so the layer's views were removed.
        assertNull(host.findViewById(R.id.bv));
    }
}
