/*
 * Robolectric tests of starting an unmanned stream with an interference video, built on
 * LiveStreamScreens, which opens the tab with INTRO and CROWD on the drive. pickInterference walks
 * the user's path: the start dialog's tvToUploadVideo starts SelectInterferingVideoActivity,
 * start() builds that activity from the recorded intent, and the test taps a row and confirms. The
 * choice then appears in the dialog's interferingRecycler. Results are read from the fragment's
 * views and from the backend's livePushes record through stream().
 */
package com.hb.zhiwenshouji.livestream;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.hb.zhiwenshouji.R;
import com.hb.zhiwenshouji.activity.SelectInterferingVideoActivity;
import com.hb.zhiwenshouji.fragment.UnmannedLiveStreamFragment;

import org.junit.Test;

import app.dialog.LiveStreamStartPushDialog;

/** Job 56 with an interference video: chosen on its own screen, streamed along with the video. */
public class InterferenceVideoTest extends LiveStreamScreens {

    /**
     * The dialog and the picker show this same toast when nothing is chosen, and it is compared
     * verbatim with lastToast().
     */
    static final String PLEASE_CHOOSE = "Please choose an interference video";

    @Test
    public void streamsAVideoWithAnInterferenceVideo() {
        UnmannedLiveStreamFragment tab = openUnmannedTab();
        LiveStreamStartPushDialog dialog = startDialogFor(tab, INTRO);
        pickInterference(dialog, CROWD);
        tap(dialog.findViewById(R.id.tvConfirm));

        waitUntil(() -> tab.binding.layMinorVideo.getVisibility() == View.VISIBLE);
        assertEquals(INTRO, tab.binding.tvVideoName.getText().toString());
        assertEquals(CROWD, tab.binding.tvMinorName.getText().toString());
        JsonObject stream = stream("ctr-1001");
        // md5 must equal the seed video's md5. minorMd5 must equal the md5 that openUnmannedTab
        // gave CROWD through addVideo.
        assertEquals("1f2e3d4c5b6a79880716253443526170", stream.get("md5").getAsString());
        assertEquals("7b8c9d0e1f2031425364758697a0b1c2", stream.get("minorMd5").getAsString());
        // Row text is the visible TextViews joined by '|', so this matches the name, "3.00 MB" for
        // the 3145728 bytes (3 × 1048576), and the interference status.
        waitUntil(() -> rows(tab.binding.rvVideos).contains(CROWD + "|3.00 MB|Streaming as interference|"));
    }

    @Test
    public void anInterferenceVideoIsNeededWhileInterferenceIsOn() {
        UnmannedLiveStreamFragment tab = openUnmannedTab();
        LiveStreamStartPushDialog dialog = startDialogFor(tab, INTRO);
        RecyclerView chosen = dialog.findViewById(R.id.interferingRecycler);
        // Until a video is picked, the list shows a placeholder row, and confirm is refused with a
        // toast while the dialog stays open.
        assertTrue(rows(chosen).contains("No interference video chosen yet"));
        tap(dialog.findViewById(R.id.tvConfirm));
        assertEquals(PLEASE_CHOOSE, lastToast());
        assertTrue(dialog.isShowing());

        // The picker lists the drive's videos but the one to stream, and wants a pick.
        tap(dialog.findViewById(R.id.tvToUploadVideo));
        SelectInterferingVideoActivity picker = start(SelectInterferingVideoActivity.class);
        // The picker loads asynchronously, and the wait ends once it lists a single video.
        waitUntil(() -> picker.adapter.getData().size() == 1);
        assertEquals(CROWD, picker.adapter.getData().get(0).getName());
        tap(picker.binding.tvConfirm);
        assertEquals(PLEASE_CHOOSE, lastToast());
        assertFalse(picker.isFinishing());

        // viewId 0 makes tapInRow tap the whole row, which selects the video.
        tapInRow(picker.binding.videoRecycler, CROWD, 0);
        tap(picker.binding.tvConfirm);
        assertTrue(picker.isFinishing());
        assertTrue(rows(chosen).contains(CROWD));
        // Removing the only choice brings back the placeholder and the refusal, and no stream is
        // recorded.
        tapInRow(chosen, CROWD, R.id.iv_delete);
        assertTrue(rows(chosen).contains("No interference video chosen yet"));
        tap(dialog.findViewById(R.id.tvConfirm));
        assertEquals(PLEASE_CHOOSE, lastToast());
        assertNull(stream("ctr-1001"));
    }

    LiveStreamStartPushDialog startDialogFor(UnmannedLiveStreamFragment tab, String video) {
        // The dialog is opened from the start button inside the video's own row.
        tapInRow(tab.binding.rvVideos, video, R.id.tvStartPushLiveStream);
        return showing(LiveStreamStartPushDialog.class);
    }

    void pickInterference(LiveStreamStartPushDialog dialog, String video) {
        tap(dialog.findViewById(R.id.tvToUploadVideo));
        SelectInterferingVideoActivity picker = start(SelectInterferingVideoActivity.class);
        // This assumes the picker lists exactly one video, as it does with the drive that
        // openUnmannedTab sets up.
        waitUntil(() -> picker.adapter.getData().size() == 1);
        tapInRow(picker.binding.videoRecycler, video, 0);
        tap(picker.binding.tvConfirm);
        assertTrue(rows(dialog.findViewById(R.id.interferingRecycler)).contains(video));
    }
}
