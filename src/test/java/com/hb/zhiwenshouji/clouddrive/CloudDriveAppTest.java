package com.hb.zhiwenshouji.clouddrive;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.hb.zhiwenshouji.AppTest;
import com.hb.zhiwenshouji.viewmodel.SplashViewModel;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

import app.util.UserInfoManager;

/** The cloud drive's screens, reached as a signed-in user reaches them. */
public abstract class CloudDriveAppTest extends AppTest {

    /**
     * ARouter.init looked up its interceptor service before the route tables were registered;
     * looks it up again now that they are, so navigation() goes through.
     */
    @Before
    public void findInterceptorService() throws Exception {
        Method afterInit = Class.forName("com.alibaba.android.arouter.launcher._ARouter").getDeclaredMethod("afterInit");
        afterInit.setAccessible(true);
        afterInit.invoke(null);
    }

    /** Screens of earlier tests are never destroyed: a fresh event bus keeps them from hearing this test's events. */
    @Before
    public void freshEventBus() throws Exception {
        Field instance = EventBus.class.getDeclaredField("defaultInstance");
        instance.setAccessible(true);
        instance.set(null, null);
    }

    /** What the splash screen does for a saved session: the user's profile with its permissions. */
    protected void signIn(String token) {
        UserInfoManager.getInstance().saveToken(token);
        new SplashViewModel(app).loadUserInfo();
        waitUntil(() -> UserInfoManager.getInstance().getUserInfo() != null);
    }

    /** Opens a route as the app does and starts the activity it asked for. */
    protected <T extends Activity> T open(String path, Class<T> type) {
        ARouter.getInstance().build(path).navigation();
        return started(type);
    }

    /** Starts the activity the app asks for next (ARouter may start it from the main looper). */
    protected <T extends Activity> T started(Class<T> type) {
        waitUntil(() -> shadowOf(app).peekNextStartedActivity() != null);
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertNotNull("no activity started", intent);
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** Lays a list out so its rows exist, and returns the row at that position. */
    protected static View row(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2400, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** The text of the last toast (Toaster shows its styled toasts with a custom view). */
    protected static String toast() {
        shadowOf(Looper.getMainLooper()).idle();
        Toast toast = ShadowToast.getLatestToast();
        if (toast == null) return null;
        if (toast.getView() instanceof TextView) return ((TextView) toast.getView()).getText().toString();
        if (toast.getView() != null) return ((TextView) toast.getView().findViewById(android.R.id.message)).getText().toString();
        return ShadowToast.getTextOfLatestToast();
    }

    protected static String text(View view) {
        return ((TextView) view).getText().toString();
    }
}
