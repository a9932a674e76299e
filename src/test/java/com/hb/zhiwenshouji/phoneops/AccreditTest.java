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
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        shadowOf(Looper.getMainLooper()).idle();
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    private String given(String ctrId, String field) {
        synchronized (backend.state()) {
            return String.valueOf(row(ctrId).get(field));
        }
    }

    @Test
    public void membersTickedGetThePhone() {
        login("tok-alice-20001");
        PhoneAccreditActivity screen = open("ctr-1001");
        assertEquals("carol", screen.accountAdapter.getData().get(0).getUserName());
        assertFalse(screen.accountAdapter.getData().get(0).isHas());
        tap(screen, 0);
        screen.findViewById(R.id.tvConfirm).performClick();
        waitUntil(screen::isFinishing);
        assertEquals(app.getString(R.string.cphone_accredit_success), toast());
        assertEquals("[\"m2\"]", given("ctr-1001", "authAccountSids"));

        assertTrue(open("ctr-1001").accountAdapter.getData().get(0).isHas());
    }

    @Test
    public void aUserGroupIsPickedBeforeItGetsThePhone() {
        login("tok-alice-20001");
        PhoneAccreditActivity screen = open("ctr-1004");
        screen.findViewById(R.id.rb_group_accredit).performClick();
        screen.findViewById(R.id.tvConfirm).performClick();
        assertEquals(app.getString(R.string.cphone_please_choose_accredit_group), toast());

        tap(screen, 1); // Operator
        waitUntil(() -> {
            screen.findViewById(R.id.tvConfirm).performClick(); // once the throttle has passed
            return screen.isFinishing();
        });
        assertEquals("[\"r12\"]", given("ctr-1004", "authRoleSids"));
    }
}
