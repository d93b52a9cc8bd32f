/*
 * Covers PayForPhotoActivity against StubServer for paper prints, online HD copies and a missing
 * phone number. open() uploads a photo and starts the screen through its real start method, then
 * waits for the price to load. payUnpaid() submits, waits until the order exists and the pay-fail
 * dialog shows, then returns the stored order for field checks. list() finds the address picker's
 * ListView, so the print test can choose its way through it by position.
 */
package com.fensarel.lbsguard.mvp.ui.activity;

import static com.fensarel.lbsguard.TestSupport.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.alibaba.fastjson.JSONObject;
import com.best.beautifulphotos.R;
import com.fensarel.lbsguard.TestSupport;
import com.fensarel.lbsguard.app.net.bean.ChooseSizeBean;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class PayForPhotoActivityTest {
    /**
     * Set up by TestSupport.login() before each test; the helpers both seed it and read the orders
     * it recorded.
     */
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = TestSupport.login();
    }

    /** Paper prints (saveType 2) or an HD online copy (1) of a photo of this size, the payment config loaded. */
    private PayForPhotoActivity open(int saveType, int sizeId, String title) throws Exception {
        // The photo has to exist on the server first, so that start() gets a real photoStorageId
        // and a thumbnail URL built from it.
        int photoId = OrderSeed.photo(server, sizeId);
        ChooseSizeBean size = PhotoSeed.size(sizeId, title);
        PayForPhotoActivity a = Robolectric.buildActivity(PayForPhotoActivity.class, OrderSeed.intentOf(c ->
                PayForPhotoActivity.start(c, saveType, size, 0, 1, photoId, server.url + "/files/" + photoId + "/thumb"))).setup().get();
        // The cost text only fills once the payment config has loaded, so callers can read prices
        // as soon as open() returns.
        await(() -> a.second_cost_text.getText().length() > 0);
        return a;
    }

    /** Pays; the order is kept unpaid on the server and the pay-fail dialog shows. Returns the order. */
    private JSONObject payUnpaid(PayForPhotoActivity a, int count) throws Exception {
        a.recharge_submit.performClick();
        // count is the expected total of orders, not one per call. On the second print order it
        // waits for 2 orders and then reads index 1.
        await(() -> server.orders().size() == count && ShadowAlertDialog.getLatestAlertDialog() != null
                && ShadowAlertDialog.getLatestAlertDialog().isShowing());
        AlertDialog payFail = ShadowAlertDialog.getLatestAlertDialog();
        assertNotNull(payFail.findViewById(R.id.kb));
        // Dismissing makes isShowing false, so the next payUnpaid wait only passes once a new
        // dialog is shown.
        payFail.dismiss();
        JSONObject o = server.orders().get(count - 1);
        assertEquals(0, o.getIntValue("orderStatus"));
        return o;
    }

    private static ListView list(View v) {
        // Depth-first search that returns the first ListView in the tree, or null if there is
        // none; a view that is not a ViewGroup ends the loop at once.
        if (v instanceof ListView) return (ListView) v;
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            ListView l = list(((ViewGroup) v).getChildAt(i));
            if (l != null) return l;
        }
        return null;
    }

    @Test
    public void twoPrintOrdersToTwoAddressesEndUnpaidInThePayFailDialog() throws Exception {
        // Each case is sizeId, title, the picker positions to click as digits, consignee, and the
        // text the chosen address must end with.
        String[][] cases = {{"1", "一寸", "0000", "李雷", "东华门街道"}, {"2", "二寸", "2100", "韩梅梅", "粤海街道"}};
        for (int n = 0; n < cases.length; n++) {
            String[] c = cases[n];
            PayForPhotoActivity a = open(2, Integer.parseInt(c[0]), c[1]);
            // Both sizes must show the same 19.90 total, so the print price does not depend on the
            // size in this setup.
            assertEquals("共计：¥19.90", a.second_cost_text.getText().toString());
            a.select_address.performClick();
            Dialog picker = ShadowDialog.getLatestDialog();
            // Each digit is one click at that position in the first ListView found at that moment.
            // '2' - '0' gives 2, so "2100" clicks positions 2, 1, 0 and 0 in turn.
            for (char pos : c[2].toCharArray()) list(picker.getWindow().getDecorView()).performItemClick(null, pos - '0', 0);
            assertTrue(a.select_address.getText().toString().endsWith(c[4]));
            a.user_name.setText(c[3]);
            // The phone number and house number change per order, so the two stored orders differ
            // in more than the picker path.
            a.user_phone.setText("1380000000" + n);
            a.user_detail_address.setText(n + "号");
            JSONObject o = payUnpaid(a, n + 1);
            assertEquals(c[1], o.getString("title"));
            assertEquals(c[3], o.getString("consignee"));
            // The stored address is the picker text with the detail appended directly, with no
            // separator between them.
            assertEquals(a.select_address.getText() + (n + "号"), o.getString("address"));
        }
    }

    @Test
    public void onlineCopyOrdersTheHdItemWithoutAnAddress() throws Exception {
        PayForPhotoActivity a = open(1, 1, "一寸");
        assertEquals("共计：¥9.90", a.second_cost_text.getText().toString());
        // For an online copy the paper-address section is hidden, so no address is collected.
        assertEquals(View.GONE, a.save_paper_view.getVisibility());
        JSONObject o = payUnpaid(a, 1);
        // saveType 1 on the screen must become order type 2 on the server, with no address field
        // at all.
        assertEquals(2, o.getIntValue("type"));
        assertNull(o.getString("address"));
    }

    @Test
    public void emptyPhoneIsRefusedBeforeAnyRequest() throws Exception {
        PayForPhotoActivity a = open(2, 1, "一寸");
        a.user_name.setText("李雷");
        a.user_detail_address.setText("1号");
        a.recharge_submit.performClick();
        // The toast together with an empty order list proves the phone is checked before any
        // request is sent.
        assertEquals("请填写联系方式", ShadowToast.getTextOfLatestToast());
        assertTrue(server.orders().isEmpty());
    }
}
