/*
 * Covers renewing phones along two paths: one phone through the package-selection screen, and an
 * earlier renewal repeated from the order list through the multi-phone renew screen. Both paths
 * must reach the pay screen with order type 4. The order is then created on the backend with
 * payOnWebPage, and OrderArea returns what was posted so its fields can be checked.
 */
package com.hb.zhiwenshouji.buy;

import static org.junit.Assert.assertEquals;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.JsonObject;
import com.hb.zhiwenshouji.R;
import com.hb.zhiwenshouji.activity.PayOrderActivity;
import com.hb.zhiwenshouji.activity.PhoneRenewActivity;
import com.hb.zhiwenshouji.activity.SelectPackageActivity;
import com.hb.zhiwenshouji.bean.cloudphonebuy.OrderCommonBean;
import com.hb.zhiwenshouji.fragment.OrderListFragment;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import app.dialog.PackageSelectDialog;

import stub.backend.OrderArea;

/** Jobs 39 and 40: renew one phone, renew several. */
public class RenewTest extends BuyTest {

    @Test
    public void onePhoneRenewedForThreeMonthsBecomesARenewalOrder() {
        logIn("tok-alice-20001");
        // The phone is passed as a serializable extra under "select_package", and the screen shows
        // it by its display id, so c1002 appears as CP1002.
        SelectPackageActivity renew = open(ARouter.getInstance().build("/activity/SelectPackageActivity")
                .withSerializable("select_package", phone("c1002")), SelectPackageActivity.class);
        assertEquals("CP1002", renew.binding.tvId.getText().toString());
        waitUntil(() -> "49.9".equals(renew.binding.tvMoney.getText().toString()));

        // The total moves from the one-month price of 49.9 to the three-month 134.9 only after
        // this row is picked.
        clickRow(renew.binding.recyclerView, 1); // 3 months
        waitUntil(() -> "134.9".equals(renew.binding.tvMoney.getText().toString()));
        renew.binding.tvConfirm.performClick();

        PayOrderActivity pay = started(PayOrderActivity.class);
        OrderCommonBean order = pay.orderCommonBean;
        assertEquals(4, order.getType());
        assertEquals("pkg-pro-3m", order.getSkuGroupsBeanList().get(0).getPackageCode());
        JsonObject created = OrderArea.order(backend, payOnWebPage(pay));
        assertEquals(2, created.get("optType").getAsInt());
        // The amount is posted in hundredths: 134.9 becomes 13490. The app's order type 4 is
        // posted as optType 2.
        assertEquals(13490, created.get("payAmount").getAsInt());
        assertEquals("c1002", created.getAsJsonArray("containerSids").get(0).getAsString());
    }

    @Test
    public void aRenewalIsRenewedAgainFromTheOrderListWithAnotherPackage() {
        OrderListFragment all = openOrders();
        // Tapping tvAgain on the renewal row starts PhoneRenewActivity, not a new purchase.
        tapOrder(all, OrderListTest.RENEWAL, R.id.tvAgain);
        PhoneRenewActivity renew = started(PhoneRenewActivity.class);
        waitUntil(() -> "49.9".equals(renew.binding.tvPrice.getText().toString()));
        assertEquals(1, renew.renewAdapter.getItem(0).getContainerCount());

        // A row's view holder exists only after layout, so the test waits for it before clicking
        // the row's package area.
        waitUntil(() -> renew.binding.rvRenew.findViewHolderForAdapterPosition(0) != null);
        renew.binding.rvRenew.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.ll_package).performClick();
        PackageSelectDialog packages = (PackageSelectDialog) ShadowDialog.getLatestDialog();
        clickRow(packages.findViewById(R.id.recyclerView), 1); // 3 months
        packages.findViewById(R.id.tv_confirm).performClick();
        waitUntil(() -> "134.9".equals(renew.binding.tvPrice.getText().toString()));
        renew.binding.tvPay.performClick();

        PayOrderActivity pay = started(PayOrderActivity.class);
        assertEquals(4, pay.orderCommonBean.getType());
        JsonObject created = OrderArea.order(backend, payOnWebPage(pay));
        // The package picked in the dialog replaces the earlier renewal's package in the created
        // order.
        assertEquals("pkg-pro-3m", created.getAsJsonArray("skuGroups").get(0).getAsJsonObject().get("packageCode").getAsString());
    }
}
