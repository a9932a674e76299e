package com.hb.zhiwenshouji.connect;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.android.cscast.infrastructure.CommandCode;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.hb.zhiwenshouji.AppTest;
import com.hb.zhiwenshouji.activity.ConnectPhoneActivity;
import com.hb.zhiwenshouji.bean.cloudphone.ContainerBean;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;

import java.lang.reflect.Method;
import java.util.Arrays;

import app.util.UserInfoManager;

/** Job 35: connecting to a running phone shows its screen and forwards the keys. */
public class ConnectPhoneTest extends AppTest {

    /** ARouter.init looked its interceptor service up before the route tables were registered. */
    @Before
    public void findInterceptorService() throws Exception {
        Method afterInit = Class.forName("com.alibaba.android.arouter.launcher._ARouter").getDeclaredMethod("afterInit");
        afterInit.setAccessible(true);
        afterInit.invoke(null);
    }

    /** Logs alice in (team 20001), allows the camera and opens the phone as Home does. */
    ConnectPhoneActivity open(String alias) {
        UserInfoManager.getInstance().saveToken("tok-alice-20001");
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        JsonObject row;
        synchronized (backend.state()) {
            row = backend.state().find("containers", "ctrAlias", alias);
        }
        ContainerBean phone = new Gson().fromJson(row, ContainerBean.class);
        ARouter.getInstance().build("/activity/ConnectPhoneActivity").withSerializable("connect_phone", phone).navigation();
        Intent started = shadowOf(app).getNextStartedActivity();
        return Robolectric.buildActivity(ConnectPhoneActivity.class, started).setup().get();
    }

    @Test
    public void connectingShowsTheRemoteScreenAndSendsTheKeys() {
        ConnectPhoneActivity activity = open("CP1001");
        waitUntil(() -> activity.session != null && activity.binding.loading.getVisibility() == View.GONE);

        assertEquals("ctr-1001", activity.session.containerId);
        assertEquals(activity.session.screenView, activity.binding.castContainer.getChildAt(0));
        synchronized (backend.state()) {
            JsonObject token = backend.state().find("castTokens", "token", activity.session.token);
            assertEquals("joined", token.get("state").getAsString());
        }
        activity.binding.ivBackOne.performClick();
        activity.binding.ivHomeOne.performClick();
        activity.binding.ivTaskOne.performClick();
        activity.onKeyDown(KeyEvent.KEYCODE_VOLUME_UP, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_UP));
        activity.onKeyDown(KeyEvent.KEYCODE_VOLUME_DOWN, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_DOWN));
        assertEquals(Arrays.asList(CommandCode.BACK, CommandCode.HOME, CommandCode.TASK, CommandCode.VOICE_ADD,
                CommandCode.VOICE_DOWN), activity.session.commands);
        assertTrue(activity.latency >= 0);
    }
}
