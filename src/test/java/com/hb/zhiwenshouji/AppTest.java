package com.hb.zhiwenshouji;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Instrumentation;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.test.platform.app.InstrumentationRegistry;
import androidx.test.runner.lifecycle.ActivityLifecycleMonitorRegistry;
import androidx.test.runner.lifecycle.Stage;

import com.alibaba.android.arouter.launcher.ARouter;
import com.hb.zhiwenshouji.application.ZwsjApplication;
import com.hb.zhiwenshouji.viewmodel.SplashViewModel;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.function.BooleanSupplier;

import app.net.ApiClient;
import app.upload.UploadFileManager;
import app.util.UserInfoManager;
import stub.backend.BackendStub;
import stub.host.Routes;

/**
 * Runs the app as the manifest declares it, with a fresh backend stand-in and route table for each
 * test.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

    protected BackendStub backend;
    protected ZwsjApplication app;

    @Before
    public void startApp() {
        backend = BackendStub.start(0);
        app = (ZwsjApplication) RuntimeEnvironment.getApplication();
        // The app reads its backend from the backend_url setting; tests point it at their own port.
        ApiClient.setBaseUrls(backend.baseUrl(), backend.baseUrl(), backend.baseUrl());
        ApiClient.instances.clear();
        UserInfoManager.instance = null;
        UploadFileManager.instance = null;
        // The Application of an earlier test initialised ARouter with its own context.
        ARouter.getInstance().destroy();
        ARouter.init(app);
        Routes.register();
    }

    @After
    public void stopBackend() {
        try {
            closeScreens();
        } finally {
            backend.stop();
        }
    }

    /**
     * Destroys the screens the test opened and left open, as the system would, so that none of
     * them is still on the app's event bus, or running timers, when the next test of the class
     * starts.
     */
    private static void closeScreens() {
        Instrumentation instrumentation = InstrumentationRegistry.getInstrumentation();
        for (Stage stage : new Stage[] {Stage.RESUMED, Stage.PAUSED, Stage.STARTED, Stage.RESTARTED, Stage.STOPPED, Stage.CREATED}) {
            for (Activity screen : ActivityLifecycleMonitorRegistry.getInstance().getActivitiesInStage(stage)) {
                if (stage == Stage.RESUMED) instrumentation.callActivityOnPause(screen);
                if (stage != Stage.STOPPED && stage != Stage.CREATED) instrumentation.callActivityOnStop(screen);
                instrumentation.callActivityOnDestroy(screen);
            }
        }
    }

    /** Runs the main looper until the condition holds (network replies arrive from other threads). */
    protected void waitUntil(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 30_000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** What the splash screen does for a saved session: the user's profile with its permissions. */
    protected void signIn(String token) {
        UserInfoManager.getInstance().saveToken(token);
        new SplashViewModel(app).loadUserInfo();
        waitUntil(() -> UserInfoManager.getInstance().getUserInfo() != null);
    }

    /** The text of the toast shown last (Toaster's styled toasts carry it in their own view). */
    protected static String toast() {
        shadowOf(Looper.getMainLooper()).idle();
        Toast toast = ShadowToast.getLatestToast();
        if (toast == null) return null;
        View view = toast.getView();
        if (view instanceof TextView) return ((TextView) view).getText().toString();
        TextView message = view == null ? null : view.findViewById(android.R.id.message);
        return message != null ? message.getText().toString() : ShadowToast.getTextOfLatestToast();
    }

    /** Waits out ThrottleClickListener, which drops a second tap on a view within 800 ms. */
    protected static void pauseBetweenTaps() {
        try {
            Thread.sleep(850);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
    }
}
