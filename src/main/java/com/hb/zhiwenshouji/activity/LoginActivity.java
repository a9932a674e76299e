/*
 * Runs the login screen, where the user signs in with a password or a verification code and uses a
 * phone number or an email address as the account. initData wires two radio groups that reshape
 * the account and password fields, and it wires the buttons that navigate, send a code or log in.
 * performLogin validates the input and saves it in the account, countryCode and verifyCode fields.
 * It then calls the view model, first asking for agreement consent if the checkbox is not
 * selected. Results come back through the LiveData observers set in initData2: a sent code starts
 * a 60-second countdown, a login result either fetches user info or opens a team dialog, an error
 * opens a puzzle captcha whose success replays the saved request through retryLogin, and user info
 * opens the main screen.
 */
package com.hb.zhiwenshouji.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.KeyEvent;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.hb.common.base.BaseMVVMActivity;
import com.hb.zhiwenshouji.R;
import com.hb.zhiwenshouji.bean.login.LoginBean;
import com.hb.zhiwenshouji.bean.mine.SubstationGetInfoBean;
import com.hb.zhiwenshouji.databinding.ActivityLoginBinding;
import com.hb.zhiwenshouji.viewmodel.LoginViewModel;
import com.hjq.toast.Toaster;

import app.dialog.AgreementTipDialog;
import app.dialog.BlockPuzzleDialog;
import app.dialog.TeamLoginDialog;

import app.util.PasswordValidator;
import app.util.SubstationInfoManager;
import app.util.ThrottleClickListener;

import callback.ActionCallback;

import com.alibaba.android.arouter.launcher.ARouter;

import log.Logger;

/**
 * 登录页
 */
@Route(path = "/activity/LoginActivity")
public class LoginActivity extends BaseMVVMActivity<ActivityLoginBinding, LoginViewModel> {
    /**
     * Created by startCountDown and cancelled in onDestroy, so the timer stops calling back into
     * the binding after the screen is destroyed.
     */
    public CountDownTimer countDownTimer;
    /**
     * account, verifyCode and countryCode hold the last input that passed validation; performLogin
     * writes them and retryLogin reads them. In password mode verifyCode holds the password, and
     * countryCode is null for email accounts.
     */
    public String account;
    public String verifyCode;
    public String countryCode;

    /**
     * True shows the password field as plain text. The toggle flips it, code mode forces it to
     * true and password mode forces it to false.
     */
    public boolean passwordVisible = false;


    @Override
    public void initView() {
        // When substation info exists and its regions value is 0, phone is forced and the
        // phone/email group is hidden, leaving phone as the only account type. When the info is
        // null, both choices stay available.
        SubstationGetInfoBean substationInfo = SubstationInfoManager.getInstance().getSubstationInfo();
        if (substationInfo != null && substationInfo.getRegions() == 0) {
            binding.rbPhone.setChecked(true);
            binding.rgLogin.setVisibility(View.GONE);
        }
    }

    /**
     * Each observer uses this activity as its lifecycle owner, so emissions are delivered only
     * while the screen is active and stop when it is destroyed.
     */
    @Override
    public void initData2() {
        // 监听请求验证码结果
        viewModel.codeSent.observe(this, code -> {
            Logger.log("cccccc", "codeLiveData--------------->");
            // The countdown starts only when the view model reports that a code was sent, not when
            // the button is tapped, so a failed request leaves the button usable.
            startCountDown();
        });
        viewModel.loginResult.observe(this, loginBean -> {
            Logger.log("cccccc", "phoneLoginLiveData--------------->");
            handleLoginResult(loginBean);
        });
        viewModel.errorCode.observe(this, error -> {
            Logger.log("cccccc", "phoneLoginErrorLiveData--------------->");
            // Every errorCode emission opens the captcha, and the error value itself is not
            // inspected.
            showAgreementDialog();
        });
        viewModel.userInfo.observe(this, userInfoBean -> {
            Logger.log("cccccc", "userInfoLiveData--------------->");
            // finishAffinity also closes the activities below this one in the task, so pressing
            // back on the main screen does not return here.
            ARouter.getInstance().build("/app/MainActivity").navigation();
            finishAffinity();
        });
    }


    /**
     * Builds a new block puzzle dialog for the "login" scene on each call. When the puzzle is
     * verified, retryLogin resends the last saved request.
     */
    public final void showAgreementDialog() {
        // 1. 默认创建并展示一个弹窗
        BlockPuzzleDialog captchaDialog = new BlockPuzzleDialog(this, "login", new BlockPuzzleDialog.CaptchaVerifyListener() {
            @Override
            public void onVerified() {
                retryLogin();
            }
        });
        captchaDialog.show();
    }

    /**
     * A null bean is ignored. A non-empty access token leads to getUserInfo, whose result reaches
     * the userInfo observer. An empty token opens the team login dialog, where only callback code
     * 2 calls teamLogin with the returned info and this bean's authKey; any other code does
     * nothing.
     */
    public final void handleLoginResult(LoginBean loginBean) {
        if (loginBean != null) {
            if (!TextUtils.isEmpty(loginBean.getAccess_token())) {
                viewModel.getUserInfo();
            } else {
                new TeamLoginDialog(this, loginBean, new ActionCallback() {
                    @Override
                    public void onAction(int code, String info) {
                        if (code == 2) {
                            viewModel.teamLogin(info, loginBean.getAuthKey());
                        }
                    }
                }).show();
            }
        }
    }

    /**
     * Obtains the view model from the provider, so it is reused across configuration changes
     * instead of being recreated.
     */
    @Override
    public LoginViewModel createViewModel(ViewModelProvider viewModelProvider) {
        return viewModelProvider.get(LoginViewModel.class);
    }

    @Override
    public ActivityLoginBinding createViewBinding() {
        return ActivityLoginBinding.inflate(getLayoutInflater());
    }

    //切换密码可见性
    private void onPasswordToggleClick(View v) {
        // Flips the flag first so that refreshPasswordVisibility picks the icon and transformation
        // for the new state.
        passwordVisible = !passwordVisible;
        refreshPasswordVisibility();
    }

    private void refreshPasswordVisibility() {
        // A selection start of -1 means the field has no cursor. The cursor move is posted only
        // when the field is focused and has a cursor.
        if (binding.etPass.hasFocus() && binding.etPass.getSelectionStart() != -1) {
            // Move the cursor to the end once the transformation has been applied
            binding.etPass.post(this::moveCursorToEnd);
        }

        // The icon follows the flag: ic_show_pwd when the text is visible and ic_hide_pwd when it
        // is masked.
        binding.ivPassToggle.setImageDrawable(
                getDrawable(passwordVisible ? R.drawable.ic_show_pwd : R.drawable.ic_hide_pwd)
        );

        // HideReturnsTransformationMethod shows the characters, and PasswordTransformationMethod
        // replaces each one with a mask dot.
        binding.etPass.setTransformationMethod(
                passwordVisible
                        ? HideReturnsTransformationMethod.getInstance()
                        : PasswordTransformationMethod.getInstance()
        );
    }

    public final void moveCursorToEnd() {
        // Places the cursor after the last character; for example, with 8 characters entered the
        // selection is set to 8.
        binding.etPass.setSelection(binding.etPass.getText().length());
    }

    @Override
    public void initData() {
        // Login mode listener. It must be registered before the setChecked call below so that
        // checking the password button, when that changes the selection, runs this listener and
        // builds the initial layout.
        binding.rgLoginType.setOnCheckedChangeListener((group, checkedId) -> {
            Logger.log("cccccc", "rgLoginType--------------->");
            // Code mode: shows send code, hides forgot password, switches the labels and hints to
            // code wording, clears the old password, and limits the field to 6 digits with no
            // visibility toggle.
            if (checkedId == binding.rbCodeLogin.getId()) {
                binding.rgLoginType.setBackgroundResource(R.drawable.ic_login_pass_bg);
                binding.tvSendCode.setVisibility(View.VISIBLE);
                binding.tvForgetPass.setVisibility(View.GONE);
                binding.rbPhone.setText(getResources().getText(R.string.login_phone_code_check));
                binding.rbEmail.setText(getResources().getText(R.string.login_email_code_check));
                binding.tvPassLabel.setText(getResources().getText(R.string.login_code));
                binding.etPass.setHint(getResources().getText(R.string.login_please_enter_code));
                binding.etPass.setText("");
                // Forcing visibility to true keeps the digits of the code unmasked, since the
                // toggle is hidden in this mode.
                passwordVisible = true;
                refreshPasswordVisibility();
                binding.etPass.setInputType(InputType.TYPE_CLASS_NUMBER);
                binding.ivPassToggle.setVisibility(View.GONE);
                InputFilter[] filters = {new InputFilter.LengthFilter(6)};
                binding.etPass.setFilters(filters);

                // The account field follows the current phone/email choice: a phone number gets
                // the area code and an 11-digit numeric limit, and an email gets a 40-character
                // text limit.
                if (binding.rbPhone.isChecked()) {
                    binding.tvAreaCode.setVisibility(View.VISIBLE);
                    binding.tvAccountLabel.setText(getResources().getText(R.string.login_phone));
                    binding.etAccount.setHint(getResources().getText(R.string.login_please_enter_phone));
                    binding.etAccount.setInputType(InputType.TYPE_CLASS_NUMBER);
                    InputFilter[] filters1 = {new InputFilter.LengthFilter(11)};
                    binding.etAccount.setFilters(filters1);
                } else {
                    binding.tvAreaCode.setVisibility(View.GONE);
                    binding.tvAccountLabel.setText(getResources().getText(R.string.login_email));
                    binding.etAccount.setHint(getResources().getText(R.string.login_please_enter_email));
                    binding.etAccount.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
                    InputFilter[] filters1 = {new InputFilter.LengthFilter(40)};
                    binding.etAccount.setFilters(filters1);
                }

            }
            // Password mode mirrors code mode. It masks the field, shows the toggle and forgot
            // password link, hides send code, and allows 40 characters.
            if (checkedId == binding.rbPassLogin.getId()) {
                binding.rgLoginType.setBackgroundResource(R.drawable.ic_login_code_bg);
                binding.tvSendCode.setVisibility(View.GONE);
                binding.tvForgetPass.setVisibility(View.VISIBLE);
                binding.rbPhone.setText(getResources().getText(R.string.login_phone));
                binding.rbEmail.setText(getResources().getText(R.string.login_email));
                binding.tvAccountLabel.setText(getResources().getText(R.string.login_account));
                binding.tvPassLabel.setText(getResources().getText(R.string.login_pass));
                binding.etPass.setHint(getResources().getText(R.string.login_please_enter_pass));
                binding.etPass.setText("");
                passwordVisible = false;
                refreshPasswordVisibility();
                binding.etPass.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                binding.ivPassToggle.setVisibility(View.VISIBLE);
                InputFilter[] filters = {new InputFilter.LengthFilter(40)};
                binding.etPass.setFilters(filters);
                // Both account types share the generic account label and hint here. Only the area
                // code, input type and length limit differ.
                if (binding.rbPhone.isChecked()) {
                    binding.tvAreaCode.setVisibility(View.VISIBLE);
                    binding.etAccount.setHint(getResources().getText(R.string.login_please_enter_account));
                    binding.etAccount.setInputType(InputType.TYPE_CLASS_NUMBER);
                    InputFilter[] filters1 = {new InputFilter.LengthFilter(11)};
                    binding.etAccount.setFilters(filters1);
                } else {
                    binding.tvAreaCode.setVisibility(View.GONE);
                    binding.etAccount.setHint(getResources().getText(R.string.login_please_enter_account));
                    binding.etAccount.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
                    InputFilter[] filters1 = {new InputFilter.LengthFilter(40)};
                    binding.etAccount.setFilters(filters1);
                }

            }
        });
        binding.rbPassLogin.setChecked(true);
        // Account type listener. Switching clears both fields so input typed for one account type
        // is not carried over to the other, then resets the limits and texts to match.
        binding.rgLogin.setOnCheckedChangeListener((group, checkedId) -> {
            Logger.log("cccccc", "rgLogin--------------->");
            if (checkedId == binding.rbPhone.getId()) {
                binding.tvAreaCode.setVisibility(View.VISIBLE);
                binding.etAccount.setInputType(InputType.TYPE_CLASS_NUMBER);
                binding.etAccount.getText().clear();

                binding.etAccount.setInputType(InputType.TYPE_CLASS_NUMBER);

                binding.etPass.getText().clear();

                // Phone numbers are capped at 11 characters here. The area code is kept in
                // tvAreaCode and is not part of this field.
                InputFilter[] filters = {new InputFilter.LengthFilter(11)};
                binding.etAccount.setFilters(filters);

                // The labels and hints depend on the login mode. Send code is visible only in code
                // mode, which matches what the mode listener does.
                if (binding.rbCodeLogin.isChecked()) {
                    binding.etAccount.setHint(getResources().getText(R.string.login_please_enter_phone));
                    binding.etPass.setHint(getResources().getText(R.string.login_please_enter_code));
                    binding.tvAccountLabel.setText(getResources().getText(R.string.login_phone));
                    binding.tvPassLabel.setText(getResources().getText(R.string.login_code));
                    binding.tvSendCode.setVisibility(View.VISIBLE);
                } else {
                    binding.etAccount.setHint(getResources().getText(R.string.login_please_enter_account));
                    binding.etPass.setHint(getResources().getText(R.string.login_please_enter_pass));
                    binding.tvAccountLabel.setText(getResources().getText(R.string.login_account));
                    binding.tvPassLabel.setText(getResources().getText(R.string.login_pass));
                    binding.tvSendCode.setVisibility(View.GONE);
                }

            }
            // The email branch mirrors the phone branch, with no area code and a 40-character
            // limit.
            if (checkedId == binding.rbEmail.getId()) {
                binding.tvAreaCode.setVisibility(View.GONE);
                binding.etAccount.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
                binding.etAccount.getText().clear();

                binding.etAccount.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);

                binding.etPass.getText().clear();

                InputFilter[] filters = {new InputFilter.LengthFilter(40)};
                binding.etAccount.setFilters(filters);

                if (binding.rbCodeLogin.isChecked()) {
                    binding.etAccount.setHint(getResources().getText(R.string.login_please_enter_email));
                    binding.etPass.setHint(getResources().getText(R.string.login_please_enter_code));
                    binding.tvAccountLabel.setText(getResources().getText(R.string.login_email));
                    binding.tvPassLabel.setText(getResources().getText(R.string.login_code));
                    binding.tvSendCode.setVisibility(View.VISIBLE);
                } else {
                    binding.etAccount.setHint(getResources().getText(R.string.login_please_enter_account));
                    binding.etPass.setHint(getResources().getText(R.string.login_please_enter_pass));
                    binding.tvAccountLabel.setText(getResources().getText(R.string.login_account));
                    binding.tvPassLabel.setText(getResources().getText(R.string.login_pass));
                    binding.tvSendCode.setVisibility(View.GONE);
                }
            }
        });

        //跳转注册页_________________________________________________________________
        binding.tvRegister.setOnClickListener(new ThrottleClickListener(view -> {
            // FLAG_ACTIVITY_REORDER_TO_FRONT brings an existing register screen forward rather
            // than stacking a second one.
            ARouter.getInstance().build("/activity/RegisterActivity").withFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT).navigation();
        }));

        //忘记密码___________________________________________________________________
        binding.tvForgetPass.setOnClickListener(new ThrottleClickListener(view -> {
            ARouter.getInstance().build("/activity/ResetPassActivity").navigation();
        }));

        // The agreement consent state lives only in ivAgree's selected flag. Tapping the icon or
        // its text toggles it, and performLogin reads it.
        binding.ivAgree.setOnClickListener(view -> {
            binding.ivAgree.setSelected(!binding.ivAgree.isSelected());
        });
        binding.tvAgree.setOnClickListener(view -> {
            binding.ivAgree.setSelected(!binding.ivAgree.isSelected());
        });

        binding.tvSendCode.setOnClickListener(new ThrottleClickListener(view -> {
            // Sending a code does not check the agreement checkbox; consent is only asked for at
            // login.
            sendVerificationCode();
        }));

        binding.btnLogin.setOnClickListener(new ThrottleClickListener(view -> {
            performLogin();
        }));

        binding.tvUserAgreement.setOnClickListener(new ThrottleClickListener(v -> {
            Bundle bundle = new Bundle();
            // All three agreement links open the same route and differ only by the agreement_type
            // value in the bundle: 1, 2 or 4.
            bundle.putInt("agreement_type", 1);
            ARouter.getInstance().build("/activity/AgreementActivity").with(bundle).navigation();
        }));

        binding.tvPrivacyAgreement.setOnClickListener(new ThrottleClickListener(v -> {
            Bundle bundle = new Bundle();
            bundle.putInt("agreement_type", 2);
            ARouter.getInstance().build("/activity/AgreementActivity").with(bundle).navigation();
        }));

        binding.tvCompanyAgreement.setOnClickListener(new ThrottleClickListener(v -> {
            Bundle bundle = new Bundle();
            bundle.putInt("agreement_type", 4);
            ARouter.getInstance().build("/activity/AgreementActivity").with(bundle).navigation();
        }));

        // This final refresh syncs the toggle icon and field masking with passwordVisible once the
        // setup above is done.
        binding.ivPassToggle.setOnClickListener(this::onPasswordToggleClick);
        refreshPasswordVisibility();
    }


    private void sendVerificationCode() {
        // Both values are trimmed, so input made only of spaces counts as empty and gets the
        // "please enter" toast before the format check.
        String authAccount = binding.etAccount.getText().toString().trim();
        String countryCode = binding.tvAreaCode.getText().toString().trim();
        if (binding.rbPhone.isChecked()) {
            if (TextUtils.isEmpty(authAccount)) {
                Toaster.show(R.string.login_please_enter_phone);
                return;
            }
            // The phone check receives the area code text joined directly to the number, with no
            // separator. The view model call still gets the two values separately.
            if (!PasswordValidator.isValidPhone(countryCode + authAccount)) {
                Toaster.show(R.string.login_enter_phone_error);
                return;
            }
            // The branch depends only on the phone/email choice, not on the login mode. The send
            // code button is visible only in code mode.
            viewModel.sendPhoneCode(3, authAccount, countryCode);
        } else {
            if (TextUtils.isEmpty(authAccount)) {
                Toaster.show(R.string.login_please_enter_email);
                return;
            }
            if (!PasswordValidator.isValidEmail(authAccount)) {
                Toaster.show(R.string.login_enter_email_error);
                return;
            }
            viewModel.sendEmailCode(3, authAccount);
        }
    }


    /**
     * Takes one of four paths, code or password combined with phone or email. Each path checks for
     * an empty account, then an empty secret, then the account format, and each failure shows a
     * toast and stops. A valid input is saved to the fields, then sent at once if the agreement is
     * selected. Otherwise a confirm dialog is shown, and confirming selects the checkbox and sends
     * the same request.
     */
    public final void performLogin() {
        String authAccount = binding.etAccount.getText().toString().trim();
        String countryCode = binding.tvAreaCode.getText().toString().trim();
        String pass = binding.etPass.getText().toString().trim();
        boolean isCheck = binding.ivAgree.isSelected();
        if (binding.rbCodeLogin.isChecked()) {
            if (binding.rbPhone.isChecked()) {
                if (TextUtils.isEmpty(authAccount)) {
                    Toaster.show(R.string.login_please_enter_phone);
                    return;
                }
                if (TextUtils.isEmpty(pass)) {
                    Toaster.show(R.string.login_please_enter_code);
                    return;
                }
                if (PasswordValidator.isValidPhone(countryCode + authAccount)) {
                    // The values are saved before the consent check, so a later captcha retry
                    // resends exactly what was validated even if the fields are edited afterwards.
                    account = authAccount;
                    this.countryCode = countryCode;
                    verifyCode = pass;
                    if (isCheck) {
                        viewModel.phoneLogin(authAccount, countryCode, pass);
                    } else {
                        // The callback captures the local values, so confirming sends the input as
                        // it was when login was tapped.
                        AgreementTipDialog tipDialog = new AgreementTipDialog(this,1, new AgreementTipDialog.AgreementConfirmListener() {
                            @Override
                            public void onConfirm() {
                                binding.ivAgree.setSelected(true);
                                viewModel.phoneLogin(authAccount, countryCode, pass);
                            }
                        });
                        tipDialog.show();
                    }
                } else {
                    Toaster.show(R.string.login_enter_phone_error);
                }
            } else {
                if (TextUtils.isEmpty(authAccount)) {
                    Toaster.show(R.string.login_please_enter_email);
                    return;
                }
                if (TextUtils.isEmpty(pass)) {
                    Toaster.show(R.string.login_please_enter_code);
                    return;
                }

                if (PasswordValidator.isValidEmail(authAccount)) {
                    account = authAccount;
                    // Email accounts clear the saved country code, so a retry passes null instead
                    // of a stale area code.
                    this.countryCode = null;
                    verifyCode = pass;
                    if (isCheck) {
                        viewModel.emailLogin(authAccount, pass);
                    } else {
                        AgreementTipDialog tipDialog = new AgreementTipDialog(this,1, new AgreementTipDialog.AgreementConfirmListener() {
                            @Override
                            public void onConfirm() {
                                binding.ivAgree.setSelected(true);
                                viewModel.emailLogin(authAccount, pass);
                            }
                        });
                        tipDialog.show();
                    }
                } else {
                    Toaster.show(R.string.login_enter_email_error);
                }
            }
        } else {
            if (binding.rbPhone.isChecked()) {
                if (TextUtils.isEmpty(authAccount)) {
                    Toaster.show(R.string.login_please_enter_phone);
                    return;
                }
                if (TextUtils.isEmpty(pass)) {
                    Toaster.show(R.string.login_please_enter_pass);
                    return;
                }
                if (PasswordValidator.isValidPhone(countryCode + authAccount)) {
                    account = authAccount;
                    this.countryCode = countryCode;
                    verifyCode = pass;
                    if (isCheck) {
                        // Password login for a phone number sends the area code, while the email
                        // path below sends null instead.
                        viewModel.passLogin(authAccount, countryCode, pass);
                    } else {
                        AgreementTipDialog tipDialog = new AgreementTipDialog(this,1, new AgreementTipDialog.AgreementConfirmListener() {
                            @Override
                            public void onConfirm() {
                                binding.ivAgree.setSelected(true);
                                viewModel.passLogin(authAccount, countryCode, pass);
                            }
                        });
                        tipDialog.show();
                    }
                } else {
                    Toaster.show(R.string.login_enter_phone_error);
                }
            } else {
                if (TextUtils.isEmpty(authAccount)) {
                    Toaster.show(R.string.login_please_enter_email);
                    return;
                }
                if (TextUtils.isEmpty(pass)) {
                    Toaster.show(R.string.login_please_enter_pass);
                    return;
                }
                if (PasswordValidator.isValidEmail(authAccount)) {
                    account = authAccount;
                    this.countryCode = null;
                    verifyCode = pass;
                    if (isCheck) {
                        // Email password login goes through the same passLogin call as phone, with
                        // a null country code.
                        viewModel.passLogin(authAccount, null, pass);
                    } else {
                        AgreementTipDialog tipDialog = new AgreementTipDialog(this,1, new AgreementTipDialog.AgreementConfirmListener() {
                            @Override
                            public void onConfirm() {
                                binding.ivAgree.setSelected(true);
                                viewModel.passLogin(authAccount, null, pass);
                            }
                        });
                        tipDialog.show();
                    }
                } else {
                    Toaster.show(R.string.login_enter_email_error);
                }
            }
        }
    }


    /**
     * Replays the last validated request using the saved fields, choosing the call from the
     * current radio state. In password mode a single passLogin covers both account types, because
     * countryCode is already null for email.
     */
    public final void retryLogin() {
        if (binding.rbCodeLogin.isChecked()) {
            if (binding.rbPhone.isChecked()) {
                viewModel.phoneLogin(account, countryCode, verifyCode);
            } else {
                viewModel.emailLogin(account, verifyCode);
            }
        } else {
            viewModel.passLogin(account, countryCode, verifyCode);
        }
    }

    private void startCountDown() {
        // The button stays disabled for the whole countdown, which blocks repeat sends until
        // onFinish.
        binding.tvSendCode.setEnabled(false);
        // Runs for 60 seconds with one tick per second.
        countDownTimer = new CountDownTimer(60000L, 1000L) {
            @Override
            public void onTick(long millisUntilFinished) {
                // The remaining milliseconds are whole-divided into seconds and formatted into the
                // resend text; for example, 45000 ms becomes "45".
                binding.tvSendCode.setText(String.format(getResources().getString(R.string.login_send_code_again), millisUntilFinished / 1000 + ""));
            }

            @Override
            public void onFinish() {
                // Re-enables the button and restores the original send code text once the time
                // runs out.
                binding.tvSendCode.setEnabled(true);
                binding.tvSendCode.setText(getResources().getText(R.string.login_send_code));
            }
        }.start();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The timer is null if no code was ever sent, so it is checked before being cancelled.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back finishes this activity and the ones below it in the task instead of returning to a
        // previous screen, and the key is consumed. Other keys keep the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finishAffinity();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
