/*
 * Checks that the screen's one RecyclerView is swapped between phoneAdapter and storageAdapter by
 * the two radio buttons, with 5 and 3 rows. The adapters are compared by identity. The assertions
 * follow the clicks without waiting, so the switch must take effect within the click itself.
 */
package com.hb.zhiwenshouji.buy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import com.hb.zhiwenshouji.activity.ManageAutoRenewActivity;

import org.junit.Test;

/** Job 45: the auto-renew screen switches between its phone and storage lists (no backend calls). */
public class ManageAutoRenewTest extends BuyTest {

    @Test
    public void theTabsSwitchBetweenThePhoneAndStorageLists() {
        logIn("tok-alice-20001");
        ManageAutoRenewActivity renew = open("/activity/ManageAutoRenewActivity", ManageAutoRenewActivity.class);
        assertSame(renew.phoneAdapter, renew.binding.recyclerView.getAdapter());
        assertEquals(5, renew.phoneAdapter.getData().size());

        renew.binding.rbStorage.performClick();
        assertSame(renew.storageAdapter, renew.binding.recyclerView.getAdapter());
        assertEquals(3, renew.storageAdapter.getData().size());
        renew.binding.rbPhone.performClick();
        assertSame(renew.phoneAdapter, renew.binding.recyclerView.getAdapter());
        assertEquals(5, renew.phoneAdapter.getData().size());
    }
}
