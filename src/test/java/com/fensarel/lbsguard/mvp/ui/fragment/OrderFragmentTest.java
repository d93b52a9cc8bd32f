/*
 * Creates two orders on the server, pays one, opens the orders page of NewMainActivity and checks
 * three lists: all orders, unpaid and paid. Each tab reloads from the server, so the test settles
 * after every click. The last test opens the paid order's DetailOrderActivity with its id.
 */
package com.fensarel.lbsguard.mvp.ui.fragment;

import static com.fensarel.lbsguard.TestSupport.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.best.beautifulphotos.R;
import com.fensarel.lbsguard.TestSupport;
import com.fensarel.lbsguard.mvp.model.entity.OrderBean;
import com.fensarel.lbsguard.mvp.ui.activity.DetailOrderActivity;
import com.fensarel.lbsguard.mvp.ui.activity.NewMainActivity;
import com.fensarel.lbsguard.mvp.ui.adapter.CommonOrderAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import stubserver.StubServer;

/** Orders: all, unpaid and paid from the server; an order opening its detail. */
@RunWith(RobolectricTestRunner.class)
public class OrderFragmentTest {

    /**
     * Each order needs its own uploaded photo; the seed gives each a different PNG, and the
     * returned value is the order id.
     */
    private static int order(StubServer server, int seed) throws Exception {
        Map<String, Object> fields = new HashMap<>();
        fields.put("rechargeItemId", 3);
        fields.put("paymentId", 2);
        fields.put("photoStorageId", server.addPhoto(TestSupport.png(seed), 1, 0));
        return server.addOrder(fields);
    }

    /**
     * Reads the ids the adapter currently holds, in display order, so a list's content and order
     * can be compared at once.
     */
    private static List<Integer> shown(OrderFragment orders) {
        List<Integer> ids = new ArrayList<>();
        for (OrderBean o : ((CommonOrderAdapter) orders.order_rv.getAdapter()).getData()) {
            ids.add(o.getOrderItemId());
        }
        return ids;
    }

    @Test
    public void threeListsAfterOrdersWereCreatedOneOpensItsDetail() throws Exception {
        StubServer server = TestSupport.login();
        // The paid order is created second and still comes first in the full list.
        int unpaid = order(server, 1), paid = order(server, 2);
        server.pay(paid);
        NewMainActivity main = Robolectric.setupActivity(NewMainActivity.class);
        main.findViewById(R.id.ju).performClick();
        OrderFragment orders = TestSupport.page(main, OrderFragment.class);
        // the first load and the page's own reload both answer before a tab is chosen
        TestSupport.settle();
        assertEquals(Arrays.asList(paid, unpaid), shown(orders));
        orders.un_pay_view.performClick();
        TestSupport.settle();
        assertEquals(Arrays.asList(unpaid), shown(orders));
        orders.finish_pay_view.performClick();
        TestSupport.settle();
        // Waiting also for a bound row lets the click below reach a real item view.
        await(() -> shown(orders).equals(Arrays.asList(paid)) && orders.order_rv.findViewHolderForAdapterPosition(0) != null);
        // The loading dialog must be closed once the paid list has loaded.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        orders.order_rv.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent detail = shadowOf(main).getNextStartedActivity();
        assertEquals(DetailOrderActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(paid, detail.getIntExtra("ORDER_ITEM_ID", 0));
    }
}
