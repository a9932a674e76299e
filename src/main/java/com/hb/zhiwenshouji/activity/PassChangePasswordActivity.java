/*
 * Lets the user change their password through three password fields, each with an eye toggle, and
 * a submit button. initData wires the click listeners and draws the first masked state. Each
 * toggle flips one flag and then redraws all three fields through refreshPasswordViews. submit
 * validates the input and passes the old and new passwords to LoginViewModel.putPassword.
 * initData2 watches passwordChanged, and each value it emits shows a success toast and closes the
 * screen.
 */
package com.hb.zhiwenshouji.activity;

import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.hb.common.base.BaseMVVMActivity;
import com.hb.zhiwenshouji.R;
import com.hb.zhiwenshouji.databinding.ActivityPassChangePasswordBinding;
import com.hb.zhiwenshouji.viewmodel.LoginViewModel;
import com.hjq.toast.Toaster;

import app.util.ThrottleClickListener;
import app.util.PasswordValidator;

/**
 * 修改密码页面
 */
@Route(path = "/activity/PassChangePasswordActivity")
public class PassChangePasswordActivity extends BaseMVVMActivity<ActivityPassChangePasswordBinding, LoginViewModel> {

    /**
     * When a flag is false its field is masked. Each toggle method flips one flag, and
     * refreshPasswordViews reads all three.
     */
    public boolean oldPasswordVisible = false;
    public boolean newPasswordVisible = false;
    public boolean confirmPasswordVisible = false;

    @Override
    public LoginViewModel createViewModel(ViewModelProvider viewModelProvider) {
        return viewModelProvider.get(LoginViewModel.class);
    }

    @Override
    public ActivityPassChangePasswordBinding createViewBinding() {
        return ActivityPassChangePasswordBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initView() {

    }

    /**
     * The unused View parameter makes the signature fit View.OnClickListener, so initData can pass
     * the method by reference.
     */
    private void toggleOldPasswordVisibility(View view) {
        oldPasswordVisible = !oldPasswordVisible;
        refreshPasswordViews();
    }

    private void toggleNewPasswordVisibility(View view) {
        newPasswordVisible = !newPasswordVisible;
        refreshPasswordViews();
    }

    private void toggleConfirmPasswordVisibility(View view) {
        confirmPasswordVisible = !confirmPasswordVisible;
        refreshPasswordViews();
    }

    //移动光标
    private void moveOldPasswordCursorToEnd() {
        // Setting the selection to the text length puts the caret after the last character. For
        // six characters that is index 6.
        binding.oldPasswordInput.setSelection(binding.oldPasswordInput.getText().length());
    }



    /**
     * Rebuilds icons and masking for all three fields from the current flags, so calling it again
     * just brings the views back in line with the flags.
     */
    private void refreshPasswordViews() {
        // oldPassword
        if (binding.oldPasswordInput.hasFocus() && binding.oldPasswordInput.getSelectionStart() != -1) {
            binding.oldPasswordInput.post(this::moveOldPasswordCursorToEnd);
        }
        binding.newPasswordEye.setImageDrawable(getDrawable(oldPasswordVisible ? R.drawable.ic_show_pwd : R.drawable.ic_hide_pwd));
        // HideReturnsTransformationMethod shows the text as typed. PasswordTransformationMethod
        // shows it as dots.
        binding.oldPasswordInput.setTransformationMethod(oldPasswordVisible ?
                        HideReturnsTransformationMethod.getInstance() : PasswordTransformationMethod.getInstance());

        // newPassword
        if (binding.newPasswordInput.hasFocus() && binding.newPasswordInput.getSelectionStart() != -1) {
            binding.newPasswordInput.post(this::moveNewPasswordCursorToEnd);
        }
        binding.newPasswordEye.setImageDrawable(getDrawable(newPasswordVisible ? R.drawable.ic_show_pwd : R.drawable.ic_hide_pwd));
        binding.newPasswordInput.setTransformationMethod(newPasswordVisible ?
                        HideReturnsTransformationMethod.getInstance() : PasswordTransformationMethod.getInstance());

        // confirmPassword
        if (binding.confirmPasswordInput.hasFocus() && binding.confirmPasswordInput.getSelectionStart() != -1) {
            binding.confirmPasswordInput.post(this::moveConfirmPasswordCursorToEnd);
        }
        binding.confirmPasswordEye.setImageDrawable(getDrawable(confirmPasswordVisible ? R.drawable.ic_show_pwd : R.drawable.ic_hide_pwd));
        binding.confirmPasswordInput.setTransformationMethod(confirmPasswordVisible ?
                        HideReturnsTransformationMethod.getInstance() : PasswordTransformationMethod.getInstance());
    }

    public final void moveNewPasswordCursorToEnd() {
        binding.newPasswordInput.setSelection(binding.newPasswordInput.getText().length());
    }

    public final void moveConfirmPasswordCursorToEnd() {
        binding.confirmPasswordInput.setSelection(binding.confirmPasswordInput.getText().length());
    }


    @Override
    public void initData2() {
        // 密码修改成功回调
        viewModel.passwordChanged.observe(this, new Observer<String>() {
            @Override
            public void onChanged(String result) {
                Toaster.show(getResources().getString(R.string.login_set_success));
                finish();
            }
        });
    }

    @Override
    public void initData() {

        binding.btnSubmit.setOnClickListener(new ThrottleClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submit();
            }
        }));

        binding.oldPasswordEye.setOnClickListener(new ThrottleClickListener(this::toggleOldPasswordVisibility));

        binding.newPasswordEye.setOnClickListener(this::toggleNewPasswordVisibility);

        binding.confirmPasswordEye.setOnClickListener(this::toggleConfirmPasswordVisibility);

        // All flags start false, so this first call masks every field and sets each eye to the
        // hidden icon before the user touches anything.
        refreshPasswordViews();
    }



    /**
     * Checks run in a fixed order: old password present, new password present, new password
     * accepted by PasswordValidator, confirmation present, confirmation equal to new. The first
     * failure shows its toast and returns. For example, an empty old password is reported even
     * when the new passwords also differ.
     */
    public final void submit() {

        // Trimming drops leading and trailing whitespace. Input of only spaces counts as empty,
        // and " abc " is checked and sent as "abc".
        String oldPassword = binding.oldPasswordInput.getText().toString().trim();
        String newPassword = binding.newPasswordInput.getText().toString().trim();
        String confirmPassword = binding.confirmPasswordInput.getText().toString().trim();

        if (TextUtils.isEmpty(oldPassword)) {
            Toaster.show(R.string.login_please_enter_old_pass);
            return;
        }
        if (TextUtils.isEmpty(newPassword)) {
            Toaster.show(R.string.login_please_enter_pass);
            return;
        }
        if (!PasswordValidator.isValid(newPassword)) {
            Toaster.show(R.string.login_pass_set_tip);
            return;
        }
        if (TextUtils.isEmpty(confirmPassword)) {
            Toaster.show(R.string.login_please_enter_pass_secend);
            return;
        }
        // The comparison is case-sensitive and uses the trimmed strings, so "Abc123" and "abc123"
        // do not match.
        if (!newPassword.equals(confirmPassword)) {
            Toaster.show(R.string.login_please_enter_pass_secend_again);
            return;
        }
        // The request goes out only after every check passes. The result comes back through
        // passwordChanged, which initData2 observes.
        viewModel.putPassword(oldPassword,newPassword);
    }
}
