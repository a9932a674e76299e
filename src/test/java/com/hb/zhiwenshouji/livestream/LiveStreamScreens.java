/*
 * Shared base for the live-stream tests. It adds a second video to the backend's drive, saves
 * alice's token, navigates the live-stream route with the phone bean, starts the recorded activity
 * and selects the unmanned tab. The helpers run on Robolectric's main looper and clock: tap
 * advances the clock and idles around each click, and rows/texts flatten views into '|'-joined
 * text for contains checks. stream reads the backend's livePushes row under the state's lock.
 * start consumes the next started intent, so calls must follow the order in which the app starts
 * activities.
 */
package com.hb.zhiwenshouji.livestream;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.hb.zhiwenshouji.AppTest;
import com.hb.zhiwenshouji.activity.UnmannedLiveStreamActivity;
import com.hb.zhiwenshouji.bean.cloudphone.ContainerBean;
import com.hb.zhiwenshouji.fragment.UnmannedLiveStreamFragment;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import app.util.UserInfoManager;

/**
 * Opens the live-stream screen for one phone the way the connect menu does (its route, with the
 * phone as "unmanned_live_phone") and turns to the unmanned tab.
 */
abstract class LiveStreamScreens extends AppTest {

    /**
     * These are the names as shown in the list rows. INTRO is the seed's video and CROWD is added
     * by openUnmannedTab.
     */
    static final String INTRO = "Intro clip.mp4";
    static final String CROWD = "Crowd noise.mp4";

    /** Alice (team 20001) opens phone ctr-1001; the drive holds a second video besides the seed's. */
    UnmannedLiveStreamFragment openUnmannedTab() {
        // 3145728 bytes is 3 × 1048576, which the rows show as "3.00 MB".
        addVideo(CROWD, "7b8c9d0e1f2031425364758697a0b1c2", 3145728);
        UserInfoManager.getInstance().saveToken("tok-alice-20001");
        JsonObject row;
        // Every access to backend.state() in these helpers holds its lock, including this read.
        synchronized (backend.state()) {
            row = backend.state().find("containers", "ctrId", "ctr-1001");
        }
        ContainerBean phone = new Gson().fromJson(row, ContainerBean.class);
        // ARouter only records the intent under Robolectric, and start() then builds the activity
        // from it, which must be UnmannedLiveStreamActivity.
        ARouter.getInstance().build("/activity/LiveStreamActivity").withSerializable("unmanned_live_phone", phone).navigation();
        UnmannedLiveStreamActivity screen = start(UnmannedLiveStreamActivity.class);
        screen.binding.tabLayout.getTabAt(1).select();
        // Idling lets the tab switch create the fragment before it is read from fragments.
        idle();
        UnmannedLiveStreamFragment tab = (UnmannedLiveStreamFragment) screen.fragments.get(1);
        // The wait ends at two videos, the seed's and CROWD.
        waitUntil(() -> tab.adapter != null && tab.adapter.getData().size() == 2);
        return tab;
    }

    void addVideo(String name, String md5, long size) {
        JsonObject f = new JsonObject();
        // The sid comes from the first six characters of the md5, so CROWD gets "v-7b8c9d". Two
        // videos whose md5s start alike would share a sid.
        f.addProperty("sid", "v-" + md5.substring(0, 6));
        f.addProperty("teamId", "20001");
        f.addProperty("name", name);
        f.addProperty("path", "/");
        f.addProperty("md5", md5);
        f.addProperty("size", size);
        f.addProperty("type", 3);
        f.addProperty("suffix", "mp4");
        f.addProperty("ctime", System.currentTimeMillis());
        f.addProperty("pushingStatus", 0);
        synchronized (backend.state()) {
            backend.state().table("files").add(f);
        }
    }

    /** Starts the activity the app asked for last, and closes it after the test. */
    <T extends Activity> T start(Class<T> expected) {
        // getNextStartedActivity removes the intent from the queue and gives null if nothing was
        // started since the last call.
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertNotNull("nothing was started", intent);
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        // setup() moves the activity through create, start and resume, so its views and bindings
        // exist on return.
        return Robolectric.buildActivity(expected, intent).setup().get();
    }

    /** The stream the stand-in records for a phone, or null. */
    JsonObject stream(String ctrId) {
        synchronized (backend.state()) {
            JsonObject p = backend.state().find("livePushes", "ctrId", ctrId);
            // The copy keeps later backend changes out of the returned object, and keeps the
            // caller's object apart from the state.
            return p == null ? null : p.deepCopy();
        }
    }

    /** Taps a view inside the row of the list that shows the given text. */
    void tapInRow(RecyclerView list, String text, int viewId) {
        layOut(list);
        // Only the children that are laid out are scanned, so a row beyond the 4000 px height is
        // not found.
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            if (texts(row).contains(text)) {
                // viewId 0 means the row itself, as in the picker.
                tap(viewId == 0 ? row : row.findViewById(viewId));
                return;
            }
        }
        throw new AssertionError("no row showing " + text + " in " + texts(list));
    }

    /**
     * Taps a view a second after the last tap: the app's buttons drop a tap that follows another
     * within 800 ms (ThrottleClickListener, on Robolectric's clock).
     */
    void tap(View v) {
        // One second exceeds the 800 ms throttle window. The first idle runs pending work, and the
        // second runs what the click posts.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
        idle();
        v.performClick();
        idle();
    }

    /** The texts of a list's rows, once it is laid out. */
    static String rows(RecyclerView list) {
        layOut(list);
        return texts(list);
    }

    static void layOut(RecyclerView list) {
        // A RecyclerView has no child rows until it is measured and laid out. 1080×4000 exactly
        // leaves room for several rows.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    static <T extends Dialog> T showing(Class<T> type) {
        Dialog d = ShadowDialog.getLatestDialog();
        // Only the latest dialog is checked, so a dialog of the right type shown earlier still
        // fails if another came after it.
        assertTrue("showing: " + d, type.isInstance(d) && d.isShowing());
        return type.cast(d);
    }

    /** All texts under a view, joined with '|'. */
    static String texts(View v) {
        StringBuilder b = new StringBuilder();
        // Views that aren't VISIBLE are skipped with their whole subtree, so hidden text never
        // matches. For example, a row showing a name and size gives "Crowd noise.mp4|3.00 MB|".
        if (v instanceof TextView && v.getVisibility() == View.VISIBLE) b.append(((TextView) v).getText()).append('|');
        if (v instanceof ViewGroup && v.getVisibility() == View.VISIBLE) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) b.append(texts(g.getChildAt(i)));
        }
        return b.toString();
    }

    /** The text of the last toast (Toaster shows a view of its own style). */
    static String lastToast() {
        idle();
        Toast toast = ShadowToast.getLatestToast();
        if (toast == null) return null;
        // A toast with its own view is read as its joined texts with the separators removed.
        // Otherwise the plain toast text is used, and the result is null when no toast was shown.
        return toast.getView() == null ? ShadowToast.getTextOfLatestToast() : texts(toast.getView()).replace("|", "");
    }
}
