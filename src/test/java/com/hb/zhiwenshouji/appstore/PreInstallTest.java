/*
 * Tests pre-installing an app for the team's new phones. The backend's preinstalls rows for team
 * 20001 show what is pre-installed. The app stores the team's remaining quota in the
 * preInstallCount preference after the store loads. Reads of it default to "6", so a wait for "2",
 * "1" or "0" passes only once the app has stored a value. Each pre-install action is two taps, on
 * the app row and then on the management entry. Which dialog opens depends on whether the app is
 * already pre-installed.
 */
package com.hb.zhiwenshouji.appstore;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.hb.zhiwenshouji.R;

import org.junit.Test;

import app.dialog.CancelPreInstallationDialog;
import app.dialog.PreInstallationReminderDialog;
import stub.backend.StubState;
import tools.PreferenceUtils;

/** Pre-installing an app for the team's new phones, its cancel, and the team's limit. */
public class PreInstallTest extends AppStoreScreens {

    /**
     * Any row for team 20001 with that sid counts. The read holds the state's lock.
     */
    boolean preinstalled(String sid) {
        synchronized (backend.state()) {
            return backend.state().where("preinstalls", "teamId", "20001").stream().anyMatch(p -> sid.equals(StubState.str(p, "sid")));
        }
    }

    /**
     * The app parameter hides the Context field, so the string lookup goes through this.app.
     */
    Dialog preInstallDialog(RecyclerView list, String app) {
        clickRow(list, app);
        clickRow(dialog().findViewById(R.id.recyclerView), this.app.getString(R.string.pre_installation_management));
        return dialog();
    }

    @Test
    public void preInstallsAnAppThenCancelsIt() {
        signIn("tok-alice-20001");
        RecyclerView social = officialTab(openStore(null), 0);
        // Waits until the app has stored a quota of 2.
        waitUntil(() -> "2".equals(PreferenceUtils.getString("preInstallCount", "6")));

        Dialog remind = preInstallDialog(social, "Chat Lite");
        assertTrue(remind instanceof PreInstallationReminderDialog);
        // The hint repeats the remaining quota.
        assertTrue(((TextView) remind.findViewById(R.id.tvHint)).getText().toString().contains("2 more apps"));
        remind.findViewById(R.id.tvConfirm).performClick();
        waitUntil(() -> preinstalled("a1"));
        waitUntil(() -> texts(row(social, "Chat Lite")).contains(app.getString(R.string.already_pre_installed)));

        // the count comes back changed the next time the store opens
        openStore(null);
        waitUntil(() -> "1".equals(PreferenceUtils.getString("preInstallCount", "6")));

        Dialog cancel = preInstallDialog(social, "Chat Lite");
        // a1 is now pre-installed, so the same two taps open the cancel dialog instead.
        assertTrue(cancel instanceof CancelPreInstallationDialog);
        cancel.findViewById(R.id.tvConfirm).performClick();
        waitUntil(() -> !preinstalled("a1"));
    }

    @Test
    public void theTeamsLimitRefusesOneMore() {
        // Two extra rows are added before sign-in, so the quota the app stores on loading is 0.
        synchronized (backend.state()) {
            for (String sid : new String[] {"a2", "a3"}) {
                JsonObject row = new JsonObject();
                row.addProperty("teamId", "20001");
                row.addProperty("sid", sid);
                backend.state().table("preinstalls").add(row);
            }
        }
        signIn("tok-alice-20001");
        RecyclerView social = officialTab(openStore(null), 0);
        waitUntil(() -> "0".equals(PreferenceUtils.getString("preInstallCount", "6")));

        Dialog remind = preInstallDialog(social, "Chat Lite");
        assertTrue(((TextView) remind.findViewById(R.id.tvHint)).getText().toString().contains("0 more apps"));
        // Confirming still sends the request. The refusal comes back as a toast, and no a1 row is
        // added.
        remind.findViewById(R.id.tvConfirm).performClick();
        waitUntil(() -> "at most 3 apps can be pre-installed".equals(toast()));
        assertFalse(preinstalled("a1"));
    }
}
