/*
 * Startup gate that decides where the app goes after launch. On first run the agreement dialog
 * must be accepted, which initialises the SDK, before the substation config is loaded. A loaded
 * config leads to the login check. With no token the flow routes to login; with a token it loads
 * user info, then routes to main on success. On failure it routes to login or main depending on
 * the error code. A failed config load is retried at most once after a random delay.
 */
package com.hb.zhiwenshouji.activity;

import android.text.TextUtils;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.hb.common.base.BaseMVVMActivity;
import com.hb.zhiwenshouji.application.ZwsjApplication;
import com.hb.zhiwenshouji.bean.login.UserInfoBean;
import com.hb.zhiwenshouji.bean.mine.SubstationGetInfoBean;
import com.hb.zhiwenshouji.databinding.ActivitySplashBinding;
import com.hb.zhiwenshouji.viewmodel.SplashViewModel;

import app.dialog.AgreementDialog;

import app.util.UserInfoManager;

import com.alibaba.android.arouter.launcher.ARouter;

import java.util.Random;

import log.Logger;
import tools.PreferenceUtils;

@Route(path = "/activity/SplashActivity")
public class SplashActivity extends BaseMVVMActivity<ActivitySplashBinding, SplashViewModel> {
    /**
     * Counts config-load failures. The first failure makes it 1 and schedules a retry; a second
     * failure makes it 2 and nothing further happens, so the splash stays on screen.
     */
    public int retryCount = 0;

    @Override
    public SplashViewModel createViewModel(ViewModelProvider viewModelProvider) {
        return viewModelProvider.get(SplashViewModel.class);
    }

    @Override
    public ActivitySplashBinding createViewBinding() {
        return ActivitySplashBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initView() {

    }

    @Override
    public void initData() {
        // When the flag is false, initSdk and the config load run only from the agreement
        // callback, so nothing starts until the user agrees.
        boolean agree = PreferenceUtils.getBoolean("agreement", false);
        if (!agree) {
            AgreementDialog agreementDialog = new AgreementDialog(this, new AgreementDialog.AgreementListener() {
                @Override
                public void onAgreed() {
                    ZwsjApplication.instance.initSdk();
                    viewModel.loadContactConfig();
                }
            });
            agreementDialog.show();
        } else {
            viewModel.loadContactConfig();
        }
    }

    @Override
    public void initData2() {
        //获取用户信息成功
        viewModel.userInfo.observe(this, new Observer<UserInfoBean>() {
            @Override
            public void onChanged(UserInfoBean userInfoBean) {
                Logger.log("cccccc", "userInfoLiveData--------------->");
                ARouter.getInstance().build("/app/MainActivity").navigation();
                finish();
            }
        });

        //获取用户信息失败
        viewModel.userInfoErrorCode.observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(Integer errorCode) {
                Logger.log("cccccc", "userInfoFailLiveData--------------->" + errorCode);
                // Only these three codes clear the session and go to login. Any other code keeps
                // the stored session and continues to the main screen.
                if (errorCode == 455 || errorCode == 401 || errorCode == 490) {
                    UserInfoManager.getInstance().clearSession();
                    // finishAffinity rather than finish clears the whole task, so no screen from
                    // the previous session remains behind the login screen.
                    SplashActivity.this.finishAffinity();
                    ARouter.getInstance().build("/activity/LoginActivity").navigation();
                } else {
                    ARouter.getInstance().build("/app/MainActivity").navigation();
                    finish();
                }
            }
        });

        //分站信息请求 成功
        viewModel.contactConfig.observe(this, new Observer<SubstationGetInfoBean>() {
            @Override
            public void onChanged(SubstationGetInfoBean substationGetInfoBean) {
                //继续后续流程
                checkLoginState();
            }
        });

        //分站信息请求 失败
        viewModel.contactConfigError.observe(this, new Observer<String>() {
            @Override
            public void onChanged(String s) {
                //延时重试
                scheduleTimeout();
            }
        });

    }

    //检查是否登录
    public final void checkLoginState() {
        // An empty token skips the user-info request and goes straight to login; only a non-empty
        // token triggers loadUserInfo, whose observers handle the rest.
        if (TextUtils.isEmpty(UserInfoManager.getInstance().getToken())) {
            ARouter.getInstance().build("/activity/LoginActivity").navigation();
            finish();
        } else {
            viewModel.loadUserInfo();
        }
    }

    public final void scheduleTimeout() {
        retryCount++;
        if (retryCount < 2) {
            // 生成一个随机数，范围在 3到9 之间
            Random random = new Random();
            // nextInt(7) yields 0 to 6, so after adding 3 the delay is 3 to 9 seconds; for example
            // 4 becomes 7000 ms. Posting through splashView runs the reload on that view's
            // handler.
            int randomTime = random.nextInt(7) + 3;
            binding.splashView.postDelayed(() -> viewModel.loadContactConfig(), randomTime * 1000L);

        }
    }

}
