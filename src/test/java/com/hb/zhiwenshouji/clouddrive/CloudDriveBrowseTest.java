/*
 * Opens the cloud drive as a signed-in team member and checks what it shows: the used, total and
 * expanded capacity, the expired expansions, the capacity history in the popup, the files of the
 * first tab, and a search that narrows them.
 */
package com.hb.zhiwenshouji.clouddrive;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import com.hb.zhiwenshouji.activity.CloudDriveActivity;
import com.hb.zhiwenshouji.fragment.CloudDriveFragment;
import com.hb.zhiwenshouji.weight.CloudDriveCapacityPopup;

import org.junit.Test;

/** Job 49: browse the cloud drive, its capacity and its files. */
public class CloudDriveBrowseTest extends CloudDriveAppTest {

    @Test
    public void theDriveShowsItsCapacityAndTheTeamsFilesAndSearchesThem() {
        signIn("tok-alice-20001");
        CloudDriveActivity drive = open("/activity/CloudDriveActivity", CloudDriveActivity.class);
        // cloudDriveBean being set marks the capacity data as loaded; the text views are read only
        // after that.
        waitUntil(() -> drive.cloudDriveBean != null);

        assertEquals("60.20 MB", drive.binding.tvUsedCapacity.getText().toString());
        assertEquals("/10.00 GB", drive.binding.tvTotalCapacity.getText().toString());
        assertEquals("Expanded:5.00 GB", drive.binding.tvExpanded.getText().toString());
        assertEquals(1, drive.expiredAdapter.getData().size());
        drive.binding.tvTotalCapacity.performClick();
        CloudDriveCapacityPopup popup = (CloudDriveCapacityPopup) shadowOf(app).getLatestPopupWindow().getContentView();
        assertEquals(2, popup.adapter.getData().size()); // the free 5 GB, then the 5 GB expansion
        // 5L << 30 is 5,368,709,120 bytes, the 5 GB of the first history row.
        assertEquals(5L << 30, popup.adapter.getData().get(0).getChangeAmount());

        CloudDriveFragment all = (CloudDriveFragment) drive.fragments.get(0);
        waitUntil(() -> all.adapter != null && all.adapter.getData().size() == 3);
        assertEquals("Banner.png", all.adapter.getData().get(0).getName());

        // The search reloads the first tab: its three files narrow to the one whose name contains
        // "clip".
        drive.binding.etSearch.setText("clip");
        drive.binding.btnSearch.performClick();
        waitUntil(() -> all.adapter.getData().size() == 1);
        assertEquals("Intro clip.mp4", all.adapter.getData().get(0).getName());
    }
}
