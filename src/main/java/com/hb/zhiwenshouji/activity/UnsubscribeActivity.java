/*
 * Agreement step before account cancellation. Tapping the agree row flips the selected state of
 * the check view, and that state is the only record of agreement. The confirm button reads it: if
 * it is not set, a toast appears and nothing else happens. If it is set, the verify screen is
 * opened by route path.
 */
package com.hb.zhiwenshouji.activity;

import android.view.View;

import androidx.lifecycle.ViewModelProvider;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.hb.common.base.BaseMVVMActivity;
import com.hb.zhiwenshouji.R;
import com.hb.zhiwenshouji.databinding.ActivityUnsubscribeBinding;
import com.hb.zhiwenshouji.viewmodel.LoginViewModel;
import com.hjq.toast.Toaster;

import app.util.ThrottleClickListener;

import com.alibaba.android.arouter.launcher.ARouter;

@Route(path = "/activity/UnsubscribeActivity")
public class UnsubscribeActivity extends BaseMVVMActivity<ActivityUnsubscribeBinding, LoginViewModel> {


    @Override
    public ActivityUnsubscribeBinding createViewBinding() {
        return ActivityUnsubscribeBinding.inflate(getLayoutInflater());
    }

    @Override
    public LoginViewModel createViewModel(ViewModelProvider viewModelProvider) {
        return viewModelProvider.get(LoginViewModel.class);
    }

    @Override
    public void initView() {

    }

    @Override
    public void initData() {

        // Uses selected rather than a checked state, so agreeCheck only acts as a toggle flag.
        // Each tap inverts it.
        binding.agreeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                boolean select = binding.agreeCheck.isSelected();
                binding.agreeCheck.setSelected(!select);
            }
        });
        // The handler is wrapped in ThrottleClickListener. The guard below is re-read on every
        // click.
        binding.confirmButton.setOnClickListener(new ThrottleClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                boolean select = binding.agreeCheck.isSelected();
                 if (!select){
                    Toaster.show(getResources().getString(R.string.login_unsubscribe_agree_tip));
                     return;
                 }
                // This path must match the @Route value on UnsubscribeVerifyActivity, or
                // navigation finds no target.
                ARouter.getInstance().build("/activity/UnsubscribeVerifyActivity").navigation();
            }
        }));
    }

    @Override
    public void initData2() {

    }

}
