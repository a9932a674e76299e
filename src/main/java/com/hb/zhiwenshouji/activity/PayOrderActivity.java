/*
 * Shows the checkout screen for one order described by an OrderCommonBean from the intent, lets
 * the user pick a region and a payment method, and asks PayOrderViewModel to create the order.
 * initData fills the price views and wires the listeners. initData2 observes the view model: the
 * pay way list refills the adapter and restores the last used provider, the area list opens the
 * picker, and both order results store orderNo and pass the order to PayHelper. Order dispatch
 * depends on the bean's type and is repeated by PayConfirmCallback. Once orderNo is set, the next
 * onResume moves to PaymentDetailActivity and closes this screen.
 */
package com.hb.zhiwenshouji.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.hb.common.base.BaseMVVMActivity;
import com.hb.zhiwenshouji.R;
import com.hb.zhiwenshouji.adapter.PayTypeAdapter;
import com.hb.zhiwenshouji.bean.cloudphonebuy.AreaBean;
import com.hb.zhiwenshouji.bean.cloudphonebuy.OrderCommonBean;
import com.hb.zhiwenshouji.bean.cloudphonebuy.PayWayBean;
import com.hb.zhiwenshouji.databinding.ActivityPayOrderBinding;
import com.hb.zhiwenshouji.viewmodel.PayOrderViewModel;
import com.hjq.toast.Toaster;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import app.dialog.AgreementTipDialog;
import app.dialog.PayTypeFilterDialog;

import app.event.EventMessage;

import com.alibaba.android.arouter.launcher.ARouter;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import com.chad.library.adapter.base.listener.OnItemClickListener;

import log.Logger;
import tools.PreferenceUtils;

import app.util.CommonUtils;
import app.util.DecimalFormatUtils;
import app.util.PayHelper;
import app.util.ThrottleClickListener;

@Route(path = "/activity/PayOrderActivity")
public class PayOrderActivity extends BaseMVVMActivity<ActivityPayOrderBinding, PayOrderViewModel> {

    /**
     * Region picker; confirming it calls onAreaSelected, and it is refilled and shown each time
     * the view model publishes an area list.
     */
    public PayTypeFilterDialog areaFilterDialog;

    public PayTypeAdapter payTypeAdapter;
    
    /**
     * Read in initData from the "pay_order" extra; the pay handlers use it without a null check,
     * but when it is null initData returns before the pay button gets a listener.
     */
    public OrderCommonBean orderCommonBean;
    /**
     * Empty until an order observer stores the server's order number; onResume treats a non-empty
     * value as the signal to leave for the result page.
     */
    public String orderNo = "";

    public boolean isPaying = false;

    @Override
    public void initData() {
        // With no bean nothing below runs: no views are filled, no listeners are set and no pay
        // ways are requested.
        orderCommonBean = (OrderCommonBean) getIntent().getSerializableExtra("pay_order");
        if (orderCommonBean == null) {
            return;
        }
        binding.levelView.updateLevel(orderCommonBean.getLevel(), orderCommonBean.getAliasCode());
        binding.tvSymbol.setText(orderCommonBean.getSymbol());
        binding.tvMoney.setText(DecimalFormatUtils.formatDecimal2(orderCommonBean.getMoney()));
        binding.tvName.setText(orderCommonBean.getName());

        // Type 1 shows the level badge, types 3 and 6 show the extra info block and privacy link,
        // and types 4 and 5 leave the unit price blank while others show symbol plus two-decimal
        // price.
        if (orderCommonBean.getType() == 1) {
            binding.levelView.setVisibility(View.VISIBLE);
        } else {
            binding.levelView.setVisibility(View.GONE);
        }
        if (orderCommonBean.getType() == 3 || orderCommonBean.getType() == 6) {
            binding.layoutExtraInfo.setVisibility(View.VISIBLE);
            binding.tvPrivacyAgreement.setVisibility(View.VISIBLE);
        } else {
            binding.layoutExtraInfo.setVisibility(View.GONE);
            binding.tvPrivacyAgreement.setVisibility(View.GONE);
        }
        if (orderCommonBean.getType() == 4 || orderCommonBean.getType() == 5) {
            binding.tvPrice.setText("");
        } else {
            binding.tvPrice.setText(orderCommonBean.getSymbol() + DecimalFormatUtils.formatDecimal2(orderCommonBean.getPrice()));
        }

        binding.tvNum.setText(orderCommonBean.getNum() + "");
        binding.tvTotalSymbol.setText(orderCommonBean.getSymbol());
        binding.tvTotalMoney.setText(DecimalFormatUtils.formatDecimal2(orderCommonBean.getMoney()));
        areaFilterDialog = new PayTypeFilterDialog(PayOrderActivity.this);

        areaFilterDialog.setConfirmListener(this::onAreaSelected);
        binding.layoutNotice.setOnClickListener(new ThrottleClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                binding.layoutNotice.setVisibility(View.GONE);
            }
        }));
        // The tap only requests regions; the dialog opens later, when areaList emits in initData2.
        binding.layoutArea.setOnClickListener(new ThrottleClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //请求接口获取地区信息
                viewModel.getAreas();
            }
        }));
        binding.rbDefault.setChecked(true);
        binding.rgLoginType.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
                Logger.log("cccccc","rgLoginType--------------->");
                binding.rbDefault.getId();
                binding.rbOther.getId();
            }
        });
        payTypeAdapter = new PayTypeAdapter();
        binding.rvPayType.setLayoutManager(new LinearLayoutManager(PayOrderActivity.this));
        binding.rvPayType.setAdapter(payTypeAdapter);
        // Selection is kept as a flag on the adapter's items, which getSelectedPayWay later scans.
        payTypeAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                payTypeAdapter.selectPosition(position);
            }
        });
        binding.btnPay.setOnClickListener(new ThrottleClickListener(this::onPayClick));
        binding.tvUserAgreement.setOnClickListener(new ThrottleClickListener(PayOrderActivity::openUserAgreement));
        binding.tvPrivacyAgreement.setOnClickListener(new ThrottleClickListener(PayOrderActivity::openPrivacyAgreement));
        // The first load passes no area code, so the list is unfiltered until a region is chosen.
        viewModel.getPayWays(null);

    }

    @Override
    public PayOrderViewModel createViewModel(ViewModelProvider provider) {
        return provider.get(PayOrderViewModel.class);
    }

    @Override
    public ActivityPayOrderBinding createViewBinding() {
        return ActivityPayOrderBinding.inflate(getLayoutInflater());
    }

    /**
     * Package-private so PayConfirmCallback can tick the agreement box.
     */
    ActivityPayOrderBinding getPayOrderBinding() {
        return binding;
    }

    /**
     * Package-private so PayConfirmCallback can repeat the order request.
     */
    PayOrderViewModel getPayOrderViewModel() {
        return viewModel;
    }

    /**
     * A null area falls back to the same unfiltered request as the first load.
     */
    public final void onAreaSelected(AreaBean areaBean) {
        if (areaBean != null) {
            viewModel.getPayWays(areaBean.getCode());
        } else {
            viewModel.getPayWays(null);
        }
    }

    public final void resetPayState() {
    }


    /**
     * Returns the first item flagged selected, or null when the list is empty or nothing is
     * flagged.
     */
    public final PayWayBean getSelectedPayWay() {

        for (int i = 0; i < payTypeAdapter.getData().size(); i++) {
            if (payTypeAdapter.getData().get(i).isSelect()) {
                return payTypeAdapter.getData().get(i);
            }
        }

        return null;
    }

    private void onPayClick(View view) {
        // 0. 获取当前支付方式
        PayWayBean selectedPayWay = getSelectedPayWay();
        // Example: if the saved provider matched no item, nothing is selected and the tap ends
        // with this toast.
        if (selectedPayWay == null) {
            Toaster.show(R.string.please_choose_a_payment_method);
            return;
        }
        // Pay way type 1 is checked for WeChat and type 2 for Alipay; other types skip the
        // installed-app check.
        int aliPayNo = 2;
        // 检测微信和支付宝是否安装
        if (selectedPayWay.getType() == 1) {
            final IWXAPI mWXApi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
            mWXApi.registerApp("YOUR_WECHAT_APP_ID");
            // True when WeChat is missing or reports a supported API level below the threshold;
            // either case shows the toast and stops the payment.
            boolean canPay = !mWXApi.isWXAppInstalled() || mWXApi.getWXAppSupportAPI() < 570425345;
            Log.e("TAG", "是否安装微信：" + canPay);
            if (canPay) {
                Toaster.show(getString(R.string.wechat_not_installed));
                return;
            }
        } else if (selectedPayWay.getType() == aliPayNo) {
            // Alipay counts as installed when some app can handle its URI scheme.
            if (!CommonUtils.canHandleUri(this, "alipays://platformapi/startApp")) {
                Toaster.show(getString(R.string.alipay_is_not_installed));
                return;
            }
        }
        //保存上一次的支付方式
        PreferenceUtils.putString("payType", selectedPayWay.getProviderCode());
        // The provider code is saved before this check, so it is kept even if the agreement dialog
        // is dismissed, and initData2 preselects it next time.
        if (!binding.cbAgreement.isChecked()) {
            new AgreementTipDialog(this, 3, new PayConfirmCallback(this, selectedPayWay)).show();
        } else {
            // Type 4 sends SKU groups, 5 renewal prices, 6 a cloud disk order with history id, and
            // anything else a product order with quantity.
            if (orderCommonBean.getType() == 4) {
                viewModel.createSkuOrder(selectedPayWay.getCode(), selectedPayWay.getProviderCode(), orderCommonBean.getSkuGroupsBeanList());
            } else if (orderCommonBean.getType() == 5) {
                //请求续费接口
                viewModel.upgradeOrder(selectedPayWay.getCode(), selectedPayWay.getProviderCode(), orderCommonBean.getRenewalPriceBeans());
            } else if (orderCommonBean.getType() == 6) {
                viewModel.createCloudDiskOrder(selectedPayWay.getCode(), selectedPayWay.getProviderCode(), orderCommonBean.getCloudDiskHistorySid(), orderCommonBean.getSkuCode(), orderCommonBean.getPackageCode());
            } else {
                viewModel.createProductOrder(selectedPayWay.getCode(), selectedPayWay.getProviderCode(), orderCommonBean.getProductCode(), orderCommonBean.getSkuCode(), orderCommonBean.getPackageCode(), orderCommonBean.getNum());
            }
        }
    }

    /**
     * Agreement type 3 opens the user agreement; the privacy link below uses type 5.
     */
    private static void openUserAgreement(View view) {
        Bundle bundle = new Bundle();
        bundle.putInt("agreement_type", 3);
        ARouter.getInstance().build("/activity/AgreementActivity").with(bundle).navigation();
    }

    private static void openPrivacyAgreement(View view) {
        Bundle bundle = new Bundle();
        bundle.putInt("agreement_type", 5);
        ARouter.getInstance().build("/activity/AgreementActivity").with(bundle).navigation();
    }


    @Override
    public void initView() {

    }

    @Override
    public boolean isEventBusEnabled() {
        return true;
    }

    /**
     * Parses with the device's default locale and returns null instead of throwing when the text
     * does not match the pattern.
     */
    public Date parseDate(String dateString, String format) {

        DateFormat dateFormat = new SimpleDateFormat(format, Locale.getDefault());

        try {
            return dateFormat.parse(dateString);
        } catch (ParseException e) {
            // 解析失败
            return null;
        }
    }

    @Override
    public void initData2() {
        viewModel.payWayList.observe(this, payWayBeans -> {
            // Clears and re-adds the items, so a region change replaces the list rather than
            // appending to it.
            payTypeAdapter.getData().clear();
            payTypeAdapter.addData(payWayBeans);
            String payType = PreferenceUtils.getString("payType", null);
            // With a saved provider each item's flag is set by comparing provider codes; without
            // one the first item is selected; an empty list selects nothing.
            if (payTypeAdapter.getData() != null && payTypeAdapter.getData().size() > 0) {
                if (!TextUtils.isEmpty(payType)) {
                    for (int i = 0; i < payTypeAdapter.getData().size(); i++) {
                        // Example: saved code "B" with items A, B, C leaves only B selected; a
                        // saved code matching none leaves all three unselected.
                        if (payTypeAdapter.getData().get(i).getProviderCode().equals(payType)) {
                            payTypeAdapter.getData().get(i).setSelect(true);
                        } else {
                            payTypeAdapter.getData().get(i).setSelect(false);
                        }
                    }
                } else {
                    payTypeAdapter.selectPosition(0);
                }
            }
            payTypeAdapter.notifyDataSetChanged();
        });
        viewModel.areaList.observe(this, areaBeans -> {
            areaFilterDialog.setData(areaBeans);
            areaFilterDialog.show();
        });
        // buyOrder and createOrder are handled the same way: keep the order number for onResume,
        // then hand the order to PayHelper.
        viewModel.buyOrder.observe(this, orderCreateBean -> {
            Log.e("orderCreateLiveData", "" + orderCreateBean.getPayUrl());
            orderNo = orderCreateBean.getOrderNo();
            PayHelper.getInstance().payOrderCreate(PayOrderActivity.this, orderCreateBean);
        });
        viewModel.createOrder.observe(this, orderCreateBean -> {
            orderNo = orderCreateBean.getOrderNo();
            PayHelper.getInstance().payOrderCreate(PayOrderActivity.this, orderCreateBean);
        });
    }

    @Override
    public void handleMessage(EventMessage message) {
        super.handleMessage(message);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The first resume does nothing; a resume after an order was created opens the result page
        // with that order number and closes this screen.
        if (!TextUtils.isEmpty(orderNo)) {
            // 订单已创建，跳转到支付结果页
            ARouter.getInstance().build("/activity/PaymentDetailActivity").withString("orderNo", orderNo).navigation();
            finish();
        }
    }
}
