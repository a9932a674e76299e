/*
 * First step of changing the bound phone: the user requests a code for the current number, enters
 * it, and is sent on to the screen for binding a new number. initView caches the user info and
 * shows a masked number. requestCode sends the code request through the view model. The codeSent
 * LiveData then starts a 60-second countdown that locks the send button. The timer is held in a
 * field so onDestroy can cancel it.
 */
package com.hb.zhiwenshouji.activity;

import android.os.CountDownTimer;
import android.text.TextUtils;

import androidx.lifecycle.ViewModelProvider;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.hb.common.base.BaseMVVMActivity;
import com.hb.zhiwenshouji.R;
import com.hb.zhiwenshouji.bean.login.UserInfoBean;
import com.hb.zhiwenshouji.databinding.ActivityChangePhoneBinding;
import com.hb.zhiwenshouji.viewmodel.LoginViewModel;
import com.hjq.toast.Toaster;

import com.alibaba.android.arouter.launcher.ARouter;

import app.util.UserInfoManager;
import app.util.ThrottleClickListener;

/**
 * 修改手机
 */
@Route(path = "/activity/ChangePhoneActivity")
public class ChangePhoneActivity extends BaseMVVMActivity<ActivityChangePhoneBinding, LoginViewModel> {

    /**
     * Holds the running countdown so onDestroy can cancel it; it is replaced each time a code is
     * sent.
     */
    public CountDownTimer countDownTimer;
    /**
     * Set in initView and read by requestCode; while it is null, tapping send does nothing.
     */
    public UserInfoBean userInfo;

    @Override
    public void initData2() {
        // Each emission starts a new countdown, and any earlier timer held in countDownTimer is
        // replaced, not cancelled. The emitted value is not used.
        viewModel.codeSent.observe(this, time -> {
            startCountDown();
        });
    }

    @Override
    public LoginViewModel createViewModel(ViewModelProvider viewModelProvider) {
        return viewModelProvider.get(LoginViewModel.class);
    }

    @Override
    public ActivityChangePhoneBinding createViewBinding() {
        return ActivityChangePhoneBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initView() {
        userInfo = UserInfoManager.getInstance().getUserInfo();
        if (userInfo != null) {
            // The area code is shown with a leading plus sign, for example an area code of 86 is
            // shown as "+86".
            binding.tvAreaCode.setText("+" + userInfo.getAreaCode());
            // Only numbers of exactly 11 characters are masked. For example, 13812345678 becomes
            // "138****5678": the first three characters, four stars, then the characters from
            // index 7 on. Numbers of any other length are shown in full.
            if (!TextUtils.isEmpty(userInfo.getMobile()) && userInfo.getMobile().length() == 11) {
                String str = userInfo.getMobile();
                String desensitizedStr = String.format("%s****%s", str.substring(0, 3), str.substring(7));
                binding.tvPhone.setText(desensitizedStr);
            } else {
                binding.tvPhone.setText(userInfo.getMobile());
            }
        }
    }

    @Override
    public void initData() {
        binding.tvSendCode.setOnClickListener(new ThrottleClickListener(v -> {
            requestCode();
        }));
        binding.btnNext.setOnClickListener(new ThrottleClickListener(v -> {
            // Only an empty check is made here. The entered code is passed on as the "bound_phone"
            // extra, and this screen finishes, so Back from the next screen skips it.
            String str = binding.etCode.getText().toString().trim();
            if (TextUtils.isEmpty(str)) {
                Toaster.show(getResources().getString(R.string.login_please_enter_code));
                return;
            }
            //跳转设置手机界面
            ARouter.getInstance().build("/activity/BoundPhoneActivity")
                    .withString("bound_phone", str)
                    .navigation();
            finish();
        }));
    }

    private void requestCode() {
        if (userInfo != null) {
            // Sends the code to the cached mobile and area code. The 7 is passed through unchanged
            // to sendUserPhoneCode.
            viewModel.sendUserPhoneCode(this, 7, userInfo.getMobile(), userInfo.getAreaCode());
        }
    }

    private void startCountDown() {
        binding.tvSendCode.setEnabled(false);
        // Runs 60 s with a tick every second. onTick divides the remaining milliseconds by 1000,
        // so 59,999 ms shows as 59.
        countDownTimer = new CountDownTimer(60 * 1000, 1000) {
            @Override
            public void onTick(long l) {
                binding.tvSendCode.setText(String.format(getResources().getString(R.string.login_send_code_again), "" + (l / 1000)));
            }

            @Override
            public void onFinish() {
                // Re-enables the send button and restores its original label once the countdown
                // ends.
                binding.tvSendCode.setEnabled(true);
                binding.tvSendCode.setText(getResources().getText(R.string.login_send_code));
            }
        }.start();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancelling stops onTick and onFinish from updating the views of this destroyed activity.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }
}
