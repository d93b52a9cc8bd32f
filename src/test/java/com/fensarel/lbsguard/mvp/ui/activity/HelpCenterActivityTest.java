/*
 * Logs in so that the contacts are stored, then opens HelpCenterActivity and checks that its tips
 * text is formatted with the two contact values. For each of four rows it clicks, checks the class
 * that was launched, builds that page from the Intent, and checks the R.id.q0 text against
 * R.string.bn filled with the same two values.
 */
package com.fensarel.lbsguard.mvp.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.best.beautifulphotos.R;
import com.fensarel.lbsguard.TestSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HelpCenterActivityTest {

    @Test
    public void rowsOpenTheFourPagesWithTheStoredContacts() throws Exception {
        TestSupport.login();
        Activity host = Robolectric.setupActivity(Activity.class);
        HelpCenterActivity.start(host);
        HelpCenterActivity help = Robolectric.buildActivity(HelpCenterActivity.class, shadowOf(host).getNextStartedActivity()).setup().get();
        assertEquals(help.getString(R.string.help_contact_tips, "800012345", "400-000-1234"), help.tips_text.getText().toString());
        // rows and pages are parallel arrays, so the index pairs each row with its page and the
        // two orders must match.
        int[] rows = {R.id.delivery_layout, R.id.after_sale_layout, R.id.order_layout, R.id.operation_layout};
        Class<?>[] pages = {DeliveryActivity.class, AfterSaleActivity.class, OrderActivity.class, OperationActivity.class};
        for (int i = 0; i < rows.length; i++) {
            help.findViewById(rows[i]).performClick();
            Intent intent = shadowOf(help).getNextStartedActivity();
            assertEquals(pages[i].getName(), intent.getComponent().getClassName());
            // asSubclass turns the Class<?> entry into a class that buildActivity accepts.
            Activity page = Robolectric.buildActivity(pages[i].asSubclass(Activity.class), intent).setup().get();
            assertEquals(page.getString(R.string.bn, "800012345", "400-000-1234"), ((TextView) page.findViewById(R.id.q0)).getText().toString());
        }
    }
}
