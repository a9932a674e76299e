/*
 * Checks the two ways of buying cloud-drive capacity: renewing an expired expansion and buying
 * more space. It also checks that a member without permission gets neither upload nor expansion.
 * Both purchase paths end by routing to the pay screen with an OrderCommonBean under "pay_order".
 * payOrder reads that bean straight from the intent without building the activity, so the checks
 * do not depend on which activity the route resolves to. payRoute keeps that route resolvable by
 * registering it in ARouter's route table when the pay activity class cannot be loaded.
 */
package com.hb.zhiwenshouji.clouddrive;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.hb.zhiwenshouji.activity.CloudDriveActivity;
import com.hb.zhiwenshouji.activity.CloudDriveExpansionActivity;
import com.hb.zhiwenshouji.activity.CloudDriveRenewActivity;
import com.hb.zhiwenshouji.bean.cloudphonebuy.OrderCommonBean;

import org.junit.Before;
import org.junit.Test;

import java.lang.reflect.Field;
import java.util.Map;

/** Job 52: expand or renew the cloud drive's capacity; both end in the pay screens with order type 6. */
public class CloudDriveExpandTest extends CloudDriveAppTest {

    /**
     * The pay screens come with the buying issue; while they are not in this build, their route
     * leads to a bare activity, so the test still sees the order the app hands over.
     */
    @Before
    @SuppressWarnings("unchecked")
    public void payRoute() throws Exception {
        // The route table is changed only on ClassNotFoundException; when the class loads, its own
        // route is left as it is.
        try {
            Class.forName("com.hb.zhiwenshouji.activity.PayOrderActivity");
        } catch (ClassNotFoundException absent) {
            // Warehouse.routes is ARouter's static map from path to RouteMeta. Putting a plain
            // Activity under the pay path lets the navigation still produce an intent that
            // payOrder can read.
            Field routes = Class.forName("com.alibaba.android.arouter.core.Warehouse").getDeclaredField("routes");
            routes.setAccessible(true);
            ((Map<String, RouteMeta>) routes.get(null)).put("/activity/PayOrderActivity",
                    RouteMeta.build(RouteType.ACTIVITY, Activity.class, "/activity/PayOrderActivity", "activity", -1, Integer.MIN_VALUE));
        }
    }

    /**
     * The intent is taken off the queue, so a second call waits for a new start.
     */
    private OrderCommonBean payOrder() {
        waitUntil(() -> shadowOf(app).peekNextStartedActivity() != null);
        Intent intent = shadowOf(app).getNextStartedActivity();
        return (OrderCommonBean) intent.getSerializableExtra("pay_order");
    }

    private CloudDriveActivity drive(String token) {
        signIn(token);
        CloudDriveActivity drive = open("/activity/CloudDriveActivity", CloudDriveActivity.class);
        waitUntil(() -> drive.cloudDriveBean != null);
        return drive;
    }

    @Test
    public void anExpansionIsRenewedForItsPackage() {
        CloudDriveActivity drive = drive("tok-alice-20001");
        // The first expired-expansion row is the one whose renewal must carry the history id cdh1.
        row(drive.binding.rvExpired, 0).performClick();
        CloudDriveRenewActivity renew = started(CloudDriveRenewActivity.class);
        // favorablePrice turning positive marks the renew prices as loaded; clicking pay earlier
        // could send an order without its price.
        waitUntil(() -> renew.favorablePrice > 0);
        assertEquals("Cloud drive 50 GB", renew.binding.j.getText().toString());
        assertEquals(2, renew.durationAdapter.getData().size());

        // The order takes its package from the first duration, pkg-disk-1m at 9.90.
        renew.binding.h.performClick();
        OrderCommonBean order = payOrder();
        assertEquals(6, order.getType());
        assertEquals("pkg-disk-1m", order.getPackageCode());
        assertEquals("cdh1", order.getCloudDiskHistorySid());
        assertEquals(9.90, order.getMoney(), 0.001);
    }

    @Test
    public void moreSpaceIsBoughtForTheChosenCapacityAndDuration() {
        CloudDriveActivity drive = drive("tok-alice-20001");
        drive.binding.btnExpand.performClick();
        CloudDriveExpansionActivity expand = started(CloudDriveExpansionActivity.class);
        waitUntil(() -> expand.favorablePrice > 0);
        assertEquals("9.9", expand.binding.tvPrice.getText().toString());

        // Picking 100 GB reloads the price from 9.9 to 17.9 and switches both the SKU and the
        // package to the 100 GB ones.
        row(expand.binding.capacityRecycler, 1).performClick(); // 100 GB
        waitUntil(() -> expand.favorablePrice > 0);
        assertEquals("17.9", expand.binding.tvPrice.getText().toString());

        expand.binding.tvToPay.performClick();
        OrderCommonBean order = payOrder();
        assertEquals(6, order.getType());
        assertEquals("disk-100g", order.getSkuCode());
        assertEquals("pkg-disk100-1m", order.getPackageCode());
    }

    @Test
    public void aMemberWithoutThePermissionsCanNeitherUploadNorExpand() {
        // For a viewer, the upload button is hidden and expansion is refused with a toast; no
        // intent is queued at all.
        CloudDriveActivity drive = drive("tok-carol-20001"); // a viewer of Alice's team
        assertEquals(View.GONE, drive.binding.btnUpload.getVisibility());
        drive.binding.btnExpand.performClick();
        assertEquals("You have no permission to expand the cloud drive", toast());
        assertNull(shadowOf(app).getNextStartedActivity());
    }
}
