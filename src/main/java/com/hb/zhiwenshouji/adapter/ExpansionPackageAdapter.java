/*
 * Binds each cloud-drive capacity SKU to its name, description and discounted price. Selection
 * lives in the bean, and the row's selected state and background both follow it on every bind.
 */
package com.hb.zhiwenshouji.adapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.hb.zhiwenshouji.R;
import com.hb.zhiwenshouji.bean.cloudphonebuy.ContainerSkuListItem;

/**
 * Capacities on sale to expand the cloud drive (one SKU each): name, description and price per
 * period. The chosen one has selected set and gets the selected background.
 */
public class ExpansionPackageAdapter extends BaseQuickAdapter<ContainerSkuListItem, BaseViewHolder> {

    public ExpansionPackageAdapter() {
        super(R.layout.adapter_expansion_package);
    }

    @Override
    public void convert(@NonNull BaseViewHolder holder, ContainerSkuListItem item) {
        holder.setText(R.id.tvName, item.getSkuName());
        holder.setText(R.id.tvDesc, item.getDes());
        // A null currency symbol becomes an empty prefix, so a price of 30 with no symbol shows
        // just "30" rather than "null30".
        holder.setText(R.id.tvPrice, (item.getCurrencySymbol() == null ? "" : item.getCurrencySymbol()) + item.getDiscountPrice());
        holder.itemView.setSelected(item.isSelected());
        // Both selected state and background are reset on each bind, so a recycled row never keeps
        // the previous SKU's highlight.
        holder.itemView.setBackgroundResource(item.isSelected() ? R.drawable.bg_radius_8dp_primary_select : R.drawable.bg_radius_8dp_stroke_border);
    }
}
