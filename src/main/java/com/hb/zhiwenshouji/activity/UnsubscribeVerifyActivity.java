/*
 * Second step of account cancellation. It shows the user's phone, masked, or else their email.
 * Tapping send requests a code for the phone if one is set, otherwise for the email. The entered
 * code is then submitted to cancel the account. When the view model reports a sent code, a
 * 60-second countdown disables the send button. When it reports a cancel result, the session is
 * cleared and the app restarts at the splash route. userInfo is loaded in initView and read by the
 * send handler, and countDownTimer is cancelled in onDestroy.
 */
package com.hb.zhiwenshouji.activity;

import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.hb.common.base.BaseMVVMActivity;
import com.hb.zhiwenshouji.R;
import com.hb.zhiwenshouji.bean.login.UserInfoBean;
import com.hb.zhiwenshouji.databinding.ActivityUnsubscribeVerifyBinding;
import com.hb.zhiwenshouji.viewmodel.LoginViewModel;
import com.hjq.toast.Toaster;

import app.util.ThrottleClickListener;
import app.util.UserInfoManager;

import com.alibaba.android.arouter.launcher.ARouter;

@Route(path = "/activity/UnsubscribeVerifyActivity")
public class UnsubscribeVerifyActivity extends BaseMVVMActivity<ActivityUnsubscribeVerifyBinding, LoginViewModel> {

    public UserInfoBean userInfo;
    public android.os.CountDownTimer countDownTimer;

    @Override
    public ActivityUnsubscribeVerifyBinding createViewBinding() {
        return ActivityUnsubscribeVerifyBinding.inflate(getLayoutInflater());
    }

    @Override
    public LoginViewModel createViewModel(ViewModelProvider viewModelProvider) {
        return viewModelProvider.get(LoginViewModel.class);
    }

    @Override
    public void initView() {
        // The account text is only filled when userInfo is non-null. An empty mobile falls through
        // to the email.
        userInfo = UserInfoManager.getInstance().getUserInfo();
        if (null != userInfo) {
            if (!TextUtils.isEmpty(userInfo.getMobile())) {
                if (!TextUtils.isEmpty(userInfo.getMobile()) && userInfo.getMobile().length() == 11) {
                    String phone = userInfo.getMobile();
                    // An 11-character number keeps its first three and last four characters, so
                    // "13812345678" becomes "138****5678".
                    phone = String.format("%s****%s", phone.substring(0, 3), phone.substring(7));
                    binding.accountText.setText(phone);
                }else {
                    binding.accountText.setText(userInfo.getMobile());
                }
            }else if (!TextUtils.isEmpty(userInfo.getEmail())){
                binding.accountText.setText(userInfo.getEmail());
            }
        }
    }

    @Override
    public void initData() {
        binding.sendCodeText.setOnClickListener(new ThrottleClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same priority as the display: phone first, email only when the phone is empty.
                // The value 9 is passed unchanged to either call.
                if (!TextUtils.isEmpty(userInfo.getMobile())) {
                    viewModel.sendUserPhoneCode(UnsubscribeVerifyActivity.this, 9, userInfo.getMobile(), userInfo.getAreaCode());
                }else if (!TextUtils.isEmpty(userInfo.getEmail())){
                    viewModel.sendUserEmailCode(UnsubscribeVerifyActivity.this, 9, userInfo.getEmail());
                }
            }
        }));

        binding.confirmButton.setOnClickListener(new ThrottleClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                verifyCode();
            }
        }));
    }

    @Override
    public void initData2() {
        // The emitted string is ignored. Any new value restarts the countdown.
        viewModel.codeSent.observe(this, new Observer<String>() {
            @Override
            public void onChanged(String s) {
                startCountdown();
            }
        });
        // The session is cleared before finishAffinity closes this activity and those below it in
        // the task. The splash route is then opened.
        viewModel.cancelAccountResult.observe(this, new Observer<String>() {
            @Override
            public void onChanged(String s) {
                UserInfoManager.getInstance().clearSession();
                finishAffinity();
                ARouter.getInstance().build("/activity/SplashActivity").navigation();
            }
        });
    }


    /**
     * Trimming means whitespace-only input counts as empty. It shows a toast and sends no request.
     */
    public final void verifyCode() {
        String code = binding.codeEdit.getText().toString().trim();

        if (TextUtils.isEmpty(code)) {
            Toaster.show(getResources().getString(R.string.login_please_enter_code));
            return;
        }
        viewModel.cancelAccount(code);
    }


    /**
     * Disabling the text first blocks a second send while the timer runs. Each new start replaces
     * the stored timer.
     */
    private void startCountdown() {
        binding.sendCodeText.setEnabled(false);
        countDownTimer = new CountDownTimer(60000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Integer division floors the value, so 59990 ms remaining shows as 59.
                binding.sendCodeText.setText(String.format(UnsubscribeVerifyActivity.this.getResources().getString(R.string.login_send_code_again), "" + millisUntilFinished / 1000));
            }

            @Override
            public void onFinish() {
                // Re-enables sending and restores the original label.
                binding.sendCodeText.setEnabled(true);
                binding.sendCodeText.setText(getResources().getText(R.string.login_send_code));
            }
        }.start();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancelling stops ticks from writing to the binding after the activity is gone.
        if (null != countDownTimer) {
            countDownTimer.cancel();
        }
    }
}
