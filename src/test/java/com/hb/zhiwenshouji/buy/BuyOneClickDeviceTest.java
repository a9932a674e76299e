/*
 * Tests the one-click buy page, opened by route. openPage waits for the price text to read "5"
 * before each test continues. Typing 12 selects the pkg-refresh-10 tier at 10.8. Buying then hands
 * PayOrderActivity an OrderCommonBean of type 2 and finishes the page. An empty count gets a toast
 * and leaves the page open.
 */
package com.hb.zhiwenshouji.buy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.hb.zhiwenshouji.R;
import com.hb.zhiwenshouji.activity.BuyOneClickDeviceActivity;
import com.hb.zhiwenshouji.activity.PayOrderActivity;
import com.hb.zhiwenshouji.bean.cloudphonebuy.OrderCommonBean;

import org.junit.Test;

/** Job 38: buy one-click-new counts; the typed count picks the price tier. */
public class BuyOneClickDeviceTest extends BuyTest {

    private BuyOneClickDeviceActivity openPage() {
        logIn("tok-alice-20001");
        BuyOneClickDeviceActivity page = open("/activity/BuyOneClickDeviceActivity", BuyOneClickDeviceActivity.class);
        // Waits for the page's first price before any typing.
        waitUntil(() -> "5".equals(page.binding.favorablePriceText.getText().toString()));
        return page;
    }

    @Test
    public void twelveTimesArePricedAtTheTenTimesTierAndGoToPayment() {
        BuyOneClickDeviceActivity page = openPage();
        // Three price tiers are listed.
        assertEquals(3, page.adapter.getData().size());

        page.binding.buyNumEdit.setText("12");
        // Typing changes the price, and the test waits for that change rather than asserting it at
        // once.
        waitUntil(() -> "10.8".equals(page.binding.favorablePriceText.getText().toString()));
        assertEquals("pkg-refresh-10", page.selectedPackage.getCode());
        page.binding.buyButton.performClick();

        // The bean is read from the pay screen that was built from the started intent.
        OrderCommonBean order = started(PayOrderActivity.class).orderCommonBean;
        assertEquals(2, order.getType());
        assertEquals(12, order.getNum());
        // The money is a double, so it is compared within 0.001.
        assertEquals(10.8, order.getMoney(), 0.001);
        assertEquals("refresh-count", order.getProductCode());
        assertEquals("pkg-refresh-10", order.getPackageCode());
        assertTrue(page.isFinishing());
    }

    @Test
    public void anEmptyCountIsRefused() {
        BuyOneClickDeviceActivity page = openPage();
        page.binding.buyNumEdit.setText("");
        page.binding.buyButton.performClick();
        assertEquals(app.getString(R.string.please_enter_buy_times), toast());
        assertFalse(page.isFinishing());
    }
}
