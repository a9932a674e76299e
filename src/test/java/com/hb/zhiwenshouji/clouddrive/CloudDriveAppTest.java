/*
 * Gives the cloud-drive tests a shared way to reach screens the way the app does. Each test gets a
 * new default EventBus, routes are opened through ARouter, and the activity the app asked for is
 * taken from Robolectric's started-activity queue and built through its lifecycle. row forces a
 * list's layout so that tests can click on its rows.
 */
package com.hb.zhiwenshouji.clouddrive;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.hb.zhiwenshouji.AppTest;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.robolectric.Robolectric;

import java.lang.reflect.Field;

/** The cloud drive's screens, reached as a signed-in user reaches them. */
public abstract class CloudDriveAppTest extends AppTest {

    /** Screens of earlier tests are never destroyed: a fresh event bus keeps them from hearing this test's events. */
    @Before
    public void freshEventBus() throws Exception {
        // EventBus.getDefault builds a new instance when this static field is null, so clearing it
        // by reflection drops every subscriber registered by an earlier test.
        Field instance = EventBus.class.getDeclaredField("defaultInstance");
        instance.setAccessible(true);
        instance.set(null, null);
    }

    /** Opens a route as the app does and starts the activity it asked for. */
    protected <T extends Activity> T open(String path, Class<T> type) {
        // navigation() is called without a context, so nothing is started directly; started()
        // picks up the intent the app asked for.
        ARouter.getInstance().build(path).navigation();
        return started(type);
    }

    /** Starts the activity the app asks for next (ARouter may start it from the main looper). */
    protected <T extends Activity> T started(Class<T> type) {
        // Polls instead of reading at once, because the start may first be posted to the main
        // looper. The intent is then taken off the queue, so each start can be consumed only once.
        waitUntil(() -> shadowOf(app).peekNextStartedActivity() != null);
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertNotNull("no activity started", intent);
        // setup() runs the activity through create, start, resume and becoming visible, so its
        // data loads begin just as on a device.
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** Lays a list out so its rows exist, and returns the row at that position. */
    protected static View row(RecyclerView list, int position) {
        // Without measure and layout a RecyclerView has no view holders, and
        // findViewHolderForAdapterPosition returns null. The list is laid out 1080 wide and at
        // most 2400 high, so a row past that height still has no holder and fails here.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2400, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        return list.findViewHolderForAdapterPosition(position).itemView;
    }
}
