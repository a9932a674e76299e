/*
 * Base for the Mine tab tests: it adds external storage before each test, signs in the way the
 * splash screen does, and turns activity starts requested by the app into running activities.
 * Robolectric only records a startActivity call. The helpers read the last requested intent from
 * the application's shadow, which removes it, and build the activity from that intent. signIn
 * fills the shared user and site singletons, so later screens read them as they would after a real
 * launch.
 */
package com.hb.zhiwenshouji.mine;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.hb.zhiwenshouji.AppTest;
import com.hb.zhiwenshouji.fragment.MineFragment;
import com.hb.zhiwenshouji.viewmodel.SplashViewModel;

import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowEnvironment;

import app.util.SubstationInfoManager;
import app.util.UserInfoManager;

/** The Mine tab's screens, reached as a signed-in user reaches them. */
public abstract class MineAppTest extends AppTest {

    /** A handset has a primary external storage; permission checks for files look at it. */
    @Before
    public void addExternalStorage() {
        ShadowEnvironment.addExternalDir("sdcard");
    }

    /** What the splash screen does for a saved session: site info and the user's profile. */
    @Override
    protected void signIn(String token) {
        // The token is saved before the loads start, as a saved session would be at launch.
        UserInfoManager.getInstance().saveToken(token);
        SplashViewModel splash = new SplashViewModel(app);
        splash.loadContactConfig();
        splash.loadUserInfo();
        // Both loads are asynchronous, and the wait ends only when both singletons hold data.
        waitUntil(() -> SubstationInfoManager.getInstance().getSubstationInfo() != null
                && UserInfoManager.getInstance().getUserInfo() != null);
    }

    /** Opens a route as the app does and starts the activity it asked for. */
    protected <T extends Activity> T open(String path, Class<T> type) {
        // ARouter starts the routed activity through the app, and Robolectric only records the
        // intent.
        ARouter.getInstance().build(path).navigation();
        return started(type);
    }

    /** Starts the activity the app asked for last, checking its class. */
    protected <T extends Activity> T started(Class<T> type) {
        // Reading the next started intent removes it from the shadow, so every helper here that
        // reads one consumes it.
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertNotNull("no activity started", intent);
        // setup runs create, start, post-create, resume and visible, so the returned activity is
        // fully shown.
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** The Mine tab as MainActivity shows it: in an activity, resumed. */
    protected MineFragment showMine() {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        MineFragment mine = new MineFragment();
        // commitNow attaches the fragment synchronously, so its views exist on return.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, mine).commitNow();
        // Runs the work the fragment posted to the main looper while starting.
        shadowOf(Looper.getMainLooper()).idle();
        return mine;
    }

    protected static String text(TextView view) {
        return view.getText().toString();
    }

    /** Lays a list out at the screen's width and its full height, so all its rows exist. */
    protected static void layOut(RecyclerView list) {
        // The width is exactly 1080 and the height is unspecified, so the list measures to the
        // height of all its rows rather than a screen's worth.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.UNSPECIFIED);
        // At the measured height every row is bound, so findViewHolderForAdapterPosition finds a
        // holder for any position.
        list.layout(0, 0, 1080, list.getMeasuredHeight());
    }

    /** The intent of the activity the app asked for last. */
    protected Intent startedIntent() {
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertNotNull("no activity started", intent);
        return intent;
    }

    /** The class name of the activity the app asked for last, or null. */
    protected String nextStarted() {
        // Returns null when no activity was requested, which tests check after actions that must
        // not navigate.
        Intent intent = shadowOf(app).getNextStartedActivity();
        return intent == null ? null : intent.getComponent().getClassName();
    }
}
