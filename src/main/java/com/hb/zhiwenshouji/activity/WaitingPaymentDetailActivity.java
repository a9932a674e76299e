/*
 * Routed payment-pending detail screen that inflates its layout and gets a PayOrderViewModel.
 * Every lifecycle hook is empty, so it displays only the static content of the inflated binding.
 */
package com.hb.zhiwenshouji.activity;

import androidx.lifecycle.ViewModelProvider;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.hb.common.base.BaseMVVMActivity;
import com.hb.zhiwenshouji.databinding.ActivityWaitingPaymentDetailBinding;
import com.hb.zhiwenshouji.viewmodel.PayOrderViewModel;

/**
 * Description : 待支付
 */
@Route(path = "/activity/WaitingPaymentDetailActivity")
public class WaitingPaymentDetailActivity extends BaseMVVMActivity<ActivityWaitingPaymentDetailBinding, PayOrderViewModel> {
    @Override
    public void initData2() {

    }

    @Override
    public PayOrderViewModel createViewModel(ViewModelProvider viewModelProvider) {
        // ViewModelProvider returns the existing instance for this owner if there is one, so it is
        // reused across configuration changes.
        return viewModelProvider.get(PayOrderViewModel.class);
    }

    @Override
    public ActivityWaitingPaymentDetailBinding createViewBinding() {
        return  ActivityWaitingPaymentDetailBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initView() {

    }

    @Override
    public void initData() {

    }
}
