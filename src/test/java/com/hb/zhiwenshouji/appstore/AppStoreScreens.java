/*
 * Drives the app store screens the way a signed-in user reaches them, for the tests that extend
 * this class. Screens are opened by route, and each is then built from the intent the router
 * recorded, so every step that starts a screen must be followed by the started or pickPhones call
 * that takes it. Fragments and adapters are read through their fields and polled with waitUntil
 * until their data has loaded. List rows are found by the visible text under them. onPhone reads
 * the backend's containerApps table to check what a phone ended up with.
 */
package com.hb.zhiwenshouji.appstore;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.JsonObject;
import com.hb.zhiwenshouji.AppTest;
import com.hb.zhiwenshouji.R;
import com.hb.zhiwenshouji.activity.AppStoreActivity;
import com.hb.zhiwenshouji.activity.PhoneSelectActivity;
import com.hb.zhiwenshouji.bean.cloudphone.ContainerBean;
import com.hb.zhiwenshouji.fragment.OfficialAppStoreChildFragment;
import com.hb.zhiwenshouji.fragment.OfficialAppStoreFragment;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stub.backend.StubState;

/** Opens the app store as a signed-in user does and works its lists, sheets and the phone picker. */
abstract class AppStoreScreens extends AppTest {

    /** Mine -> app store (by its route); with a phone, as the connect menu opens it. */
    AppStoreActivity openStore(String ctrId) {
        // With no ctrId the extra is null and the store opens without a bound phone. Otherwise it
        // gets a ContainerBean that carries only that ctrId.
        ARouter.getInstance().build("/activity/AppStoreActivity")
                .withSerializable("app_store_phone", ctrId == null ? null : phone(ctrId))
                .navigation();
        // The router only records the intent. This call checks the recorded intent and runs the
        // activity through create, start and resume.
        return started(AppStoreActivity.class);
    }

    /** The list of the official store's i-th tag tab, once it shows apps. */
    RecyclerView officialTab(AppStoreActivity store, int i) {
        // Fragment 0 of the store is the official store. The wait is needed because getTabAt(i)
        // and fragments.get(i) fail until at least i+1 tag fragments exist.
        OfficialAppStoreFragment official = (OfficialAppStoreFragment) store.fragments.get(0);
        waitUntil(() -> official.fragments != null && official.fragments.size() > i);
        official.binding.tabLayout.getTabAt(i).select();
        OfficialAppStoreChildFragment tab = (OfficialAppStoreChildFragment) official.fragments.get(i);
        // A tag with no apps never satisfies this wait.
        waitUntil(() -> tab.adapter != null && !tab.adapter.getData().isEmpty());
        return tab.binding.recyclerView;
    }

    ContainerBean phone(String ctrId) {
        ContainerBean bean = new ContainerBean();
        bean.setCtrId(ctrId);
        return bean;
    }

    <T extends Activity> T started(Class<T> type) {
        // getNextStartedActivity removes the intent from the queue. Each call therefore takes the
        // next start in order, and a second call for the same start finds null and fails.
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertNotNull("nothing was started", intent);
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** In the picker the app opens, finds each phone by its name and confirms. */
    void pickPhones(String... aliases) {
        // The picker must be the next started activity, so call this right after the tap that
        // opens it.
        PhoneSelectActivity picker = started(PhoneSelectActivity.class);
        // Searching before groupTrees is set would find no rows.
        waitUntil(() -> picker.groupTrees != null);
        EditText search = picker.findViewById(R.id.etSearch);
        for (String alias : aliases) {
            // Each alias is typed in turn and its row in the search results is clicked. The box is
            // cleared before confirming.
            search.setText(alias);
            clickRow(picker.findViewById(R.id.rvSearch), alias);
        }
        search.setText("");
        picker.findViewById(R.id.btnConfirm).performClick();
    }

    /** Clicks the row of a list that shows the text (waits for it to be there). */
    void clickRow(RecyclerView list, String text) {
        View[] row = new View[1];
        // The one-element array lets the lambda hand back the row it found, because a lambda can
        // only capture effectively final locals. Every poll lays the list out again.
        waitUntil(() -> (row[0] = row(list, text)) != null);
        row[0].performClick();
    }

    static View row(RecyclerView list, String text) {
        // A fixed 1080x4000 measure and layout makes the RecyclerView create its child views
        // without a window. Only rows that fit in that height are children, so a row further down
        // is never found. Matching uses contains, so "Chat" would also match a "Chat Lite" row.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        for (int i = 0; i < list.getChildCount(); i++) {
            if (texts(list.getChildAt(i)).contains(text)) return list.getChildAt(i);
        }
        return null;
    }

    /** All texts under a view, joined with |. */
    static String texts(View v) {
        StringBuilder b = new StringBuilder();
        // Views that are not VISIBLE are skipped along with their subtrees, so hidden text never
        // matches. For example, a row with the texts "Chat Lite" and "Install" gives "Chat
        // Lite|Install|".
        if (v instanceof TextView && v.getVisibility() == View.VISIBLE) b.append(((TextView) v).getText()).append('|');
        if (v instanceof ViewGroup && v.getVisibility() == View.VISIBLE) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) b.append(texts(((ViewGroup) v).getChildAt(i)));
        }
        return b.toString();
    }

    /** Lets the app's click throttle (800 ms) pass before the next tap on the same control. */
    void pause() {
        // The 850 ms wait is measured on the wall clock and leaves 50 ms of margin over the
        // throttle.
        long until = System.currentTimeMillis() + 850;
        waitUntil(() -> System.currentTimeMillis() >= until);
    }

    static Dialog dialog() {
        // Fails the test when no dialog has been shown.
        Dialog d = ShadowDialog.getLatestDialog();
        assertNotNull("no dialog", d);
        return d;
    }

    /** The text of the last toast (Toaster shows its own styled view). */
    protected static String toast() {
        android.widget.Toast t = ShadowToast.getLatestToast();
        if (t == null) return null;
        // For a custom toast view, the texts are joined and the separators removed, so "Done|"
        // reads as "Done". For a plain toast, ShadowToast gives the text directly.
        return t.getView() == null ? ShadowToast.getTextOfLatestToast() : texts(t.getView()).replace("|", "");
    }

    /** The stand-in's record of an app on a phone, or null. */
    JsonObject onPhone(String ctrId, String md5) {
        // The read holds the state's monitor, so it does not interleave with other code that locks
        // the same object. deepCopy means a row kept by the test does not change afterwards.
        synchronized (backend.state()) {
            for (JsonObject row : backend.state().where("containerApps", "ctrId", ctrId)) {
                // The first row for that ctrId whose md5 matches is returned.
                if (md5.equals(StubState.str(row, "md5"))) return row.deepCopy();
            }
            return null;
        }
    }
}
