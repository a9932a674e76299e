/*
 * Drives the redemption-code screen end to end under Robolectric. Each test stores a session
 * token, opens the screen through ARouter and taps views as a user would. It then waits for the
 * expected fragment or dialog and checks both the UI and the backend's stored rows in containers
 * and cdkeys. The helpers share one piece of state, the last tapped view, so a repeated tap on the
 * same view sleeps past the click throttle. Activities the app starts are only recorded by
 * Robolectric, so start() picks them up from the shadow application and builds them by hand.
 */
package com.hb.zhiwenshouji.redemption;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.JsonObject;
import com.hb.zhiwenshouji.AppTest;
import com.hb.zhiwenshouji.R;
import com.hb.zhiwenshouji.activity.RedemptionCodeActivity;
import com.hb.zhiwenshouji.fragment.ExchangeRecordsFragment;
import com.hb.zhiwenshouji.fragment.ExchangeRenewSelectFragment;
import com.hb.zhiwenshouji.fragment.RedemptionNewFragment;
import com.hb.zhiwenshouji.fragment.RedemptionRenewFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import app.dialog.CheckCdkeyDialog;
import app.dialog.CheckCdkeyErrorDialog;
import app.dialog.RenewDurationDialog;
import app.util.UserInfoManager;

/** Mine → redemption code: redeem for new phones, renew phones, the history. */
public class RedemptionTest extends AppTest {

    /**
     * Saves the token before routing. Under Robolectric the ARouter call only records an intent,
     * which start() then turns into a live activity.
     */
    private RedemptionCodeActivity open(String token) {
        UserInfoManager.getInstance().saveToken(token);
        ARouter.getInstance().build("/activity/RedemptionCodeActivity").navigation();
        return (RedemptionCodeActivity) start(shadowOf(app).getNextStartedActivity());
    }

    private Activity start(Intent intent) {
        try {
            // The component's class is resolved by name. A class that isn't on the classpath
            // becomes an AssertionError, so callers need no throws clause.
            Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            Activity activity = Robolectric.buildActivity(type, intent).setup().get();
            waitUntil(() -> true);
            return activity;
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    private <F extends Fragment> F fragment(FragmentActivity activity, Class<F> type) {
        // Fragments are attached asynchronously, so this waits before searching. isInstance also
        // accepts subclasses of the type, and the first match wins.
        waitUntil(() -> activity.getSupportFragmentManager().getFragments().stream().anyMatch(type::isInstance));
        return activity.getSupportFragmentManager().getFragments().stream().filter(type::isInstance).map(type::cast).findFirst().get();
    }

    private Dialog dialog(Class<? extends Dialog> type) {
        // The check is on the most recent dialog only. It must be of the given type and still
        // showing, so an older dialog of that type left underneath doesn't count.
        waitUntil(() -> type.isInstance(ShadowDialog.getLatestDialog()) && ShadowDialog.getLatestDialog().isShowing());
        return ShadowDialog.getLatestDialog();
    }

    /** A user's tap: a view tapped again waits out the app's 800 ms click throttle (wall clock). */
    private void tap(View view) {
        try {
            // 850 ms clears the 800 ms throttle with 50 ms to spare. Only back-to-back taps on the
            // same view object sleep: tap(a), tap(a) waits, but tap(a), tap(b), tap(a) does not.
            Thread.sleep(view == lastTapped ? 850 : 0);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
        lastTapped = view;
        view.performClick();
    }

    /**
     * Starts as null, so a test's first tap never sleeps.
     */
    private View lastTapped;

    /** The text of the last toast (Toaster shows its text in a styled view). */
    private String toastText() {
        waitUntil(() -> ShadowToast.getLatestToast() != null);
        View view = ShadowToast.getLatestToast().getView();
        // The toast's view is either the TextView itself or a layout with a child under
        // android.R.id.message. Any other shape fails the cast.
        return ((TextView) (view instanceof TextView ? view : view.findViewById(android.R.id.message))).getText().toString();
    }

    private long expire(String sid) {
        // Reads the container row's expire field as a long. The renew test compares it in
        // milliseconds.
        return backend.state().find("containers", "sid", sid).get("expire").getAsLong();
    }

    @Test
    public void codesRedeemedForNewPhones() {
        RedemptionCodeActivity activity = open("tok-alice-20001");
        // The team's phone count is taken before redeeming, so the check below measures only what
        // these two codes add.
        int phones = backend.state().where("containers", "teamId", "20001").size();
        RedemptionNewFragment page = fragment(activity, RedemptionNewFragment.class);
        ((EditText) page.requireView().findViewById(R.id.etCode)).setText("NEWSTD-0001\nNEWPRO-0002");
        tap(page.requireView().findViewById(R.id.btnExchange));

        Dialog check = dialog(CheckCdkeyDialog.class);
        // The confirm dialog lists one row per entered line, two here.
        assertEquals(2, ((RecyclerView) check.findViewById(R.id.recyclerView)).getAdapter().getItemCount());
        tap(check.findViewById(R.id.tv_confirm));

        // The screen finishing is the sign that the redemption went through.
        waitUntil(activity::isFinishing);
        assertEquals(phones + 2, backend.state().where("containers", "teamId", "20001").size());
        // usedBy holds 10001, not the team id 20001 that the new containers are filed under.
        assertEquals("10001", backend.state().find("cdkeys", "cdkey", "NEWPRO-0002").get("usedBy").getAsString());
    }

    @Test
    public void refusedCodesAreListedWithTheirReasons() {
        RedemptionCodeActivity activity = open("tok-alice-20001");
        RedemptionNewFragment page = fragment(activity, RedemptionNewFragment.class);
        tap(page.requireView().findViewById(R.id.btnExchange));
        // An empty field gives only a toast, with no dialog and no request.
        assertEquals(activity.getString(R.string.input_exchange_code_please), toastText());

        ((EditText) page.requireView().findViewById(R.id.etCode)).setText("USED-0004\nOLD-0005\nNOPE-9999\nNEWSTD-0001");
        tap(page.requireView().findViewById(R.id.btnExchange));

        Dialog errors = dialog(CheckCdkeyErrorDialog.class);
        RecyclerView list = errors.findViewById(R.id.recyclerView);
        // Rows lay out after the dialog shows, hence the wait. Only the three refused codes are
        // listed, in input order, and the valid NEWSTD-0001 gets no row.
        waitUntil(() -> list.getChildCount() == 3);
        assertEquals(activity.getString(R.string.exchange_code_used), ((TextView) list.getChildAt(0).findViewById(R.id.tvStatus)).getText().toString());
        assertEquals(activity.getString(R.string.exchange_code_expire), ((TextView) list.getChildAt(1).findViewById(R.id.tvStatus)).getText().toString());
        assertEquals(activity.getString(R.string.exchange_code_error), ((TextView) list.getChildAt(2).findViewById(R.id.tvStatus)).getText().toString());
        // While refusals are shown, the valid code in the same batch stays unused.
        assertTrue(backend.state().find("cdkeys", "cdkey", "NEWSTD-0001").get("usedBy").isJsonNull());
    }

    @Test
    public void codeRenewsTheChosenPhones() {
        RedemptionCodeActivity activity = open("tok-alice-20001");
        // Page 1 is the renew tab. Passing false jumps there without the scroll animation.
        activity.binding.viewPager.setCurrentItem(1, false);
        RedemptionRenewFragment page = fragment(activity, RedemptionRenewFragment.class);

        tap(page.requireView().findViewById(R.id.laySelectDevice));
        // Choosing phones opens a separate activity, which is caught and built like the main one.
        FragmentActivity select = (FragmentActivity) start(shadowOf(app).getNextStartedActivity());
        ExchangeRenewSelectFragment phones = fragment(select, ExchangeRenewSelectFragment.class);
        RecyclerView list = phones.requireView().findViewById(R.id.recyclerView);
        waitUntil(() -> list.getChildCount() > 0);
        // The sid comes from the adapter's first item, the same one as child 0 tapped below.
        String sid = phones.adapter.getData().get(0).getContainerSid();
        long before = expire(sid);
        tap(list.getChildAt(0));
        tap(phones.requireView().findViewById(R.id.tvConfirm));
        assertTrue(select.isFinishing());
        // The count label updates once the selection comes back, so this waits for it to start
        // with 1.
        waitUntil(() -> ((TextView) page.requireView().findViewById(R.id.tvDeviceCount)).getText().toString().startsWith("1"));

        tap(page.requireView().findViewById(R.id.laySelectDuration));
        RecyclerView durations = dialog(RenewDurationDialog.class).findViewById(R.id.recyclerView);
        waitUntil(() -> durations.getChildCount() > 0);
        tap(durations.getChildAt(0));
        ((EditText) page.requireView().findViewById(R.id.etExchangeCode)).setText("RENEW-0003");
        tap(page.requireView().findViewById(R.id.btnSubmit));
        tap(dialog(CheckCdkeyDialog.class).findViewById(R.id.tv_confirm));

        waitUntil(activity::isFinishing);
        // 30 * 86_400_000L is 2,592,000,000 ms, 30 days. That is past Integer.MAX_VALUE, so the L
        // is needed. The >= allows the first duration option to be longer than 30 days.
        assertTrue(expire(sid) >= before + 30 * 86_400_000L);
    }

    @Test
    public void historyListsTheTeamsUsedCodes() {
        RedemptionCodeActivity activity = open("tok-bob-20002");
        // Page 2 is the history tab.
        activity.binding.viewPager.setCurrentItem(2, false);
        ExchangeRecordsFragment page = fragment(activity, ExchangeRecordsFragment.class);
        RecyclerView list = page.requireView().findViewById(R.id.recyclerView);
        // Waits for a row that actually carries tvCode, not just any child view.
        waitUntil(() -> list.getChildCount() > 0 && list.getChildAt(0).findViewById(R.id.tvCode) != null);
        assertEquals("USED-0004", ((TextView) list.getChildAt(0).findViewById(R.id.tvCode)).getText().toString());
        JsonObject used = backend.state().find("cdkeys", "cdkey", "USED-0004");
        // usedTeam links the listed code to Bob's team 20002.
        assertEquals("20002", used.get("usedTeam").getAsString());
    }
}
