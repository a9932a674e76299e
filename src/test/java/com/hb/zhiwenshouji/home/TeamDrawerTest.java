/*
 * Robolectric tests of the team drawer and the settings' switch-teams page, checked against the
 * backend's teams, memberships and sessions. openDrawer opens the drawer from the team header,
 * steps its animation by hand and waits until two teams are listed. row and tapEdit find a team by
 * its name, so only one assertion depends on the list order. Switching teams ends in a fresh
 * SplashActivity whose new token's session points at the chosen team. Renaming and leaving change
 * backend state and the drawer list in place.
 */
package com.hb.zhiwenshouji.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;

import androidx.core.view.GravityCompat;

import com.hb.zhiwenshouji.R;
import com.hb.zhiwenshouji.activity.SettingActivity;
import com.hb.zhiwenshouji.activity.SplashActivity;
import com.hb.zhiwenshouji.activity.SwitchTeamsActivity;

import org.junit.Test;

import java.time.Duration;

import app.dialog.ChangeTeamDialog;
import app.dialog.CommonWarnDialog;
import app.util.UserInfoManager;

/** The team drawer of the main screen: switch, rename your own team, leave another. */
public class TeamDrawerTest extends HomeAppTest {

    /** Opens the drawer from the team header, as the user does, and waits for the team list. */
    private void openDrawer() {
        openHome("tok-alice-20001");
        home.binding.teamLayout.performClick();
        // The drawer scrolls open under Robolectric's paused clock, so 60 steps of 16 ms, about
        // one second, each advance time and call computeScroll until the drawer is open.
        for (int frame = 0; frame < 60; frame++) { // the drawer slides open, a frame at a time
            later(Duration.ofMillis(16));
            main.binding.drawerLayout.computeScroll();
        }
        assertTrue(main.binding.drawerLayout.isDrawerOpen(GravityCompat.START));
        // The team list loads asynchronously after the drawer opens.
        waitUntil(() -> main.teamAdapter.getData().size() == 2);
    }

    private int row(String teamName) {
        for (int i = 0; i < main.teamAdapter.getData().size(); i++) {
            // When no team has the name the loop falls through to -1. The waits use a check of
            // row(...) >= 0 to mean the team has appeared.
            if (teamName.equals(main.teamAdapter.getData().get(i).getName())) return i;
        }
        return -1;
    }

    private void tapEdit(String teamName) {
        // The list is laid out first so that the row's view holder exists before it is looked up.
        layOut(main.binding.teamList);
        main.binding.teamList.findViewHolderForAdapterPosition(row(teamName)).itemView.findViewById(R.id.ivRoot).performClick();
    }

    @Test
    public void switchingTeamsRestartsAtTheSplashWithTheNewToken() {
        // No screenshots: one still on its way with the old token comes back 401, which the app's
        // observers take for a logout whichever token the request carried.
        backend.state().table("containers").forEach(c -> c.addProperty("screenshotServiceUrl", ""));
        openDrawer();
        assertEquals(1, row("Alice Studio")); // sorted by rootFlag: the own team (1) last
        tapItem(main.binding.teamList, row("Alice Studio"));
        assertEquals(app.getString(R.string.login_change_team_tip), toast()); // already in it

        tapItem(main.binding.teamList, row("Bob Workshop"));

        // The main activity finishes only after the switch request returns, so the test waits for
        // that.
        waitUntil(() -> main.isFinishing());
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(SplashActivity.class.getName(), next.getComponent().getClassName());
        String token = UserInfoManager.getInstance().getToken();
        // The switch issues a new token, whose session belongs to team 20002.
        assertNotEquals("tok-alice-20001", token);
        assertEquals("20002", backend.state().session(token).teamId());
        assertNull(backend.state().session("tok-alice-20001")); // the old token is spent
    }

    @Test
    public void theOwnTeamIsRenamed() {
        openDrawer();
        tapEdit("Alice Studio");
        assertTrue(dialog() instanceof ChangeTeamDialog);
        dialog().findViewById(R.id.tv_confirm).performClick();
        // With an empty name, confirm gives the toast and leaves the dialog open.
        assertEquals(app.getString(R.string.please_enter_team_name), toast()); // nothing typed
        assertTrue(dialog().isShowing());

        ((EditText) dialog().findViewById(R.id.et_name)).setText("Alice Lab");
        // Time passes between the two confirm taps, because a second quick tap on the app's
        // buttons would be dropped.
        pauseBetweenTaps();
        dialog().findViewById(R.id.tv_confirm).performClick();
        // The header name updates first. The drawer row with the new name is waited for separately
        // because it reloads on its own.
        waitUntil(() -> text(home.binding.teamName).equals("Alice Lab"));
        assertEquals("Alice Lab", backend.state().team("20001").get("name").getAsString());
        waitUntil(() -> row("Alice Lab") >= 0);
    }

    @Test
    public void anotherTeamIsLeftAfterConfirming() {
        openDrawer();
        tapEdit("Bob Workshop");
        assertTrue(dialog() instanceof CommonWarnDialog);
        // The warning names the team that is about to be left.
        assertTrue(text(dialog().findViewById(R.id.tvContent)).contains("Bob Workshop"));
        dialog().findViewById(R.id.tv_confirm).performClick();

        waitUntil(() -> main.teamAdapter.getData().size() == 1);
        // User 10001's membership in team 20002 is removed in the backend, and the drawer is left
        // with one team.
        assertNull(backend.state().membership("10001", "20002"));
    }

    @Test
    public void theSwitchTeamsPageOfTheSettingsSwitchesToo() {
        signIn("tok-alice-20001");
        // The settings screen is opened by its route after a plain sign-in, without going through
        // Home.
        SettingActivity settings = open("/activity/SettingActivity", SettingActivity.class);
        settings.binding.switchTeamsItem.performClick();
        SwitchTeamsActivity page = started(SwitchTeamsActivity.class);
        waitUntil(() -> page.teamAdapter.getData().size() == 2);

        tapItem(page.binding.recyclerView, 0); // Bob Workshop, where alice is a member
        waitUntil(page::isFinishing);
        // nextStarted gives the class name of the activity started next.
        assertEquals(SplashActivity.class.getName(), nextStarted());
        assertEquals("20002", backend.state().session(UserInfoManager.getInstance().getToken()).teamId());
    }
}
