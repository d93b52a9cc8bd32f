/*
 * Opens PayChannelSelectActivity with a logged-in user, a recharge plan and a user entity, then
 * drives its pay flow against StubServer. setUp builds a new activity for every test, so each test
 * starts from the screen's initial channel choice. The first test clicks R.id.lg alone and waits
 * for an alert dialog. The second clicks R.id.sh first and waits for the preference flag that
 * startWechatPay writes.
 */
package com.fensarel.lbsguard.mvp.ui.activity;

import static com.fensarel.lbsguard.TestSupport.await;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.content.Intent;
import android.preference.PreferenceManager;

import com.app.lib.utils.SpUtils;
import com.best.beautifulphotos.R;
import com.fensarel.lbsguard.TestSupport;
import com.fensarel.lbsguard.app.LbsApp;
import com.fensarel.lbsguard.app.net.bean.RechargeBean;
import com.fensarel.lbsguard.mvp.model.entity.UserEntity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class PayChannelSelectActivityTest {
    private PayChannelSelectActivity activity;

    @Before
    public void setUp() throws Exception {
        TestSupport.login();
        // Plan id "2" at 9.90 goes in as the DATA extra; USER_ENTITY and FIRST=true complete the
        // extras the screen reads when it starts.
        RechargeBean plan = new RechargeBean();
        plan.setId("2");
        plan.setNm("高清电子照+换装");
        plan.setSymb("¥");
        plan.setCost("9.90");
        UserEntity user = new UserEntity();
        user.setPhone("13800000000");
        Intent intent = new Intent(LbsApp.getContext(), PayChannelSelectActivity.class)
                .putExtra("DATA", plan).putExtra("USER_ENTITY", user).putExtra("FIRST", true);
        activity = Robolectric.buildActivity(PayChannelSelectActivity.class, intent).setup().get();
    }

    @Test
    public void alipayUnpaidShowsTheRetryDialog() throws Exception {
        // With R.id.sh never clicked, clicking R.id.lg must end in a showing alert dialog that
        // contains R.id.kb while the activity stays open.
        activity.findViewById(R.id.lg).performClick();
        // The dialog only appears after the server round trip, so the test polls for it instead of
        // asserting at once.
        await(() -> ShadowAlertDialog.getLatestAlertDialog() != null && ShadowAlertDialog.getLatestAlertDialog().isShowing());
        assertNotNull(ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.kb));
        assertFalse(activity.isFinishing());
    }

    @Test
    public void wechatSendsTheRequestWithoutPaying() throws Exception {
        activity.findViewById(R.id.sh).performClick();
        activity.findViewById(R.id.lg).performClick();
        // written by startWechatPay once the server's WeChat order data has come back
        await(() -> PreferenceManager.getDefaultSharedPreferences(activity).getBoolean("is_first_open", false));
        // No dialog may have appeared on this path at all, not even one already dismissed.
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        // One assertion covers both conditions: it fails if the VIP flag was set or if the
        // activity began finishing.
        assertFalse(SpUtils.getBoolean(activity, "sp_key_user_is_vip") || activity.isFinishing());
    }
}
