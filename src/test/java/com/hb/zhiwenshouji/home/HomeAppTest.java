/*
 * Serves as the base for the Home tab tests. It signs in, opens MainActivity by its ARouter route,
 * and keeps the activity and its first fragment in fields. Helpers read the listed phones and
 * their backend status, and lay out a RecyclerView at a fixed tall size so that view holders
 * exist. Other helpers tap or scroll by adapter position and advance the main looper for delayed
 * work. The live-status stream is cancelled after every test.
 */
package com.hb.zhiwenshouji.home;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.hb.zhiwenshouji.MainActivity;
import com.hb.zhiwenshouji.bean.cloudphone.ContainerBean;
import com.hb.zhiwenshouji.fragment.HomeFragment;
import com.hb.zhiwenshouji.mine.MineAppTest;

import org.junit.After;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import app.util.SubscribeManager;

/** The main screen as a signed-in user reaches it from the splash screen, and its Home tab. */
public abstract class HomeAppTest extends MineAppTest {

    /**
     * These fields are set by openMain and are null until then; every helper that reads home
     * depends on them.
     */
    protected MainActivity main;
    protected HomeFragment home;

    /** Closes the live-status stream, so nothing reaches the next test. */
    @After
    public void closeStream() {
        SubscribeManager.getInstance().cancel();
    }

    /** Signs in, opens the main screen by its route and waits for the first page of phones. */
    protected HomeFragment openHome(String token) {
        openMain(token);
        // The fragment loads its list asynchronously, so the wait checks that the adapter exists
        // and holds at least one row.
        waitUntil(() -> home.adapter != null && !home.adapter.getData().isEmpty());
        return home;
    }

    /** Signs in and opens the main screen by its route, Home tab showing. */
    protected MainActivity openMain(String token) {
        signIn(token);
        ARouter.getInstance().build("/app/MainActivity").navigation();
        // The started intent is taken from the shadow application and built with setup(). The
        // activity is therefore resumed, and its fragments attached, before fragments.get(0) is
        // read.
        main = Robolectric.buildActivity(MainActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
        home = (HomeFragment) main.fragments.get(0);
        return main;
    }

    /** The listed phone with this alias (or null). */
    protected ContainerBean phone(String alias) {
        // Scans the current adapter rows and returns the first with a matching alias, or null when
        // none matches.
        for (ContainerBean b : home.adapter.getData()) if (alias.equals(b.getCtrAlias())) return b;
        return null;
    }

    /** The stand-in's status of a phone. */
    protected int status(String ctrId) {
        synchronized (backend.state()) {
            // This lookup is keyed by ctrId, not by alias, and holds the state's lock while
            // reading.
            return backend.state().find("containers", "ctrId", ctrId).get("status").getAsInt();
        }
    }

    /** Waits until Home shows the phone running again, as the live-status stream tells it. */
    protected void waitForRunning(String alias) {
        waitUntil(() -> {
            // Each poll advances the looper clock by a second, so delayed main-thread work runs
            // between checks. Status 7 is the running state.
            later(Duration.ofSeconds(1));
            return phone(alias).getStatus() == 7;
        });
    }

    /** Lays the list out on a tall screen, as it is shown. */
    protected static void layOut(RecyclerView list) {
        shadowOf(Looper.getMainLooper()).idle();
        // Measuring at exactly 1080 by 4000 pixels fits many rows at once. Without measure and
        // layout, a RecyclerView creates no view holders to click.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
    }

    /** Scrolls the list to its end, where the next page loads. */
    protected static void scrollToEnd(RecyclerView list) {
        // The last adapter index is itemCount - 1. The layout that follows binds that row.
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        layOut(list);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps the list item at this position, as the user does. */
    protected void tapItem(RecyclerView list, int position) {
        layOut(list);
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        // A null holder means the position was not bound by the layout. The assertion names that
        // position instead of failing with a NullPointerException.
        assertTrue("no item at " + position, holder != null);
        holder.itemView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static Dialog dialog() {
        // Idling first lets a dialog shown by posted work become the latest one.
        shadowOf(Looper.getMainLooper()).idle();
        return ShadowDialog.getLatestDialog();
    }

    /** Lets the app's delayed work (postDelayed, timers) run as if this much time had passed. */
    protected static void later(Duration d) {
        shadowOf(Looper.getMainLooper()).idleFor(d);
    }
}
