/*
 * Each row is classed by expirationTime alone. 0 means free capacity, which gets the free-capacity
 * name and an empty time text; any other value gets the expansion-package name and its formatted
 * date. The capacity always comes from changeAmount through formatFileSize.
 */
package com.hb.zhiwenshouji.adapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.hb.zhiwenshouji.R;
import com.hb.zhiwenshouji.bean.mine.cloud_drive.CloudDiskExpandItem;

import app.util.CommonUtils;

/**
 * Rows of CloudDriveCapacityPopup: a capacity with its name and, for an expansion, its expiry
 * date. An item without expirationTime is the free capacity.
 */
public class CloudDriveCapacityAdapter extends BaseQuickAdapter<CloudDiskExpandItem, BaseViewHolder> {

    public CloudDriveCapacityAdapter() {
        super(R.layout.adapter_ppoup_cloud_drive_capacity);
    }

    @Override
    public void convert(@NonNull BaseViewHolder holder, CloudDiskExpandItem item) {
        boolean free = item.getExpirationTime() == 0;
        holder.setText(R.id.tvName, getContext().getString(free ? R.string.free_capacity : R.string.expansion_package));
        holder.setText(R.id.tvCapacity, CommonUtils.formatFileSize(item.getChangeAmount()));
        holder.setText(R.id.tvTime, free ? "" : CommonUtils.formatDate(item.getExpirationTime()));
    }
}
