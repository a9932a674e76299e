/*
 * Tests the store's team tab at index 1, which lists only the apk from the drive. A row's operate
 * button opens a popup whose entries start a batch install, start or stop. Each of these then goes
 * through the phone picker. The results are checked on the backend's containerApps row for the
 * demo apk, including its running flag.
 */
package com.hb.zhiwenshouji.appstore;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import androidx.recyclerview.widget.RecyclerView;

import com.hb.zhiwenshouji.R;
import com.hb.zhiwenshouji.activity.AppStoreActivity;
import com.hb.zhiwenshouji.fragment.AppStoreFragment;

import org.junit.Test;

/** Job 55: the team's own apps (its apk files in the cloud drive), installed, started and stopped. */
public class TeamAppStoreTest extends AppStoreScreens {

    /**
     * This is the md5 key of the demo apk's containerApps rows.
     */
    static final String DEMO_GAME = "0a1b2c3d4e5f60718293a4b5c6d7e8f9";

    AppStoreFragment teamApps(AppStoreActivity store) {
        // Tab 1 is selected before fragment 1 is read, and the wait covers its list loading.
        store.binding.tabLayout.getTabAt(1).select();
        AppStoreFragment mine = (AppStoreFragment) store.fragments.get(1);
        waitUntil(() -> mine.adapter != null && !mine.adapter.getData().isEmpty());
        return mine;
    }

    /** The row's operate button, then an entry of the popup it opens. */
    void operate(RecyclerView list, String app, int entry) {
        // The pause lets the click throttle pass after the previous tap on this same button. The
        // entry argument is a string id whose text names the popup row to click.
        pause();
        row(list, app).findViewById(R.id.operateLayout).performClick();
        clickRow(shadowOf(this.app).getLatestPopupWindow().getContentView().findViewById(R.id.recyclerView), this.app.getString(entry));
    }

    boolean running(String ctrId) {
        // This throws if the app is not on the phone, because onPhone returns null. Call it only
        // after the install has landed.
        return onPhone(ctrId, DEMO_GAME).get("running").getAsBoolean();
    }

    @Test
    public void installsStartsAndStopsATeamApp() {
        signIn("tok-alice-20001");
        AppStoreFragment mine = teamApps(openStore(null));
        RecyclerView list = mine.binding.recyclerView;
        assertEquals(1, mine.adapter.getData().size()); // the drive's one apk, not its video or image

        clickRow(list, "Demo game.apk");
        clickRow(dialog().findViewById(R.id.recyclerView), app.getString(R.string.batch_installation));
        pickPhones("CP1002");
        waitUntil(() -> onPhone("ctr-1002", DEMO_GAME) != null);

        operate(list, "Demo game.apk", R.string.batch_start);
        pickPhones("CP1002");
        waitUntil(() -> running("ctr-1002"));

        operate(list, "Demo game.apk", R.string.batch_stop);
        pickPhones("CP1002");
        waitUntil(() -> !running("ctr-1002"));

        // a phone without the app is refused
        operate(list, "Demo game.apk", R.string.batch_start);
        pickPhones("CP1004");
        waitUntil(() -> "the app is not installed on CP1004".equals(toast()));
        assertNull(onPhone("ctr-1004", DEMO_GAME));
    }
}
