/*
 * Starts a change of the signed-in user's email. It shows the current address, asks the view model
 * to send a code to it, and passes the entered code to the screen that binds the new email. A
 * code-sent result locks the send button for 60 seconds, and the timer is cancelled when the
 * activity is destroyed.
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
import com.hb.zhiwenshouji.databinding.ActivityChangeEmailBinding;
import com.hb.zhiwenshouji.viewmodel.LoginViewModel;
import com.hjq.toast.Toaster;

import com.alibaba.android.arouter.launcher.ARouter;

import app.util.UserInfoManager;
import app.util.ThrottleClickListener;

@Route(path = "/activity/ChangeEmailActivity")
public class ChangeEmailActivity extends BaseMVVMActivity<ActivityChangeEmailBinding, LoginViewModel> {


    /**
     * A new timer is created for each code-sent result. It is kept so onDestroy can cancel it.
     */
    public CountDownTimer countDownTimer;
    /**
     * Read once in initView. If it is null, the email stays blank and the send button does
     * nothing.
     */
    public UserInfoBean userInfo;


    @Override
    public ActivityChangeEmailBinding createViewBinding() {
        return ActivityChangeEmailBinding.inflate(getLayoutInflater());
    }

    @Override
    public LoginViewModel createViewModel(ViewModelProvider provider) {
        return provider.get(LoginViewModel.class);
    }

    @Override
    public void initView() {
        userInfo = UserInfoManager.getInstance().getUserInfo();
        if(userInfo!=null){
            binding.emailText.setText(userInfo.getEmail());
        }

    }

    @Override
    public void initData() {

        binding.sendCodeButton.setOnClickListener(new ThrottleClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sendVerificationCode();
            }
        }));

        binding.nextButton.setOnClickListener(new ThrottleClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only checks that a code was typed. The code is not verified here; it is passed
                // on under "bound_email".
                String codeText = binding.codeEdit.getText().toString().trim();
                if(TextUtils.isEmpty(codeText)){
                    Toaster.show(getResources().getString(R.string.login_please_enter_code));
                    return;
                }

                ARouter.getInstance().build("/activity/BoundEmailActivity").withString("bound_email", codeText).navigation();
                finish();
            }
        }));

    }

    @Override
    public void initData2() {
        // Each emitted value restarts the countdown, whatever its text.
        viewModel.codeSent.observe(this, new Observer<String>() {
            @Override
            public void onChanged(String result) {
                startCountdown();
            }
        });

    }

    private void sendVerificationCode() {

        if(userInfo!=null){
            viewModel.sendUserEmailCode(this, 7, userInfo.getEmail());
        }
    }

    /**
     * 开始倒计时
     */
    private void startCountdown() {
        binding.sendCodeButton.setEnabled(false); // 禁用按钮
        // The label shows whole seconds left, so 42700 ms reads as 42 through integer division.
        countDownTimer = new CountDownTimer(60000, 1000) { // 60秒倒计时，每秒更新一次
            @Override
            public void onTick(long millisUntilFinished) {
                binding.sendCodeButton.setText(String.format(getResources().getString(R.string.login_send_code_again), ""+millisUntilFinished / 1000));
            }

            @Override
            public void onFinish() {
                binding.sendCodeButton.setEnabled(true); // 启用按钮
                binding.sendCodeButton.setText(getResources().getText(R.string.login_send_code)); // 恢复按钮文本
            }
        }.start();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stopping the timer keeps onTick and onFinish from touching this screen's views after it
        // is destroyed.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }
}
