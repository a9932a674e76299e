/*
 * Robolectric tests of the main screen, driven through HomeAppTest's helpers (openHome/openMain,
 * dialog(), toast(), waitUntil, later) and its in-process backend state. Each update test first
 * rewrites the backend's "version" document, so the check run at start-up finds it, and then polls
 * for the UpdateAppDialog. The back-press test depends on the virtual clock that later() advances.
 * The download test clears FileProvider's static root cache before opening the screen, so the
 * roots for the installer intent are read again from this test's files dir.
 */
package com.hb.zhiwenshouji.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;

import androidx.core.content.FileProvider;

import com.google.gson.JsonObject;
import com.hb.zhiwenshouji.R;

import org.junit.Test;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;

import app.dialog.UpdateAppDialog;
import download.DownloadHelper;

/** The main screen itself: its tabs, leaving it with back, and the version check at start. */
public class MainScreenTest extends HomeAppTest {

    /**
     * Offers 1.1.0 against the installed 1.0.0, which makes the start-up check show the dialog.
     * forced decides whether tvCancel is shown, and both update tests check that. downloadUrl
     * points back at the backend, so "update now" downloads from it.
     */
    private void newVersion(boolean forced) {
        JsonObject v = backend.state().doc("version");
        v.addProperty("versionName", "1.1.0");
        v.addProperty("updateContent", "<p>Faster lists</p>");
        v.addProperty("downloadUrl", backend.baseUrl() + "app-api/versionManage/download");
        v.addProperty("forceFlag", forced);
    }

    /** FileProvider keeps the roots it read in a static cache: an earlier test's files dir. */
    private static void forgetFileProviderRoots() throws Exception {
        // The field is reached by reflection and must be named exactly so in the FileProvider on
        // the test classpath, otherwise getDeclaredField throws and the test stops before it
        // starts.
        java.lang.reflect.Field cache = FileProvider.class.getDeclaredField("sCache");
        cache.setAccessible(true);
        ((java.util.Map<?, ?>) cache.get(null)).clear();
    }

    private boolean back() {
        // Sends only ACTION_DOWN to onKeyDown and returns whether the activity consumed it. Each
        // call is one back press.
        return main.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
    }

    @Test
    public void threeTabsAndBackTwiceToLeave() {
        openHome("tok-alice-20001");
        assertEquals(3, main.binding.tabLayout.getTabCount());
        main.binding.tabLayout.getTabAt(2).select();
        assertEquals(2, main.binding.viewPager.getCurrentItem());
        assertNull(dialog()); // "1.0.0" is the installed version: no update offered

        // The first press only shows the exit toast and is consumed. It does not finish the
        // activity.
        assertTrue(back());
        assertEquals(app.getString(R.string.exit_app), toast());
        // After 2100 ms the next press counts as a first press again, so it only re-arms and the
        // activity stays. The press right after falls inside the window and finishes it.
        later(Duration.ofMillis(2100)); // too late for the second press
        back();
        assertFalse(main.isFinishing());
        back();
        assertTrue(main.isFinishing());
    }

    @Test
    public void anUpdateIsDownloadedAndHandedToTheInstaller() throws Exception {
        // This must run before openMain, because the downloaded APK lives under the current test's
        // files dir.
        forgetFileProviderRoots();
        newVersion(false);
        shadowOf(app.getPackageManager()).setCanRequestPackageInstalls(true);
        openMain("tok-alice-20001");
        // The version check answers asynchronously, so the test polls until the latest dialog is
        // the update dialog.
        waitUntil(() -> dialog() instanceof UpdateAppDialog);
        assertEquals("1.1.0", text(dialog().findViewById(R.id.tvNewVersion)));
        assertEquals(View.VISIBLE, dialog().findViewById(R.id.tvCancel).getVisibility());

        dialog().findViewById(R.id.tvUpdateNow).performClick();
        // downloadedFile is set when the download completes, and only then is the install intent
        // read.
        waitUntil(() -> DownloadHelper.getInstance().downloadedFile != null);
        Intent install = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        File apk = DownloadHelper.getInstance().downloadedFile;
        assertEquals("stand-in APK of version 1.1.0", new String(Files.readAllBytes(apk.toPath()), StandardCharsets.UTF_8));
    }

    @Test
    public void declaringAForcedUpdateClosesTheApp() {
        newVersion(true);
        openMain("tok-alice-20001");
        waitUntil(() -> dialog() instanceof UpdateAppDialog);
        assertEquals(View.GONE, dialog().findViewById(R.id.tvCancel).getVisibility());

        // In the forced case a back key on the dialog leaves it showing but finishes the main
        // activity, so the app cannot be used without updating.
        dialog().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        assertTrue(dialog().isShowing());
        assertTrue(main.isFinishing());
    }
}
