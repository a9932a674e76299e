/*
 * Shows the same two texts as BuyOneClickDeviceAdapter, but prefixes the name with "≥ " so each
 * row reads as a threshold: the unit price applies from that period upward. Rows carry no
 * selection state and no background change.
 */
package com.hb.zhiwenshouji.adapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.hb.zhiwenshouji.R;
import com.hb.zhiwenshouji.bean.cloudphonebuy.PackageVOListBean;

import app.util.CommonUtils;
import app.util.DecimalFormatUtils;

/**
 * The price list of one-click-new counts: from how many times a price per time applies.
 */
public class BuyOneClickDeviceDialogAdapter extends BaseQuickAdapter<PackageVOListBean, BaseViewHolder> {

    public BuyOneClickDeviceDialogAdapter() {
        super(R.layout.item_buy_one_click_device_dialog);
    }

    @Override
    public void convert(@NonNull BaseViewHolder holder, PackageVOListBean item) {
        holder.setText(R.id.tvName, "≥ " + item.getPeriod() + CommonUtils.getTimeUnitName(item.getPeriodUnit()));
        // The price is formatted by parseFormat4 and followed by a slash and the unit name, so it
        // reads as a price per unit.
        holder.setText(R.id.tvPrice, item.getCurrencySymbol() + DecimalFormatUtils.parseFormat4(item.getUnitPrice())
                + "/" + CommonUtils.getTimeUnitName(item.getPeriodUnit()));
    }
}
