/*
 * Drives the cloud-phone purchase screen as a signed-in user and checks what each level tab does:
 * the order handed to the pay screen, the sold-out and stock-limit rules, and the level's detail
 * page. Every test starts from openTab, which logs in, opens the route, waits for the three level
 * tabs, selects one, and then waits until that tab's fragment has a chosen package and a price.
 * tab finds that fragment by its SKU code among all attached fragments, because the pages of other
 * tabs can be attached at the same time.
 */
package com.hb.zhiwenshouji.buy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import androidx.fragment.app.Fragment;

import com.hb.zhiwenshouji.R;
import com.hb.zhiwenshouji.activity.PayOrderActivity;
import com.hb.zhiwenshouji.activity.PhoneParamActivity;
import com.hb.zhiwenshouji.activity.PhoneVipActivity;
import com.hb.zhiwenshouji.bean.cloudphonebuy.OrderCommonBean;
import com.hb.zhiwenshouji.fragment.PhoneVipFragment;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import app.dialog.EditNumDialog;

/** Job 37: buy cloud phones, one tab per SKU level. */
public class PhoneVipTest extends BuyTest {

    /**
     * Returns null instead of failing when no matching page is attached yet, so waitUntil can poll
     * it; pages whose skuItem is still null are skipped rather than dereferenced.
     */
    private PhoneVipFragment tab(PhoneVipActivity vip, String skuCode) {
        for (Fragment f : vip.getSupportFragmentManager().getFragments()) {
            if (f instanceof PhoneVipFragment && ((PhoneVipFragment) f).skuItem != null && ((PhoneVipFragment) f).skuItem.getSkuCode().equals(skuCode)) return (PhoneVipFragment) f;
        }
        return null;
    }

    private PhoneVipFragment openTab(int tab, String skuCode) {
        logIn("tok-alice-20001");
        PhoneVipActivity vip = open("/activity/PhoneVipActivity", PhoneVipActivity.class);
        // The tabs arrive after an asynchronous load, and getTabAt(1) or getTabAt(2) would return
        // null if a tab were selected before all three exist.
        waitUntil(() -> vip.binding.tabLayout.getTabCount() == 3);
        vip.binding.tabLayout.getTabAt(tab).select(); // tabs: STD, PRO, MAX
        waitUntil(() -> tab(vip, skuCode) != null);
        PhoneVipFragment page = tab(vip, skuCode);
        // Waiting for both the package and a non-empty price means the page's packages have
        // loaded, so the first assertions and clicks never run against an empty page.
        waitUntil(() -> page.selectedPackage != null && page.binding.tvPrice.getText().length() > 0);
        return page;
    }

    @Test
    public void twoPhonesOfTheDefaultPackageGoToPaymentAtTheQuotedPrice() {
        PhoneVipFragment std = openTab(0, "sku-std");
        assertEquals("pkg-std-1m", std.selectedPackage.getCode());
        assertEquals("4-core", std.binding.tvCpu.getText().toString());

        // One add goes from one phone to two, and the price follows: 2 × 29.9 = 59.8, which must
        // equal the order's money.
        std.binding.btnAdd.performClick();
        waitUntil(() -> "59.8".equals(std.binding.tvPrice.getText().toString()));
        std.binding.btnBuy.performClick();

        PayOrderActivity pay = started(PayOrderActivity.class);
        OrderCommonBean order = pay.orderCommonBean;
        assertEquals(1, order.getType());
        assertEquals(2, order.getNum());
        assertEquals(59.8, order.getMoney(), 0.001);
        assertEquals("cloud-phone", order.getProductCode());
        assertEquals("pkg-std-1m", order.getPackageCode());
    }

    @Test
    public void aSoldOutLevelCannotBeBoughtNorCounted() {
        PhoneVipFragment max = openTab(2, "sku-max");
        assertEquals(app.getString(R.string.sold_out), max.binding.btnBuy.getText().toString());
        // The button label is not the whole rule: the click must also toast out_of_stock and start
        // no activity.
        max.binding.btnBuy.performClick();
        assertEquals(app.getString(R.string.out_of_stock), toast());
        assertNull(shadowOf(app).getNextStartedActivity());
        max.binding.btnAdd.performClick();
        assertEquals(app.getString(R.string.out_of_stock), toast());
        // The count stays at "0", so the add on a sold-out level is refused rather than counted.
        assertEquals("0", max.binding.tvNum.getText().toString());
    }

    @Test
    public void theQuantityDialogCapsTheCountAtTheStock() {
        PhoneVipFragment pro = openTab(1, "sku-pro");
        pro.binding.tvNum.performClick();
        EditNumDialog dialog = (EditNumDialog) ShadowDialog.getLatestDialog();
        // 60 is more than the level's stock, so the count is clamped to 50 and the price becomes
        // 50 × 49.9 = 2495.
        dialog.numberInput.setText("60");
        dialog.findViewById(R.id.tv_confirm).performClick();
        assertEquals(app.getString(R.string.out_of_stock), toast());
        assertEquals("50", pro.binding.tvNum.getText().toString());
        waitUntil(() -> "2495".equals(pro.binding.tvPrice.getText().toString()));
    }

    @Test
    public void theHardwareCardOpensTheLevelsDetailWithItsSuitedApps() {
        PhoneVipFragment pro = openTab(1, "sku-pro");
        pro.binding.hardwareCard.performClick();
        PhoneParamActivity detail = started(PhoneParamActivity.class);
        assertEquals("Pro", detail.binding.cloudPhoneParamName.getText().toString());
        assertEquals("8G", detail.binding.cloudPhoneParamRamText.getText().toString());
        assertEquals(3, detail.adapter.getData().size());
        assertEquals(1, detail.binding.cloudPhoneParamTagFlex.getChildCount());
    }
}
