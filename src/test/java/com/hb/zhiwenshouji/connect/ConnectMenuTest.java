/*
 * Exercises the menu behind the floating button during a cast session. It covers switching phones,
 * reconnecting, restarting, picture quality, navigation keys, the button's look, the phone's
 * clipboard, and the free refreshes used for a new device or model. Each test starts from a
 * connected session, opens the menu with openMenu, taps a row by adapter position and confirms
 * whatever dialog that row shows. It advances the main looper's clock wherever the screen delays
 * its work.
 */
package com.hb.zhiwenshouji.connect;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Looper;
import android.view.View;
import android.widget.RadioButton;
import android.widget.SeekBar;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.hb.zhiwenshouji.R;
import com.hb.zhiwenshouji.activity.ConnectPhoneActivity;
import com.hb.zhiwenshouji.bean.cloudphone.ContainerBean;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.dialog.ChangeConnectConfirmDialog;
import app.dialog.ConnectPhoneDialog;
import app.dialog.CopyConfirmDialog;
import app.dialog.FloatViewSettingDialog;
import app.dialog.NavigationKeysDialog;
import app.dialog.PhoneCopyDialog;
import app.dialog.RestartConfirmDialog;
import callback.ActionCallback;
import castsession.CastSession;
import tools.PreferenceUtils;

/** Job 36: the in-session menu behind the floating button. */
public class ConnectMenuTest extends CastScreenTest {

    /**
     * The menu counts as open only once the dialog is showing and the activity has loaded its
     * container list, which the phone-list tab reads.
     */
    ConnectPhoneDialog openMenu(ConnectPhoneActivity activity) {
        activity.binding.ivFloat.performClick();
        waitUntil(() -> activity.connectDialog != null && activity.connectDialog.isShowing() && activity.containerList != null);
        return activity.connectDialog;
    }

    /** Taps the row at position of a list on screen. */
    void tapRow(RecyclerView list, int position) {
        // Scrolling and idling make the row's view holder exist. findViewHolderForAdapterPosition
        // returns null for a row that is not laid out, so the click would throw.
        list.scrollToPosition(position);
        shadowOf(Looper.getMainLooper()).idle();
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    <T extends Dialog> T latest(Class<T> type) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // If another dialog, or no dialog, is on top, the failure message shows what the latest
        // dialog actually was.
        assertTrue("showing: " + dialog, type.isInstance(dialog) && dialog.isShowing());
        return type.cast(dialog);
    }

    /** Runs the main looper a second ahead per step (the screen waits 2-3 s before reconnecting). */
    void waitWithClock(java.util.function.BooleanSupplier condition) {
        // Each poll moves the main looper's clock by one second. A reconnect delayed by 3 s is
        // therefore reached within three polls.
        waitUntil(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            return condition.getAsBoolean();
        });
    }

    @Test
    public void switchingToAnotherPhoneConnectsToIt() {
        ConnectPhoneActivity activity = connected("CP1001");
        CastSession before = activity.session;
        ConnectPhoneDialog menu = openMenu(activity);
        menu.findViewById(R.id.rb_list).performClick();

        List<String> listed = new ArrayList<>();
        for (ContainerBean phone : menu.screenAdapter.getData()) listed.add(phone.getCtrAlias());
        // The test's own phone comes first, followed by the others, so index 3 in the tapRow call
        // below is CP1004.
        assertEquals(Arrays.asList("CP1001", "CP1002", "CP1003", "CP1004"), listed); // own phone first
        tapRow(menu.findViewById(R.id.recycler_view), 3);
        latest(ChangeConnectConfirmDialog.class).findViewById(R.id.tv_confirm).performClick();

        assertFalse(menu.isShowing());
        // The new session must belong to ctr-1004, so a reconnect to the old phone does not
        // satisfy the wait.
        waitWithClock(() -> activity.session != null && "ctr-1004".equals(activity.session.containerId) && activity.session.connected);
        assertEquals("CP1004", activity.container.getCtrAlias());
        assertTrue(before.disposed);
    }

    @Test
    public void reconnectEndsConnectedToTheSamePhone() throws InterruptedException {
        ConnectPhoneActivity activity = connected("CP1001");
        CastSession before = activity.session;
        // Row 7 of the function list starts a reconnect to the same phone. The wait therefore
        // needs a session object other than the one from before.
        tapRow(openMenu(activity).findViewById(R.id.functionRecyclerView), 7);
        waitWithClock(() -> activity.session != before && activity.session != null && activity.session.connected);

        CastSession after = activity.session;
        // Thread.sleep lets two heartbeat periods of wall-clock time pass, which the main looper's
        // clock does not cover. Afterwards the test checks that the old, disposed session has not
        // displaced the new one.
        Thread.sleep(2 * CastSession.HEARTBEAT_MS); // each session still open checks in with the phone
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertTrue(before.disposed);
        assertEquals(after, activity.session);
        assertTrue(after.connected);
        assertEquals("ctr-1001", after.containerId);
    }

    @Test
    public void restartIsConfirmedAndThePhoneReconnectsWhenItIsBack() throws InterruptedException {
        ConnectPhoneActivity activity = connected("CP1001");
        CastSession before = activity.session;
        // Row 4 is restart, which asks for confirmation before acting.
        tapRow(openMenu(activity).findViewById(R.id.functionRecyclerView), 4);
        latest(RestartConfirmDialog.class).findViewById(R.id.tv_confirm).performClick();

        // Accepting the restart disposes the old session. The alias is then found in the
        // "sse_task" preference set, and the next wait covers the phone coming back with a new
        // connected session.
        waitWithClock(() -> before.disposed); // accepted: the session is dropped until the phone is back
        assertTrue(PreferenceUtils.getStringSet("sse_task", null).contains("CP1001"));
        waitWithClock(() -> activity.session != null && activity.session != before && activity.session.connected);
        synchronized (backend.state()) {
            // The backend row is back at status 7 once the restart has completed.
            assertEquals(7, backend.state().find("containers", "ctrAlias", "CP1001").get("status").getAsInt());
        }

        // A second restart within a minute is refused on the device.
        Thread.sleep(800); // the floating button ignores taps within 800 ms of the last one
        // A second restart tap within the minute shows a toast instead of the confirmation dialog.
        tapRow(openMenu(activity).findViewById(R.id.functionRecyclerView), 4);
        assertEquals(app.getString(R.string.castscreen_restart_often_tip), toast());
    }

    @Test
    public void clarityIsSentToTheSessionAndExitLeaves() {
        ConnectPhoneActivity activity = connected("CP1001");
        ConnectPhoneDialog menu = openMenu(activity);
        // The checked radio button reflects the clarity that the session reported when it
        // connected.
        assertTrue(((RadioButton) menu.findViewById(R.id.rb_standard)).isChecked()); // as the phone reported

        menu.findViewById(R.id.rb_super).performClick();
        // The super option results in clarity 4 on both the activity and the session. The activity
        // field is polled because the change may land after the click returns.
        waitUntil(() -> activity.clarity == 4);
        assertEquals(4, activity.session.clarity);

        menu.findViewById(R.id.ll_exit).performClick();
        // Exit finishes the activity directly, with no confirmation dialog in between.
        assertTrue(activity.isFinishing());
    }

    @Test
    public void navigationKeysMoveTheBackKeyToTheLeft() {
        ConnectPhoneActivity activity = connected("CP1001");
        // Row 3 opens the navigation key dialog. Choosing the left back key swaps the visible key
        // bar from llOne to llTwo and stores type 3. The read below passes 2 as its fallback, so a
        // missing write would fail the assertion.
        tapRow(openMenu(activity).findViewById(R.id.functionRecyclerView), 3);
        latest(NavigationKeysDialog.class).findViewById(R.id.flBackLeft).performClick();

        assertEquals(View.GONE, activity.binding.llOne.getVisibility());
        assertEquals(View.VISIBLE, activity.binding.llTwo.getVisibility());
        assertEquals(3, PreferenceUtils.getInt("navigation_keys_type", 2));
        latest(NavigationKeysDialog.class).findViewById(R.id.flShowKeys).performClick();
        assertEquals(View.VISIBLE, activity.binding.llTwo.getVisibility());
        activity.binding.ivBackTwo.performClick();
        // Only the back key was pressed during this session, so the recorded command list holds
        // exactly BACK.
        assertEquals(Arrays.asList(com.android.cscast.infrastructure.CommandCode.BACK), activity.session.commands);
    }

    @Test
    public void floatingButtonCanBeFadedOrHidden() {
        ConnectPhoneActivity activity = connected("CP1001");
        tapRow(openMenu(activity).findViewById(R.id.functionRecyclerView), 5);
        FloatViewSettingDialog settings = latest(FloatViewSettingDialog.class);
        ((SeekBar) settings.findViewById(R.id.seek_bar)).setProgress(40);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(102, activity.binding.ivFloat.getImageAlpha());

        // Hide-all removes the floating button from the layout entirely, not just by fading it.
        settings.findViewById(R.id.rb_hide_all).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(View.GONE, activity.binding.ivFloat.getVisibility());
    }

    @Test
    public void textCopiedOnThePhoneCanBeKeptAndPastedBack() {
        synchronized (backend.state()) {
            // Seeding the phone's clipboard before connecting makes the app offer to copy that
            // text once the session starts.
            backend.state().find("containers", "ctrAlias", "CP1001").addProperty("clipboard", "code 4321");
        }
        ConnectPhoneActivity activity = connected("CP1001");
        waitUntil(() -> ShadowDialog.getLatestDialog() instanceof CopyConfirmDialog);
        latest(CopyConfirmDialog.class).findViewById(R.id.tv_confirm).performClick();
        ClipboardManager clipboard = (ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("code 4321", clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        // Row 13 opens the clipboard history. Tapping its first entry sends that text back to the
        // phone and shows the copy toast.
        tapRow(openMenu(activity).findViewById(R.id.functionRecyclerView), 13);
        PhoneCopyDialog history = latest(PhoneCopyDialog.class);
        tapRow(history.findViewById(R.id.recycler_view), 0);
        assertEquals(Arrays.asList("code 4321"), activity.session.clipboardSent);
        assertEquals(app.getString(R.string.copy_tip), toast());
    }

    @Test
    public void newDeviceAndModelChangeUseTheFreeRefreshesFirst() {
        // The phone starts with two free refreshes. A model change and a quick new device each use
        // one, so a third request must be refused.
        ConnectPhoneActivity activity = connected("CP1001"); // 2 free refreshes, no paid ones
        ActionCallback menu = openMenu(activity).listener; // what ChangeModelDialog and OneClickPurchaseDialog report to

        menu.onAction(14, "103"); // change model to Pixel 8 Pro
        // The container's refresh count drops from 2 to 1. The session must then reconnect before
        // the next request is made.
        waitWithClock(() -> activity.container.getRefreshCount() == 1);
        waitWithClock(() -> activity.session != null && activity.session.connected);
        menu.onQuickNew(1, "101", true);
        waitWithClock(() -> activity.container.getRefreshCount() == 0);
        waitWithClock(() -> activity.session != null && activity.session.connected);
        synchronized (backend.state()) {
            JsonObject phone = backend.state().find("containers", "ctrAlias", "CP1001");
            assertEquals("Pixel 6", phone.get("ctrMobileModel").getAsString());
            assertEquals(0, phone.get("refreshCount").getAsInt());
        }

        // With no refresh left, the request fails with a toast, and the loading overlay must not
        // stay visible.
        menu.onQuickNew(1, "102", false); // none left: refused
        waitWithClock(() -> app.getString(R.string.phone_one_key_newphone_fail).equals(toast()));
        assertEquals(View.GONE, activity.binding.loading.getVisibility());
    }
}
