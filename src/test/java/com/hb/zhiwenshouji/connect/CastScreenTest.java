/*
 * Serves as the base for the cast-screen tests. It signs a user in, looks up a phone row in the
 * backend state by alias, routes to ConnectPhoneActivity the way the app does, and builds that
 * activity from the recorded intent. Subclasses then poll for a connected session or for an error
 * dialog. They also change a phone's status in the backend to provoke failures. The live-status
 * stream is cancelled after each test.
 */
package com.hb.zhiwenshouji.connect;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.hb.zhiwenshouji.AppTest;
import com.hb.zhiwenshouji.R;
import com.hb.zhiwenshouji.activity.ConnectPhoneActivity;
import com.hb.zhiwenshouji.bean.cloudphone.ContainerBean;

import org.junit.After;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import app.dialog.ConnectErrorDialog;
import app.util.SubscribeManager;
import app.util.UserInfoManager;

/** Opens ConnectPhoneActivity the way a user does, against the backend stand-in. */
public abstract class CastScreenTest extends AppTest {

    /** Closes the live-status stream of this test, so that it doesn't reach into the next one. */
    @After
    public void closeStream() {
        SubscribeManager.getInstance().cancel();
    }

    /** Logs alice in (team 20001), allows the camera and opens the phone as Home does. */
    protected ConnectPhoneActivity open(String alias) {
        // Granting the camera before launching lets the connection start without a permission
        // prompt. Calling launch on its own leaves the permission as the test set it.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        return launch(alias);
    }

    /** Opens the phone as Home does, with the camera permission as it stands. */
    protected ConnectPhoneActivity launch(String alias) {
        UserInfoManager.getInstance().saveToken("tok-alice-20001");
        JsonObject row;
        // The backend state is read under its own monitor, the same lock that setStatus and the
        // tests take. A row is therefore never read while another thread is changing it.
        synchronized (backend.state()) {
            row = backend.state().find("containers", "ctrAlias", alias);
        }
        ContainerBean phone = new Gson().fromJson(row, ContainerBean.class);
        // ARouter only records the start intent in the shadow application, and
        // getNextStartedActivity pops it. buildActivity(...).setup() then runs create, start and
        // resume with that intent and the serialized phone extra.
        ARouter.getInstance().build("/activity/ConnectPhoneActivity").withSerializable("connect_phone", phone).navigation();
        Intent started = shadowOf(app).getNextStartedActivity();
        return Robolectric.buildActivity(ConnectPhoneActivity.class, started).setup().get();
    }

    /** The error dialog on screen, once it shows the given tip. */
    protected ConnectErrorDialog errorDialogWith(int tip) {
        String text = app.getString(tip);
        // A ConnectErrorDialog may already be showing with a different tip. The wait therefore
        // also compares the dialog's content text with the resolved string.
        waitUntil(() -> ShadowDialog.getLatestDialog() instanceof ConnectErrorDialog && ShadowDialog.getLatestDialog().isShowing()
                && text.equals(((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_content)).getText().toString()));
        return (ConnectErrorDialog) ShadowDialog.getLatestDialog();
    }

    protected ConnectPhoneActivity connected(String alias) {
        ConnectPhoneActivity activity = open(alias);
        // A connected session is not enough on its own: the loading overlay must also be gone.
        // This puts the screen in its steady state before a test taps anything.
        waitUntil(() -> activity.session != null && activity.session.connected
                && activity.binding.loading.getVisibility() == View.GONE);
        return activity;
    }

    protected void setStatus(String alias, int status) {
        synchronized (backend.state()) {
            // Only the backend row changes here. The app learns of the new status only through its
            // own requests.
            backend.state().find("containers", "ctrAlias", alias).addProperty("status", status);
        }
    }
}
