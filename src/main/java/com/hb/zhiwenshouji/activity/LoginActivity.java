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

import router.RouteNavigator;

import logging.Logger;

/**
 * 登录页
 */
@Route(path = "/activity/LoginActivity")
public class LoginActivity extends BaseMVVMActivity<ActivityLoginBinding, LoginViewModel> {
    public CountDownTimer countDownTimer;
    /**
     * Last validated account, from performLogin and used by retryLogin.
     */
    public String account;
    /**
     * Holds whatever was in the second field: the verification code in code mode, the password in
     * password mode.
     */
    public String verifyCode;
    /**
     * Null after an email login attempt, and the area-code text after a phone attempt.
     */
    public String countryCode;

    public boolean passwordVisible = false;


    @Override
    public void initView() {
        SubstationGetInfoBean substationInfo = SubstationInfoManager.getInstance().getSubstationInfo();
        // When regions is 0 the phone channel is forced and the selector hidden, so every branch
        // below that checks rbPhone takes the phone path.
        if (substationInfo != null && substationInfo.getRegions() == 0) {
            viewBinding.rbPhone.setChecked(true);
            viewBinding.rgLogin.setVisibility(View.GONE);
        }
    }

    @Override
    public void initData2() {
        // 监听请求验证码结果
        viewModel.codeSent.observe(this, code -> {
            Logger.log("cccccc", "codeLiveData--------------->");
            startCountDown();
        });
        viewModel.loginResult.observe(this, loginBean -> {
            Logger.log("cccccc", "phoneLoginLiveData--------------->");
            handleLoginResult(loginBean);
        });
        viewModel.errorCode.observe(this, error -> {
            Logger.log("cccccc", "phoneLoginErrorLiveData--------------->");
            showAgreementDialog();
        });
        viewModel.userInfo.observe(this, userInfoBean -> {
            Logger.log("cccccc", "userInfoLiveData--------------->");
            RouteNavigator.getInstance().build("/app/MainActivity").navigation();
            // Clears every activity of this task so that Back cannot return to the login page.
            finishAffinity();
        });
    }


    /**
     * Shown whenever errorCode emits, whatever the error value. The puzzle dialog only calls back
     * on success, and that success retries the same login through retryLogin. Closing the dialog
     * without solving it sends nothing.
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
     * A null result is ignored. A non-empty access token leads to fetching user info, and the
     * userInfo observer then leaves this screen. A missing or empty token opens the team dialog
     * instead.
     */
    public final void handleLoginResult(LoginBean loginBean) {
        if (loginBean != null) {
            if (!TextUtils.isEmpty(loginBean.getAccess_token())) {
                viewModel.getUserInfo();
            } else {
                new TeamLoginDialog(this, loginBean, new ActionCallback() {
                    @Override
                    public void onAction(int code, String info) {
                        // Only code 2 continues, passing the dialog's info together with this
                        // result's authKey. Any other code leaves the user on the login screen.
                        if (code == 2) {
                            viewModel.teamLogin(info, loginBean.getAuthKey());
                        }
                    }
                }).show();
            }
        }
    }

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
        passwordVisible = !passwordVisible;
        refreshPasswordVisibility();
    }

    /**
     * A true passwordVisible shows plain text with the show icon, and false masks the text with
     * the hide icon.
     */
    private void refreshPasswordVisibility() {
        // Changing the transformation can move the cursor, so it is put back at the end only when
        // the field is focused and has a selection.
        if (viewBinding.etPass.hasFocus() && viewBinding.etPass.getSelectionStart() != -1) {
            // Move the cursor to the end once the transformation has been applied
            viewBinding.etPass.post(this::moveCursorToEnd);
        }

        viewBinding.ivPassToggle.setImageDrawable(
                getDrawable(passwordVisible ? R.drawable.ic_show_pwd : R.drawable.ic_hide_pwd)
        );

        viewBinding.etPass.setTransformationMethod(
                passwordVisible
                        ? HideReturnsTransformationMethod.getInstance()
                        : PasswordTransformationMethod.getInstance()
        );
    }

    /**
     * Places the cursor after the last character of the password field.
     */
    public final void moveCursorToEnd() {
        viewBinding.etPass.setSelection(viewBinding.etPass.getText().length());
    }

    @Override
    public void initData() {
        // Reconfigures the second field, the send-code button and the account limits for code or
        // password login, and follows the current phone/email choice.
        viewBinding.rgLoginType.setOnCheckedChangeListener((group, checkedId) -> {
            Logger.log("cccccc", "rgLoginType--------------->");
            if (checkedId == viewBinding.rbCodeLogin.getId()) {
                viewBinding.rgLoginType.setBackgroundResource(R.drawable.ic_login_pass_bg);
                viewBinding.tvSendCode.setVisibility(View.VISIBLE);
                viewBinding.tvForgetPass.setVisibility(View.GONE);
                viewBinding.rbPhone.setText(getResources().getText(R.string.login_phone_code_check));
                viewBinding.rbEmail.setText(getResources().getText(R.string.login_email_code_check));
                viewBinding.tvPassLabel.setText(getResources().getText(R.string.login_code));
                viewBinding.etPass.setHint(getResources().getText(R.string.login_please_enter_code));
                viewBinding.etPass.setText("");
                // Code digits are shown in plain text, and the toggle is hidden below, so the user
                // cannot mask them again.
                passwordVisible = true;
                refreshPasswordVisibility();
                viewBinding.etPass.setInputType(InputType.TYPE_CLASS_NUMBER);
                viewBinding.ivPassToggle.setVisibility(View.GONE);
                // Codes are capped at 6 characters, phone numbers at 11, and emails and passwords
                // at 40. The channel listener below applies the same account caps.
                InputFilter[] filters = {new InputFilter.LengthFilter(6)};
                viewBinding.etPass.setFilters(filters);

                if (viewBinding.rbPhone.isChecked()) {
                    viewBinding.tvAreaCode.setVisibility(View.VISIBLE);
                    viewBinding.tvAccountLabel.setText(getResources().getText(R.string.login_phone));
                    viewBinding.etAccount.setHint(getResources().getText(R.string.login_please_enter_phone));
                    viewBinding.etAccount.setInputType(InputType.TYPE_CLASS_NUMBER);
                    InputFilter[] filters1 = {new InputFilter.LengthFilter(11)};
                    viewBinding.etAccount.setFilters(filters1);
                } else {
                    viewBinding.tvAreaCode.setVisibility(View.GONE);
                    viewBinding.tvAccountLabel.setText(getResources().getText(R.string.login_email));
                    viewBinding.etAccount.setHint(getResources().getText(R.string.login_please_enter_email));
                    viewBinding.etAccount.setInputType(InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
                    InputFilter[] filters1 = {new InputFilter.LengthFilter(40)};
                    viewBinding.etAccount.setFilters(filters1);
                }

            }
            if (checkedId == viewBinding.rbPassLogin.getId()) {
                viewBinding.rgLoginType.setBackgroundResource(R.drawable.ic_login_code_bg);
                viewBinding.tvSendCode.setVisibility(View.GONE);
                viewBinding.tvForgetPass.setVisibility(View.VISIBLE);
                viewBinding.rbPhone.setText(getResources().getText(R.string.login_phone));
                viewBinding.rbEmail.setText(getResources().getText(R.string.login_email));
                viewBinding.tvAccountLabel.setText(getResources().getText(R.string.login_account));
                viewBinding.tvPassLabel.setText(getResources().getText(R.string.login_pass));
                viewBinding.etPass.setHint(getResources().getText(R.string.login_please_enter_pass));
                viewBinding.etPass.setText("");
                // Password mode always starts masked, whatever state the toggle was left in.
                passwordVisible = false;
                refreshPasswordVisibility();
                viewBinding.etPass.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                viewBinding.ivPassToggle.setVisibility(View.VISIBLE);
                InputFilter[] filters = {new InputFilter.LengthFilter(40)};
                viewBinding.etPass.setFilters(filters);
                if (viewBinding.rbPhone.isChecked()) {
                    viewBinding.tvAreaCode.setVisibility(View.VISIBLE);
                    viewBinding.etAccount.setHint(getResources().getText(R.string.login_please_enter_account));
                    viewBinding.etAccount.setInputType(InputType.TYPE_CLASS_NUMBER);
                    InputFilter[] filters1 = {new InputFilter.LengthFilter(11)};
                    viewBinding.etAccount.setFilters(filters1);
                } else {
                    viewBinding.tvAreaCode.setVisibility(View.GONE);
                    viewBinding.etAccount.setHint(getResources().getText(R.string.login_please_enter_account));
                    viewBinding.etAccount.setInputType(InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
                    InputFilter[] filters1 = {new InputFilter.LengthFilter(40)};
                    viewBinding.etAccount.setFilters(filters1);
                }

            }
        });
        // This is set only after the listener above is attached, so the check change reaches it
        // and applies the password-mode labels, filters and input types.
        viewBinding.rbPassLogin.setChecked(true);
        // Reconfigures the account field for phone or email, and follows the current login type
        // for labels and hints.
        viewBinding.rgLogin.setOnCheckedChangeListener((group, checkedId) -> {
            Logger.log("cccccc", "rgLogin--------------->");
            if (checkedId == viewBinding.rbPhone.getId()) {
                viewBinding.tvAreaCode.setVisibility(View.VISIBLE);
                viewBinding.etAccount.setInputType(InputType.TYPE_CLASS_NUMBER);
                // Switching channel clears both fields, so a phone number is never kept as an
                // email or the reverse.
                viewBinding.etAccount.getText().clear();

                viewBinding.etAccount.setInputType(InputType.TYPE_CLASS_NUMBER);

                viewBinding.etPass.getText().clear();

                InputFilter[] filters = {new InputFilter.LengthFilter(11)};
                viewBinding.etAccount.setFilters(filters);

                // Labels and hints also depend on the login type, and must stay in step with the
                // rgLoginType listener above.
                if (viewBinding.rbCodeLogin.isChecked()) {
                    viewBinding.etAccount.setHint(getResources().getText(R.string.login_please_enter_phone));
                    viewBinding.etPass.setHint(getResources().getText(R.string.login_please_enter_code));
                    viewBinding.tvAccountLabel.setText(getResources().getText(R.string.login_phone));
                    viewBinding.tvPassLabel.setText(getResources().getText(R.string.login_code));
                    viewBinding.tvSendCode.setVisibility(View.VISIBLE);
                } else {
                    viewBinding.etAccount.setHint(getResources().getText(R.string.login_please_enter_account));
                    viewBinding.etPass.setHint(getResources().getText(R.string.login_please_enter_pass));
                    viewBinding.tvAccountLabel.setText(getResources().getText(R.string.login_account));
                    viewBinding.tvPassLabel.setText(getResources().getText(R.string.login_pass));
                    viewBinding.tvSendCode.setVisibility(View.GONE);
                }

            }
            if (checkedId == viewBinding.rbEmail.getId()) {
                viewBinding.tvAreaCode.setVisibility(View.GONE);
                viewBinding.etAccount.setInputType(InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
                viewBinding.etAccount.getText().clear();

                viewBinding.etAccount.setInputType(InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);

                viewBinding.etPass.getText().clear();

                InputFilter[] filters = {new InputFilter.LengthFilter(40)};
                viewBinding.etAccount.setFilters(filters);

                if (viewBinding.rbCodeLogin.isChecked()) {
                    viewBinding.etAccount.setHint(getResources().getText(R.string.login_please_enter_email));
                    viewBinding.etPass.setHint(getResources().getText(R.string.login_please_enter_code));
                    viewBinding.tvAccountLabel.setText(getResources().getText(R.string.login_email));
                    viewBinding.tvPassLabel.setText(getResources().getText(R.string.login_code));
                    viewBinding.tvSendCode.setVisibility(View.VISIBLE);
                } else {
                    viewBinding.etAccount.setHint(getResources().getText(R.string.login_please_enter_account));
                    viewBinding.etPass.setHint(getResources().getText(R.string.login_please_enter_pass));
                    viewBinding.tvAccountLabel.setText(getResources().getText(R.string.login_account));
                    viewBinding.tvPassLabel.setText(getResources().getText(R.string.login_pass));
                    viewBinding.tvSendCode.setVisibility(View.GONE);
                }
            }
        });

        //跳转注册页_________________________________________________________________
        viewBinding.tvRegister.setOnClickListener(new ThrottleClickListener(view -> {
            // REORDER_TO_FRONT brings an existing register page forward instead of stacking a new
            // one.
            RouteNavigator.getInstance().build("/activity/RegisterActivity").withFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT).navigation();
        }));

        //忘记密码___________________________________________________________________
        viewBinding.tvForgetPass.setOnClickListener(new ThrottleClickListener(view -> {
            RouteNavigator.getInstance().build("/activity/ResetPassActivity").navigation();
        }));

        viewBinding.ivAgree.setOnClickListener(view -> {
            viewBinding.ivAgree.setSelected(!viewBinding.ivAgree.isSelected());
        });
        viewBinding.tvAgree.setOnClickListener(view -> {
            viewBinding.ivAgree.setSelected(!viewBinding.ivAgree.isSelected());
        });

        viewBinding.tvSendCode.setOnClickListener(new ThrottleClickListener(view -> {
            sendVerificationCode();
        }));

        viewBinding.btnLogin.setOnClickListener(new ThrottleClickListener(view -> {
            performLogin();
        }));

        viewBinding.tvUserAgreement.setOnClickListener(new ThrottleClickListener(v -> {
            Bundle bundle = new Bundle();
            // AgreementActivity picks the text by agreement_type. This screen uses 1, 2 and 4.
            bundle.putInt("agreement_type", 1);
            RouteNavigator.getInstance().build("/activity/AgreementActivity").with(bundle).navigation();
        }));

        viewBinding.tvPrivacyAgreement.setOnClickListener(new ThrottleClickListener(v -> {
            Bundle bundle = new Bundle();
            bundle.putInt("agreement_type", 2);
            RouteNavigator.getInstance().build("/activity/AgreementActivity").with(bundle).navigation();
        }));

        viewBinding.tvCompanyAgreement.setOnClickListener(new ThrottleClickListener(v -> {
            Bundle bundle = new Bundle();
            bundle.putInt("agreement_type", 4);
            RouteNavigator.getInstance().build("/activity/AgreementActivity").with(bundle).navigation();
        }));

        viewBinding.ivPassToggle.setOnClickListener(this::onPasswordToggleClick);
        // Applies the initial state, with passwordVisible false, so the field starts masked.
        refreshPasswordVisibility();
    }


    /**
     * Checks for an empty account first, then its format. Each failure shows a toast and sends
     * nothing.
     */
    private void sendVerificationCode() {
        String authAccount = viewBinding.etAccount.getText().toString().trim();
        String countryCode = viewBinding.tvAreaCode.getText().toString().trim();
        if (viewBinding.rbPhone.isChecked()) {
            if (TextUtils.isEmpty(authAccount)) {
                Toaster.show(R.string.login_please_enter_phone);
                return;
            }
            // The area-code text is prefixed for validation only. The request carries the bare
            // number and the country code as separate arguments.
            if (!PasswordValidator.isValidPhone(countryCode + authAccount)) {
                Toaster.show(R.string.login_enter_phone_error);
                return;
            }
            // Both channels pass the same 3 as the first argument.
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
     * Validates in the order empty account, empty second field, then account format. Each failure
     * shows a toast and stops.
     */
    public final void performLogin() {
        String authAccount = viewBinding.etAccount.getText().toString().trim();
        String countryCode = viewBinding.tvAreaCode.getText().toString().trim();
        // The password is trimmed too, so leading or trailing spaces never reach the request.
        String pass = viewBinding.etPass.getText().toString().trim();
        // Agreement consent is the selected state of ivAgree, which both the icon and its text
        // toggle.
        boolean isCheck = viewBinding.ivAgree.isSelected();
        if (viewBinding.rbCodeLogin.isChecked()) {
            if (viewBinding.rbPhone.isChecked()) {
                if (TextUtils.isEmpty(authAccount)) {
                    Toaster.show(R.string.login_please_enter_phone);
                    return;
                }
                if (TextUtils.isEmpty(pass)) {
                    Toaster.show(R.string.login_please_enter_code);
                    return;
                }
                if (PasswordValidator.isValidPhone(countryCode + authAccount)) {
                    // The fields are stored after validation but before the agreement check, so
                    // retryLogin can replay them even if the agreement dialog was dismissed.
                    account = authAccount;
                    this.countryCode = countryCode;
                    verifyCode = pass;
                    if (isCheck) {
                        viewModel.phoneLogin(authAccount, countryCode, pass);
                    } else {
                        // Confirming marks consent as given and sends the same request with the
                        // values already captured, without validating again.
                        AgreementTipDialog tipDialog = new AgreementTipDialog(this,1, new AgreementTipDialog.AgreementConfirmListener() {
                            @Override
                            public void onConfirm() {
                                viewBinding.ivAgree.setSelected(true);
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
                    this.countryCode = null;
                    verifyCode = pass;
                    if (isCheck) {
                        viewModel.emailLogin(authAccount, pass);
                    } else {
                        AgreementTipDialog tipDialog = new AgreementTipDialog(this,1, new AgreementTipDialog.AgreementConfirmListener() {
                            @Override
                            public void onConfirm() {
                                viewBinding.ivAgree.setSelected(true);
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
            if (viewBinding.rbPhone.isChecked()) {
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
                        viewModel.passLogin(authAccount, countryCode, pass);
                    } else {
                        AgreementTipDialog tipDialog = new AgreementTipDialog(this,1, new AgreementTipDialog.AgreementConfirmListener() {
                            @Override
                            public void onConfirm() {
                                viewBinding.ivAgree.setSelected(true);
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
                        // The email password login passes a null country code, and the server call
                        // is told apart from the phone one only by that.
                        viewModel.passLogin(authAccount, null, pass);
                    } else {
                        AgreementTipDialog tipDialog = new AgreementTipDialog(this,1, new AgreementTipDialog.AgreementConfirmListener() {
                            @Override
                            public void onConfirm() {
                                viewBinding.ivAgree.setSelected(true);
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
     * Replays the request with the account, countryCode and verifyCode stored by the last
     * validated performLogin. In password mode countryCode is null for email, which matches the
     * call made by the email branch there.
     */
    public final void retryLogin() {
        if (viewBinding.rbCodeLogin.isChecked()) {
            if (viewBinding.rbPhone.isChecked()) {
                viewModel.phoneLogin(account, countryCode, verifyCode);
            } else {
                viewModel.emailLogin(account, verifyCode);
            }
        } else {
            viewModel.passLogin(account, countryCode, verifyCode);
        }
    }

    /**
     * This runs only after the view model reports that the code was sent. The send button stays
     * disabled until the timer finishes.
     */
    private void startCountDown() {
        viewBinding.tvSendCode.setEnabled(false);
        // Runs for 60 s and ticks every second.
        countDownTimer = new CountDownTimer(60000L, 1000L) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Whole seconds are shown using integer division, for example 59 987 ms shows as
                // 59.
                viewBinding.tvSendCode.setText(String.format(getResources().getString(R.string.login_send_code_again), millisUntilFinished / 1000 + ""));
            }

            @Override
            public void onFinish() {
                viewBinding.tvSendCode.setEnabled(true);
                viewBinding.tvSendCode.setText(getResources().getText(R.string.login_send_code));
            }
        }.start();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops pending ticks so they do not update views of a destroyed activity. Only the most
        // recently started timer is held here.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back closes the whole task rather than returning to a previous screen.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finishAffinity();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
