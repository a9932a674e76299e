/*
 * Authorizes a phone from its options menu. Ticking team members, or choosing a user group, and
 * then confirming saves the phone's container sid into those rows' containerSids on the backend.
 * open builds the authorization screen from the started intent and waits until both its account
 * list and role list have loaded. tap lays out the list before clicking a row, and given reads a
 * row's containerSids from the backend state.
 */
package com.hb.zhiwenshouji.phoneops;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import com.hb.zhiwenshouji.R;
import com.hb.zhiwenshouji.activity.PhoneAccreditActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

/** Authorize a phone to members of the team or to a user group. */
public class AccreditTest extends PhoneOpsTest {

    private PhoneAccreditActivity open(String ctrId) {
        click(openOptions(ctrId), R.id.tv_accredit);
        PhoneAccreditActivity screen = Robolectric.buildActivity(PhoneAccreditActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
        waitUntil(() -> screen.accountAdapter.getData().size() > 0 && screen.roleAdapter.getData().size() > 0);
        return screen;
    }

    private void tap(PhoneAccreditActivity screen, int position) {
        RecyclerView list = screen.findViewById(R.id.recyclerView);
        // measure(0, 0) passes UNSPECIFIED specs of size 0, so the list sizes itself freely before
        // being placed in a 1000 by 2000 box.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        // Runs whatever the layout posted so the holders are ready to click.
        shadowOf(Looper.getMainLooper()).idle();
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    /** The phones a member or user group was given. */
    private String given(String table, String sid) {
        // Holds the backend state's lock while reading, so the read does not interleave with code
        // that synchronizes on it.
        synchronized (backend.state()) {
            // String.valueOf turns a missing key into "null" and an array into its JSON text, such
            // as ["c1001"].
            return String.valueOf(backend.state().find(table, "sid", sid).get("containerSids"));
        }
    }

    @Test
    public void membersTickedGetThePhone() {
        login("tok-alice-20001");
        PhoneAccreditActivity screen = open("ctr-1001");
        // The first account row starts unticked, so tapping it ticks it.
        assertEquals("carol", screen.accountAdapter.getData().get(0).getUserName());
        assertFalse(screen.accountAdapter.getData().get(0).isHas());
        tap(screen, 0);
        screen.findViewById(R.id.tvConfirm).performClick();
        waitUntil(screen::isFinishing);
        assertEquals(app.getString(R.string.cphone_accredit_success), toast());
        assertEquals("[\"c1001\"]", given("members", "m2"));

        // Reopening loads the tick state from the backend, which now marks the first member as
        // having the phone.
        assertTrue(open("ctr-1001").accountAdapter.getData().get(0).isHas());
    }

    @Test
    public void aUserGroupIsPickedBeforeItGetsThePhone() {
        login("tok-alice-20001");
        PhoneAccreditActivity screen = open("ctr-1004");
        screen.findViewById(R.id.rb_group_accredit).performClick();
        screen.findViewById(R.id.tvConfirm).performClick();
        // Confirming in group mode without a chosen group is refused with a toast, and the screen
        // stays open.
        assertEquals(app.getString(R.string.cphone_please_choose_accredit_group), toast());

        tap(screen, 1); // Operator
        waitUntil(() -> {
            screen.findViewById(R.id.tvConfirm).performClick(); // once the throttle has passed
            return screen.isFinishing();
        });
        // The check uses contains, so other sids already in the group's list do not matter.
        assertTrue(given("roles", "r12").contains("\"c1004\""));
    }
}
