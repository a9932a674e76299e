/*
 * Three permission rows share one path. initData binds each row to onRowClick with its permission
 * and two string resources, and refreshSwitches reads the live grant state into the matching
 * switch on every onResume. onRowClick branches on the current grant: a granted permission only
 * leads to the app's settings page, while an ungranted one shows the banner, keeps it in the
 * banner field and starts the XXPermissions request. Either answer from the request goes through
 * onAnswered, which closes that banner and rereads all three switches, so they show the answer
 * without waiting for onResume.
 */
package com.hb.zhiwenshouji.activity;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SwitchCompat;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.hb.common.base.BaseActivity;
import com.hb.zhiwenshouji.R;
import com.hb.zhiwenshouji.databinding.ActivityPermissionManageBinding;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;
import com.hjq.toast.Toaster;

import java.util.List;

import app.dialog.PermissionManageDialog;
import app.dialog.PermissionTipDialog;
import app.util.ThrottleClickListener;

/**
 * The handset permissions the app uses (camera, microphone, files), each with a switch showing
 * whether it is granted. Turning one on asks for it, with a banner (PermissionManageDialog) saying
 * what it is for; one that is on can only be taken back in the system settings, which
 * PermissionTipDialog offers to open. The switches are read again whenever the screen returns.
 */
@Route(path = "/activity/PermissionManageActivity")
public class PermissionManageActivity extends BaseActivity<ActivityPermissionManageBinding> {

    /** The banner shown while a permission is being asked for; null otherwise. */
    public PermissionManageDialog banner;

    @Override
    public ActivityPermissionManageBinding createViewBinding() {
        return ActivityPermissionManageBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initData() {
        // Each row passes the permission to request plus the title and body string resources for
        // the banner. The same permission strings are used in refreshSwitches, which keeps a row
        // and its switch in step.
        binding.cameraLayout.setOnClickListener(new ThrottleClickListener(v -> onRowClick(Manifest.permission.CAMERA,
                R.string.mine_permission_camera, R.string.mine_permission_camera_content)));
        binding.microphoneLayout.setOnClickListener(new ThrottleClickListener(v -> onRowClick(Manifest.permission.RECORD_AUDIO,
                R.string.mine_permission_microphone, R.string.mine_permission_microphone_content)));
        binding.storageLayout.setOnClickListener(new ThrottleClickListener(v -> onRowClick(Manifest.permission.MANAGE_EXTERNAL_STORAGE,
                R.string.mine_permission_storage, R.string.mine_permission_storage_content)));
    }

    @Override
    public void initView() {
    }

    @Override
    public void onResume() {
        super.onResume();
        // Rereading here covers the return from the settings page opened by openAppSettings, where
        // a grant can be withdrawn without this screen being told.
        refreshSwitches();
    }

    public final void refreshSwitches() {
        show(binding.scCamera, Manifest.permission.CAMERA);
        show(binding.scMicrophone, Manifest.permission.RECORD_AUDIO);
        show(binding.scStorage, Manifest.permission.MANAGE_EXTERNAL_STORAGE);
    }

    private void show(SwitchCompat view, String permission) {
        // The switch only displays state: it is set from XXPermissions.isGranted on every refresh,
        // not from what was last requested.
        view.setChecked(XXPermissions.isGranted(this, permission));
    }

    public final void onRowClick(String permission, int title, int content) {
        // A granted permission is never requested again. The tip dialog only offers the settings
        // page, and cancelling it does nothing.
        if (XXPermissions.isGranted(this, permission)) {
            new PermissionTipDialog(this, new PermissionTipDialog.Callback() {
                @Override
                public void onConfirm() {
                    openAppSettings();
                }

                @Override
                public void onCancel() {
                }
            }).show();
            // Returning here keeps a granted permission away from the banner and the request
            // below.
            return;
        }
        // The banner is kept in the field so the request callback can dismiss it when either
        // answer arrives.
        banner = new PermissionManageDialog(this, getString(title), getString(content));
        banner.show();
        XXPermissions.with(this).permission(permission).request(new OnPermissionCallback() {
            @Override
            public void onGranted(@NonNull List<String> permissions, boolean allGranted) {
                onAnswered();
            }

            @Override
            public void onDenied(@NonNull List<String> permissions, boolean doNotAskAgain) {
                // A refusal also refreshes the switches before the toast. doNotAskAgain is not
                // checked, so the same toast shows in both cases.
                onAnswered();
                Toaster.show(getString(R.string.please_grant_the_necessary_permissions));
            }
        });
    }

    private void onAnswered() {
        // The null check makes a second call harmless, and clearing the field records that no
        // banner is showing.
        if (banner != null) {
            banner.dismiss();
            banner = null;
        }
        refreshSwitches();
    }

    public final void openAppSettings() {
        // The package URI opens this app's own details page in the system settings, which is where
        // this screen sends a granted permission to be withdrawn.
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.parse("package:" + getPackageName()));
        startActivity(intent);
    }
}
