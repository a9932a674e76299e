/*
 * Shows the about screen: the installed version with its channel, links to five agreement pages,
 * and a manual update check. initData reads the installed version name into versionName, and
 * copyVersionName sends it to the view model when it is not empty. The view model's versionInfo
 * result comes back through the observer set in initData2. A differing version opens the update
 * dialog. Confirming asks for the install-packages permission and hands the download address to
 * ApkInstaller, while cancelling a forced update closes the task.
 */
package com.hb.zhiwenshouji.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.content.FileProvider;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.hb.common.application.CommonApplication;
import com.hb.common.base.BaseMVVMActivity;
import com.hb.zhiwenshouji.R;
import com.hb.zhiwenshouji.bean.mine.setting.VersionInfo;
import com.hb.zhiwenshouji.databinding.ActivityAboutUsBinding;
import com.hb.zhiwenshouji.viewmodel.MemberManageViewModel;
import com.hjq.toast.Toaster;

import app.dialog.DialogManager;
import app.dialog.UpdateAppDialog;

import app.util.ThrottleClickListener;

import com.alibaba.android.arouter.launcher.ARouter;

import apk.ApkInstaller;

import tools.ApkNameHelper;

import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;

import java.io.File;
import java.util.List;

/**
 * desc   :关于我们
 */
@Route(path = "/activity/AboutUsActivity")
public class AboutUsActivity extends BaseMVVMActivity<ActivityAboutUsBinding, MemberManageViewModel> {
    /**
     * Holds the bare installed version name, without the channel suffix shown on screen. It stays
     * null until initData reads it, and copyVersionName does nothing while it is empty.
     */
    public String versionName;

    @Override
    public void initData2() {
        // Runs for every result the view model posts. Any name that differs, older or newer, opens
        // the dialog: installed 1.2.0 against 1.3.0 or 1.1.0 both prompt. A 1.2.0 result on 1.2.0,
        // or a null result, only shows the up-to-date toast.
        viewModel.versionInfo.observe(this, new Observer<VersionInfo>() {
            @Override
            public void onChanged(VersionInfo versionInfo) {
                // 版本相同时不提示更新
                if (versionInfo != null && !versionInfo.getVersionName().equals(versionName)) {
                    DialogManager.getInstance().showVersionInfoDialog(AboutUsActivity.this, versionInfo, new UpdateAppDialog.UpdateActionListener() {
                        @Override
                        public void onUpdateConfirmed() {
                            startUpdate(versionInfo);
                        }

                        @Override
                        public void cancel() {
                            // A forced update cannot be declined here: cancelling it closes every
                            // activity in this task. An optional update's cancel does nothing in
                            // this callback.
                            if (versionInfo.isForceFlag()) {
                                finishAffinity(); // 结束任务栈
                            }
                        }
                    });
                } else {
                    Toaster.show(getString(R.string.update_version_tip));
                }
            }
        });
    }

    @Override
    public MemberManageViewModel createViewModel(ViewModelProvider viewProvider) {
        return viewProvider.get(MemberManageViewModel.class);
    }

    @Override
    public ActivityAboutUsBinding createViewBinding() {
        return ActivityAboutUsBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initView() {

    }

    /**
     * Opens the system installer for a local APK. The authority is the package name plus
     * .fileprovider, so it must match a provider declared under that authority or getUriForFile
     * throws. The read grant lets the installer open the content URI, and NEW_TASK lets a
     * non-activity context start it. A missing file only shows a toast.
     */
    public void installApk(Context context, File apkFile) {
        if (apkFile.exists()) {
            Uri apkUri = FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", apkFile);
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setDataAndType(apkUri, "application/vnd.android.package-archive");
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        } else {
            Toaster.show("APK 文件不存在");
        }
    }

    /**
     * 检查是否有新版本
     */
    public final void copyVersionName(View view) {
        // This is the check-version click handler. It only asks the view model for version info,
        // and the answer arrives in the initData2 observer.
        if (!TextUtils.isEmpty(versionName)) {
            viewModel.getVersionInfo(versionName);
        }
    }

    @Override
    public void initData() {
        // 检查新版本
        binding.checkVersionItem.setOnClickListener(new ThrottleClickListener(this::copyVersionName));
        // 用户协议
        binding.userAgreementItem.setOnClickListener(new ThrottleClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Types 1 and 2 are passed with withInt and the others in a Bundle. Both reach
                // AgreementActivity as the int extra agreement_type.
                ARouter.getInstance().build("/activity/AgreementActivity")
                        .withInt("agreement_type", 1)
                        .navigation();
            }
        }));
        // 隐私政策
        binding.privacyPolicyItem.setOnClickListener(new ThrottleClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ARouter.getInstance().build("/activity/AgreementActivity")
                        .withInt("agreement_type", 2)
                        .navigation();
            }
        }));
        // 购买协议
        binding.purchaseAgreementItem.setOnClickListener(new ThrottleClickListener(AboutUsActivity::openPurchaseAgreement));
        // 免责声明
        binding.disclaimerItem.setOnClickListener(new ThrottleClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Bundle bundle = new Bundle();
                bundle.putInt("agreement_type", 4);
                ARouter.getInstance().build("/activity/AgreementActivity")
                        .with(bundle)
                        .navigation();
            }
        }));
        // 云盘协议
        binding.cloudDriveAgreementItem.setOnClickListener(new ThrottleClickListener(AboutUsActivity::openCloudDriveAgreement));
        // 设置版本号
        try {
            PackageManager packageManager = getPackageManager();
            // The label joins the version name with the channel, so version 1.2.0 on channel abc
            // reads 1.2.0.abc. versionName keeps only 1.2.0 for the comparison with the server.
            PackageInfo packageInfo = packageManager.getPackageInfo(getPackageName(), 0);
            versionName = packageInfo.versionName;
            binding.versionText.setText(packageInfo.versionName + "." + ApkNameHelper.getChannelName(this));
        } catch (PackageManager.NameNotFoundException e) {
            // A lookup of the app's own package that fails is rethrown unchecked out of initData
            // rather than leaving versionName unset.
            throw new RuntimeException(e);
        }
    }

    /**
     * Static so it can serve as a method-reference click listener; the View argument is not used.
     */
    public static void openPurchaseAgreement(View view) {
        Bundle bundle = new Bundle();
        bundle.putInt("agreement_type", 3);
        ARouter.getInstance().build("/activity/AgreementActivity")
                .with(bundle)
                .navigation();
    }

    public static void openCloudDriveAgreement(View v) {
        Bundle bundle = new Bundle();
        bundle.putInt("agreement_type", 5);
        ARouter.getInstance().build("/activity/AgreementActivity")
                .with(bundle)
                .navigation();
    }

    private void startUpdate(VersionInfo versionInfo) {
        // Installing needs REQUEST_INSTALL_PACKAGES. A grant passes the download address to
        // ApkInstaller with the application context, and a denial only shows a toast asking the
        // user to grant it by hand.
        XXPermissions.with(this).permission(Manifest.permission.REQUEST_INSTALL_PACKAGES)
                .request(new OnPermissionCallback() {

                    @Override
                    public void onDenied(@NonNull List<String> permissions, boolean doNotAskAgain) {
                        OnPermissionCallback.super.onDenied(permissions, doNotAskAgain);
                        Toaster.show(getString(R.string.castscreen_please_manually_grant_permission));
                    }

                    @Override
                    public void onGranted(@NonNull List<String> permissions, boolean allGranted) {
                        ApkInstaller.getInstance().install(CommonApplication.instance.getApplicationContext(), versionInfo.getDownloadUrl());
                    }
                });
    }
}
