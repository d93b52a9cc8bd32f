/*
 * Opens GuidePermissionActivity. The agreement button launches a page titled 付费协议, and one tap on
 * the agree row leaves the box showing unchecked. With the box unchecked, continue is refused with
 * a toast and the screen stays open. After moving the test clock past the click throttle, tapping
 * agree again and then continue finishes the screen.
 */
package com.fensarel.lbsguard.mvp.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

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

@RunWith(RobolectricTestRunner.class)
public class GuidePermissionActivityTest {
    private final TestScheduler clock = new TestScheduler();

    @Rule
    public final TestRule rx = TestSupport.rxClock(clock);

    @Test
    public void continueIsRefusedUntilAgreed() {
        GuidePermissionActivity guide = Robolectric.setupActivity(GuidePermissionActivity.class);
        guide.buttonAgreement.performClick();
        assertEquals("付费协议", shadowOf(guide).getNextStartedActivity().getStringExtra("title"));
        guide.layoutAgree.performClick();
        // After one tap the box shows unchecked, so the continue press below must be refused.
        assertEquals(R.drawable.agree_unchecked, shadowOf(guide.imageAgree.getDrawable()).getCreatedFromResId());
        guide.buttonContinue.performClick();
        assertEquals(guide.getString(R.string.agreement_required_tip), ShadowToast.getTextOfLatestToast());
        assertFalse(guide.isFinishing());
        // Moving the clock 2 s lets the throttled views accept clicks again.
        clock.advanceTimeBy(2, TimeUnit.SECONDS);
        guide.layoutAgree.performClick();
        guide.buttonContinue.performClick();
        assertTrue(guide.isFinishing());
    }
}
