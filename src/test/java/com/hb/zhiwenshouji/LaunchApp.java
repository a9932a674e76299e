/*
 * Starts the app from its launcher intent against a backend on a fixed port, follows the chain of
 * activities it opens, and prints the visible text of the screen it ends on. Each step builds the
 * started activity with Robolectric, waits up to 3 seconds for it to start another one, and moves
 * on to that intent. The walk stops when no new activity is started or after 5 screens. The final
 * activity's view tree, and the latest dialog if it is still showing, are printed depth first.
 */
package com.hb.zhiwenshouji;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import static org.robolectric.Shadows.shadowOf;

import app.net.ApiClient;
import stub.backend.BackendStub;

/**
 * The README's start command (not part of the test run): launches the manifest's launcher
 * activity, follows the screens it opens while the backend stand-in answers, and prints the texts
 * on the screen it reaches.
 */
public class LaunchApp extends AppTest {

    @Test
    public void launch() throws Exception {
        // As the app runs it: against the backend_url setting (127.0.0.1:8089).
        backend.stop();
        backend = BackendStub.start(8089);
        String url = app.getString(R.string.backend_url);
        ApiClient.setBaseUrls(url, url, url);
        // Cleared again after the URL change, so new clients use the backend_url address.
        ApiClient.instances.clear();
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Activity activity = null;
        for (int screen = 0; intent != null && screen < 5; screen++) {
            // The started component's class name is resolved at run time, so any activity the app
            // opens can be built.
            Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            activity = Robolectric.buildActivity(type, intent).setup().get();
            long end = System.currentTimeMillis() + 3000;
            // Cleared before waiting, so only an activity started by this screen moves the walk
            // on.
            intent = null;
            while (intent == null && System.currentTimeMillis() < end) {
                waitUntil(() -> true);
                Thread.sleep(50);
                // getNextStartedActivity takes the intent off the recorded queue, so each started
                // activity is followed once.
                intent = shadowOf(app).getNextStartedActivity();
            }
        }
        System.out.println("Screen: " + activity.getClass().getSimpleName());
        print(activity.getWindow().getDecorView());
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            System.out.println("Dialog: " + dialog.getClass().getSimpleName());
            print(dialog.getWindow().getDecorView());
        }
    }

    private static void print(View view) {
        // An invisible view is skipped together with its whole subtree, so hidden panels print
        // nothing.
        if (view.getVisibility() != View.VISIBLE) return;
        // Empty texts are left out, so only words on screen are printed.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) print(((ViewGroup) view).getChildAt(i));
        }
    }
}
