/*
 * Logs in, switches NewMainActivity to its MineFragment and checks the user id line, the version,
 * the invite-friend share intent and the screen each row opens. A second test runs the update
 * check twice, first against the server's current version, which gives a toast, then after the
 * server offers a newer one, which gives an UpdateDialog.
 */
package com.fensarel.lbsguard.mvp.ui.fragment;

import static com.fensarel.lbsguard.TestSupport.await;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.best.beautifulphotos.R;
import com.fensarel.lbsguard.TestSupport;
import com.fensarel.lbsguard.mvp.ui.activity.AboutUsActivity;
import com.fensarel.lbsguard.mvp.ui.activity.FeedbackActivity;
import com.fensarel.lbsguard.mvp.ui.activity.HelpCenterActivity;
import com.fensarel.lbsguard.mvp.ui.activity.NewMainActivity;
import com.fensarel.lbsguard.mvp.ui.activity.PhotoTutorialActivity;
import com.fensarel.lbsguard.mvp.ui.activity.ServiceActivity;
import com.fensarel.lbsguard.mvp.ui.dialog.UpdateDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

/** Mine: user id and version, invite friends, the update check, the rows. */
@RunWith(RobolectricTestRunner.class)
public class MineFragmentTest {
    /**
     * Set by open(), so the tests can read the user created at login and the server url.
     */
    private StubServer server;

    private MineFragment open() throws Exception {
        server = TestSupport.login();
        NewMainActivity main = Robolectric.setupActivity(NewMainActivity.class);
        // R.id.iq is the tab that switches to this page; settle lets the switch and its requests
        // finish before the fragment is looked up.
        main.findViewById(R.id.iq).performClick();
        TestSupport.settle();
        return TestSupport.page(main, MineFragment.class);
    }

    @Test
    public void showsUserIdSharesTheAppAndRowsOpenTheirScreens() throws Exception {
        MineFragment mine = open();
        assertEquals("ID: " + server.users().get(0).getString("userId"), mine.user_id.getText().toString());
        // The version line shows "1.0" in the test build.
        assertEquals("1.0", mine.version.getText().toString());
        mine.invite_friend_layout.performClick();
        Intent share = shadowOf(mine.getActivity()).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, share.getAction());
        // The share text embeds the stub server's own url, so it changes with the server the test
        // started.
        assertEquals("证件照随手拍，下载就能用 " + server.url + "/share", share.getStringExtra(Intent.EXTRA_TEXT));
        // Rows and expected screens are matched by index; each click's intent is consumed before
        // the next one.
        View[] rows = {mine.feed_back_layout, mine.contact_service_layout, mine.help_center_layout,
                mine.photography_course_layout, mine.about_us_layout};
        Class<?>[] screens = {FeedbackActivity.class, ServiceActivity.class, HelpCenterActivity.class,
                PhotoTutorialActivity.class, AboutUsActivity.class};
        for (int i = 0; i < rows.length; i++) {
            rows[i].performClick();
            assertEquals(screens[i].getName(), shadowOf(mine.getActivity()).getNextStartedActivity().getComponent().getClassName());
        }
    }

    @Test
    public void updateCheckToastsTheSameVersionAndOffersANewerOne() throws Exception {
        MineFragment mine = open();
        mine.current_version.performClick();
        await(() -> "当前已是最新版本！".equals(ShadowToast.getTextOfLatestToast()));
        // offerUpdate makes the next check report a newer version, and requestUpdate is called
        // directly rather than through the row click.
        server.offerUpdate("9.9");
        mine.requestUpdate();
        await(() -> ShadowDialog.getLatestDialog() instanceof UpdateDialog);
    }
}
