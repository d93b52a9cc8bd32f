/*
 * Logs in before each test. The shipped test seeds an order of size id 1, pays it, and opens its
 * detail. It waits for the logistics button, then follows it to LogisticsActivity and checks the
 * order number, the two steps and the tracking number. It also checks that copying puts the order
 * number on the clipboard and that the seller button opens ServiceActivity. The unpaid test opens
 * LogisticsActivity directly with an order number and expects the no-data view.
 */
package com.fensarel.lbsguard.mvp.ui.activity;

import static com.fensarel.lbsguard.TestSupport.await;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;

import com.fensarel.lbsguard.TestSupport;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class LogisticsActivityTest {
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = TestSupport.login();
    }

    @Test
    public void shippedOrderShowsStepsCopiesNumberAndOpensService() throws Exception {
        int id = OrderSeed.order(server, 1);
        // Paid before the detail opens, so its first load shows the logistics button.
        server.pay(id);
        DetailOrderActivity detail = Robolectric.buildActivity(DetailOrderActivity.class,
                OrderSeed.intentOf(c -> DetailOrderActivity.start(c, id))).setup().get();
        await(() -> detail.watch_logistics.getVisibility() == View.VISIBLE);
        detail.watch_logistics.performClick();
        LogisticsActivity a = Robolectric.buildActivity(LogisticsActivity.class, shadowOf(detail).getNextStartedActivity()).setup().get();
        // Waits for both the container and the adapter, since the steps arrive only after the
        // reply.
        await(() -> a.loglistic_top_container.getVisibility() == View.VISIBLE && a.logistics_recycler.getAdapter() != null);
        assertEquals(server.orders().get(0).getString("userOrderId"), a.order_number.getText().toString());
        assertEquals(2, a.logistics_recycler.getAdapter().getItemCount());
        // The expected tracking number is "SF" followed by the order number.
        assertEquals("SF" + a.order_number.getText(), a.logistics_number.getText().toString());
        a.cope_order_number.performClick();
        ClipboardManager cm = (ClipboardManager) a.getSystemService(Context.CLIPBOARD_SERVICE);
        // Copying puts the shown order number in the first item of the primary clip.
        assertEquals(a.order_number.getText().toString(), cm.getPrimaryClip().getItemAt(0).getText().toString());
        a.concat_the_seller.performClick();
        assertEquals(ServiceActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void unpaidOrderShowsNoLogistics() throws Exception {
        OrderSeed.order(server, 1);
        // LogisticsActivity.start takes the order number, not the id, so it is read from the
        // server's record.
        String no = server.orders().get(0).getString("userOrderId");
        LogisticsActivity a = Robolectric.buildActivity(LogisticsActivity.class, OrderSeed.intentOf(c -> LogisticsActivity.start(c, no))).setup().get();
        await(() -> a.loglistic_no_container.getVisibility() == View.VISIBLE);
        // With no logistics, the centre part of the screen stays hidden.
        assertEquals(View.GONE, a.loglistic_center_container.getVisibility());
    }
}
