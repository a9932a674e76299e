/*
 * convert draws each tile from its item alone: the period joined to its unit name, an optional
 * tag, and the selected look taken from defaultFlag. The adapter keeps no index of its own, so
 * choosing another tile means updating the items' defaultFlag values and rebinding.
 */
package com.hb.zhiwenshouji.adapter;

import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.hb.zhiwenshouji.R;
import com.hb.zhiwenshouji.bean.cloudphonebuy.ContainerPackageVoItem;

import app.util.CommonUtils;

/**
 * Durations of a cloud-drive package to buy or renew, as a grid of tiles. The chosen tile is the
 * one with defaultFlag set; it is marked and gets the selected background.
 */
public class CapacityDurationAdapter extends BaseQuickAdapter<ContainerPackageVoItem, BaseViewHolder> {

    public CapacityDurationAdapter() {
        super(R.layout.adapter_capacity_duration);
    }

    @Override
    public void convert(@NonNull BaseViewHolder holder, ContainerPackageVoItem item) {
        holder.setText(R.id.tvDuration, item.getPeriod() + CommonUtils.getTimeUnitName(item.getPeriodUnit()));
        holder.setGone(R.id.tvIsSelected, !item.isDefaultFlag());
        holder.setText(R.id.tvTag, item.getTag());
        // An empty or null tag hides the tag view, so only tiles that have a tag show one.
        holder.setGone(R.id.tvTag, TextUtils.isEmpty(item.getTag()));
        View root = holder.itemView;
        // Selected state and background are both set on every bind because a recycled tile would
        // otherwise keep the previous tile's look.
        root.setSelected(item.isDefaultFlag());
        root.setBackgroundResource(item.isDefaultFlag() ? R.drawable.bg_radius_8dp_primary_select : R.drawable.bg_radius_8dp_stroke_border);
    }
}
