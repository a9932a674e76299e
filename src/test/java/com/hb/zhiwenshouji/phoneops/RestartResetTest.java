/*
 * Covers restart and reset from the options menu. Confirming sends the command, the row's status
 * moves to an intermediate value, and waitForRunning waits on the live-status stream until the
 * phone, named by its alias, runs again. Reopening the menu then refuses a second try with a
 * cooldown toast. A member lacking the permission gets a hint dialog instead, and the phone's
 * status does not change.
 */
package com.hb.zhiwenshouji.phoneops;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.google.gson.Gson;
import com.hb.zhiwenshouji.R;

import org.junit.Test;

import app.dialog.CloudPhoneOptionsDialog;
import app.dialog.NoPermissionHintDialog;
import app.dialog.PhoneResetDialog;
import app.dialog.RestartConfirmDialog;

/** Restart and reset from the options menu: accepted, busy, completed over the live-status stream. */
public class RestartResetTest extends PhoneOpsTest {

    @Test
    public void restartIsConfirmedThenCompletedAndCooledDown() {
        login("tok-alice-20001");
        CloudPhoneOptionsDialog options = openOptions("ctr-1001");
        click(options, R.id.tv_phone_restart);
        assertTrue(latestDialog() instanceof RestartConfirmDialog);
        click(latestDialog(), R.id.tv_confirm);

        waitUntil(() -> viewModel.restartPhoneList.getValue() != null);
        assertTrue(viewModel.restartPhoneList.getValue().get(0).isSuccess());
        // Right after a restart is accepted the row reads 3; it returns to 7 once the phone is
        // running again.
        assertEquals(3, status("ctr-1001"));
        waitForRunning("CP1001");
        assertEquals(7, status("ctr-1001"));

        // within a minute the menu refuses a second restart
        CloudPhoneOptionsDialog again = openOptions("ctr-1001");
        click(again, R.id.tv_phone_restart);
        // The latest dialog is still the menu, which shows no confirm dialog was opened for the
        // second restart.
        assertSame(again, latestDialog());
        assertEquals(app.getString(R.string.castscreen_restart_often_tip), toast());
    }

    @Test
    public void resetIsConfirmedThenCompletedAndCooledDown() {
        login("tok-alice-20001");
        click(openOptions("ctr-1004"), R.id.tv_phone_reset);
        assertTrue(latestDialog() instanceof PhoneResetDialog);
        click(latestDialog(), R.id.tv_confirm);

        waitUntil(() -> viewModel.resetPhoneList.getValue() != null);
        // A reset leaves the row at 5 until it is running again.
        assertEquals(5, status("ctr-1004"));
        waitForRunning("CP1004");
        assertEquals(7, status("ctr-1004"));

        CloudPhoneOptionsDialog again = openOptions("ctr-1004");
        click(again, R.id.tv_phone_reset);
        assertSame(again, latestDialog());
        assertEquals(app.getString(R.string.castscreen_reset_often_tip), toast());
    }

    @Test
    public void aRoleWithoutThePermissionGetsTheHintInstead() {
        // Viewer given one phone: may connect, may not restart or reset
        backend.state().membership("10003", "20001").add("containerSids", new Gson().toJsonTree(new String[] {"c1001"}));
        login("tok-carol-20001");
        CloudPhoneOptionsDialog options = openOptions("ctr-1001");
        click(options, R.id.tv_phone_restart);
        assertTrue(latestDialog() instanceof NoPermissionHintDialog);
        assertEquals(app.getString(R.string.no_restart_permission),
                ((android.widget.TextView) latestDialog().findViewById(R.id.tvContent)).getText().toString());
        // The status stays at 7, so no restart was sent.
        assertEquals(7, status("ctr-1001"));
    }
}
