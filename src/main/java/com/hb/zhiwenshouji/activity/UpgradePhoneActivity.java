/*
 * Screen under the upgrade-phone route that inflates its layout binding and gets a
 * PhoneVipViewModel. Its initView, initData and initData2 hooks are all empty, so it adds no
 * behaviour beyond what the layout itself declares.
 */
package com.hb.zhiwenshouji.activity;

import androidx.lifecycle.ViewModelProvider;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.hb.common.base.BaseMVVMActivity;
import com.hb.zhiwenshouji.databinding.ActivityUpgradePhoneBinding;
import com.hb.zhiwenshouji.viewmodel.PhoneVipViewModel;

@Route(path = "/activity/UpgradePhoneActivity")
public class UpgradePhoneActivity extends BaseMVVMActivity<ActivityUpgradePhoneBinding, PhoneVipViewModel> {
    @Override
    public ActivityUpgradePhoneBinding createViewBinding() {
        return ActivityUpgradePhoneBinding.inflate(getLayoutInflater());
    }

    @Override
    public PhoneVipViewModel createViewModel(ViewModelProvider viewModelProvider) {
        return viewModelProvider.get(PhoneVipViewModel.class);
    }

    @Override
    public void initView() {

    }

    @Override
    public void initData() {

    }

    @Override
    public void initData2() {

    }
}
