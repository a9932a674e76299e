/*
 * Lets the user bind an email address, or replace one already bound, by requesting a code and then
 * submitting it together with the address. The "bound_email" extra stored in boundPhone picks the
 * path: when it is empty the screen sends code type 6 and calls bindEmail on the view model, and
 * otherwise it sends type 4 and calls changeBindEmail with the old value. A codeSent update from
 * the view model starts a 60-second lock on the send button. Either bind result shows a success
 * toast, posts a "bound_email" EventMessage on EventBus and closes the screen.
 */
package com.hb.zhiwenshouji.activity;

import android.os.CountDownTimer;
import android.text.TextUtils;

import androidx.lifecycle.ViewModelProvider;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.hb.common.base.BaseMVVMActivity;
import com.hb.zhiwenshouji.R;
import com.hb.zhiwenshouji.databinding.ActivityBoundEmailBinding;
import com.hb.zhiwenshouji.viewmodel.LoginViewModel;
import com.hjq.toast.Toaster;

import app.event.EventMessage;

import app.util.PasswordValidator;
import app.util.ThrottleClickListener;

import org.greenrobot.eventbus.EventBus;

@Route(path = "/activity/BoundEmailActivity")
public class BoundEmailActivity extends BaseMVVMActivity<ActivityBoundEmailBinding, LoginViewModel> {

    /**
     * Comes from the "bound_email" extra (the code ChangeEmailActivity checked for the current
     * address). When non-empty, the change path is taken; when empty or
     * null, the first-time bind path is taken.
     */
    public String boundPhone;
    /**
     * Holds the latest resend countdown so onDestroy can cancel it; it stays null until the first
     * code is reported as sent.
     */
    public CountDownTimer countDownTimer;

    @Override
    public LoginViewModel createViewModel(ViewModelProvider provider) {
        return provider.get(LoginViewModel.class);
    }

    @Override
    public ActivityBoundEmailBinding createViewBinding() {
        return ActivityBoundEmailBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initView() {
        boundPhone = getIntent().getStringExtra("bound_email");
    }

    @Override
    public void initData() {
        binding.sendCodeButton.setOnClickListener(new ThrottleClickListener(v -> sendEmailCode()));
        binding.confirmButton.setOnClickListener(new ThrottleClickListener(v -> bindEmail()));
    }

    @Override
    public void initData2() {
        // The countdown starts when the view model reports the code went out, not on the tap, so a
        // failed send leaves the button usable.
        viewModel.codeSent.observe(this, msg -> startCountdown());
        // First-time bind and change results are handled identically; the event goes out before
        // finish so EventBus subscribers learn of the new address.
        viewModel.emailBindResult.observe(this, msg -> {
            Toaster.show(getResources().getString(R.string.login_set_success));
            EventBus.getDefault().post(new EventMessage("bound_email"));
            finish();
        });
        viewModel.emailChangeResult.observe(this, msg -> {
            Toaster.show(getResources().getString(R.string.login_set_success));
            EventBus.getDefault().post(new EventMessage("bound_email"));
            finish();
        });
    }

    public final void sendEmailCode() {
        String email = binding.emailInput.getText().toString().trim();

        // Emptiness is checked before format, so blank input gets the "enter email" toast rather
        // than the format error.
        if (TextUtils.isEmpty(email)) {
            Toaster.show(getResources().getString(R.string.login_please_enter_email));
            return;
        }

        if (!PasswordValidator.isValidEmail(email)) {
            Toaster.show(R.string.login_enter_email_error);
            return;
        }

        // Code type 6 is requested for a first-time bind and type 4 when an address is already
        // bound; the same value later chooses bindEmail or changeBindEmail.
        if (TextUtils.isEmpty(boundPhone)) {
            viewModel.sendUserEmailCode(this, 6, email);
        } else {
            viewModel.sendUserEmailCode(this, 4, email);
        }
    }

    public final void startCountdown() {
        binding.sendCodeButton.setEnabled(false);
        // 60000 ms in total with 1000 ms ticks; onTick shows the whole seconds left by integer
        // division, so 42300 ms displays 42.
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

    public final void bindEmail() {
        String email = binding.emailInput.getText().toString().trim();
        String code = binding.codeInput.getText().toString().trim();

        // Checks run in order (empty email, empty code, then email format), and the first failure
        // shows its toast and returns without calling the view model.
        if (TextUtils.isEmpty(email)) {
            Toaster.show(getResources().getString(R.string.login_please_enter_email));
            return;
        }

        if (TextUtils.isEmpty(code)) {
            Toaster.show(getResources().getString(R.string.login_please_enter_code));
            return;
        }

        if (!PasswordValidator.isValidEmail(email)) {
            Toaster.show(R.string.login_enter_email_error);
            return;
        }

        // On the change path the previously bound value is passed as the first argument, ahead of
        // the code and the new address.
        if (!TextUtils.isEmpty(boundPhone)) {
            viewModel.changeBindEmail(boundPhone, code, email);
        } else {
            viewModel.bindEmail(code, email);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops a running countdown so its ticks no longer write to the button after the activity
        // is destroyed; the null check covers screens where no code was ever sent.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }
}
