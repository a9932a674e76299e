/*
 * Robolectric tests of what a tap on a Home list row does for each phone state. Before each test
 * calls openHome, it seeds the backend with container status, role permissions, memberships or
 * network capabilities. Rows are tapped by the ContainerBean's index in the adapter's data, so the
 * tests follow the data and not the screen order. The restart test also follows the live status
 * stream. It waits for a backend subscriber, then for the phone to run again, and checks that the
 * "sse_task" set and SubscribeManager are cleared afterwards.
 */
package com.hb.zhiwenshouji.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;

import com.google.gson.Gson;
import com.google.gson.JsonPrimitive;
import com.hb.zhiwenshouji.R;
import com.hb.zhiwenshouji.activity.ConnectPhoneActivity;
import com.hb.zhiwenshouji.bean.cloudphone.ContainerBean;

import org.junit.Test;


import org.robolectric.shadows.ShadowNetworkCapabilities;

import app.dialog.NoPermissionHintDialog;
import app.dialog.RestartPhoneDialog;
import app.util.SubscribeManager;
import tools.PreferenceUtils;

/** Taps on the Home list by the phone's state, and the live status of a restart. */
public class PhoneTapTest extends HomeAppTest {

    @Test
    public void aStoppedPhoneIsRestartedAndComesBackOverTheLiveStream() {
        openHome("tok-alice-20001");
        ContainerBean stopped = phone("CP1002");
        tapItem(home.binding.phoneList, home.adapter.getData().indexOf(stopped));

        // A stopped phone asks to restart instead of connecting.
        assertTrue(dialog() instanceof RestartPhoneDialog);
        assertEquals(app.getString(R.string.cphone_restart_phone_tip), text(dialog().findViewById(R.id.tv_content)));
        dialog().findViewById(R.id.tv_confirm).performClick();

        // The test waits for both the bean's status 3 and a stream subscriber, so the later
        // running state can only reach Home through the stream.
        waitUntil(() -> stopped.getStatus() == 3 && backend.subscriberCount() > 0);
        // The backend's own record moves through statuses 2 to 5 while it restarts, so only the
        // range is checked.
        assertTrue(status("ctr-1002") >= 2 && status("ctr-1002") <= 5); // busy in the stand-in
        // While a restart is followed, the phone's alias is kept in the "sse_task" preference set.
        // The set is emptied once the phone reports 7.
        assertTrue(PreferenceUtils.getStringSet("sse_task", null).contains("CP1002"));

        // the stand-in finishes the restart and tells the stream; Home shows it running again
        waitForRunning("CP1002");
        assertEquals(7, status("ctr-1002"));
        assertTrue(PreferenceUtils.getStringSet("sse_task", null).isEmpty());
        assertFalse(SubscribeManager.getInstance().isActive());
    }

    @Test
    public void aBusyPhoneAsksToWait() {
        // Status 4 is set before Home loads, so the list shows ctr-1004 as busy.
        backend.state().find("containers", "ctrId", "ctr-1004").addProperty("status", 4);
        openHome("tok-alice-20001");
        tapItem(home.binding.phoneList, home.adapter.getData().indexOf(phone("CP1004")));
        assertEquals(app.getString(R.string.connect_wait), toast());
    }

    @Test
    public void aRunningPhoneOpensTheConnectScreen() {
        // This reports the active network as Wi-Fi through shadow capabilities before Home opens.
        // The connect path is only tested on that network type.
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkCapabilities wifi = ShadowNetworkCapabilities.newInstance();
        shadowOf(wifi).addTransportType(NetworkCapabilities.TRANSPORT_WIFI);
        shadowOf(cm).setNetworkCapabilities(cm.getActiveNetwork(), wifi);
        openHome("tok-alice-20001");
        tapItem(home.binding.phoneList, home.adapter.getData().indexOf(phone("CP1001")));

        // The connect screen starts asynchronously. peekNextStartedActivity leaves the intent
        // queued, so the poll does not consume what getNextStartedActivity takes next.
        waitUntil(() -> shadowOf(app).peekNextStartedActivity() != null);
        Intent connect = shadowOf(app).getNextStartedActivity();
        assertEquals(ConnectPhoneActivity.class.getName(), connect.getComponent().getClassName());
        // The tapped bean reaches the connect screen as the Serializable extra "connect_phone".
        assertEquals("CP1001", ((ContainerBean) connect.getSerializableExtra("connect_phone")).getCtrAlias());
    }

    @Test
    public void withoutTheConnectPermissionAHintShows() {
        // Removes the connect permission from role r11. Membership 10003/20001 is then limited to
        // container c1001, so that user still sees CP1001 but may not connect to it.
        backend.state().find("roles", "sid", "r11").getAsJsonArray("permission").remove(new JsonPrimitive("zw:container:connect"));
        backend.state().membership("10003", "20001").add("containerSids", new Gson().toJsonTree(new String[] {"c1001"}));
        openHome("tok-carol-20001");
        tapItem(home.binding.phoneList, home.adapter.getData().indexOf(phone("CP1001")));
        assertTrue(dialog() instanceof NoPermissionHintDialog);

        home.binding.buyPhone.performClick(); // a viewer may not buy either
        assertEquals(app.getString(R.string.no_container_buy_permission), toast());
    }
}
