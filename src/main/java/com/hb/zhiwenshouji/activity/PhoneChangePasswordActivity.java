/*
 * Lets a signed-in user set a new password by confirming an SMS code sent to the stored mobile
 * number. initData reads the cached user and shows the area code and a masked number. The send tap
 * asks LoginViewModel for a code, and its codeSent event starts a 60-second countdown that
 * disables the send button. Submit checks the code and both password fields before calling
 * editPasswordByCode, and the passwordEditedByCode event shows a success toast and closes the
 * screen. Two visibility flags drive updatePasswordViews, which redraws the icons and masking of
 * both fields together.
 */
package com.hb.zhiwenshouji.activity;

import android.os.CountDownTimer;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.hb.common.base.BaseMVVMActivity;
import com.hb.zhiwenshouji.R;
import com.hb.zhiwenshouji.bean.login.UserInfoBean;
import com.hb.zhiwenshouji.databinding.ActivityPhoneChangePasswordBinding;
import com.hb.zhiwenshouji.viewmodel.LoginViewModel;
import com.hjq.toast.Toaster;

import app.util.PasswordValidator;
import app.util.ThrottleClickListener;
import app.util.UserInfoManager;

/**
 * 修改密码页面
 */
@Route(path = "/activity/PhoneChangePasswordActivity")
public class PhoneChangePasswordActivity extends BaseMVVMActivity<ActivityPhoneChangePasswordBinding, LoginViewModel> {
    /**
     * Kept so onDestroy can cancel the running countdown; otherwise its ticks would keep writing
     * to views after the screen is gone.
     */
    public CountDownTimer countDownTimer;
    /**
     * Cached user read once in initData; when it is null the number is not shown and sending a
     * code does nothing.
     */
    public UserInfoBean userInfo;
    /**
     * Both start false, so both fields start masked; each toggle flips one flag and re-renders
     * both fields.
     */
    public boolean firstPasswordVisible, secondPasswordVisible;

    @Override
    public ActivityPhoneChangePasswordBinding createViewBinding() {
        return ActivityPhoneChangePasswordBinding.inflate(getLayoutInflater());
    }

    @Override
    public LoginViewModel createViewModel(ViewModelProvider viewProvider) {
        return viewProvider.get(LoginViewModel.class);
    }

    @Override
    public void initData2()
    {
        // Every codeSent emission starts a countdown; the message payload is ignored.
        viewModel.codeSent.observe(this, message -> startCountdownTimer());
        // 观察修改密码的结果
        viewModel.passwordEditedByCode.observe(this, result -> {
            // Any emission is treated as success, whatever the result holds.
            Toaster.show(getResources().getString(R.string.login_set_success));
            finish();
        });
    }

    @Override
    public void initData() {

        userInfo = UserInfoManager.getInstance().getUserInfo();
        if(userInfo!=null) {
            binding.tvAreaCode.setText("+" + userInfo.getAreaCode());
            // Only numbers of exactly 11 characters are masked; empty or other-length numbers are
            // shown as they are.
            if (TextUtils.isEmpty(userInfo.getMobile()) || userInfo.getMobile().length() != 11)
            {
                binding.tvPhone.setText(userInfo.getMobile());
            } else {
                // 用 String.format 实现占位符插入
                String displayNum = String.format("%s****%s",
                        userInfo.getMobile().substring(0, 3),
                        userInfo.getMobile().substring(7));
                binding.tvPhone.setText(displayNum);
            }
        }
    }

    @Override
    public void initView() {
        // 发送验证码点击
        binding.tvSendCode.setOnClickListener(new ThrottleClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                sendVerifyCode();
            }
        }));

        binding.btnSubmit.setOnClickListener(new ThrottleClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                submitPassword();
            }
        }));

        binding.ivTogglePassword.setOnClickListener(new ThrottleClickListener(v -> toggleFirstPasswordVisibility(v)));
        binding.ivToggleConfirmPassword.setOnClickListener(new ThrottleClickListener(v -> toggleSecondPasswordVisibility(v)));
        // Applies the initial masked state and icons before any toggle is tapped.
        updatePasswordViews();
    }

    private void toggleFirstPasswordVisibility(View view) {
        firstPasswordVisible = !firstPasswordVisible;
        updatePasswordViews();
    }

    private void toggleSecondPasswordVisibility(View view) {
        secondPasswordVisible = !secondPasswordVisible;
        updatePasswordViews();
    }

    private void moveFirstCursorToEnd() {
        binding.etPassword.setSelection(binding.etPassword.getText().length());
    }

    private void moveSecondCursorToEnd() {
        binding.etConfirmPassword.setSelection(binding.etConfirmPassword.getText().length());
    }

    /**
     * Checks run in field order, and the first failure shows its toast and returns, so each tap
     * shows at most one message. Values are trimmed, so whitespace-only input counts as empty and
     * surrounding spaces never reach the password.
     */
    private void submitPassword() {
        String code = binding.etVerifyCode.getText().toString().trim();
        String password = binding.etPassword.getText().toString().trim();
        String confirmPassword = binding.etConfirmPassword.getText().toString().trim();

        if (TextUtils.isEmpty(code)) {
            Toaster.show(R.string.login_please_enter_code);
            return;
        }

        if (TextUtils.isEmpty(password)) {
            Toaster.show(R.string.login_please_enter_pass);
            return;
        }
        if (!PasswordValidator.isValid(password))
        {
            Toaster.show(R.string.login_pass_set_tip);
            return;
        }

        if (TextUtils.isEmpty(confirmPassword)) {
            Toaster.show(R.string.login_please_enter_pass_secend);
            return;
        }
        // Both values were trimmed, so entries that differ only in leading or trailing spaces
        // match.
        if (!password.equals(confirmPassword))
        {
            Toaster.show(R.string.login_please_enter_pass_secend_again);
            return;
        }
        viewModel.editPasswordByCode(code,password);
    }

    private void sendVerifyCode() {
        // Without a cached user the tap is ignored; the countdown starts only when the view model
        // reports codeSent, not here.
        if (userInfo!=null) viewModel.sendUserPhoneCode(this,8,userInfo.getMobile(),userInfo.getAreaCode());
    }


    private void updatePasswordViews() {
        // The cursor move is posted so it runs after the transformation method below has been
        // replaced, since that change can reset the selection; it applies only to a focused field
        // with an active selection.
        if (binding.etPassword.hasFocus() && binding.etPassword.getSelectionStart() != -1) {
            binding.etPassword.post(() -> moveFirstCursorToEnd());
        }
        binding.ivTogglePassword.setImageDrawable(getDrawable(firstPasswordVisible ? R.drawable.ic_show_pwd : R.drawable.ic_hide_pwd));
        binding.etPassword.setTransformationMethod(firstPasswordVisible ? HideReturnsTransformationMethod.getInstance()
                : PasswordTransformationMethod.getInstance());

        if (binding.etConfirmPassword.hasFocus() && binding.etConfirmPassword.getSelectionStart() != -1) {
            binding.etConfirmPassword.post(() -> moveSecondCursorToEnd());
        }
        binding.ivToggleConfirmPassword.setImageDrawable(getDrawable(secondPasswordVisible ? R.drawable.ic_show_pwd : R.drawable.ic_hide_pwd));
        binding.etConfirmPassword.setTransformationMethod(secondPasswordVisible ? HideReturnsTransformationMethod.getInstance()
                : PasswordTransformationMethod.getInstance());
    }

    private void startCountdownTimer() {
        binding.tvSendCode.setEnabled(false);
        // 60 000 ms in total with a 1 000 ms step; onTick shows whole seconds left by integer
        // division, e.g. 59 800 ms shows 59.
        countDownTimer = new CountDownTimer(1000*60, 1000) {
            @Override public void onTick(long millisUntilFinished) {
                long secondsRemaining = (millisUntilFinished / 1000);
                binding.tvSendCode.setText(String.format(getResources().getString(R.string.login_send_code_again), "" + secondsRemaining));
            }
            @Override public void onFinish() {
                // Re-enables sending and restores the original label once the minute has passed.
                binding.tvSendCode.setEnabled(true);
                binding.tvSendCode.setText(getResources().getText(R.string.login_send_code));
            }
        }.start();
    }



    @Override
    public void onDestroy() {
        super.onDestroy();
        if (countDownTimer != null) countDownTimer.cancel();
    }
}
