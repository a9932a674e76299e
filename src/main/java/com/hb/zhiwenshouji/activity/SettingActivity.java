/*
 * Settings screen that binds each row of its layout to an action, every click listener wrapped in
 * ThrottleClickListener. Five rows simply open another routed screen. The language and logout rows
 * first show a confirmation dialog. Both confirmations call finishAffinity before routing, so the
 * app restarts from the splash or login route with an empty back stack.
 */
package com.hb.zhiwenshouji.activity;

import android.view.View;

import androidx.lifecycle.ViewModelProvider;

import callback.ActionCallback;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.hb.common.base.BaseMVVMActivity;
import com.hb.zhiwenshouji.databinding.ActivitySettingBinding;
import com.hb.zhiwenshouji.viewmodel.MemberManageViewModel;

import app.dialog.LanguageSettingDialog;
import app.dialog.LogoutTipDialog;

import app.locale.LanguageManager;

import app.util.UserInfoManager;
import app.util.ThrottleClickListener;

import com.alibaba.android.arouter.launcher.ARouter;

/**
 * 系统设置页面
 */
@Route(path = "/activity/SettingActivity")
public class SettingActivity extends BaseMVVMActivity<ActivitySettingBinding, MemberManageViewModel> {
    /**
     * The view model comes from the provider passed in by the base class; nothing in this class
     * reads it.
     */
    @Override
    public MemberManageViewModel createViewModel(ViewModelProvider viewModelProvider) {
        return viewModelProvider.get(MemberManageViewModel.class);
    }

    @Override
    public ActivitySettingBinding createViewBinding() {
        return ActivitySettingBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initView() {

    }

    /**
     * All row wiring lives here; initView and initData2 are left empty.
     */
    @Override
    public void initData() {

        binding.languageItem.setOnClickListener(new ThrottleClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog reports the chosen language through onAction; only the type argument
                // is used, as the language type stored by LanguageManager, and data is ignored.
                LanguageSettingDialog languageSettingDialog = new LanguageSettingDialog(SettingActivity.this, new ActionCallback() {
                    @Override
                    public void onAction(int type, String data) {
                        LanguageManager.getInstance().setLanguageType(SettingActivity.this, type);
                        // finishAffinity closes this activity and every one below it in the task.
                        // Combined with routing to the splash screen, no activity created under
                        // the old language stays in the back stack.
                        SettingActivity.this.finishAffinity();
                        ARouter.getInstance().build("/activity/SplashActivity").navigation();
                    }
                });
                languageSettingDialog.show();
            }
        }));
        binding.accountSafeItem.setOnClickListener(new ThrottleClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Account safety, about us, permission management, auto renew and team switching
                // all follow this pattern: a plain route with no extras.
                ARouter.getInstance().build("/activity/AccountSafeActivity").navigation();
            }
        }));

        binding.aboutUsItem.setOnClickListener(new ThrottleClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ARouter.getInstance().build("/activity/AboutUsActivity").navigation();
            }
        }));

        binding.permissionManageItem.setOnClickListener(new ThrottleClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ARouter.getInstance().build("/activity/PermissionManageActivity").navigation();
            }
        }));

        binding.autoRenewItem.setOnClickListener(new ThrottleClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ARouter.getInstance().build("/activity/ManageAutoRenewActivity").navigation();
            }
        }));

        binding.switchTeamsItem.setOnClickListener(new ThrottleClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ARouter.getInstance().build("/activity/SwitchTeamsActivity").navigation();
            }
        }));

        binding.logoutItem.setOnClickListener(new ThrottleClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LogoutTipDialog logoutTipDialog = new LogoutTipDialog(SettingActivity.this, new LogoutTipDialog.ConfirmListener() {
                    @Override
                    public void onConfirm() {
                        // The session is cleared before finishing and routing, so the login screen
                        // starts with no stored user session.
                        UserInfoManager.getInstance().clearSession();
                        SettingActivity.this.finishAffinity();
                        ARouter.getInstance().build("/activity/LoginActivity").navigation();
                    }
                });
                logoutTipDialog.show();
            }
        }));
    }

    @Override
    public void initData2() {

    }
}
