/*
 * Sets a new account password using a code sent to the user's email. initView shows the cached
 * user's email; initData wires the send-code, submit and two visibility buttons. initData2
 * observes the view model: a sent code starts a 60-second countdown, and a successful set shows a
 * toast and closes the screen. The two visibility flags are the only state the toggles change, and
 * refreshPasswordViews rebuilds both fields from them each time.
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
import com.hb.zhiwenshouji.databinding.ActivityEmailChangePasswordBinding;
import com.hb.zhiwenshouji.viewmodel.LoginViewModel;
import com.hjq.toast.Toaster;

import app.util.PasswordValidator;
import app.util.ThrottleClickListener;
import app.util.UserInfoManager;

@Route(path = "/activity/EmailChangePasswordActivity")

public class EmailChangePasswordActivity extends BaseMVVMActivity<ActivityEmailChangePasswordBinding, LoginViewModel> {

    /**
     * Kept so onDestroy can cancel a running countdown.
     */
    public CountDownTimer countDownTimer;
    public UserInfoBean userInfo;
    public boolean newPasswordVisible = false;
    public boolean confirmPasswordVisible = false;

    @Override
    public LoginViewModel createViewModel(ViewModelProvider viewModelProvider) {
        return viewModelProvider.get(LoginViewModel.class);
    }

    @Override
    public ActivityEmailChangePasswordBinding createViewBinding() {
        return ActivityEmailChangePasswordBinding.c(getLayoutInflater());
    }

    @Override
    public void initView() {
        // When no user is cached the email stays blank and sendEmailCode does nothing.
        userInfo = UserInfoManager.getInstance().getUserInfo();
        if (userInfo != null) {
            binding.h.setText(userInfo.getEmail());
        }
    }

    @Override
    public void initData() {
        binding.i.setOnClickListener(new ThrottleClickListener(v -> sendEmailCode()));
        binding.g.setOnClickListener(new ThrottleClickListener(v -> submitNewPassword()));
        // The toggles are not throttled, so every tap flips visibility.
        binding.e.setOnClickListener(this::toggleNewPasswordVisible);
        binding.f.setOnClickListener(this::toggleConfirmPasswordVisible);
        // Applies the starting state, with both fields hidden, before any tap.
        refreshPasswordViews();
    }

    @Override
    public void initData2() {
        viewModel.codeSent.observe(this, msg -> startCountdown());
        viewModel.emailPasswordSetResult.observe(this, msg -> {
            Toaster.show(getResources().getString(R.string.login_set_success));
            finish();
        });
    }

    private void toggleNewPasswordVisible(View view) {
        newPasswordVisible = !newPasswordVisible;
        refreshPasswordViews();
    }

    private void toggleConfirmPasswordVisible(View view) {
        confirmPasswordVisible = !confirmPasswordVisible;
        refreshPasswordViews();
    }

    public final void refreshPasswordViews() {
        // Swapping the transformation method can move the cursor. For a focused field with a
        // selection, the move to the end is posted so it runs after the swap below.
        if (binding.c.hasFocus() && binding.c.getSelectionStart() != -1) {
            binding.c.post(this::moveNewPasswordCursorToEnd);
        }
        binding.e.setImageDrawable(getDrawable(newPasswordVisible ? R.drawable.ic_show_pwd : R.drawable.ic_hide_pwd));
        binding.c.setTransformationMethod(newPasswordVisible
                ? HideReturnsTransformationMethod.getInstance()
                : PasswordTransformationMethod.getInstance());

        if (binding.d.hasFocus() && binding.d.getSelectionStart() != -1) {
            binding.d.post(this::moveConfirmPasswordCursorToEnd);
        }
        binding.f.setImageDrawable(getDrawable(confirmPasswordVisible ? R.drawable.ic_show_pwd : R.drawable.ic_hide_pwd));
        binding.d.setTransformationMethod(confirmPasswordVisible
                ? HideReturnsTransformationMethod.getInstance()
                : PasswordTransformationMethod.getInstance());
    }

    public final void moveNewPasswordCursorToEnd() {
        binding.c.setSelection(binding.c.getText().length());
    }

    public final void moveConfirmPasswordCursorToEnd() {
        binding.d.setSelection(binding.d.getText().length());
    }

    private void sendEmailCode() {
        if (userInfo != null) {
            viewModel.sendUserEmailCode(this, 8, userInfo.getEmail());
        }
    }

    private void startCountdown() {
        // Stays disabled until onFinish, so a new code can't be requested during the countdown.
        binding.i.setEnabled(false);
        countDownTimer = new CountDownTimer(60000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Integer division, so 59,999 ms left shows 59.
                binding.i.setText(String.format(getResources().getString(R.string.login_send_code_again), "" + (millisUntilFinished / 1000)));
            }

            @Override
            public void onFinish() {
                binding.i.setEnabled(true);
                binding.i.setText(getResources().getText(R.string.login_send_code));
            }
        };
        countDownTimer.start();
    }

    public final void submitNewPassword() {
        // All three inputs are trimmed: spaces at the ends are ignored and whitespace-only input
        // counts as empty.
        String code = binding.b.getText().toString().trim();
        String password = binding.c.getText().toString().trim();
        String confirmPassword = binding.d.getText().toString().trim();

        // Checks run in order and the first failure shows its toast and stops; only full success
        // calls the view model.
        if (TextUtils.isEmpty(code)) {
            Toaster.show(R.string.login_please_enter_code);
            return;
        }
        if (TextUtils.isEmpty(password)) {
            Toaster.show(R.string.login_please_enter_pass);
            return;
        }
        if (!PasswordValidator.isValid(password)) {
            Toaster.show(R.string.login_pass_set_tip);
            return;
        }
        if (TextUtils.isEmpty(confirmPassword)) {
            Toaster.show(R.string.login_please_enter_pass_secend);
            return;
        }
        // Compared after trimming, so entries differing only in outer spaces match.
        if (!password.equals(confirmPassword)) {
            Toaster.show(R.string.login_please_enter_pass_secend_again);
            return;
        }
        viewModel.emailSetUpPassword(code, password);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancelling stops further ticks from writing to the views after the screen is gone.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }
}
