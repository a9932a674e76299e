/*
 * Pays for an order from the pay screen and follows the result page that polls the order's status.
 * payScreen routes an order through ARouter under the "pay_order" extra, starts PayOrderActivity
 * and waits until its four payment ways are listed. The tests then pick a way, accept the
 * agreement and check the order the backend created and the screen that opens next. OrderArea
 * changes an order's state on the backend side, and the result page picks that change up on its
 * next poll.
 */
package com.hb.zhiwenshouji.buy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.JsonObject;
import com.hb.zhiwenshouji.R;
import com.hb.zhiwenshouji.account.Screens;
import com.hb.zhiwenshouji.activity.PayOrderActivity;
import com.hb.zhiwenshouji.activity.PaymentDetailActivity;
import com.hb.zhiwenshouji.activity.WxH5WebActivity;
import com.hb.zhiwenshouji.bean.cloudphonebuy.OrderCommonBean;

import org.junit.Test;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import app.dialog.AgreementTipDialog;
import stub.backend.OrderArea;

/** Job 43: pay an order, then the result page follows the payment provider's answer. */
public class PayOrderTest extends BuyTest {

    /** What the buy screen hands over: two Standard phones for a month. */
    private static OrderCommonBean twoStandardPhones() {
        // Two phones at 29.9 make the 59.8 total the screen shows; the backend stores it in
        // hundredths, as 5980.
        OrderCommonBean order = new OrderCommonBean(1, "1 month", 29.9, 2, 59.8, "cloud-phone", "sku-std", "STD", "pkg-std-1m", "¥", "CNY");
        order.setLevel(1);
        return order;
    }

    private ActivityController<PayOrderActivity> payScreen(OrderCommonBean order) {
        ARouter.getInstance().build("/activity/PayOrderActivity").withSerializable("pay_order", order).navigation();
        ActivityController<PayOrderActivity> c = startedController(PayOrderActivity.class);
        // The payment ways load asynchronously; tapping pay before all four are listed would act
        // on a partial list.
        waitUntil(() -> c.get().payTypeAdapter.getData().size() == 4);
        return c;
    }

    @Test
    public void paidOnTheWebPageTheOrderCompletesAndDeliversThePhones() {
        logIn("tok-alice-20001");
        int phonesBefore = backend.state().where("containers", "teamId", "20001").size();
        ActivityController<PayOrderActivity> c = payScreen(twoStandardPhones());
        PayOrderActivity pay = c.get();
        assertEquals("59.8", pay.binding.tvTotalMoney.getText().toString());

        clickRow(pay.binding.rvPayType, 2); // WeChat Pay (web page)
        pay.binding.btnPay.performClick();
        // With the agreement box unchecked, pay first shows this tip, and confirming it goes on to
        // create the order; the WeChat test checks the box instead and gets no tip.
        AgreementTipDialog tip = (AgreementTipDialog) ShadowDialog.getLatestDialog();
        tip.findViewById(R.id.tv_confirm).performClick();
        // orderNo stays empty until the create-order reply arrives, so this marks the point where
        // the order exists on the backend.
        waitUntil(() -> !pay.orderNo.isEmpty());

        JsonObject order = OrderArea.order(backend, pay.orderNo);
        assertEquals(OrderArea.UNPAID, order.get("payStatus").getAsInt());
        assertEquals(5980, order.get("payAmount").getAsInt());
        Intent cashier = nextStarted(WxH5WebActivity.class);
        assertTrue(cashier.getStringExtra("url").endsWith("pay/cashier?orderNo=" + pay.orderNo));

        // Pausing and resuming stands for coming back from the cashier page; on resume the pay
        // screen starts the result page checked below.
        c.pause().resume(); // back from the cashier page
        PaymentDetailActivity result = started(PaymentDetailActivity.class);
        // 0 is View.VISIBLE, so this waits until the home button is hidden before reading the
        // in-progress status.
        waitUntil(() -> result.requestNumber >= 0 && result.binding.btnHome.getVisibility() != 0);
        assertEquals(app.getString(R.string.payment_in_progress), result.binding.tvStatus.getText().toString());

        OrderArea.markPaid(backend, pay.orderNo);
        waitUntil(() -> app.getString(R.string.payment_success).equals(result.binding.tvStatus.getText().toString()));
        // Delivery follows payment: the team gets exactly the two phones of the order.
        assertEquals(phonesBefore + 2, backend.state().where("containers", "teamId", "20001").size());

        result.onBackPressed(); // the pay screen is still open beneath, so back only closes this page
        assertTrue(result.isFinishing());
        assertFalse(Screens.navigatedTo(app, "/app/MainActivity"));
    }

    @Test
    public void weChatPayNeedsTheWeChatApp() {
        logIn("tok-alice-20001");
        int orders = backend.state().table("orders").size();
        PayOrderActivity pay = payScreen(twoStandardPhones()).get();
        // Type 1 is the first way, paying in the WeChat app; without that app installed the tap
        // only shows a toast and the order count below stays the same.
        assertEquals(1, pay.getSelectedPayWay().getType()); // the first way, WeChat Pay in its app
        pay.binding.cbAgreement.setChecked(true);
        pay.binding.btnPay.performClick();
        assertEquals(app.getString(R.string.wechat_not_installed), toast());
        assertEquals(orders, backend.state().table("orders").size());
    }

    @Test
    public void aFailedPaymentShowsTheErrorPage() {
        logIn("tok-alice-20001");
        OrderArea.markFailed(backend, OrderListTest.UNPAID);
        PaymentDetailActivity result = open(ARouter.getInstance().build("/activity/PaymentDetailActivity")
                .withString("orderNo", OrderListTest.UNPAID), PaymentDetailActivity.class);
        waitUntil(() -> app.getString(R.string.payment_error).equals(result.binding.tvStatus.getText().toString()));
        // A null disposable shows the page dropped its polling subscription once it reached the
        // error state.
        assertNull(result.disposable); // polling stopped
    }
}
