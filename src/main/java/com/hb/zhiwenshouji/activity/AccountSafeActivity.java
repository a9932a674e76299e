/*
 * Shows and edits the signed-in user's profile: avatar, nickname, password, phone, email and team,
 * along with team switching, account deletion and logout. initView binds the cached profile from
 * UserInfoManager, and the observer in initData2 rebinds whenever the view model posts a profile.
 * bindUserInfo keeps the latest non-null profile in the userInfo field, which the password, phone
 * and email clicks read. An avatar change runs in this order: permission check, image picker,
 * onActivityResult, size check, local preview, then upload. The upload result and the events in
 * handleMessage each trigger a profile refetch, which returns through the same observer.
 */
package com.hb.zhiwenshouji.activity;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.bumptech.glide.Glide;
import com.hb.common.base.BaseMVVMActivity;
import com.hb.zhiwenshouji.R;
import com.hb.zhiwenshouji.bean.login.UserInfoBean;
import com.hb.zhiwenshouji.databinding.ActivityAccountSafeBinding;
import com.hb.zhiwenshouji.viewmodel.LoginViewModel;
import com.hjq.toast.Toaster;

import app.dialog.ApplyPermissionDialog;
import app.dialog.LogoutTipDialog;

import app.event.EventMessage;

import app.util.MediaUtils;
import app.util.ThrottleClickListener;
import app.util.UserInfoManager;

import com.alibaba.android.arouter.launcher.ARouter;

import org.greenrobot.eventbus.EventBus;

import tools.ApkNameHelper;
import log.Logger;

import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;

import java.io.IOException;
import java.io.InputStream;
import java.util.List;

/**
 * desc   :个人信息
 */
@Route(path = "/activity/AccountSafeActivity")
public class AccountSafeActivity extends BaseMVVMActivity<ActivityAccountSafeBinding, LoginViewModel> {
    /**
     * Request code for the image picker. onActivityResult ignores any other code.
     */
    public static final int REQUEST_CODE_PICK_IMAGE = 100;
    /**
     * The profile last bound by bindUserInfo. The password, phone and email handlers route by this
     * value.
     */
    public UserInfoBean userInfo;

    @Override
    public void initData2() {
        viewModel.userInfo.observe(this, new Observer<UserInfoBean>() {
            @Override
            public void onChanged(UserInfoBean userInfoBean) {
                // A null result leaves the current view and userInfo as they are, since
                // bindUserInfo skips null.
                bindUserInfo(userInfoBean);
                // No "set_nickname" event here: this screen handles it by fetching the user info
                // again, so posting it on every fetch looped without end.
            }
        });
        viewModel.avatarUpdateResult.observe(this, new Observer<String>() {
            @Override
            public void onChanged(String uploadResult) {
                // The upload result string is not read. Any result triggers a refetch, and the
                // returned profile then rebinds the avatar through the userInfo observer.
                viewModel.getUserInfo();
            }
        });
    }

    @Override
    public LoginViewModel createViewModel(ViewModelProvider viewProvider) {
        return viewProvider.get(LoginViewModel.class);
    }

    @Override
    public ActivityAccountSafeBinding createViewBinding() {
        return ActivityAccountSafeBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initView() {
        // Binds the cached profile so the fields show cached values without waiting for a fetch. A
        // null cache leaves the layout's defaults and userInfo null.
        userInfo = UserInfoManager.getInstance().getUserInfo();
        bindUserInfo(userInfo);
    }

    @Override
    public void initData() {
        // 修改头像
        binding.changeAvatarItem.setOnClickListener(new ThrottleClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // If the permission is already held, the picker opens directly. Otherwise the
                // request path depends on the brand from ApkNameHelper, compared with an exact,
                // case-sensitive equals.
                if (XXPermissions.isGranted(AccountSafeActivity.this, Manifest.permission.MANAGE_EXTERNAL_STORAGE)) {
                    openImagePicker();
                } else {
                    if (ApkNameHelper.getBrand(AccountSafeActivity.this).equals("huawei")) {
                        // 华为设备先弹出权限说明
                        String cancelStr = getResources().getString(R.string.file_apply_permission);
                        String tipMsg = getResources().getString(R.string.avatar_change_apply_permission_tip);
                        new ApplyPermissionDialog(AccountSafeActivity.this, cancelStr, tipMsg, new ApplyPermissionDialog.PermissionTipListener() {
                            @Override
                            public void onPermissionConfirmed() {
                                requestStoragePermission();
                            }

                            // Declining the explanation ends the flow with no permission request
                            // and no picker.
                            @Override
                            public void cancel() {

                            }
                        }).show();

                    } else {
                        requestStoragePermission();
                    }
                }
            }
        }));
        // 修改昵称
        binding.nicknameItem.setOnClickListener(new ThrottleClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ARouter.getInstance().build("/activity/SetNicknameActivity").navigation();
            }
        }));
        // 修改密码
        binding.passwordItem.setOnClickListener(new ThrottleClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A null profile counts as having no password, so the set-password screen opens.
                if (userInfo != null && userInfo.isIsSetUpPwd()) {
                    ARouter.getInstance().build("/activity/ChangePasswordActivity").navigation();
                } else {
                    ARouter.getInstance().build("/activity/SetPasswordActivity").navigation();
                }
            }
        }));
        // 修改绑定手机号
        binding.phoneItem.setOnClickListener(new ThrottleClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Any non-empty mobile opens the change screen. A null profile or an empty mobile
                // opens the bind screen. The email item below follows the same rule.
                if (userInfo != null && !TextUtils.isEmpty(userInfo.getMobile())) {
                    ARouter.getInstance().build("/activity/ChangePhoneActivity").navigation();

                } else {

                    ARouter.getInstance().build("/activity/BoundPhoneActivity").navigation();
                }
            }
        }));
        // 修改邮箱
        binding.emailItem.setOnClickListener(new ThrottleClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (userInfo != null && !TextUtils.isEmpty(userInfo.getEmail())) {
                    ARouter.getInstance().build("/activity/ChangeEmailActivity").navigation();

                } else {

                    ARouter.getInstance().build("/activity/BoundEmailActivity").navigation();
                }
            }
        }));
        // 注销账号
        binding.unsubscribeItem.setOnClickListener(new ThrottleClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ARouter.getInstance().build("/activity/UnsubscribeActivity").navigation();
            }
        }));
        // 切换团队
        binding.switchTeamItem.setOnClickListener(new ThrottleClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ARouter.getInstance().build("/activity/SwitchTeamsActivity").navigation();
            }
        }));
        // 切换团队
        binding.switchTeamButton.setOnClickListener(new ThrottleClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ARouter.getInstance().build("/activity/SwitchTeamsActivity").navigation();
            }
        }));
        // 登出
        binding.logoutButton.setOnClickListener(new ThrottleClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                new LogoutTipDialog(AccountSafeActivity.this, new LogoutTipDialog.ConfirmListener() {
                    @Override
                    public void onConfirm() {
                        // The session is cleared first. Then finishAffinity closes this task's
                        // activities, and the login screen is opened.
                        UserInfoManager.getInstance().clearSession();
                        finishAffinity();
                        ARouter.getInstance().build("/activity/LoginActivity").navigation();
                    }
                }).show();
            }
        }));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Only a successful pick with a non-null data URI goes on; a cancelled pick or an empty
        // result is ignored.
        if (requestCode == REQUEST_CODE_PICK_IMAGE && resultCode == RESULT_OK) {
            if (intent != null) {
                Uri imageUri = intent.getData();
                if (imageUri != null) {
                    handlePickedImage(imageUri);
                }
            }
        }
    }

    public final void requestStoragePermission() {
        // On grant the picker opens. On denial only a toast appears and the avatar stays
        // unchanged.
        XXPermissions.with(this).permission(Manifest.permission.MANAGE_EXTERNAL_STORAGE)
                .request(new OnPermissionCallback() {

                    @Override
                    public void onDenied(@NonNull List<String> permissions, boolean doNotAskAgain) {
                        OnPermissionCallback.super.onDenied(permissions, doNotAskAgain);
                        Toaster.show(getResources().getString(R.string.please_grant_the_necessary_permissions));
                    }

                    @Override
                    public void onGranted(@NonNull List<String> permissions, boolean allGranted) {

                        openImagePicker();
                    }
                });
    }

    public void openImagePicker() {
        // The picked item's URI comes back in onActivityResult under REQUEST_CODE_PICK_IMAGE.
        Intent intent = new Intent(Intent.ACTION_PICK);
        intent.setType("image/*");
        startActivityForResult(intent, REQUEST_CODE_PICK_IMAGE);
    }

    public void handlePickedImage(Uri imageUri) {
        try {
            // The size is found by reading the whole stream and dividing twice by 1024. So
            // 20,971,520 bytes is 20.0 MB and is rejected, while 15,728,640 bytes is exactly 15.0
            // MB and passes because the test is strictly greater.
            long availableBytes = getAvailableBytes(imageUri);
            double availableMB = availableBytes / 1024.0 / 1024.0;
            // 限制图片大小15MB
            int maxAvatarSize = 15;
            if (availableMB > maxAvatarSize) {
                Toast.makeText(this, "图片太大，请选择小于" + maxAvatarSize + "MB的图片", Toast.LENGTH_LONG).show();
                return;
            }
            // The local image is shown before the upload, so the preview does not wait for the
            // server. The refetch after the upload rebinds the avatar from the profile's avatar
            // address.
            Glide.with(this)
                    .load(imageUri)
                    .into(binding.avatar);
            // 获取图片地址
            String imagePath = MediaUtils.getFilePathFromUri(this, imageUri);
            Logger.debug("cccccc", "imagePath--------------->" + imagePath + "--imageUri--" + imageUri);
            // 上传头像
            uploadAvatar(imagePath);
        } catch (IOException e) {
            // If reading fails while measuring, the exception is only printed, and no preview or
            // upload happens.
            e.printStackTrace();
        }
    }

    /**
     * Counts the bytes behind the URI by reading it to the end in 8192-byte chunks, and
     * try-with-resources closes the stream. A null stream returns 0, which always passes the 15 MB
     * limit.
     */
    public final long getAvailableBytes(Uri uri) throws IOException {
        try (InputStream inputStream = getContentResolver().openInputStream(uri)) {
            if (inputStream != null) {
                long total = 0;
                byte[] buffer = new byte[8192];
                int read;
                while ((read = inputStream.read(buffer)) != -1) {
                    total += read;
                }
                return total;
            }
        }
        return 0;
    }

    public final void bindUserInfo(UserInfoBean user) {
        // A null profile is ignored and the previous one stays in userInfo. An empty field leaves
        // whatever text its view already shows.
        if (user != null) {
            userInfo = user;
            // 昵称
            if (!TextUtils.isEmpty(user.getNickname())) {
                binding.nickname.setText(user.getNickname());
            }
            // 是否设置密码
            if (user.isIsSetUpPwd()) {
                binding.passwordNotSetTip.setVisibility(View.GONE);
                binding.passwordLabel.setText(getResources().getString(R.string.login_change_pass));
            } else {
                binding.passwordLabel.setText(getResources().getString(R.string.login_pass_set));
            }
            // 是否绑定手机
            if (!TextUtils.isEmpty(user.getMobile())) {
                // user and userInfo are the same object at this point. An 11-character number
                // keeps its first three and last four characters, so 12345678901 becomes
                // 123****8901. Any other length is shown in full.
                if (!TextUtils.isEmpty(userInfo.getMobile()) && userInfo.getMobile().length() == 11) {
                    String mobile = userInfo.getMobile();

                    // 0-2 ，显示前三位数字
                    // 3-6 ，显示****
                    // 7-10 ，显示后四位
                    String desensitizedMobile = String.format("%s****%s",
                            mobile.substring(0, 3), mobile.substring(7));
                    binding.phone.setText(desensitizedMobile);
                } else {
                    binding.phone.setText(userInfo.getMobile());
                }
            }
            // 是否绑定邮箱
            if (!TextUtils.isEmpty(user.getEmail())) {
                binding.email.setText(user.getEmail());
            }
            // 是否存在团队
            if (!TextUtils.isEmpty(user.getTeamName())) {
                binding.teamName.setText(user.getTeamName());
            }
            // 头像
            if (!TextUtils.isEmpty(user.getAvatar())) {
                Glide.with(this)
                        .load(user.getAvatar())
                        .into(binding.avatar);
            }
        }
    }

    @Override
    public void handleMessage(EventMessage message) {
        super.handleMessage(message);
        // These keys only refetch user info. Other keys do nothing here.
        switch (message.getKey()) {
            // 设置密码事件
            case "set_pass": {
                viewModel.getUserInfo();
                break;
            }
            // 修改昵称事件
            case "set_nickname": {
                viewModel.getUserInfo();
                break;
            }
            // 绑定手机号事件
            case "bound_phone":
            case "bound_email": {
                viewModel.getUserInfo();
                break;
            }
        }
    }

    @Override
    public boolean isEventBusEnabled() {
        return true;
    }

    /**
     * 上传头像
     *
     * @param imagePath 头像地址
     */
    public final void uploadAvatar(String imagePath) {
        // The upload result comes back through avatarUpdateResult, which initData2 observes and
        // answers with a profile refetch.
        viewModel.updateAvatar(imagePath);
    }
}
