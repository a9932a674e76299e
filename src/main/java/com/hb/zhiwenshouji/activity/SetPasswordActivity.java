/*
 * Lets the user set a password typed twice, each field with its own show/hide toggle, and sends it
 * through LoginViewModel.setUpPassword after local checks. The two boolean fields hold each
 * toggle's state, and refreshPasswordVisibility applies both states to their fields and icons. It
 * runs once in initData, so both fields start masked. When passwordSetResult emits, the screen
 * shows a success toast, posts a "set_pass" EventMessage on the default EventBus, and closes.
 */
package com.hb.zhiwenshouji.activity;

import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import app.event.EventMessage;
import app.util.PasswordValidator;
import app.util.ThrottleClickListener;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.hb.common.base.BaseMVVMActivity;
import com.hb.zhiwenshouji.R;
import com.hb.zhiwenshouji.databinding.ActivitySetPasswordBinding;
import com.hb.zhiwenshouji.viewmodel.LoginViewModel;
import com.hjq.toast.Toaster;

import org.greenrobot.eventbus.EventBus;

@Route(path = "/activity/SetPasswordActivity")
public class SetPasswordActivity extends BaseMVVMActivity<ActivitySetPasswordBinding, LoginViewModel> {
    /**
     * false masks etPass and shows the hide icon; true shows plain text and the show icon.
     */
    public boolean isPasswordVisibleFirst = false;  // 控制是否显示明文
    public boolean isPasswordVisibleSecond = false;  // 控制是否显示明文

    @Override
    public LoginViewModel createViewModel(ViewModelProvider viewModelProvider) {
        return viewModelProvider.get(LoginViewModel.class);
    }

    @Override
    public void initView() {

    }

    @Override
    public void initData() {
        // 确定
        binding.tvConfirm.setOnClickListener(new ThrottleClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submitPassword();
            }
        }));
        // Each icon flips only its own flag, but the refresh reapplies the state of both fields.
        binding.ivHidePwd.setOnClickListener(this::togglePasswordVisibilityFirst);
        binding.ivHidePwdAgain.setOnClickListener(this::togglePasswordVisibilitySecond);
        refreshPasswordVisibility();
    }

    @Override
    public void initData2() {
        viewModel.passwordSetResult.observe(this, new Observer<String>() {
            @Override
            public void onChanged(String s) {
                Toaster.show(SetPasswordActivity.this.getResources().getString(R.string.login_set_success));
                EventBus.getDefault().post(new EventMessage("set_pass"));
                finish();
            }
        });
    }

    @Override
    public ActivitySetPasswordBinding createViewBinding() {
        return ActivitySetPasswordBinding.inflate(getLayoutInflater());
    }


    /**
     * 切换第一个密码框的显示状态
     */
    private void togglePasswordVisibilityFirst(View view) {
        isPasswordVisibleFirst = !isPasswordVisibleFirst;
        refreshPasswordVisibility();
    }

    /**
     * 切换第二个密码框的显示状态
     */
    private void togglePasswordVisibilitySecond(View view) {
        isPasswordVisibleSecond = !isPasswordVisibleSecond;
        refreshPasswordVisibility();
    }

    /**
     * 将第一个密码框光标移到末尾
     */
    private void restorePasswordCursorFirst() {
        binding.etPass.setSelection(binding.etPass.getText().length());
    }

    /**
     * 将第二个密码框光标移到末尾
     */
    private void restorePasswordCursorSecond() {
        binding.etPassAgain.setSelection(binding.etPassAgain.getText().length());
    }

    /**
     * 刷新密码框显示状态
     */
    private void refreshPasswordVisibility() {
        // 检查输入框是否获得焦点
        if (binding.etPass.hasFocus() && binding.etPass.getSelectionStart() != -1) {
            // Posted so the cursor moves to the end after the transformation swap below has been
            // applied, not before it.
            binding.etPass.post(this::restorePasswordCursorFirst);
        }

        // 切换第一个密码框的显示状态
        binding.ivHidePwd.setImageDrawable(getDrawable(isPasswordVisibleFirst ? R.drawable.ic_show_pwd : R.drawable.ic_hide_pwd));
        binding.etPass.setTransformationMethod(isPasswordVisibleFirst ? HideReturnsTransformationMethod.getInstance() : PasswordTransformationMethod.getInstance());

        // Same as for the first field: only a focused field with a selection gets its cursor
        // moved.
        if (binding.etPassAgain.hasFocus() && binding.etPassAgain.getSelectionStart() != -1) {
            binding.etPassAgain.post(this::restorePasswordCursorSecond);
        }
        // 切换第二个密码框的显示状态
        binding.ivHidePwdAgain.setImageDrawable(getDrawable(isPasswordVisibleSecond ? R.drawable.ic_show_pwd : R.drawable.ic_hide_pwd));
        binding.etPassAgain.setTransformationMethod(isPasswordVisibleSecond ? HideReturnsTransformationMethod.getInstance() : PasswordTransformationMethod.getInstance());
    }

    public final void submitPassword() {
        // Both values are trimmed before any check, so "abc " and "abc" match and the trimmed form
        // is sent.
        String password = binding.etPass.getText().toString().trim();
        String passwordAgain = binding.etPassAgain.getText().toString().trim();
        // Checks run in a fixed order and stop at the first failure with one toast: first empty,
        // then PasswordValidator on the first value, then second empty, then equality.
        if (TextUtils.isEmpty(password)) {
            Toaster.show(R.string.login_please_enter_pass);
            return;
        }
        if (!PasswordValidator.isValid(password)) {
            Toaster.show(R.string.login_pass_set_tip);
            return;
        }
        if (TextUtils.isEmpty(passwordAgain)) {
            Toaster.show(R.string.login_please_enter_pass_secend);
            return;
        }
        if (!password.equals(passwordAgain)) {
            Toaster.show(R.string.login_please_enter_pass_secend_again);
            return;
        }
        // Only the first value is sent. The screen waits for passwordSetResult before closing.
        viewModel.setUpPassword(password);
    }
}
