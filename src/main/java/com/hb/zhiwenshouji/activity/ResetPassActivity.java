/*
 * Lets a user reset a password by phone or by email. A radio group picks the channel and reshapes
 * the account field. The send-code button checks the account and asks LoginViewModel for a
 * verification code, and the reset button checks every field before asking the view model to
 * reset. The codeSent LiveData starts a 60-second countdown that disables the send button, and
 * passwordResetResult shows a success toast, opens the login screen and closes this one. The timer
 * is kept in a field so onDestroy can cancel it.
 */
package com.hb.zhiwenshouji.activity;

import android.os.CountDownTimer;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.widget.RadioGroup;

import androidx.lifecycle.ViewModelProvider;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.hb.common.base.BaseMVVMActivity;
import com.hb.zhiwenshouji.R;
import com.hb.zhiwenshouji.databinding.ActivityResetPassBinding;
import com.hb.zhiwenshouji.viewmodel.LoginViewModel;
import com.hjq.toast.Toaster;

import app.util.PasswordValidator;
import app.util.SubstationInfoManager;
import app.util.ThrottleClickListener;

import com.alibaba.android.arouter.launcher.ARouter;

import log.Logger;

@Route(path = "/activity/ResetPassActivity")
public class ResetPassActivity extends BaseMVVMActivity<ActivityResetPassBinding, LoginViewModel> {

    public CountDownTimer countDownTimer;

    @Override
    public void initView() {
        // When the substation info reports 0 regions, phone is preselected and the channel choice
        // is hidden, so only phone reset can be used; any other value leaves the radio group
        // visible.
        if (SubstationInfoManager.getInstance().getSubstationInfo().getRegions() == 0) {
            binding.rbRegisterPhone.setChecked(true);
            binding.rgRegister.setVisibility(View.GONE);
        }
    }

    @Override
    public LoginViewModel createViewModel(ViewModelProvider provider) {
        return provider.get(LoginViewModel.class);
    }

    @Override
    public void initData2() {
        // The posted value is ignored; each emission alone restarts the countdown.
        viewModel.codeSent.observe(this, result -> {
            Logger.log("cccccc", "codeLiveData--------------->");
            startCountDown();
        });

        // The result value is not inspected, so every emission counts as a successful reset.
        viewModel.passwordResetResult.observe(this, result -> {
            Logger.log("cccccc", "resetPassLiveData--------------->");
            Toaster.show(getResources().getText(R.string.login_reset_pass_success));
            // The login screen is started before finish(), so this activity leaves the back stack
            // once login is opened.
            ARouter.getInstance()
                    .build("/activity/LoginActivity")
                    .navigation();
            finish();
        });
    }

    @Override
    public void initData() {
        // Switching channel changes the label, hint and keyboard of the account field; text
        // already typed in etAccount is kept as is.
        binding.rgRegister.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // The phone channel shows the area-code view and uses a numeric keypad.
                if (checkedId == binding.rbRegisterPhone.getId()){
                    binding.tvPhoneType.setVisibility(View.VISIBLE);
                    binding.tvPhoneTitle.setText(getResources().getText(R.string.login_phone));
                    binding.etAccount.setHint(getResources().getText(R.string.login_please_enter_phone));
                    binding.etAccount.setInputType(InputType.TYPE_CLASS_NUMBER);
                }
                // The email channel hides the area-code view, so its text is not used on this
                // path.
                if (checkedId == binding.rbRegisterEmail.getId()){
                    binding.tvPhoneType.setVisibility(View.GONE);
                    binding.tvPhoneTitle.setText(getResources().getText(R.string.login_email));
                    binding.etAccount.setHint(getResources().getText(R.string.login_please_enter_email));
                    binding.etAccount.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
                }
            }
        });

        binding.tvSendCode.setOnClickListener(new ThrottleClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sendVerificationCode();
            }
        }));

        binding.tvReset.setOnClickListener(new ThrottleClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                resetPassword();
            }
        }));
    }


    /**
     * Reads the trimmed account and the area code shown in tvPhoneType; the phone format check
     * runs on area and account joined, e.g. area "A" with account "B" is checked as "AB", but the
     * two are still sent separately.
     */
    private void sendVerificationCode() {
        String account = binding.etAccount.getText().toString().trim();
        String area = binding.tvPhoneType.getText().toString().trim();

        // Any state other than phone checked falls to the email branch.
        if (binding.rbRegisterPhone.isChecked()){//手机注册
            //校验输入格式
            if (TextUtils.isEmpty(account)){
                Toaster.show(R.string.login_please_enter_phone);
                return;
            }
            if (!PasswordValidator.isValidPhone(area + account)){
                Toaster.show(R.string.login_enter_phone_error);
                return;
            }
            // Both branches pass 2 as the first argument; only the channel-specific request
            // differs.
            viewModel.sendPhoneCode(2, account, area);
        } else {
            //校验输入格式
            if (TextUtils.isEmpty(account)){
                Toaster.show(R.string.login_please_enter_email);
                return;
            }
            if (!PasswordValidator.isValidEmail(account)){
                Toaster.show(R.string.login_enter_email_error);
                return;
            }
            viewModel.sendEmailCode(2, account);
        }
    }

    /**
     * Disables the send button, then counts down 60000 ms in 1000 ms ticks and restores the button
     * and its label in onFinish; each call creates a new timer and overwrites the field.
     */
    private void startCountDown() {
        binding.tvSendCode.setEnabled(false);
        countDownTimer = new CountDownTimer(60000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Integer division truncates, e.g. 59500 ms left shows 59 in the
                // login_send_code_again format.
                long seconds = millisUntilFinished / 1000;
                binding.tvSendCode.setText(String.format(getResources().getString(R.string.login_send_code_again),seconds + ""));
            }

            @Override
            public void onFinish() {
                binding.tvSendCode.setEnabled(true);
                binding.tvSendCode.setText(getResources().getText(R.string.login_send_code));
            }
        }.start();
    }

    /**
     * Checks run in a fixed order and stop at the first failure with its own toast: empty account,
     * empty code, empty password, password rule, empty confirmation, mismatch, and only last the
     * account format. All inputs are trimmed, so passwords are compared and sent without
     * surrounding spaces.
     */
    public final void resetPassword() {
        String account = binding.etAccount.getText().toString().trim();
        String area = binding.tvPhoneType.getText().toString().trim();
        String code = binding.etCode.getText().toString().trim();
        String pass = binding.etPass.getText().toString().trim();
        String passAgain = binding.etPassAgain.getText().toString().trim();

        if (binding.rbRegisterPhone.isChecked()){//手机注册
            //校验输入格式
            if (TextUtils.isEmpty(account)){
                Toaster.show(R.string.login_please_enter_phone);
                return;
            }
            if (TextUtils.isEmpty(code)){
                Toaster.show(R.string.login_please_enter_code);
                return;
            }
            if (TextUtils.isEmpty(pass)){
                Toaster.show(R.string.login_please_enter_pass);
                return;
            }
            if (!PasswordValidator.isValidPassword(pass)){
                Toaster.show(R.string.login_pass_set_tip);
                return;
            }
            if (TextUtils.isEmpty(passAgain)){
                Toaster.show(R.string.login_please_enter_pass_secend);
                return;
            }
            if (!pass.equals(passAgain)){
                Toaster.show(R.string.login_please_enter_pass_secend_again);
                return;
            }
            if (!PasswordValidator.isValidPhone(area + account)){
                Toaster.show(R.string.login_enter_phone_error);
                return;
            }

            // Account and area go to the view model as separate values, as in
            // sendVerificationCode.
            viewModel.phoneReset(account, area, code, pass);
        } else {
            //校验输入格式
            if (TextUtils.isEmpty(account)){
                Toaster.show(R.string.login_please_enter_email);
                return;
            }
            if (TextUtils.isEmpty(code)){
                Toaster.show(R.string.login_please_enter_code);
                return;
            }
            if (TextUtils.isEmpty(pass)){
                Toaster.show(R.string.login_please_enter_pass);
                return;
            }
            if (!PasswordValidator.isValidPassword(pass)){
                Toaster.show(R.string.login_pass_set_tip);
                return;
            }
            if (TextUtils.isEmpty(passAgain)){
                Toaster.show(R.string.login_please_enter_pass_secend);
                return;
            }
            if (!pass.equals(passAgain)){
                Toaster.show(R.string.login_please_enter_pass_secend_again);
                return;
            }
            if (!PasswordValidator.isValidEmail(account)){
                Toaster.show(R.string.login_enter_email_error);
                return;
            }

            // The email reset takes no area value.
            viewModel.emailReset(account, code, pass);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The field is null when no code was ever sent; cancelling stops the ticks from writing to
        // the binding after the screen is gone.
        if (countDownTimer != null)
            countDownTimer.cancel();  // 销毁倒计时
    }

    @Override
    public ActivityResetPassBinding createViewBinding() {
        return ActivityResetPassBinding.inflate(getLayoutInflater());
    }
}
