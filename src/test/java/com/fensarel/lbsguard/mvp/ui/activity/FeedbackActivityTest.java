/*
 * Runs FeedbackActivity twice from one host, using open, which fills both fields and presses
 * submit once. The TestScheduler rule holds the button's throttle, so a second press on the same
 * screen needs the clock moved 2 s. With the contact empty, the submit is refused with an error
 * toast. Once the contact is filled in, the feedback reaches the server, a toast confirms it and
 * the screen closes. A refused submit shows the failure toast, keeps the screen open and adds no
 * record.
 */
package com.fensarel.lbsguard.mvp.ui.activity;

import static com.fensarel.lbsguard.TestSupport.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import com.alibaba.fastjson.JSONObject;
import com.best.beautifulphotos.R;
import com.fensarel.lbsguard.TestSupport;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.TimeUnit;

import io.reactivex.schedulers.TestScheduler;
import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class FeedbackActivityTest {
    private final TestScheduler clock = new TestScheduler();

    @Rule
    public final TestRule rx = TestSupport.rxClock(clock);

    /**
     * Presses submit immediately, so the caller checks what that first press led to.
     */
    private static FeedbackActivity open(Activity host, String problem, String contact) {
        FeedbackActivity.start(host);
        FeedbackActivity screen = Robolectric.buildActivity(FeedbackActivity.class, shadowOf(host).getNextStartedActivity()).setup().get();
        screen.problemContentEt.setText(problem);
        screen.contactEt.setText(contact);
        screen.submitButton.performClick();
        return screen;
    }

    @Test
    public void emptyFieldIsRefusedSentFeedbackClosesAndAServerRefusalKeepsTheScreen() throws Exception {
        StubServer server = TestSupport.login();
        Activity host = Robolectric.setupActivity(Activity.class);
        FeedbackActivity first = open(host, "背景颜色不对", "");
        // The counter shows 6, the number of characters in the problem text.
        assertEquals("6", first.inputCountText.getText().toString());
        assertEquals(first.getString(R.string.error_feedback), ShadowToast.getTextOfLatestToast());
        first.contactEt.setText("13800000000");
        // Advancing the clock 2 s lets the throttled button take the second press.
        clock.advanceTimeBy(2, TimeUnit.SECONDS);
        first.submitButton.performClick();
        // The screen finishes only after the reply arrives, so the test waits for it.
        await(first::isFinishing);
        assertEquals(first.getString(R.string.feedback_submit_with_message), ShadowToast.getTextOfLatestToast());
        JSONObject sent = server.feedback().get(0);
        assertEquals("背景颜色不对", sent.getString("remark"));
        assertEquals("13800000000", sent.getString("phone"));
        // The an field carries the app's name as its string resource gives it.
        assertEquals(first.getString(R.string.app_name), sent.getString("an"));

        server.refuseNext("/user/feedback", "busy");
        FeedbackActivity second = open(host, "again", "qq 1");
        await(() -> second.getString(R.string.feedback_submit_failed).equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(second.isFinishing());
        // Still one record, so the refused submit stored nothing.
        assertEquals(1, server.feedback().size());
    }
}
