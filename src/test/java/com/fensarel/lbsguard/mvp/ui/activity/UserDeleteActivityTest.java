/*
 * Opens UserDeleteActivity for a logged-in user, confirms the deletion and checks the result on
 * both the server and the device. It checks the server record, the stored user id, the screen's
 * views and a later relaunch. A second test makes the server refuse and expects its message as a
 * toast with nothing destroyed.
 */
package com.fensarel.lbsguard.mvp.ui.activity;

import static com.fensarel.lbsguard.TestSupport.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.view.View;

import com.app.lib.utils.SpUtils;
import com.fensarel.lbsguard.TestSupport;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class UserDeleteActivityTest {
    private StubServer server;
    private UserDeleteActivity screen;

    @Before
    public void open() throws Exception {
        // TestSupport.login leaves one user on the server and its id stored locally; the tests
        // read both.
        server = TestSupport.login();
        Activity host = Robolectric.setupActivity(Activity.class);
        // start() is called on a plain host so the intent it builds, with any extras, is captured
        // and used to create the screen.
        UserDeleteActivity.start(host);
        screen = Robolectric.buildActivity(UserDeleteActivity.class, shadowOf(host).getNextStartedActivity()).setup().get();
    }

    /**
     * Deletion needs two steps: the action button opens an alert, and only its positive button
     * sends the request.
     */
    private void confirm() {
        screen.actionButton.performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    @Test
    public void acceptedDeletionDestroysTheAccountAndClearsTheStoredUser() throws Exception {
        confirm();
        // The success text turning visible marks that the server's answer has been handled.
        await(() -> screen.success_text.getVisibility() == View.VISIBLE);
        assertTrue(server.users().get(0).getBooleanValue("destroyed"));
        // After deletion the stored user id is the empty string.
        assertEquals("", SpUtils.getString(screen, "sp_key_user_id"));
        assertEquals(View.INVISIBLE, screen.deleteTitle.getVisibility());
        assertEquals("退出应用", screen.actionButton.getText().toString());
        // the next launch still sends the old token: the server makes a new user
        TestSupport.launch();
        // The relaunch produces a second server user, and its id becomes the stored one.
        assertEquals(2, server.users().size());
        assertEquals(server.users().get(1).getString("userId"), SpUtils.getString(screen, "sp_key_user_id"));
    }

    @Test
    public void refusalShowsTheServersMessage() throws Exception {
        // The path spelling must match the one the app calls for the refusal to apply.
        server.refuseNext("/user/destoryaccount", "注销失败，请稍后再试");
        confirm();
        await(() -> "注销失败，请稍后再试".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(server.users().get(0).getBooleanValue("destroyed"));
        assertEquals(View.INVISIBLE, screen.success_text.getVisibility());
    }
}
