/*
 * Shows the result of one payment by polling the order detail for an order number taken from the
 * intent extra or from a VIEW deep link's orderNo query parameter. startPolling calls
 * refreshOrderDetail up to maxRequestCount times; each orderDetailInfo update runs
 * onOrderDetailChanged, which renders the status, stops polling on success, and after the last
 * tick turns any non-success into the no-result view. disposable holds the active poll and
 * stopPolling releases it, including in onDestroy. Back and title-bar navigation finish the screen
 * when other activities are alive and otherwise open the main activity.
 */
package com.hb.zhiwenshouji.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.hb.common.application.CommonApplication;
import com.hb.common.base.BaseMVVMActivity;
import com.hb.zhiwenshouji.R;
import com.hb.zhiwenshouji.bean.cloudphonebuy.GetOrderDetailBean;
import com.hb.zhiwenshouji.databinding.ActivityPaymentDetailBinding;
import com.hb.zhiwenshouji.viewmodel.PayOrderViewModel;
import com.hjq.bar.TitleBar;

import app.event.EventMessage;

import com.alibaba.android.arouter.launcher.ARouter;

import io.reactivex.rxjava3.disposables.Disposable;

import java.util.concurrent.TimeUnit;

import com.hjq.bar.OnTitleBarListener;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

import io.reactivex.rxjava3.core.Observable;

import io.reactivex.rxjava3.functions.Consumer;

import app.util.ThrottleClickListener;

@Route(path = "/activity/PaymentDetailActivity")
public class PaymentDetailActivity extends BaseMVVMActivity<ActivityPaymentDetailBinding, PayOrderViewModel> {

    public String orderNo;

    public Disposable disposable;

    /**
     * Index of the latest poll tick, from 0 to maxRequestCount - 1.
     */
    public long requestNumber = 0;
    public int maxRequestCount = 5;
    /**
     * Starts true so back finishes the screen until onResume reads the real value.
     */
    public boolean hasStartedActivities = true;
    
    private void onOrderDetailClick(View view) {
        ARouter.getInstance().build("/activity/OrderDetailActivity")
                .withString("orderNo", orderNo).navigation();
    }


    @Override
    public void initData() {
        orderNo = getIntent().getStringExtra("orderNo");
        String action = getIntent().getAction();
        // A deep link replaces the extra with the URI's orderNo parameter.
        if (Intent.ACTION_VIEW.equals(action)) {
            orderNo = getIntent().getData().getQueryParameter("orderNo");
            startPolling();
        }
        Log.e("MainAc1", "" + (action != null));
        if (action != null) {
            Log.e("MainAc1", "" + action);
        }
        // No order number shows the in-progress view and returns without wiring the buttons.
        if (TextUtils.isEmpty(orderNo)) {
            updatePayStatusView(1);
            return;
        }
        // Disposing first keeps only one poll running when the deep-link branch already started
        // one.
        stopPolling();
        startPolling();
        binding.btnHome.setOnClickListener(new ThrottleClickListener(this::onHomeClick));
        binding.btnOrderDetail.setOnClickListener(new ThrottleClickListener(this::onOrderDetailClick));
        binding.titleBar.setOnTitleBarListener(new OnTitleBarListener() {
            @Override
            public void onLeftClick(TitleBar titleBar) {
                if (hasStartedActivities) {
                    finish();
                } else {
                    ARouter.getInstance().build("/app/MainActivity").navigation();
                }
            }
        });
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        if (hasStartedActivities) {
            finish();
        } else {
            ARouter.getInstance().build("/app/MainActivity").navigation();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        stopPolling();
    }

    @Override
    public void onResume() {
        super.onResume();
        // 判断是否还有其他Activity存活
        hasStartedActivities = CommonApplication.instance.hasStartedActivities();
    }

    /**
     * Ticks at 200, 2200, 4200, 6200 and 8200 ms with indexes 0 to 4, then completes; each tick
     * requests the order detail once.
     */
    public final void startPolling() {
        // 轮询订单支付结果
        disposable = Observable.interval(200, 2000, TimeUnit.MILLISECONDS)
                .take(maxRequestCount)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long orderCommonBeans) throws Throwable {
                        requestNumber = orderCommonBeans;
                        Log.e("getPayResult", "requestNumber =" + requestNumber);
                        viewModel.refreshOrderDetail(orderNo);
                    }
                });
    }

    public final void stopPolling() {
        if (disposable != null) {
            disposable.dispose();
            disposable = null;
        }
    }

    @Override
    public ActivityPaymentDetailBinding createViewBinding() {
        return ActivityPaymentDetailBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initView() {

    }

    @Override
    public PayOrderViewModel createViewModel(ViewModelProvider provider) {
        return provider.get(PayOrderViewModel.class);
    }

    @Override
    public void initData2() {
        viewModel.orderDetailInfo.observe(this, this::onOrderDetailChanged);
    }

    public final void onOrderDetailChanged(GetOrderDetailBean orderDetailBean) {
        // Pay status 2 is success: polling stops, the view model fetches the user info again, and
        // a renewal (result code 12) also posts "phone_renew".
        if (orderDetailBean.getPayStatus() == 2) {
            // 支付成功，停止轮询
            stopPolling();
            int type = getPayResultCode(orderDetailBean);
            if (type == 12) {
                org.greenrobot.eventbus.EventBus.getDefault().post(new EventMessage("phone_renew"));
            }
            //需要refresh下用户
            viewModel.getUserInfoForOrder();
        }
        updatePayStatusView(orderDetailBean.getPayStatus());
        // Example with maxRequestCount 5: a response handled after tick 4 that is not success
        // replaces the status view with status 5; earlier ticks show the status as returned.
        if (requestNumber >= maxRequestCount - 1 && orderDetailBean.getPayStatus() != 2) {
            updatePayStatusView(5);
        }
    }

    private void onHomeClick(View view) {
        ARouter.getInstance().build("/app/MainActivity")
                .navigation();
        finish();
    }

    /**
     * The order detail button shows only for status 2 and the home button is hidden only for 1;
     * status 3 also stops polling, and other values change only the buttons.
     */
    public final void updatePayStatusView(int payStatus) {
        binding.btnOrderDetail.setVisibility(payStatus == 2 ? View.VISIBLE : View.GONE);
        binding.btnHome.setVisibility(payStatus == 1 ? View.GONE : View.VISIBLE);
        if (payStatus == 1) {
            binding.tvStatus.setText(getString(R.string.payment_in_progress));
        } else if (payStatus == 2) {
            binding.tvStatus.setText(getString(R.string.payment_success));
            org.greenrobot.eventbus.EventBus.getDefault().post(new EventMessage("payment_success"));
            org.greenrobot.eventbus.EventBus.getDefault().post(new EventMessage("refresh_home_list"));
            org.greenrobot.eventbus.EventBus.getDefault().post(new EventMessage("refresh_home_list"));
        } else if (payStatus == 3) {
            binding.ivStatus.setImageDrawable(getDrawable(R.drawable.ic_cphonebuy_detail_error));
            binding.tvStatus.setText(getString(R.string.payment_error));
            stopPolling();
        } else if (payStatus == 5) {
            binding.ivStatus.setImageDrawable(getDrawable(R.drawable.ic_cphonebuy_detail_unknow));
            binding.tvStatus.setText(getString(R.string.no_payment_result_found));
        }
    }

    /**
     * Maps product and operation types to a two-digit code, product type times ten plus operation
     * type, for the five listed pairs; every other pair gives 0.
     */
    public int getPayResultCode(GetOrderDetailBean orderDetailBean) {

        int productType = orderDetailBean.getProductType();
        int optType = orderDetailBean.getOptType();

        if (productType == 1 && optType == 1)
            return 11;

        if (productType == 1 && optType == 2)
            return 12;

        if (productType == 1 && optType == 7)
            return 17;

        if (productType == 3 && optType == 1)
            return 31;

        if (productType == 6 && optType == 1)
            return 61;

        return 0;
    }

}
