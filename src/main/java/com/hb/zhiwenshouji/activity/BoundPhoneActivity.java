/*
 * Works like the email binding screen but for a phone number: the user sends a code to a number
 * with a country code, then submits the code to bind it or, when the "bound_phone" extra is
 * non-empty, to replace the bound number. Validation joins the country code and the number as
 * typed, while the view model calls get the country code with every '+' removed. A codeSent update
 * from LoginViewModel starts the 60-second resend lock. Either mobile result shows a toast, posts
 * a "bound_phone" EventMessage and finishes.
 */
package com.hb.zhiwenshouji.activity;

import android.os.CountDownTimer;
import android.text.TextUtils;

import androidx.lifecycle.ViewModelProvider;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.hb.common.base.BaseMVVMActivity;
import com.hb.zhiwenshouji.R;
import com.hb.zhiwenshouji.databinding.ActivityBoundPhoneBinding;
import com.hb.zhiwenshouji.viewmodel.LoginViewModel;
import com.hjq.toast.Toaster;

import app.event.EventMessage;

import app.util.PasswordValidator;
import app.util.ThrottleClickListener;

import org.greenrobot.eventbus.EventBus;

@Route(path = "/activity/BoundPhoneActivity")
public class BoundPhoneActivity extends BaseMVVMActivity<ActivityBoundPhoneBinding, LoginViewModel> {

    /**
     * Set from countryCodeView only in sendPhoneCode; bindPhone uses the value stored by the last
     * sendPhoneCode call rather than reading the view again.
     */
    public String countryCode;
    /**
     * Taken from the "bound_phone" extra; a non-empty value selects the change path, and an empty
     * or null value selects the first-time bind path.
     */
    public String boundPhone;
    public CountDownTimer countDownTimer;

    @Override
    public LoginViewModel createViewModel(ViewModelProvider provider) {
        return provider.get(LoginViewModel.class);
    }

    @Override
    public ActivityBoundPhoneBinding createViewBinding() {
        return ActivityBoundPhoneBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initView() {
        boundPhone = getIntent().getStringExtra("bound_phone");
    }

    @Override
    public void initData() {
        binding.sendCodeButton.setOnClickListener(new ThrottleClickListener(v -> sendPhoneCode()));
        binding.confirmButton.setOnClickListener(new ThrottleClickListener(v -> bindPhone()));
    }

    @Override
    public void initData2() {
        // The resend lock starts only once the view model reports the code as sent, not when the
        // button is tapped.
        viewModel.codeSent.observe(this, msg -> startCountdown());

        viewModel.mobileChangeResult.observe(this, msg -> {
            Toaster.show(getResources().getString(R.string.login_set_success));
            EventBus.getDefault().post(new EventMessage("bound_phone"));
            finish();
        });
        viewModel.mobileBindResult.observe(this, msg -> {
            Toaster.show(getResources().getString(R.string.login_set_success));
            EventBus.getDefault().post(new EventMessage("bound_phone"));
            finish();
        });
    }

    private void sendPhoneCode() {
        String phone = binding.phoneInput.getText().toString().trim();
        // Stored in the field so the later confirm step submits the same country code that the
        // code was sent for.
        countryCode = binding.countryCodeView.getText().toString().trim();

        if (TextUtils.isEmpty(phone)) {
            Toaster.show(getResources().getString(R.string.login_please_enter_phone));
            return;
        }

        // Validation keeps the '+', so "+44" with "12345" is checked as "+4412345".
        if (!PasswordValidator.isValidPhone(countryCode + phone)) {
            Toaster.show(R.string.login_enter_phone_error);
            return;
        }

        // Code type 6 is requested for a first bind and type 4 when a number is already bound; the
        // '+' is stripped for the request, so "+44" is sent as "44".
        if (TextUtils.isEmpty(boundPhone)) {
            viewModel.sendUserPhoneCode(this, 6, phone, countryCode.replace("+", ""));
        } else {
            viewModel.sendUserPhoneCode(this, 4, phone, countryCode.replace("+", ""));
        }
    }

    private void startCountdown() {
        binding.sendCodeButton.setEnabled(false);
        // 60000 ms in total with 1000 ms ticks; each tick shows the whole seconds left, so 42300
        // ms displays 42.
        countDownTimer = new CountDownTimer(60000, 1000) {
            public void onTick(long millisUntilFinished) {
                binding.sendCodeButton.setText(String.format(getResources().getString(R.string.login_send_code_again), millisUntilFinished / 1000 + ""));
            }

            public void onFinish() {
                binding.sendCodeButton.setEnabled(true);
                binding.sendCodeButton.setText(getResources().getText(R.string.login_send_code));
            }
        }.start();
    }

    public final void bindPhone() {
        String phone = binding.phoneInput.getText().toString().trim();
        String code = binding.codeInput.getText().toString().trim();

        // Checks run in order (empty phone, empty code, then format) and stop at the first failure
        // with its toast, before any view model call.
        if (TextUtils.isEmpty(phone)) {
            Toaster.show(getResources().getString(R.string.login_please_enter_phone));
            return;
        }

        if (TextUtils.isEmpty(code)) {
            Toaster.show(getResources().getString(R.string.login_please_enter_code));
            return;
        }

        if (!PasswordValidator.isValidPhone(countryCode + phone)) {
            Toaster.show(R.string.login_enter_phone_error);
            return;
        }

        // The change call receives the old bound number first, then the code, the new number and
        // the country code without '+'.
        if (!TextUtils.isEmpty(boundPhone)) {
            viewModel.changeBindMobile(boundPhone, code, phone, countryCode.replace("+", ""));
        } else {
            viewModel.bindMobile(code, phone, countryCode.replace("+", ""));
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancels the countdown so its callbacks stop touching the button once the activity is
        // destroyed; the null check covers screens where no code was ever sent.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }
}
