/*
 * Drives the cloud-drive screen for an account whose extra capacity has lapsed, so it now stores
 * more than its remaining quota. The test follows the expiry dialog into the list of files that
 * wait for deletion, then checks both the "all" page and the videos page of that list.
 */
package com.hb.zhiwenshouji.clouddrive;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.widget.TextView;

import com.hb.zhiwenshouji.R;
import com.hb.zhiwenshouji.activity.CloudDriveActivity;
import com.hb.zhiwenshouji.activity.WaitDeleteFileActivity;
import com.hb.zhiwenshouji.fragment.WaitDeleteFileFragment;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import app.dialog.CloudDriveExpiredDialog;

/** Job 53: review the files past the capacity that wait for deletion. */
public class WaitDeleteFileTest extends CloudDriveAppTest {

    @Test
    public void anExpiredExpansionLeadsToTheFilesPastTheCapacity() {
        // The token selects an account with 5.5 GB stored against 5 GB of capacity. The expiry
        // dialog must therefore appear, and its text must name the 5.00 GB limit.
        signIn("tok-bob-20002"); // 5 GB expansion expired; 5.5 GB used of the 5 GB left
        CloudDriveActivity drive = open("/activity/CloudDriveActivity", CloudDriveActivity.class);
        waitUntil(() -> ShadowDialog.getLatestDialog() instanceof CloudDriveExpiredDialog);
        Dialog expired = ShadowDialog.getLatestDialog();
        assertTrue(((TextView) expired.findViewById(R.id.tvContent)).getText().toString().contains("5.00 GB"));

        expired.findViewById(R.id.tv_confirm).performClick();
        WaitDeleteFileActivity waiting = started(WaitDeleteFileActivity.class);
        WaitDeleteFileFragment all = (WaitDeleteFileFragment) waiting.fragments.get(0);
        // The fragment builds its adapter asynchronously, so the wait checks the adapter for null
        // before reading it. Two files are past the quota on the first page.
        waitUntil(() -> all.adapter != null && all.adapter.getData().size() == 2);
        assertEquals("Price list.pdf", all.adapter.getData().get(0).getName());

        // The pager is moved to page 3 before that page's fragment is read. The wait then expects
        // only one of the two files there.
        waiting.binding.viewPager.setCurrentItem(3); // videos
        WaitDeleteFileFragment videos = (WaitDeleteFileFragment) waiting.fragments.get(3);
        waitUntil(() -> videos.adapter != null && videos.adapter.getData().size() == 1);
        assertEquals("Raw footage.mp4", videos.adapter.getData().get(0).getName());
    }
}
