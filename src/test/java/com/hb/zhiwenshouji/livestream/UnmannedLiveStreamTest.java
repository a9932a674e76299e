package com.hb.zhiwenshouji.livestream;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.google.gson.JsonObject;
import com.hb.zhiwenshouji.R;
import com.hb.zhiwenshouji.fragment.UnmannedLiveStreamFragment;

import org.junit.Test;

import app.dialog.LiveStreamStartPushDialog;
import app.dialog.StopPushDialog;

/** Job 56: stream a cloud-drive video as a phone's camera feed, then end the stream. */
public class UnmannedLiveStreamTest extends LiveStreamScreens {

    @Test
    public void streamsAVideoWithoutInterferenceThenEndsIt() {
        UnmannedLiveStreamFragment tab = openUnmannedTab();
        assertEquals(View.VISIBLE, tab.binding.layEmpty.getVisibility());
        assertEquals(View.GONE, tab.binding.layPushing.getVisibility());
        assertTrue(rows(tab.binding.rvVideos).contains(INTRO));

        tapInRow(tab.binding.rvVideos, INTRO, R.id.tvStartPushLiveStream);
        LiveStreamStartPushDialog start = showing(LiveStreamStartPushDialog.class);
        assertTrue(texts(start.getWindow().getDecorView()).contains("Start streaming \"" + INTRO + "\""));
        tap(start.findViewById(R.id.rbNo));
        assertEquals(View.GONE, start.findViewById(R.id.recyclerLayout).getVisibility());
        tap(start.findViewById(R.id.tvConfirm));

        waitUntil(() -> tab.binding.layPushing.getVisibility() == View.VISIBLE);
        assertFalse(start.isShowing());
        assertEquals(INTRO, tab.binding.tvVideoName.getText().toString());
        assertEquals(View.GONE, tab.binding.layMinorVideo.getVisibility());
        JsonObject stream = stream("ctr-1001");
        assertEquals("1f2e3d4c5b6a79880716253443526170", stream.get("md5").getAsString());
        assertFalse(stream.has("minorMd5"));
        waitUntil(() -> tab.adapter.getData().size() == 2 && rows(tab.binding.rvVideos).contains("Streaming|"));

        tap(tab.binding.btnDelete);
        StopPushDialog stop = showing(StopPushDialog.class);
        assertEquals("End the streaming of \"" + INTRO + "\"?", ((android.widget.TextView) stop.findViewById(R.id.tvContent)).getText().toString());
        tap(stop.findViewById(R.id.tvConfirm));
        waitUntil(() -> tab.binding.layEmpty.getVisibility() == View.VISIBLE);
        assertNull(stream("ctr-1001"));
    }
}
