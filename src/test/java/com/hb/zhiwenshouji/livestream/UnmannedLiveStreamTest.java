/*
 * Robolectric tests of the unmanned tab without interference, using LiveStreamScreens to open the
 * tab and to tap past the throttle. The first test walks the whole path. The row's start button
 * opens LiveStreamStartPushDialog, and rbNo hides the interference list. Confirming creates a
 * livePushes record in the backend and switches the tab from layEmpty to layPushing, and btnDelete
 * with StopPushDialog removes it again. The other tests cover a stream removed in the backend
 * while the screen still shows it, and the upload hint and cloud-drive link.
 */
package com.hb.zhiwenshouji.livestream;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.google.gson.JsonObject;
import com.hb.zhiwenshouji.R;
import com.hb.zhiwenshouji.activity.UnmannedLiveStreamActivity;
import com.hb.zhiwenshouji.fragment.UnmannedLiveStreamFragment;

import org.junit.Test;

import app.dialog.LiveStreamPushVideoHintDialog;
import app.dialog.LiveStreamStartPushDialog;
import app.dialog.StopPushDialog;

/** Job 56: stream a cloud-drive video as a phone's camera feed, then end the stream. */
public class UnmannedLiveStreamTest extends LiveStreamScreens {

    @Test
    public void streamsAVideoWithoutInterferenceThenEndsIt() {
        UnmannedLiveStreamFragment tab = openUnmannedTab();
        // Before any stream starts, the tab shows the empty layout and hides the pushing one.
        assertEquals(View.VISIBLE, tab.binding.layEmpty.getVisibility());
        assertEquals(View.GONE, tab.binding.layPushing.getVisibility());
        assertTrue(rows(tab.binding.rvVideos).contains(INTRO));

        tapInRow(tab.binding.rvVideos, INTRO, R.id.tvStartPushLiveStream);
        LiveStreamStartPushDialog start = showing(LiveStreamStartPushDialog.class);
        assertTrue(texts(start.getWindow().getDecorView()).contains("Start streaming \"" + INTRO + "\""));
        // Choosing no interference hides the list, so confirm needs no pick.
        tap(start.findViewById(R.id.rbNo));
        assertEquals(View.GONE, start.findViewById(R.id.recyclerLayout).getVisibility());
        tap(start.findViewById(R.id.tvConfirm));

        waitUntil(() -> tab.binding.layPushing.getVisibility() == View.VISIBLE);
        assertFalse(start.isShowing());
        assertEquals(INTRO, tab.binding.tvVideoName.getText().toString());
        assertEquals(View.GONE, tab.binding.layMinorVideo.getVisibility());
        JsonObject stream = stream("ctr-1001");
        assertEquals("1f2e3d4c5b6a79880716253443526170", stream.get("md5").getAsString());
        // Without interference the record carries no minorMd5 key at all.
        assertFalse(stream.has("minorMd5"));
        // The trailing '|' makes this match a status text of exactly "Streaming", and not
        // "Streaming as interference|".
        waitUntil(() -> tab.adapter.getData().size() == 2 && rows(tab.binding.rvVideos).contains("Streaming|"));

        tap(tab.binding.btnDelete);
        StopPushDialog stop = showing(StopPushDialog.class);
        // The stop dialog names the video whose stream would end.
        assertEquals("End the streaming of \"" + INTRO + "\"?", ((android.widget.TextView) stop.findViewById(R.id.tvContent)).getText().toString());
        tap(stop.findViewById(R.id.tvConfirm));
        waitUntil(() -> tab.binding.layEmpty.getVisibility() == View.VISIBLE);
        // Confirming removes the backend record, and the tab goes back to its empty layout.
        assertNull(stream("ctr-1001"));
    }

    @Test
    public void aStreamEndedElsewhereCannotBeEndedAgain() {
        UnmannedLiveStreamFragment tab = openUnmannedTab();
        tapInRow(tab.binding.rvVideos, INTRO, R.id.tvStartPushLiveStream);
        LiveStreamStartPushDialog start = showing(LiveStreamStartPushDialog.class);
        tap(start.findViewById(R.id.rbNo));
        tap(start.findViewById(R.id.tvConfirm));
        waitUntil(() -> tab.binding.layPushing.getVisibility() == View.VISIBLE);
        // The record's id is kept because the backend's refusal names it.
        int id = stream("ctr-1001").get("id").getAsInt();
        synchronized (backend.state()) {
            backend.state().table("livePushes").clear(); // ended from another device
        }

        tap(tab.binding.btnDelete);
        tap(showing(StopPushDialog.class).findViewById(R.id.tvConfirm));
        // The backend refuses with a message naming the id, shown as a toast. The tab keeps its
        // pushing layout, so the screen doesn't assume the stream is gone.
        waitUntil(() -> ("no stream " + id).equals(lastToast()));
        assertEquals(View.VISIBLE, tab.binding.layPushing.getVisibility());
    }

    @Test
    public void uploadHintAndCloudDriveLink() {
        UnmannedLiveStreamFragment tab = openUnmannedTab();
        UnmannedLiveStreamActivity screen = (UnmannedLiveStreamActivity) tab.getActivity();
        // Tab 0 is camera streaming and tab 1 is the unmanned tab that openUnmannedTab selected.
        assertEquals("Camera streaming", screen.binding.tabLayout.getTabAt(0).getText().toString());
        assertEquals("Unmanned live stream", screen.binding.tabLayout.getTabAt(1).getText().toString());

        tap(tab.binding.btnUpload);
        LiveStreamPushVideoHintDialog hint = showing(LiveStreamPushVideoHintDialog.class);
        tap(hint.findViewById(R.id.tvConfirm));
        assertFalse(hint.isShowing());

        tap(tab.binding.tvCloudDrive);
        Intent next = shadowOf(app).getNextStartedActivity();
        // Null here means the router started no activity for the cloud-drive path.
        if (next != null) {
            assertEquals("com.hb.zhiwenshouji.activity.CloudDriveActivity", next.getComponent().getClassName());
        } else {
            // Until the cloud drive is in the build, the router reports the path it was asked for.
            assertTrue(lastToast(), lastToast().contains("Path = [/activity/CloudDriveActivity]"));
        }
    }
}
