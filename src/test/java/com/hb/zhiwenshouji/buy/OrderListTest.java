/*
 * Tests the order list screen. openOrders shows tab 0 with the team's three orders, newest first.
 * Rows are found by order number, and their buttons are tapped through tapOrder. Results are
 * checked in the row status text, in the backend order through OrderArea, or in the intent of the
 * screen that opens next.
 */
package com.hb.zhiwenshouji.buy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;


import com.hb.zhiwenshouji.R;
import com.hb.zhiwenshouji.activity.OrderDetailActivity;
import com.hb.zhiwenshouji.activity.PhoneVipActivity;
import com.hb.zhiwenshouji.activity.WxH5WebActivity;
import com.hb.zhiwenshouji.bean.cloudphonebuy.ReOrderBean;
import com.hb.zhiwenshouji.fragment.OrderListFragment;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import stub.backend.OrderArea;

/** Job 44: the order list, its tabs and its row actions (Alice's team: two completed orders, one unpaid). */
public class OrderListTest extends BuyTest {

    /**
     * UNPAID is the newest order, shown at position 0, and RENEWAL is at position 1.
     */
    static final String UNPAID = "ORD202402010003", RENEWAL = "ORD202401150002", PURCHASE = "ORD202401010001";

    private TextView status(OrderListFragment tab, int position) {
        // The holder must already be bound, or this throws.
        return tab.binding.recyclerView.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.tvStatus);
    }

    /** Looks through every tab and comes back to "All", before acting on a row. */
    private OrderListFragment walkTheTabsAndBack() {
        // Each tab must reach its exact count. Tab 1 holds the one unpaid order, tab 2 holds two
        // orders, and tabs 3 and 4 are empty.
        ordersTab(1, 1);
        ordersTab(2, 2);
        ordersTab(3, 0);
        ordersTab(4, 0);
        return ordersTab(0, 3);
    }

    @Test
    public void cancellingTheUnpaidOrderMovesItToTheCancelledTab() {
        openOrders();
        OrderListFragment all = walkTheTabsAndBack();
        assertEquals(UNPAID, all.adapter.getData().get(0).getOrderNo()); // newest first
        assertEquals(app.getString(R.string.waiting_for_payment), status(all, 0).getText().toString());

        tapOrder(all, UNPAID, R.id.tvCancel);
        // The latest dialog is the confirmation the cancel button opened.
        ShadowDialog.getLatestDialog().findViewById(R.id.tvConfirm).performClick();
        waitUntil(() -> app.getString(R.string.cancelled).equals(status(all, 0).getText().toString()));
        // The backend must record the order as cancelled too, not only the row text.
        assertEquals(OrderArea.CANCELLED, OrderArea.order(backend, UNPAID).get("orderStatus").getAsInt());

        // openOrders replaces the orders controller, so ordersTab now reads the new screen's tabs.
        openOrders(); // the other tabs, loaded with the screen, show it when the orders are opened again
        OrderListFragment cancelled = ordersTab(3, 1);
        assertEquals(UNPAID, cancelled.adapter.getData().get(0).getOrderNo());
        ordersTab(1, 0); // nothing awaits payment any more
    }

    @Test
    public void theUnpaidOrderIsPaidOnTheProvidersPage() {
        OrderListFragment all = openOrders();
        tapOrder(all, UNPAID, R.id.tvToPay);
        // Waits for the tab's isPay flag to be cleared before taking the started web page.
        waitUntil(() -> !all.isPay);
        Intent cashier = nextStarted(WxH5WebActivity.class);
        // The cashier URL ends with the unpaid order's number.
        assertTrue(cashier.getStringExtra("url").endsWith("orderNo=" + UNPAID));
    }

    @Test
    public void aRowOpensItsDetail() {
        OrderListFragment all = openOrders();
        // Position 1 is RENEWAL, the second-newest order.
        waitUntil(() -> all.binding.recyclerView.findViewHolderForAdapterPosition(1) != null);
        all.binding.recyclerView.findViewHolderForAdapterPosition(1).itemView.performClick();
        OrderDetailActivity detail = started(OrderDetailActivity.class);
        waitUntil(() -> detail.orderDetail != null);
        assertEquals(RENEWAL, detail.binding.tvOrderNum.getText().toString());
        assertEquals(1, detail.renewAdapter.getData().size());
        assertEquals("CP1002", detail.renewAdapter.getData().get(0).getCtrAlias());
    }

    @Test
    public void buyAgainOpensTheSameLevel() {
        openOrders();
        OrderListFragment all = walkTheTabsAndBack();
        // This is the buy-again button on the oldest order.
        tapOrder(all, PURCHASE, R.id.tvAgain);
        Intent vip = nextStarted(PhoneVipActivity.class);
        ReOrderBean again = (ReOrderBean) vip.getSerializableExtra("reOrderBean");
        assertEquals("sku-std", again.getSkuCode());
        assertEquals("pkg-std-1m", again.getPackageCode());
    }
}
