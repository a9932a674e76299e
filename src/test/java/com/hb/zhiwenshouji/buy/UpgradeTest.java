/*
 * Covers upgrading phones to a higher level: one phone through SelectUpgradedActivity, and a group
 * of phones of one level through PhoneUpgradeActivity. Both screens receive their input as route
 * extras and must send order type 5 to the pay screen, which the backend records as optType 7.
 * upgradeScreen builds the extras for the group screen from JSON: the phones to upgrade under
 * "phone_upgrade" and the levels on sale under "data". An expired phone must get an error layout
 * instead of a price.
 */
package com.hb.zhiwenshouji.buy;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.hb.zhiwenshouji.R;
import com.hb.zhiwenshouji.activity.PayOrderActivity;
import com.hb.zhiwenshouji.activity.PhoneUpgradeActivity;
import com.hb.zhiwenshouji.activity.SelectUpgradedActivity;
import com.hb.zhiwenshouji.bean.cloudphone.SkuResourceListBean;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

import stub.backend.OrderArea;

/** Jobs 41 and 42: upgrade one phone, upgrade several. */
public class UpgradeTest extends BuyTest {

    @Test
    public void onePhoneUpgradedToTheNextLevelBecomesAnUpgradeOrder() {
        logIn("tok-alice-20001");
        SelectUpgradedActivity upgrade = open(ARouter.getInstance().build("/activity/SelectUpgradedActivity")
                .withSerializable("select_upgrade", phone("c1001")), SelectUpgradedActivity.class);
        // Standard to Pro for the 30 days left: (49.90 - 29.90) / 30 a day.
        waitUntil(() -> "20".equals(upgrade.binding.tvMoney.getText().toString()));
        // With no choice made, the target is the next level up from the phone's Standard level.
        assertEquals("sku-pro", upgrade.selectedSku.getSkuCode());
        upgrade.binding.tvConfirm.performClick();

        PayOrderActivity pay = started(PayOrderActivity.class);
        assertEquals(5, pay.orderCommonBean.getType());
        JsonObject order = OrderArea.order(backend, payOnWebPage(pay));
        // The app's order type 5 becomes optType 7 on the backend, and the target SKU and the
        // phone's id are carried per SKU group.
        assertEquals(7, order.get("optType").getAsInt());
        JsonObject group = order.getAsJsonArray("skuGroups").get(0).getAsJsonObject();
        assertEquals("sku-pro", group.get("targetSkuCode").getAsString());
        assertEquals("c1001", group.getAsJsonArray("containerSids").get(0).getAsString());
    }

    /** A level of the team's phones as PhoneSelectVipActivity hands it over: the chosen phones and the level to go to. */
    private ArrayList<SkuResourceListBean> levels(String json) {
        // Gson parses into an array because a generic List type is erased at run time. List.of
        // throws on null elements, so a JSON array with a null entry fails here. The copy into an
        // ArrayList is needed because withParcelableArrayList only accepts an ArrayList.
        List<SkuResourceListBean> list = List.of(new Gson().fromJson(json, SkuResourceListBean[].class));
        return new ArrayList<>(list);
    }

    private PhoneUpgradeActivity upgradeScreen(String phones) {
        logIn("tok-alice-20001");
        // Both levels are on sale with packages, so Pro is a valid target for a Standard phone.
        ArrayList<SkuResourceListBean> onSale = levels("[{skuCode:'sku-std', skuName:'Standard', aliasCode:'STD', level:1, sale:true, hasPackage:true, saleStock:100},"
                + "{skuCode:'sku-pro', skuName:'Pro', aliasCode:'PRO', level:2, sale:true, hasPackage:true, saleStock:50}]");
        return open(ARouter.getInstance().build("/activity/PhoneUpgradeActivity")
                .withParcelableArrayList("phone_upgrade", levels(phones))
                .withParcelableArrayList("data", onSale), PhoneUpgradeActivity.class);
    }

    @Test
    public void phonesOfALevelAreUpgradedTogether() {
        // A single phone, c1001, so the order's count is 1 and the total of 20 matches the
        // single-phone upgrade of the same phone.
        PhoneUpgradeActivity upgrade = upgradeScreen("[{skuCode:'sku-std', skuName:'Standard', aliasCode:'STD', level:1,"
                + " nextSkuCode:'sku-pro', nextSkuName:'Pro', list:[{containerSid:'c1001'}]}]");
        waitUntil(() -> "20".equals(upgrade.binding.tvTotalPrice.getText().toString()));
        waitUntil(() -> upgrade.binding.rvUpgrade.findViewHolderForAdapterPosition(0) != null);
        TextView target = upgrade.binding.rvUpgrade.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_vip_name);
        assertEquals("Pro", target.getText().toString());
        upgrade.binding.btnPay.performClick();

        PayOrderActivity pay = started(PayOrderActivity.class);
        assertEquals(5, pay.orderCommonBean.getType());
        assertEquals(1, pay.orderCommonBean.getNum());
    }

    @Test
    public void anExpiredPhoneCannotBeUpgraded() {
        PhoneUpgradeActivity upgrade = upgradeScreen("[{skuCode:'sku-std', skuName:'Standard', aliasCode:'STD', level:1,"
                + " nextSkuCode:'sku-pro', nextSkuName:'Pro', list:[{containerSid:'c1003'}]}]");
        // For the expired phone c1003, the screen shows its error layout and leaves the total
        // empty instead of showing a price.
        waitUntil(() -> upgrade.binding.layoutError.getRoot().getVisibility() == View.VISIBLE);
        assertEquals("", upgrade.binding.tvTotalPrice.getText().toString());
    }
}
