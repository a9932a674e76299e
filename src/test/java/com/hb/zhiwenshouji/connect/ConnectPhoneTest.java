/*
 * Tests connecting to a phone from ConnectPhoneActivity: the remote screen and forwarded keys, a
 * refused config, a refused camera permission, a takeover from another caller, recovery after the
 * phone drops, and the inactivity timeout. Failures are provoked by changing a phone's status in
 * the backend or by an extra HTTP call. Recovery is driven by calling the network callbacks
 * directly and advancing the main looper.
 */
package com.hb.zhiwenshouji.connect;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.os.Looper;
import android.view.KeyEvent;

import androidx.fragment.app.Fragment;

import com.android.cscast.infrastructure.CommandCode;
import com.google.gson.JsonObject;
import com.hb.zhiwenshouji.R;
import com.hb.zhiwenshouji.activity.ConnectPhoneActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkCapabilities;

import java.time.Duration;
import java.util.Arrays;

import com.hjq.permissions.XXPermissions;

import app.dialog.ConnectErrorDialog;
import app.dialog.ConnectPermissionDialog;
import castsession.CastSession;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import tools.PreferenceUtils;

/** Job 35: connecting to a running phone shows its screen and forwards the keys. */
public class ConnectPhoneTest extends CastScreenTest {

    @Test
    public void connectingShowsTheRemoteScreenAndSendsTheKeys() {
        ConnectPhoneActivity activity = connected("CP1001");

        assertEquals("ctr-1001", activity.session.containerId);
        // The session's screen view must be the first child of the cast container, so the remote
        // picture is what the page displays.
        assertEquals(activity.session.screenView, activity.binding.castContainer.getChildAt(0));
        synchronized (backend.state()) {
            // The backend marks the cast token used by the session as joined, which shows the
            // connection went through the backend.
            JsonObject token = backend.state().find("castTokens", "token", activity.session.token);
            assertEquals("joined", token.get("state").getAsString());
        }
        activity.binding.ivBackOne.performClick();
        activity.binding.ivHomeOne.performClick();
        activity.binding.ivTaskOne.performClick();
        // The volume keys go through onKeyDown. They are forwarded as commands appended after the
        // three on-screen keys, in the order pressed.
        activity.onKeyDown(KeyEvent.KEYCODE_VOLUME_UP, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_UP));
        activity.onKeyDown(KeyEvent.KEYCODE_VOLUME_DOWN, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_DOWN));
        assertEquals(Arrays.asList(CommandCode.BACK, CommandCode.HOME, CommandCode.TASK, CommandCode.VOICE_ADD,
                CommandCode.VOICE_DOWN), activity.session.commands);
        // Latency is measured once the session is connected, and zero is allowed.
        assertTrue(activity.latency >= 0);
    }

    @Test
    public void aPhoneThatCannotBeConnectedShowsTheErrorAndCancelLeaves() {
        // Since no config is returned, no session is created, and the dialog carries the
        // connect-fail tip.
        ConnectPhoneActivity activity = open("CP1003"); // expired: the backend refuses a config

        ConnectErrorDialog dialog = errorDialogWith(R.string.castscreen_connect_fail_tip);
        assertNull(activity.session);
        dialog.findViewById(R.id.tv_cancel).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void refusingTheCameraAsksAgainOrLeaves() {
        ConnectPhoneActivity activity = launch("CP1001");
        // Each round answers the pending permission request with a denial. In round 0, confirming
        // the explanation dialog requests again. In round 1, cancelling it finishes the activity
        // before any config is fetched.
        for (int round = 0; round < 2; round++) { // confirming the explanation asks the system again
            Fragment request = null;
            // The last XXPermissions request fragment found in the fragment list is the one that
            // receives the denial.
            for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
                if (f instanceof XXPermissions.RequestFragment) request = f;
            }
            request.onRequestPermissionsResult(0x5e1, new String[] {Manifest.permission.CAMERA},
                    new int[] {PackageManager.PERMISSION_DENIED});
            shadowOf(Looper.getMainLooper()).idle();
            assertTrue(ShadowDialog.getLatestDialog() instanceof ConnectPermissionDialog);
            ShadowDialog.getLatestDialog().findViewById(round == 0 ? R.id.tv_confirm : R.id.tv_cancel).performClick();
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(activity.isFinishing());
        assertNull(activity.connectConfig);
    }

    @Test
    public void anotherDeviceTakingThePhoneOverKicksThisSessionOut() throws Exception {
        ConnectPhoneActivity activity = connected("CP1001");

        // A different token asks the backend for this phone's config over plain HTTP, outside the
        // app. A response with code 0 means the backend granted it to that other caller.
        RequestBody body = RequestBody.create("{\"ctrAlias\":\"CP1001\"}", MediaType.get("application/json"));
        Request request = new Request.Builder().url(backend.baseUrl() + "app-api/container/operate/getConnectConfig")
                .header("X-Token", "tok-carol-20001").post(body).build();
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            assertTrue(response.body().string().contains("\"code\":0"));
        }

        // The app notices the takeover by itself, shows the kick-out tip, and marks the session
        // for reconnection.
        errorDialogWith(R.string.castscreen_kickout_room_tip);
        assertTrue(activity.needsReconnect);
    }

    @Test
    public void aLostPhoneIsReconnectedWhenTheNetworkComesBack() {
        ConnectPhoneActivity activity = connected("CP1001");
        CastSession first = activity.session;
        // Status 1 makes the running session fail: the connect-fail dialog appears and
        // needsReconnect is set.
        setStatus("CP1001", 1);
        errorDialogWith(R.string.castscreen_connect_fail_tip);
        assertTrue(activity.needsReconnect);

        // Restoring status 7 first lets the next attempt succeed. The shadow ConnectivityManager's
        // registered callbacks are then called as if the network came back, and 3 s of looper time
        // cover the reconnect delay.
        setStatus("CP1001", 7);
        ConnectivityManager cm = networkWithInternet();
        for (ConnectivityManager.NetworkCallback callback : shadowOf(cm).getNetworkCallbacks()) {
            callback.onAvailable(cm.getActiveNetwork());
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));

        waitUntil(() -> activity.session != null && activity.session != first && activity.session.connected);
        // A successful reconnect dismisses the error dialog and disposes the broken session.
        assertFalse(activity.errorDialog.isShowing());
        assertTrue(first.disposed);
    }

    @Test
    public void retryWithinTwoSecondsOfTheErrorEndsConnected() {
        ConnectPhoneActivity activity = connected("CP1001");
        CastSession first = activity.session;
        setStatus("CP1001", 1);
        ConnectErrorDialog dialog = errorDialogWith(R.string.castscreen_connect_fail_tip);

        setStatus("CP1001", 7);
        // The active network is given internet capability before the retry, since the screen
        // checks for it.
        networkWithInternet();
        // Here, confirming on the error dialog retries at once instead of waiting for a network
        // callback.
        dialog.findViewById(R.id.tv_confirm).performClick();
        waitUntil(() -> activity.session != null && activity.session != first && activity.session.connected);
        CastSession retried = activity.session;
        // Running past 3 s shows that the delayed disposal of the failed session neither replaces
        // nor breaks the retried one.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3)); // past the failed session's disposal
        assertTrue(first.disposed);
        assertEquals(retried, activity.session);
        assertTrue(retried.connected);
    }

    /** The active network has internet access, as the screen's network checks ask. */
    private ConnectivityManager networkWithInternet() {
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Robolectric's shadows allow a capability set to be attached to the active network, which
        // a real ConnectivityManager would not allow.
        NetworkCapabilities caps = ShadowNetworkCapabilities.newInstance();
        shadowOf(caps).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        shadowOf(cm).setNetworkCapabilities(cm.getActiveNetwork(), caps);
        return cm;
    }

    @Test
    public void halfAnHourWithoutATouchAsksToReconnect() {
        ConnectPhoneActivity activity = connected("CP1001");
        // The last touch on the remote screen was 29, then 31 minutes ago; the page checks every 2 s.
        PreferenceUtils.putLong("web_rtc_service_time", System.currentTimeMillis() - 29 * 60_000L);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertFalse(ShadowDialog.getLatestDialog() instanceof ConnectErrorDialog);

        // 31 minutes ago is past the limit. The next 2 s check shows the reconnect tip, and the
        // session is dropped one check later.
        PreferenceUtils.putLong("web_rtc_service_time", System.currentTimeMillis() - 31 * 60_000L);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        errorDialogWith(R.string.castscreen_connect_error_tip_two);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertNull(activity.session); // dropped 2 s after the dialog shows
    }

}
