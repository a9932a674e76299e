/*
 * Binds priced renewal groups and wires each row's phone area and package area to two separate
 * listeners, each called with that row's bean. The listeners are public fields read only at tap
 * time, so they may be set after the list is shown. While a listener is null, its area ignores
 * taps.
 */
package com.hb.zhiwenshouji.adapter;

import android.view.View;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.hb.zhiwenshouji.R;
import com.hb.zhiwenshouji.bean.cloudphonebuy.SkuGroupResultsBean;
import com.hb.zhiwenshouji.weight.VipLevelView;

import app.util.CommonUtils;
import app.util.DecimalFormatUtils;
import app.util.ThrottleClickListener;

/**
 * One row per priced renewal group (a level with its phones and package). Tapping the phones
 * reports to OnSelectVipClickListener, tapping the package to OnPackageClickListener.
 */
public class PhoneRenewAdapter extends BaseQuickAdapter<SkuGroupResultsBean, BaseViewHolder> {

    public OnSelectVipClickListener selectVipClickListener;
    public OnPackageClickListener packageClickListener;

    public PhoneRenewAdapter() {
        super(R.layout.item_phone_renew);
    }

    @Override
    public void convert(@NonNull BaseViewHolder holder, SkuGroupResultsBean item) {
        // getView requires the layout to contain vipView. Level 0 and the group's alias code are
        // passed to updateLevel.
        VipLevelView vipView = holder.getView(R.id.vipView);
        vipView.updateLevel(0, item.getAliasCode());
        holder.setText(R.id.tvName, item.getSkuName());
        // String.valueOf keeps setText(int) from reading the count as a string resource ID.
        holder.setText(R.id.tvNum, String.valueOf(item.getContainerCount()));
        // Shows the period number followed directly by the unit's name, with no space. For
        // example, period 3 gives "3" plus whatever getTimeUnitName returns for the unit.
        holder.setText(R.id.tvDuration, item.getPeriod() + CommonUtils.getTimeUnitName(item.getUnit()));
        holder.setText(R.id.tvUnit, item.getCurrencySymbol());
        holder.setText(R.id.tvPrice, DecimalFormatUtils.parseFormat2(item.getFavorablePriceYuan()));
        // Both click areas are rewired on every bind so the captured bean always matches the
        // recycled row.
        holder.getView(R.id.ll_phone).setOnClickListener(new ThrottleClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (selectVipClickListener != null) {
                    selectVipClickListener.onClick(item);
                }
            }
        }));
        holder.getView(R.id.ll_package).setOnClickListener(new ThrottleClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (packageClickListener != null) {
                    packageClickListener.onClick(item);
                }
            }
        }));
    }

    public void setOnSelectVipClickListener(OnSelectVipClickListener listener) {
        this.selectVipClickListener = listener;
    }

    public void setOnPackageClickListener(OnPackageClickListener listener) {
        this.packageClickListener = listener;
    }

    public interface OnSelectVipClickListener {
        void onClick(SkuGroupResultsBean bean);
    }

    public interface OnPackageClickListener {
        void onClick(SkuGroupResultsBean bean);
    }
}
