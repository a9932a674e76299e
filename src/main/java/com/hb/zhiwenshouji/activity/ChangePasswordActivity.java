/*
 * Shows the entry points for changing the password and opens the screen for the one the user
 * picks. initView reads the cached user info and hides the phone or email entry when that contact
 * detail is missing. initData routes each of the three entries to its own password-change screen.
 */
package com.hb.zhiwenshouji.activity;

import android.text.TextUtils;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.hb.common.base.BaseMVVMActivity;
import com.hb.zhiwenshouji.bean.login.UserInfoBean;
import com.hb.zhiwenshouji.databinding.ActivityChangePasswordBinding;
import com.hb.zhiwenshouji.viewmodel.LoginViewModel;

import com.alibaba.android.arouter.launcher.ARouter;

import app.util.UserInfoManager;
import app.util.ThrottleClickListener;

/**
 * 修改密码
 */
@Route(path = "/activity/ChangePasswordActivity")
public class ChangePasswordActivity extends BaseMVVMActivity<ActivityChangePasswordBinding, LoginViewModel> {

    @Override
    public void initData2() {

    }

    @Override
    public LoginViewModel createViewModel(ViewModelProvider viewModelProvider) {
        return viewModelProvider.get(LoginViewModel.class);
    }

    @Override
    public ActivityChangePasswordBinding createViewBinding() {
        return ActivityChangePasswordBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initView() {
        // When no user info is cached, neither layout is touched, so both entries keep the
        // visibility set in the layout file.
        UserInfoBean userInfo = UserInfoManager.getInstance().getUserInfo();
        if (userInfo != null) {
            // An empty or null mobile hides the phone entry, so a user without a bound phone
            // cannot start the phone-based flow from here.
            if (!TextUtils.isEmpty(userInfo.getMobile())) {
                binding.layoutPhone.setVisibility(View.VISIBLE);
            } else {
                binding.layoutPhone.setVisibility(View.GONE);
            }

            if (!TextUtils.isEmpty(userInfo.getEmail())) {
                binding.layoutEmail.setVisibility(View.VISIBLE);
            } else {
                binding.layoutEmail.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void initData() {
        // All three entries route by path string, so each path must match the @Route of its target
        // activity or navigation finds no screen.
        binding.layoutPhone.setOnClickListener(new ThrottleClickListener(v -> {
            ARouter.getInstance().build("/activity/PhoneChangePasswordActivity").navigation();
        }));
        binding.layoutEmail.setOnClickListener(new ThrottleClickListener(v -> {
            ARouter.getInstance().build("/activity/EmailChangePasswordActivity").navigation();
        }));
        // The password entry is never hidden, so it stays available even when both phone and email
        // are missing.
        binding.layoutPassword.setOnClickListener(new ThrottleClickListener(v -> {
            ARouter.getInstance().build("/activity/PassChangePasswordActivity").navigation();
        }));
    }
}
