/*
 * Each test logs in and seeds an order of size id 2, then opens DetailOrderActivity on that
 * order's id. open waits until the order number appears, which happens only once the detail has
 * loaded. An unpaid order shows 待付款 and a pay-again dialog while its status stays unchanged. A
 * paid order shows 已完成, and its download ends in the save-success dialog.
 */
package com.fensarel.lbsguard.mvp.ui.activity;

import static com.fensarel.lbsguard.TestSupport.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.AlertDialog;
import android.view.View;

import com.alibaba.fastjson.JSONObject;
import com.best.beautifulphotos.R;
import com.fensarel.lbsguard.TestSupport;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;

import stubserver.StubServer;

/** Native graphics: the downloaded picture is decoded and saved to the gallery for real. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@RunWith(RobolectricTestRunner.class)
public class DetailOrderActivityTest {
    private StubServer server;
    /**
     * Set anew by setUp for each test from the order the server seeded.
     */
    private int orderId;

    @Before
    public void setUp() throws Exception {
        server = TestSupport.login();
        orderId = OrderSeed.order(server, 2);
    }

    private DetailOrderActivity open() throws Exception {
        DetailOrderActivity a = Robolectric.buildActivity(DetailOrderActivity.class,
                OrderSeed.intentOf(c -> DetailOrderActivity.start(c, orderId))).setup().get();
        // The order number is filled in only after the reply, so waiting here keeps the assertions
        // from reading empty views.
        await(() -> a.order_id_text.getText().length() > 0);
        return a;
    }

    private static AlertDialog awaitDialog(int viewId) throws Exception {
        // The latest dialog is null until one is created, and these dialogs open only after a
        // reply, so the wait checks for null before asking isShowing.
        await(() -> ShadowAlertDialog.getLatestAlertDialog() != null && ShadowAlertDialog.getLatestAlertDialog().isShowing());
        AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
        // Tells the dialogs apart by a view id that only the expected one contains.
        assertNotNull(d.findViewById(viewId));
        return d;
    }

    @Test
    public void createdOrderShowsItsDetailAndPayAgainEndsUnpaid() throws Exception {
        DetailOrderActivity a = open();
        JSONObject o = server.orders().get(0);
        assertEquals("订单编号：" + o.getString("userOrderId"), a.order_id_text.getText().toString());
        assertEquals("待付款", a.online_order_state.getText().toString());
        assertEquals(View.VISIBLE, a.recharge_submit.getVisibility());
        a.recharge_submit.performClick();
        awaitDialog(R.id.pay_again);
        // The status stays 0, as it was when the order was created, so opening the pay-again
        // dialog does not pay.
        assertEquals(0, server.orders().get(0).getIntValue("orderStatus"));
    }

    @Test
    public void paidOrderDownloadsItsPhoto() throws Exception {
        // The order is paid before the screen opens, so the first load already sees it as paid.
        server.pay(orderId);
        DetailOrderActivity a = open();
        assertEquals("已完成", a.online_order_state.getText().toString());
        a.download_photo.performClick();
        awaitDialog(R.id.save_success_confirm);
    }
}
