/*
 * Covers the About us screen, reached from Mine and then Settings. It checks the installed version
 * text, the version check against the stub backend's version document, and the update dialog. It
 * also checks that updating downloads the package and hands it to the system installer, and that a
 * legal page opens in a web view. Tests edit the version document before opening the screen, so
 * the check sees the edited values.
 */
package com.hb.zhiwenshouji.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.hb.zhiwenshouji.R;
import com.hb.zhiwenshouji.activity.AboutUsActivity;
import com.hb.zhiwenshouji.activity.AgreementActivity;
import com.hb.zhiwenshouji.activity.SettingActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;

import app.dialog.UpdateAppDialog;

/** Job 66: about the app, its updates and its legal pages (Mine → Settings → About us). */
public class AboutTest extends MineAppTest {

    private AboutUsActivity openAbout() {
        // Each screen on the path is started by a tap and built with started, in the order the
        // taps happen.
        signIn("tok-alice-20001");
        showMine().binding.setting.performClick();
        started(SettingActivity.class).binding.aboutUsItem.performClick();
        return started(AboutUsActivity.class);
    }

    @Test
    public void aNewerVersionIsOffered() {
        // The version document is edited in place; 1.1.0 is newer than the installed 1.0.0 build,
        // so an update is offered.
        JsonObject version = backend.state().doc("version");
        version.addProperty("versionName", "1.1.0");
        version.addProperty("updateContent", "<p>Faster phone lists</p>");
        AboutUsActivity about = openAbout();
        // The version text shows 1.0.0. followed by further digits.
        assertTrue(text(about.binding.versionText).startsWith("1.0.0."));

        about.binding.checkVersionItem.performClick();
        // The check is asynchronous, so the test waits until the latest dialog is the update
        // dialog.
        waitUntil(() -> ShadowDialog.getLatestDialog() instanceof UpdateAppDialog);
        UpdateAppDialog dialog = (UpdateAppDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("1.1.0", text(dialog.findViewById(R.id.tvNewVersion)));
        // The update content is HTML, and the dialog shows it without tags; trim removes the
        // surrounding whitespace.
        assertEquals("Faster phone lists", text((TextView) dialog.findViewById(R.id.tvContent)).trim());
    }

    @Test
    public void updatingDownloadsThePackageAndOpensTheInstaller() throws Exception {
        JsonObject version = backend.state().doc("version");
        version.addProperty("versionName", "1.1.0");
        // The download address points at the stub backend, so the package is fetched from there.
        version.addProperty("downloadUrl", backend.baseUrl() + "app-api/versionManage/download");
        // The shadow package manager reports that this app may request package installs.
        shadowOf(app.getPackageManager()).setCanRequestPackageInstalls(true);
        AboutUsActivity about = openAbout();
        about.binding.checkVersionItem.performClick();
        waitUntil(() -> ShadowDialog.getLatestDialog() instanceof UpdateAppDialog);
        ShadowDialog.getLatestDialog().findViewById(R.id.tvUpdateNow).performClick();

        // A one-element array lets the lambda keep the intent it finds.
        Intent[] install = new Intent[1];
        // Each poll takes the next started intent off the queue, so the first one seen must be
        // stored at once.
        waitUntil(() -> (install[0] = shadowOf(app).getNextStartedActivity()) != null);
        assertEquals(Intent.ACTION_VIEW, install[0].getAction());
        assertEquals("application/vnd.android.package-archive", install[0].getType());
        // The installer intent's data is a URI that the content resolver can open, and it yields
        // the downloaded bytes.
        try (InputStream apk = app.getContentResolver().openInputStream(install[0].getData())) {
            // The bytes must equal the body the stub backend serves for version 1.1.0.
            assertEquals("stand-in APK of version 1.1.0", new String(apk.readAllBytes(), StandardCharsets.UTF_8));
        }
    }

    @Test
    public void theInstalledVersionIsUpToDate() {
        AboutUsActivity about = openAbout();
        about.binding.checkVersionItem.performClick();
        // With the version document as seeded, the check only shows the up-to-date toast.
        waitUntil(() -> app.getString(R.string.update_version_tip).equals(toast()));
    }

    @Test
    public void aLegalPageOpensOnItsAddress() {
        AboutUsActivity about = openAbout();
        about.binding.purchaseAgreementItem.performClick();
        AgreementActivity page = started(AgreementActivity.class);
        assertEquals("Purchase Agreement", text(page.binding.titleBar.getTitleView()));
        assertEquals("https://agreement.example/purchase", shadowOf(page.binding.webView).getLastLoadedUrl());
    }
}
