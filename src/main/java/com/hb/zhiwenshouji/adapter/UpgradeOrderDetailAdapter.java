/*
 * Shows each GetOrderDetailItem of an upgrade order as a before and after pair. The old half shows
 * the product name, VIP level, container alias and current hardware. The new half shows the same
 * name and level, the price difference and the target hardware. Both halves go through
 * bindOrderItem with the same item, so only the target views differ.
 */
package com.hb.zhiwenshouji.adapter;

import android.widget.TextView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.hb.zhiwenshouji.R;
import com.hb.zhiwenshouji.bean.cloudphonebuy.ExtensionBean;
import com.hb.zhiwenshouji.bean.cloudphonebuy.GetOrderDetailItem;
import com.hb.zhiwenshouji.weight.VipLevelView;

import app.util.DecimalFormatUtils;

/**
 * 升级订单详情列表适配器。
 */
public class UpgradeOrderDetailAdapter extends BaseQuickAdapter<GetOrderDetailItem, BaseViewHolder> {

    public UpgradeOrderDetailAdapter() {
        super(R.layout.adapter_upgrade_order_detail);
    }

    @Override
    public void convert(@NonNull BaseViewHolder holder, GetOrderDetailItem item) {
        bindOrderItem(item, holder.findView(R.id.tvOldName), holder.findView(R.id.oldVipView));
        holder.setText(R.id.tvOldId, "id:" + item.getCtrAlias());
        holder.setText(R.id.tvOldDesc, formatHardwareInfo(item.getExtensionInfo()));

        // Name and level come from the same fields as the old half; the new half differs only in
        // its price text and target extension info.
        bindOrderItem(item, holder.findView(R.id.tvNewName), holder.findView(R.id.newVipView));
        // The label, the currency symbol and the formatted difference are joined with no
        // separators.
        holder.setText(R.id.tvNewPrice, getContext().getString(R.string.upgrade_diff_price_left) + item.getCurrencySymbol() + DecimalFormatUtils.parseFormat2(item.getDiffPriceYuan()));
        holder.setText(R.id.tvNewDesc, formatHardwareInfo(item.getTargetExtensionInfo()));
    }

    public final String formatHardwareInfo(ExtensionBean extensionBean) {
        String template = getContext().getString(R.string.adapter_order_phone_hardware_info);
        // A null ExtensionBean gives an empty description rather than the template; otherwise cpu,
        // ram and storage fill the template's three slots in that order.
        if (extensionBean != null) {
            return String.format(
                    template,
                    "" + extensionBean.getCpu(),
                    "" + extensionBean.getRam(),
                    "" + extensionBean.getStorage()
            );
        }
        return "";
    }

    public final void bindOrderItem(GetOrderDetailItem item, TextView nameView, VipLevelView vipLevelView) {
        nameView.setText(item.getItemProductName());
        vipLevelView.updateLevel(item.getLevel(), item.getAliasCode());
    }
}
