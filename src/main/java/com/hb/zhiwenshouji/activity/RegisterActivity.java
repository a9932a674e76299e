/*
 * Registration screen that signs a user up by phone number or email with a verification code, a
 * password typed twice and an agreement check. Button clicks call sendCode() or register(), which
 * check the form and then call the LoginViewModel. Results come back through the LiveData
 * observers in initData2(): codeSent starts a 60-second resend countdown, registerResult asks for
 * the user's info, and userInfo opens the main screen and closes this one. The two visibility
 * flags and the timer are shared between the click handlers, updatePasswordVisibility() and
 * onDestroy().
 */
package com.hb.zhiwenshouji.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.InputType;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.RadioGroup;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.hb.common.base.BaseMVVMActivity;
import com.hb.zhiwenshouji.R;
import com.hb.zhiwenshouji.bean.login.UserInfoBean;
import com.hb.zhiwenshouji.databinding.ActivityRegisterBinding;
import com.hb.zhiwenshouji.viewmodel.LoginViewModel;
import com.hjq.toast.Toaster;

import app.dialog.AgreementTipDialog;

import com.alibaba.android.arouter.launcher.ARouter;

import app.util.SubstationInfoManager;
import app.util.ThrottleClickListener;
import app.util.PasswordValidator;

import log.Logger;

@Route(path = "/activity/RegisterActivity")
public class RegisterActivity extends BaseMVVMActivity<ActivityRegisterBinding, LoginViewModel> {

    /**
     * True while the password field shows plain text; flipped by the eye icon and read by
     * updatePasswordVisibility(), starting masked.
     */
    public boolean pwdVisible = false;
    public boolean confirmPwdVisible = false;
    /**
     * Last timer started by startCountdown(); kept in a field so onDestroy() can cancel it.
     */
    public CountDownTimer countDownTimer;


    /**
     * Disables the send-code button for 60 seconds, ticking every 1000 ms, and re-enables it with
     * its normal label in onFinish().
     */
    private void startCountdown() {
        binding.tvSendCode.setEnabled(false);
        countDownTimer = new CountDownTimer(60000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Remaining seconds come from integer division, so 59500 ms left shows as 59; the
                // empty-string concatenation turns the number into a String for the format
                // argument.
                binding.tvSendCode.setText(String.format(getResources().getString(R.string.login_send_code_again), "" + millisUntilFinished / 1000));
            }

            @Override
            public void onFinish() {
                binding.tvSendCode.setEnabled(true);
                binding.tvSendCode.setText(getResources().getText(R.string.login_send_code));
            }
        }.start();
    }

    @Override
    public LoginViewModel createViewModel(ViewModelProvider viewModelProvider) {
        return viewModelProvider.get(LoginViewModel.class);
    }

    @Override
    public ActivityRegisterBinding createViewBinding() {
        return ActivityRegisterBinding.inflate(getLayoutInflater());
    }

    /**
     * Chains the asynchronous results: the countdown starts only when the view model posts to
     * codeSent (the posted value is ignored), not when the button is tapped. A registration result
     * triggers a user-info fetch, and only that fetch's result leaves the screen.
     */
    @Override
    public void initData2() {

        viewModel.codeSent.observe(this, s -> {
            Logger.log("cccccc", "codeLiveData--------------->");
            startCountdown();
        });

        viewModel.registerResult.observe(this, registerBean -> {

            Logger.log("cccccc", "phoneRegisterLiveData--------------->");
            //获取用户信息
            viewModel.getUserInfo();
        });

        viewModel.userInfo.observe(this, new Observer<UserInfoBean>() {
            @Override
            public void onChanged(UserInfoBean userInfoBean) {

                Logger.log("cccccc", "userInfoLiveData--------------->");

                // finish() removes this screen after navigating, so Back from the main screen does
                // not return to the registration form.
                ARouter.getInstance()
                        .build("/app/MainActivity")
                        .navigation();
                finish();
            }
        });
    }

    /**
     * When the substation info reports 0 from getRegions(), phone registration is forced and the
     * type chooser is hidden, so email cannot be picked.
     */
    @Override
    public void initView() {

        //选择性显示注册方式
        if (SubstationInfoManager.getInstance().getSubstationInfo().getRegions() == 0) {
            binding.rbPhone.setChecked(true);
            binding.rgRegisterType.setVisibility(View.GONE);
        }
    }


    /**
     * The type listener is registered before rbPhone.setChecked(true) below, so that call runs the
     * phone branch whenever it changes the checked button.
     */
    @Override
    public void initData() {

        //注册方式
        binding.rgRegisterType.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {

                // Switching to phone shows the area code, restricts input to digits and clears
                // account and code, so a value typed for one type is not submitted as the other.
                if (i == binding.rbPhone.getId()) {
                    //手机号注册
                    binding.tvAreaCode.setVisibility(View.VISIBLE);
                    binding.tvAccountLabel.setText(getResources().getText(R.string.login_phone));
                    binding.etAccount.setHint(getResources().getText(R.string.login_please_enter_phone));
                    binding.etAccount.getText().clear();
                    binding.etAccount.setInputType(InputType.TYPE_CLASS_NUMBER);
                    binding.etCode.getText().clear();
                }

                // Email mode hides the area code; register() and sendCode() never read the region
                // on the email path.
                if (i == binding.rbEmail.getId()) {
                    //邮箱注册
                    binding.tvAreaCode.setVisibility(View.GONE);
                    binding.tvAccountLabel.setText(getResources().getText(R.string.login_email));
                    binding.etAccount.setHint(getResources().getText(R.string.login_please_enter_email));
                    binding.etAccount.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
                    binding.etAccount.getText().clear();
                    binding.etCode.getText().clear();
                }

            }
        });
        binding.rbPhone.setChecked(true);

        // The agreement box keeps its state in the view's selected flag, which register() reads
        // with isSelected().
        binding.agreementCheck.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                binding.agreementCheck.setSelected(!binding.agreementCheck.isSelected());
            }
        });

        // FLAG_ACTIVITY_REORDER_TO_FRONT brings an existing LoginActivity forward instead of
        // stacking a new one; this screen is not finished here.
        binding.tvGoLogin.setOnClickListener(new ThrottleClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ARouter.getInstance()
                        .build("/activity/LoginActivity")
                        .withFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT)
                        .navigation();
            }
        }));

        // Tapping the tip text flips the same selected flag as the box itself.
        binding.tvAgreementTip.setOnClickListener(view -> binding.agreementCheck.setSelected(!binding.agreementCheck.isSelected()));

        binding.tvSendCode.setOnClickListener(new ThrottleClickListener(view -> sendCode()));

        binding.btnRegister.setOnClickListener(new ThrottleClickListener(view -> register()));

        // The user agreement, privacy policy and other agreement links all open the same
        // AgreementActivity route and differ only in the agreement_type int they pass (1, 2, 4).
        binding.tvUserAgreement.setOnClickListener(new ThrottleClickListener(view -> {
            Bundle bundle = new Bundle();
            bundle.putInt("agreement_type", 1);
            ARouter.getInstance()
                    .build("/activity/AgreementActivity")
                    .with(bundle)
                    .navigation();
        }));

        binding.tvPrivacyPolicy.setOnClickListener(new ThrottleClickListener(view -> {
            Bundle bundle = new Bundle();
            bundle.putInt("agreement_type", 2);
            ARouter.getInstance()
                    .build("/activity/AgreementActivity")
                    .with(bundle)
                    .navigation();
        }));

        binding.tvOtherAgreement.setOnClickListener(new ThrottleClickListener(view -> {
            Bundle bundle = new Bundle();
            bundle.putInt("agreement_type", 4);
            ARouter.getInstance()
                    .build("/activity/AgreementActivity")
                    .with(bundle)
                    .navigation();
        }));

        binding.ivPasswordEye.setOnClickListener(this::onPwdVisibilityToggle);
        binding.ivPasswordAgainEye.setOnClickListener(this::onConfirmPwdVisibilityToggle);
        // Applies the initial masked state and eye icons before any toggle is tapped.
        updatePasswordVisibility();
    }

    private void onPwdVisibilityToggle(View v) {
        pwdVisible = !pwdVisible;
        updatePasswordVisibility();
    }

    private void onConfirmPwdVisibilityToggle(View v) {
        confirmPwdVisible = !confirmPwdVisible;
        updatePasswordVisibility();
    }

    /**
     * Both fields are re-applied on every toggle, so flipping one eye re-sets the other field's
     * unchanged state too.
     */
    private void updatePasswordVisibility() {
        if (binding.etPassword.hasFocus() && binding.etPassword.getSelectionStart() != -1) {
            // Posted rather than called so the cursor move runs after this method has swapped the
            // transformation method. It only happens when the field has focus and a selection.
            binding.etPassword.post(this::moveCursorToEndPwd);
        }
        binding.ivPasswordEye.setImageDrawable(getDrawable(pwdVisible ? R.drawable.ic_show_pwd : R.drawable.ic_hide_pwd));
        binding.etPassword.setTransformationMethod(pwdVisible ? HideReturnsTransformationMethod.getInstance() : PasswordTransformationMethod.getInstance());

        if (binding.etPasswordAgain.hasFocus() && binding.etPasswordAgain.getSelectionStart() != -1) {
            binding.etPasswordAgain.post(this::moveCursorToEndConfirmPwd);
        }
        binding.ivPasswordAgainEye.setImageDrawable(getDrawable(confirmPwdVisible ? R.drawable.ic_show_pwd : R.drawable.ic_hide_pwd));
        binding.etPasswordAgain.setTransformationMethod(confirmPwdVisible ? HideReturnsTransformationMethod.getInstance() : PasswordTransformationMethod.getInstance());
    }

    private void moveCursorToEndPwd() {
        binding.etPassword.setSelection(binding.etPassword.getText().length());
    }

    private void moveCursorToEndConfirmPwd() {
        binding.etPasswordAgain.setSelection(binding.etPasswordAgain.getText().length());
    }

    /**
     * Reads and trims every field, so spaces around a password are dropped before checking and
     * sending. Checks run in a fixed order and the first failure shows its toast and returns. For
     * example, passwords "abc12" and "abc13" pass every earlier check but stop at the mismatch
     * toast.
     */
    public final void register() {
        String account = binding.etAccount.getText().toString().trim();
        String region = binding.tvAreaCode.getText().toString().trim();
        String code = binding.etCode.getText().toString().trim();
        String pass = binding.etPassword.getText().toString().trim();
        String passSecond = binding.etPasswordAgain.getText().toString().trim();
        boolean isAgreement = binding.agreementCheck.isSelected();

        //手机号注册
        if (binding.rbPhone.isChecked()) {
            if (TextUtils.isEmpty(account)) {
                Toaster.show(R.string.login_please_enter_phone);
                return;
            }
            if (TextUtils.isEmpty(code)) {
                Toaster.show(R.string.login_please_enter_code);
                return;
            }
            if (TextUtils.isEmpty(pass)) {
                Toaster.show(R.string.login_please_enter_pass);
                return;
            }

            if (!PasswordValidator.isValidPassword(pass)) {
                Toaster.show(R.string.login_pass_set_tip);
                return;
            }

            if (TextUtils.isEmpty(passSecond)) {
                Toaster.show(R.string.login_please_enter_pass_secend);
                return;
            }
            if (!pass.equals(passSecond)) {
                Toaster.show(R.string.login_please_enter_pass_secend_again);
                return;
            }
            // The phone check runs on the area code text joined to the number, e.g. "+1" and
            // "5550100" are checked as "+15550100", while the view model still receives them
            // separately.
            if (!PasswordValidator.isValidPhone(region + account)) {
                Toaster.show(R.string.login_enter_phone_error);
                return;
            }

            if (!isAgreement) {
                // The confirm callback uses the values read at the start of this call, so edits
                // made while the dialog is open are not sent. Confirming also ticks the agreement
                // box.
                AgreementTipDialog dialog = new AgreementTipDialog(this, 2, new AgreementTipDialog.AgreementConfirmListener() {
                    @Override
                    public void onConfirm() {
                        binding.agreementCheck.setSelected(true);
                        viewModel.phoneRegister(account, region, code, pass);
                    }
                });
                dialog.show();
            } else {
                // Agreement already selected: registration is sent directly without a dialog.
                viewModel.phoneRegister(account, region, code, pass);
            }

        } else {

            // Email path: same order as the phone path, with the email format checked last, just
            // before the agreement.
            if (TextUtils.isEmpty(account)) {
                Toaster.show(R.string.login_please_enter_email);
                return;
            }
            if (TextUtils.isEmpty(code)) {
                Toaster.show(R.string.login_please_enter_code);
                return;
            }
            if (TextUtils.isEmpty(pass)) {
                Toaster.show(R.string.login_please_enter_pass);
                return;
            }
            if (!PasswordValidator.isValidPassword(pass)) {
                Toaster.show(R.string.login_pass_set_tip);
                return;
            }
            if (TextUtils.isEmpty(passSecond)) {
                Toaster.show(R.string.login_please_enter_pass_secend);
                return;
            }
            if (!pass.equals(passSecond)) {
                Toaster.show(R.string.login_please_enter_pass_secend_again);
                return;
            }

            if (TextUtils.isEmpty(code)) {
                Toaster.show(R.string.login_please_enter_code);
                return;
            }

            // The email format is checked only after the password rules pass, so a bad password is
            // reported before a bad address.
            if (!PasswordValidator.isValidEmail(account)) {
                Toaster.show(R.string.login_enter_email_error);
                return;
            }

            // Same agreement flow as the phone path, but it calls emailRegister with no region.
            if (!isAgreement) {
                AgreementTipDialog dialog = new AgreementTipDialog(this, 2, new AgreementTipDialog.AgreementConfirmListener() {
                    @Override
                    public void onConfirm() {
                        binding.agreementCheck.setSelected(true);
                        viewModel.emailRegister(account, code, pass);
                    }
                });
                dialog.show();
            } else {
                viewModel.emailRegister(account, code, pass);
            }
        }


    }


    /**
     * Only the account is checked here, with the same tests and toasts as register(). The code and
     * password are not needed to request a code.
     */
    private void sendCode() {
        String account = binding.etAccount.getText().toString().trim();
        String region = binding.tvAreaCode.getText().toString().trim();

        if (binding.rbPhone.isChecked()) {

            if (TextUtils.isEmpty(account)) {
                Toaster.show(R.string.login_please_enter_phone);
                return;
            }

            if (!PasswordValidator.isValidPhone(region + account)) {
                Toaster.show(R.string.login_enter_phone_error);
                return;
            }

            // The button stays enabled after this call; it is disabled only once codeSent fires
            // and startCountdown() runs.
            viewModel.sendPhoneCode(1, account, region);
        } else {
            if (TextUtils.isEmpty(account)) {
                Toaster.show(R.string.login_please_enter_email);
                return;
            }

            if (!PasswordValidator.isValidEmail(account)) {
                Toaster.show(R.string.login_enter_email_error);
                return;
            }

            // Email requests pass only the address; the area code is not sent.
            viewModel.sendEmailCode(1, account);

        }

    }

    /**
     * Cancels the pending timer so onTick/onFinish do not touch the binding or resources after the
     * activity is destroyed.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }

}
