/*
 * Tests the phone picker for renewal and upgrade. It is opened by route with an int mode: 1 leads
 * to renewal and 3 to upgrade. pick waits for the total count and for a tab fragment with a
 * non-empty adapter. A test then taps row 0, confirms, and waits for the next screen's price to
 * load.
 */
package com.hb.zhiwenshouji.buy;

import static org.junit.Assert.assertEquals;

import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.launcher.ARouter;
import com.hb.zhiwenshouji.activity.PhoneRenewActivity;
import com.hb.zhiwenshouji.activity.PhoneSelectVipActivity;
import com.hb.zhiwenshouji.activity.PhoneUpgradeActivity;
import com.hb.zhiwenshouji.fragment.PhoneSelectVipFragment;

import org.junit.Test;

/** Jobs 40 and 42 from Mine: pick the phones to renew or upgrade, a tab per level. */
public class PhoneSelectVipTest extends BuyTest {

    private PhoneSelectVipActivity pick(int mode) {
        logIn("tok-alice-20001");
        PhoneSelectVipActivity pick = open(ARouter.getInstance().build("/activity/PhoneSelectVipActivity")
                .withInt("phone_select_vip", mode), PhoneSelectVipActivity.class);
        // Needs a total above zero and a tab fragment whose adapter holds data.
        waitUntil(() -> pick.totalCount > 0 && firstTab(pick) != null && firstTab(pick).adapter.getData().size() > 0);
        return pick;
    }

    private PhoneSelectVipFragment firstTab(PhoneSelectVipActivity pick) {
        // Returns the first picker fragment that has an adapter, or null while none exists yet.
        for (Fragment f : pick.getSupportFragmentManager().getFragments()) {
            if (f instanceof PhoneSelectVipFragment && ((PhoneSelectVipFragment) f).adapter != null) return (PhoneSelectVipFragment) f;
        }
        return null;
    }

    @Test
    public void aChosenPhoneGoesToTheRenewalScreen() {
        PhoneSelectVipActivity pick = pick(1);
        // Four phones in all. Tapping row 0 makes one selected.
        assertEquals("4", pick.binding.tvTotalCount.getText().toString());
        clickRow(firstTab(pick).binding.recyclerView, 0);
        assertEquals("1", pick.binding.tvSelectedCount.getText().toString());
        pick.binding.tvConfirm.performClick();

        PhoneRenewActivity renew = started(PhoneRenewActivity.class);
        // 29.9 is the renewal price for the chosen phone.
        waitUntil(() -> "29.9".equals(renew.binding.tvPrice.getText().toString()));
    }

    @Test
    public void aChosenPhoneGoesToTheUpgradeScreen() {
        PhoneSelectVipActivity pick = pick(3);
        clickRow(firstTab(pick).binding.recyclerView, 0);
        pick.binding.tvConfirm.performClick();

        PhoneUpgradeActivity upgrade = started(PhoneUpgradeActivity.class);
        // 20 is the upgrade total shown for the chosen phone.
        waitUntil(() -> "20".equals(upgrade.binding.tvTotalPrice.getText().toString()));
    }
}
