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

    /** A paper order; paid ones are shipped and get tracking steps. */
    private LogisticsActivity open(boolean paid) throws Exception {
        int id = OrderSeed.order(server, 1);
        if (paid) server.pay(id);
        String no = server.orders().get(0).getString("userOrderId");
        return Robolectric.buildActivity(LogisticsActivity.class, OrderSeed.intentOf(c -> LogisticsActivity.start(c, no))).setup().get();
    }

    @Test
    public void shippedOrderShowsStepsCopiesNumberAndOpensService() throws Exception {
        LogisticsActivity a = open(true);
        await(() -> a.loglistic_top_container.getVisibility() == View.VISIBLE && a.logistics_recycler.getAdapter() != null);
        assertEquals(2, a.logistics_recycler.getAdapter().getItemCount());
        assertEquals("SF" + a.order_number.getText(), a.logistics_number.getText().toString());
        a.cope_order_number.performClick();
        ClipboardManager cm = (ClipboardManager) a.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(a.order_number.getText().toString(), cm.getPrimaryClip().getItemAt(0).getText().toString());
        a.concat_the_seller.performClick();
        assertEquals(ServiceActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void unpaidOrderShowsNoLogistics() throws Exception {
        LogisticsActivity a = open(false);
        await(() -> a.loglistic_no_container.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, a.loglistic_center_container.getVisibility());
    }
}
