/*
 * Checks the permissions screen reached through Mine and Settings. Turning a permission on shows
 * an explaining banner while the system request runs, and the switch then follows the result.
 * Turning a granted permission off opens the system's app details screen instead. Robolectric does
 * not answer permission requests itself, so the test grants the permission on the application
 * shadow and delivers the result to the activity by hand.
 */
package com.hb.zhiwenshouji.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.provider.Settings;
import android.widget.TextView;

import com.hb.zhiwenshouji.R;
import com.hb.zhiwenshouji.activity.PermissionManageActivity;
import com.hb.zhiwenshouji.activity.SettingActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import app.dialog.PermissionManageDialog;
import app.dialog.PermissionTipDialog;

/** Mine → Settings → Permissions: the handset permissions the app uses. */
public class PermissionManageTest extends MineAppTest {

    /**
     * Signs in, then follows Mine, Settings and the permissions item, building each started
     * activity in turn.
     */
    private PermissionManageActivity openPermissions() {
        signIn("tok-alice-20001");
        showMine().binding.setting.performClick();
        started(SettingActivity.class).binding.permissionManageItem.performClick();
        return started(PermissionManageActivity.class);
    }

    @Test
    public void turningOnAskesWithABannerAndShowsTheAnswer() {
        PermissionManageActivity screen = openPermissions();
        assertFalse(screen.binding.scCamera.isChecked());

        // Tapping the camera row shows the banner titled Camera as the request is made.
        screen.binding.cameraLayout.performClick();
        PermissionManageDialog banner = (PermissionManageDialog) ShadowDialog.getLatestDialog();
        assertEquals("Camera", ((TextView) banner.findViewById(R.id.tvTitle)).getText().toString());
        // The request is issued after the banner appears, so the test waits for it.
        waitUntil(() -> shadowOf(screen).getLastRequestedPermission() != null);
        ShadowActivity.PermissionsRequest asked = shadowOf(screen).getLastRequestedPermission();
        assertEquals(Manifest.permission.CAMERA, asked.requestedPermissions[0]);

        // Granting on the shadow first makes any later permission check agree with the result
        // delivered next.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        screen.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions,
                new int[] {PackageManager.PERMISSION_GRANTED});
        // The banner closes once the result arrives, and only the camera switch changes.
        waitUntil(() -> !banner.isShowing());
        assertTrue(screen.binding.scCamera.isChecked());
        assertFalse(screen.binding.scMicrophone.isChecked());
    }

    @Test
    public void aGrantedPermissionIsTakenBackInTheSystemSettings() {
        // The microphone is granted before the screen opens, so its switch starts checked.
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO);
        PermissionManageActivity screen = openPermissions();
        assertTrue(screen.binding.scMicrophone.isChecked());

        screen.binding.microphoneLayout.performClick();
        // For a granted permission, the tip dialog's confirm leads to the system settings rather
        // than a change inside the app.
        PermissionTipDialog tip = (PermissionTipDialog) ShadowDialog.getLatestDialog();
        tip.findViewById(R.id.tv_confirm).performClick();
        // The settings intent targets this app's own details page through a package: uri.
        Intent settings = shadowOf(screen).getNextStartedActivity();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.getAction());
        assertEquals("package:" + app.getPackageName(), settings.getDataString());
    }
}
