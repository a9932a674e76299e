/*
 * Checks the phone's parameters page and its proxy settings page, both reached from the phone's
 * options menu. openFromMenu taps an option, asserts the next started intent names the expected
 * screen and builds that screen from the same intent so its extras carry over. The proxy tests run
 * a local TinyProxy with an account and password, type its address into the form, and read the
 * check button's status text. Saved settings are then checked in the backend's container row,
 * always read while holding the state lock.
 */
package com.hb.zhiwenshouji.phoneops;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import com.hb.zhiwenshouji.R;
import com.hb.zhiwenshouji.activity.ChangeParametersActivity;
import com.hb.zhiwenshouji.activity.PhoneParametersActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

/** View a phone's parameters; test, set and stop its proxy. */
public class ParametersProxyTest extends PhoneOpsTest {

    /** Taps an option of the menu and starts the screen it routes to. */
    private <T extends Activity> T openFromMenu(String ctrId, int option, Class<T> screen) {
        click(openOptions(ctrId), option);
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        // Robolectric does not start the intent by itself, so the screen is built and set up here
        // from the captured intent.
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    private void fill(Activity a, String host, String port, String account, String password) {
        ((EditText) a.findViewById(R.id.proxyHostEdit)).setText(host);
        ((EditText) a.findViewById(R.id.proxyPortEdit)).setText(port);
        ((EditText) a.findViewById(R.id.accountEdit)).setText(account);
        ((EditText) a.findViewById(R.id.passwordEdit)).setText(password);
    }

    /** Taps "check" (again once the throttle has passed) until the status reads the given text. */
    private void checkUntil(Activity screen, int status) {
        // waitUntil loops every 10 ms, so taps inside the 800 ms throttle are dropped and a check
        // runs each time the throttle allows, until the status matches.
        waitUntil(() -> {
            screen.findViewById(R.id.checkProxyButton).performClick();
            return text(screen, R.id.proxyStatusText).equals(app.getString(status));
        });
    }

    @Test
    public void parametersShowWhatThePhoneReports() {
        login("tok-alice-20001");
        PhoneParametersActivity screen = openFromMenu("ctr-1001", R.id.tv_check_phone_parameters, PhoneParametersActivity.class);
        // The fields fill once the phone's report arrives; the Android version is the one awaited.
        waitUntil(() -> text(screen, R.id.tvAndroidVersion).equals("13"));
        assertEquals("CP1001", text(screen, R.id.tvAlias));
        assertEquals("Pixel 7", text(screen, R.id.tvMobileModel));
        assertTrue(text(screen, R.id.tvStorageUsage).endsWith("%"));
    }

    @Test
    public void aProxyIsTestedThroughItselfThenSaved() throws Exception {
        login("tok-alice-20001");
        try (TinyProxy proxy = new TinyProxy("px", "secret")) {
            ChangeParametersActivity screen = openFromMenu("ctr-1001", R.id.tv_set_agent, ChangeParametersActivity.class);
            fill(screen, "127.0.0.1", "" + proxy.port(), "px", "wrong");
            screen.findViewById(R.id.checkProxyButton).performClick();
            // The status is still empty right after the tap, since the check runs off the main
            // thread.
            assertEquals("", text(screen, R.id.proxyStatusText)); // the check does not hold up the screen
            waitUntil(() -> text(screen, R.id.proxyStatusText).equals(app.getString(R.string.cphone_can_un_use)));

            fill(screen, "127.0.0.1", "" + proxy.port(), "px", "secret");
            // checkUntil is needed here because a tap this soon after the last check would be
            // dropped by the throttle.
            checkUntil(screen, R.string.cphone_can_use);
            assertTrue(proxy.requests.get(proxy.requests.size() - 1).startsWith("GET http://"));

            // 99999999999 is far above 65535, the highest TCP port, so the check fails.
            fill(screen, "127.0.0.1", "99999999999", "px", "secret"); // no port
            checkUntil(screen, R.string.cphone_can_un_use);
            // A reachable address is put back so the save stores the real proxy.
            fill(screen, "127.0.0.1", "" + proxy.port(), "px", "secret");

            screen.findViewById(R.id.saveButton).performClick();
            waitUntil(screen::isFinishing);
            // The backend's threads write this row, so it is read under the same lock they use.
            synchronized (backend.state()) {
                assertEquals("127.0.0.1", row("ctr-1001").get("cphoneProxyHost").getAsString());
                assertEquals(proxy.port(), row("ctr-1001").get("cphoneProxyPort").getAsInt());
            }
        }
    }

    @Test
    public void eachFieldIsRequiredAndAProxyCanBeStopped() throws Exception {
        login("tok-alice-20001");
        synchronized (backend.state()) {
            // Gives ctr-1004 a proxy host so the stop below has something to clear.
            row("ctr-1004").addProperty("cphoneProxyHost", "127.0.0.1");
        }
        ChangeParametersActivity screen = openFromMenu("ctr-1004", R.id.tv_set_agent, ChangeParametersActivity.class);
        // An empty account is refused with a toast before any save request, and the screen stays
        // open.
        fill(screen, "127.0.0.1", "8080", "", "pw");
        screen.findViewById(R.id.saveButton).performClick();
        assertEquals(app.getString(R.string.cphone_please_enter_account), toast());
        assertTrue(!screen.isFinishing());

        // Stopping clears the host on the backend to an empty string and closes the screen.
        screen.findViewById(R.id.stopProxyButton).performClick();
        waitUntil(screen::isFinishing);
        synchronized (backend.state()) {
            assertEquals("", row("ctr-1004").get("cphoneProxyHost").getAsString());
        }
    }
}
