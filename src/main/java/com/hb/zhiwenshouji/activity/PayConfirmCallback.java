/*
 * Handles confirmation of the agreement dialog shown by PayOrderActivity when the pay button is
 * tapped while the agreement box is unchecked. It ticks that box and repeats the order request
 * that PayOrderActivity.onPayClick would have made. It reuses the activity's orderCommonBean and
 * the pay way captured at construction, and reaches the binding and view model through the
 * activity's package-private getters.
 */
package com.hb.zhiwenshouji.activity;

import android.util.Log;

import com.hb.zhiwenshouji.bean.cloudphonebuy.PayWayBean;

import app.dialog.AgreementTipDialog;

public class PayConfirmCallback implements AgreementTipDialog.AgreementConfirmListener {

    private final PayWayBean payWay;
    private final PayOrderActivity activity;

    public PayConfirmCallback(PayOrderActivity activity, PayWayBean payWay) {
        this.activity = activity;
        this.payWay = payWay;
    }

    @Override
    public void onConfirm() {
        Log.e("mOrderCommonBean", "----" + activity.orderCommonBean.getType());
        // Ticking the box here means later pay taps go straight to order creation instead of
        // opening the dialog again.
        activity.getPayOrderBinding().cbAgreement.setChecked(true);

        // 3. 重新触发支付流程
        if (activity.orderCommonBean.getType() == 4) {
            // Same dispatch by order type as onPayClick: 4 sends SKU groups, 5 renewal prices, 6 a
            // cloud disk order, anything else a product order with quantity.
            activity.getPayOrderViewModel().createSkuOrder(payWay.getCode(), payWay.getProviderCode(), activity.orderCommonBean.getSkuGroupsBeanList());
        } else if (activity.orderCommonBean.getType() == 5) {
            activity.getPayOrderViewModel().upgradeOrder(payWay.getCode(), payWay.getProviderCode(),activity.orderCommonBean.getRenewalPriceBeans());
        }else if (activity.orderCommonBean.getType() == 6) {
            activity.getPayOrderViewModel().createCloudDiskOrder(payWay.getCode(), payWay.getProviderCode(), activity.orderCommonBean.getCloudDiskHistorySid(), activity.orderCommonBean.getSkuCode(), activity.orderCommonBean.getPackageCode());
        } else {
            activity.getPayOrderViewModel().createProductOrder(payWay.getCode(), payWay.getProviderCode(), activity.orderCommonBean.getProductCode(), activity.orderCommonBean.getSkuCode(), activity.orderCommonBean.getPackageCode(), activity.orderCommonBean.getNum());
        }
    }
}
