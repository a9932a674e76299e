/*
 * Each row joins its period to the unit name from CommonUtils.getTimeUnitName, and shows the unit
 * price formatted by parseFormat4 after the currency symbol, followed by a slash and the unit
 * again. The background depends only on defaultFlag, so moving the selection means changing those
 * flags and rebinding.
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
 * One-click-new count packages in a grid: the count and its price per time; the package whose
 * default flag is set is drawn selected.
 */
public class BuyOneClickDeviceAdapter extends BaseQuickAdapter<PackageVOListBean, BaseViewHolder> {

    public BuyOneClickDeviceAdapter() {
        super(R.layout.item_buy_one_click_device);
    }

    @Override
    public void convert(@NonNull BaseViewHolder holder, PackageVOListBean item) {
        // The number and the unit name are joined with no space between them.
        holder.setText(R.id.tvName, item.getPeriod() + CommonUtils.getTimeUnitName(item.getPeriodUnit()));
        holder.setText(R.id.tvPrice, item.getCurrencySymbol() + DecimalFormatUtils.parseFormat4(item.getUnitPrice())
                + "/" + CommonUtils.getTimeUnitName(item.getPeriodUnit()));
        holder.setBackgroundResource(R.id.ll_item, item.isDefaultFlag() ? R.drawable.bg_radius_8dp_stroke_background_primary : R.drawable.bg_radius_8dp_stroke_border);
    }
}
