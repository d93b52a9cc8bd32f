/*
 * Checks the main screen's navigation and its update check on opening, under Robolectric with the
 * logged-in state TestSupport sets up. The tab test alternates button clicks and tab selections
 * and checks the pager page and button colours after each step through assertPage. The update
 * tests point StubServer at a given version, then open the screen and check whether an
 * UpdateDialog appears and where its download leads. The last test builds an UpdateDialog directly
 * on a plain Activity to check the forced case.
 */
package com.fensarel.lbsguard.mvp.ui.activity;

import static com.fensarel.lbsguard.TestSupport.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import com.best.beautifulphotos.R;
import com.fensarel.lbsguard.TestSupport;
import com.fensarel.lbsguard.app.net.bean.UpdateBean;
import com.fensarel.lbsguard.mvp.ui.dialog.UpdateDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import stubserver.StubServer;

/** The main screen: the four tab buttons and tabs, and the update check on opening. */
@RunWith(RobolectricTestRunner.class)
public class NewMainActivityTest {

    /**
     * Checks that the pager under R.id.s9 shows the given page and that only that page's button
     * carries 0xFFA8D8FF while the other three keep 0xFF999999. The array order main, photo,
     * order, mine must match the page order.
     */
    private static void assertPage(NewMainActivity main, int page) {
        assertEquals(page, ((ViewPager) main.findViewById(R.id.s9)).getCurrentItem());
        TextView[] buttons = {main.main_button, main.photo_button, main.order_button, main.mine_button};
        for (int i = 0; i < buttons.length; i++) {
            assertEquals(i == page ? 0xFFA8D8FF : 0xFF999999, buttons[i].getCurrentTextColor());
        }
    }

    @Test
    public void tabButtonsAndTabsShowTheirPageAndHighlight() throws Exception {
        TestSupport.login();
        NewMainActivity main = Robolectric.setupActivity(NewMainActivity.class);
        TabLayout tabs = main.findViewById(R.id.p6);
        TextView[] buttons = {main.main_button, main.photo_button, main.order_button, main.mine_button};
        // The page order 1, 2, 3, 0 makes every click move away from the page already shown. The
        // tab index (page + 2) % 4 gives 3, 0, 1, 2 in turn, so each tab is selected once and
        // always changes the page.
        for (int page : new int[]{1, 2, 3, 0}) {
            buttons[page].performClick();
            assertPage(main, page);
            tabs.getTabAt((page + 2) % 4).select();
            assertPage(main, (page + 2) % 4);
        }
    }

    @Test
    public void updateDialogForANewerVersionNoneForTheSame() throws Exception {
        StubServer server = TestSupport.login();
        // Per the test name, "1.0" is the same version as the app's, so no UpdateDialog may be
        // shown. settle() lets the check finish first, so the absence actually proves something.
        server.offerUpdate("1.0");
        Robolectric.setupActivity(NewMainActivity.class);
        TestSupport.settle();
        assertFalse(ShadowDialog.getShownDialogs().stream().anyMatch(d -> d instanceof UpdateDialog));

        server.offerUpdate("9.9");
        NewMainActivity main = Robolectric.setupActivity(NewMainActivity.class);
        // The check runs in the background after opening, so the test polls until the newest
        // dialog is an UpdateDialog.
        await(() -> ShadowDialog.getLatestDialog() instanceof UpdateDialog);
        Dialog update = ShadowDialog.getLatestDialog();
        assertEquals("发现新版本 9.9", ((TextView) update.findViewById(R.id.qw)).getText().toString());
        // Clicking R.id.gd must start a VIEW intent for the offered version's APK under the server
        // URL.
        update.findViewById(R.id.gd).performClick();
        Intent download = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, download.getAction());
        assertEquals(server.url + "/download/9.9.apk", download.getDataString());
    }

    @Test
    public void forcedUpdateCannotBeDismissed() {
        UpdateBean forced = new UpdateBean();
        // Type 2 is the forced case: back must leave the dialog showing, and R.id.qm must stay
        // invisible.
        forced.setType(2);
        UpdateDialog update = new UpdateDialog(Robolectric.setupActivity(Activity.class), forced, true);
        update.show();
        update.onBackPressed();
        assertTrue(update.isShowing());
        assertEquals(View.INVISIBLE, update.findViewById(R.id.qm).getVisibility());
    }
}
