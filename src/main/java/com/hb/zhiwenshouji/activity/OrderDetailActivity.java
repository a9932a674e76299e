/*
 * Fetches one order by its number and fills the detail layout from it. initData reads orderNo,
 * sets up the two sub-item lists and the copy button, and requests the detail only for a non-empty
 * number; initData2 routes every result to showOrder. showOrder picks one of three sections from
 * the product and operation types, then fills the status, amount and time fields that every order
 * shows.
 */
package com.hb.zhiwenshouji.activity;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.hb.common.base.BaseMVVMActivity;
import com.hb.zhiwenshouji.R;
import com.hb.zhiwenshouji.adapter.OrderListAdapter;
import com.hb.zhiwenshouji.adapter.RenewOrderDetailAdapter;
import com.hb.zhiwenshouji.adapter.UpgradeOrderDetailAdapter;
import com.hb.zhiwenshouji.bean.cloudphonebuy.ExtensionBean;
import com.hb.zhiwenshouji.bean.cloudphonebuy.GetOrderDetailBean;
import com.hb.zhiwenshouji.bean.cloudphonebuy.GetOrderDetailItem;
import com.hb.zhiwenshouji.databinding.ActivityOrderDetailBinding;
import com.hb.zhiwenshouji.viewmodel.PayOrderViewModel;
import com.hjq.toast.Toaster;

import app.util.CommonUtils;
import app.util.DecimalFormatUtils;
import app.util.ThrottleClickListener;
import app.util.TimeFormatUtils;

/**
 * One order, opened with its "orderNo" from the order list or the payment result. Renewals list
 * their phones with RenewOrderDetailAdapter, upgrades with UpgradeOrderDetailAdapter; other orders
 * show the product bought.
 */
@Route(path = "/activity/OrderDetailActivity")
public class OrderDetailActivity extends BaseMVVMActivity<ActivityOrderDetailBinding, PayOrderViewModel> {

    public String orderNo;
    public GetOrderDetailBean orderDetail;
    public RenewOrderDetailAdapter renewAdapter;
    public UpgradeOrderDetailAdapter upgradeAdapter;

    @Override
    public ActivityOrderDetailBinding createViewBinding() {
        return ActivityOrderDetailBinding.inflate(getLayoutInflater());
    }

    @Override
    public PayOrderViewModel createViewModel(ViewModelProvider viewModelProvider) {
        return viewModelProvider.get(PayOrderViewModel.class);
    }

    @Override
    public void initView() {
    }

    @Override
    public void initData() {
        orderNo = getIntent().getStringExtra("orderNo");
        renewAdapter = new RenewOrderDetailAdapter();
        binding.renewRecycle.setLayoutManager(new LinearLayoutManager(this));
        binding.renewRecycle.setAdapter(renewAdapter);
        upgradeAdapter = new UpgradeOrderDetailAdapter();
        binding.upgradeRecycle.setLayoutManager(new LinearLayoutManager(this));
        binding.upgradeRecycle.setAdapter(upgradeAdapter);
        binding.tvOrderCopy.setOnClickListener(new ThrottleClickListener(v -> copyToClipboard(this, orderNo)));
        // With no orderNo nothing is requested and the layout stays unfilled.
        if (!TextUtils.isEmpty(orderNo)) {
            viewModel.getOrderDetail(orderNo);
        }
    }

    @Override
    public void initData2() {
        viewModel.orderDetailInfo.observe(this, this::showOrder);
    }

    public final void showOrder(GetOrderDetailBean order) {
        orderDetail = order;
        // A missing currency symbol becomes an empty string, so amounts read "12.50" rather than
        // "null12.50".
        String symbol = order.getCurrencySymbol() == null ? "" : order.getCurrencySymbol();
        binding.tvStatus.setText(OrderListAdapter.statusText(this, order.getOrderStatus()));
        // Only an order awaiting payment shows how long it can still be paid.
        if (order.getOrderStatus() == 1) {
            binding.waitPaymentLayout.setVisibility(View.VISIBLE);
            // The label is the amount, a middle dot, then the remaining time. getRemainingTime is
            // divided by 1000 before formatting, e.g. 90000 becomes 90.
            binding.tvPaymentRequired.setText(getString(R.string.order_payable_amount) + " " + symbol
                    + DecimalFormatUtils.parseFormat2(order.getPayAmountYuan()) + " · "
                    + TimeFormatUtils.formatRemaining(this, order.getRemainingTime() / 1000));
        } else {
            binding.waitPaymentLayout.setVisibility(View.GONE);
        }

        // Packs both codes into one number, product type times ten plus operation type. For
        // example, product 1 with operation 2 gives 12, product 6 with operation 2 gives 62, and
        // product 1 with operation 7 gives 17. This holds only while getOptType stays below 10.
        int type = order.getProductType() * 10 + order.getOptType();
        boolean renewal = type == 12 || type == 62;
        boolean upgrade = type == 17;
        binding.renewLayout.setVisibility(renewal ? View.VISIBLE : View.GONE);
        binding.upgradeLayout.setVisibility(upgrade ? View.VISIBLE : View.GONE);
        // Exactly one of the three sections is visible: renewals, upgrades, or the single-product
        // pay layout.
        binding.payLayout.setVisibility(renewal || upgrade ? View.GONE : View.VISIBLE);
        if (renewal) {
            renewAdapter.setList(order.getSubList());
        } else if (upgrade) {
            upgradeAdapter.setList(order.getSubList());
        } else if (order.getSubList() != null && !order.getSubList().isEmpty()) {
            GetOrderDetailItem item = order.getSubList().get(0);
            binding.vipView.updateLevel(item.getLevel(), item.getAliasCode());
            binding.tvGoodsName.setText(item.getSkuName());
            binding.tvSpec.setText(hardware(item.getExtensionInfo()));
            // The period followed directly by the unit name for the item's unit code, with no
            // space between them.
            binding.tvDuration.setText(item.getPeriod() + CommonUtils.getTimeUnitName(item.getUnit()));
        }
        // The quantity is shown for every order type.
        binding.tvQuantity.setText("x" + order.getNum());

        binding.tvOrderNum.setText(order.getOrderNo());
        binding.tvOrderType.setText(CommonUtils.getOrderTypeName(order.getOptType()));
        // A create time of 0 or less leaves the field empty.
        binding.tvTime.setText(order.getCreateTime() > 0 ? CommonUtils.formatDateTime(order.getCreateTime()) : "");
        // Pay time arrives as text and is parsed only when isNumeric accepts it; otherwise the
        // field is empty.
        binding.tvPayTime.setText(CommonUtils.isNumeric(order.getPayTime()) ? CommonUtils.formatDateTime(Long.parseLong(order.getPayTime())) : "");
        binding.tvPayChannel.setText(order.getPayChannel());
        binding.tvTotalAmount.setText(symbol + DecimalFormatUtils.parseFormat2(order.getTotalAmountYuan()));
        // The discount always gets a leading minus sign, even when it is zero.
        binding.tvDiscountAmount.setText("-" + symbol + DecimalFormatUtils.parseFormat2(order.getDiscountAmountYuan()));
        binding.tvOrderAmount.setText(symbol + DecimalFormatUtils.parseFormat2(order.getPayAmountYuan()));
    }

    /**
     * "4-core CPU / 8G RAM / 64G storage"; empty for products without hardware.
     */
    public final String hardware(ExtensionBean extension) {
        // The CPU value alone decides whether a hardware line is shown; RAM and storage are
        // inserted as they come.
        if (extension == null || TextUtils.isEmpty(extension.getCpu())) {
            return "";
        }
        return String.format(getString(R.string.adapter_order_phone_hardware_info), extension.getCpu(), extension.getRam(), extension.getStorage());
    }

    /**
     * Puts the text on the clipboard as a plain-text clip labelled "label", then always shows the
     * success toast.
     */
    public void copyToClipboard(Context context, String text) {
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        clipboard.setPrimaryClip(ClipData.newPlainText("label", text));
        Toaster.show(context.getResources().getString(R.string.cphone_copy_success));
    }
}
