/*
 * Each row compares expirationTime with the current clock at bind time, so its text only switches
 * from the expiry date to expired when the row is redrawn.
 */
package com.hb.zhiwenshouji.adapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.hb.zhiwenshouji.R;
import com.hb.zhiwenshouji.bean.mine.cloud_drive.CloudDiskExpandItem;

import app.util.CommonUtils;

/**
 * The cloud drive's expansions on the drive screen: each row tells the capacity and when it
 * expires (or that it has); a tap on a row opens its renewal.
 */
public class CloudDriveExpiredAdapter extends BaseQuickAdapter<CloudDiskExpandItem, BaseViewHolder> {

    public CloudDriveExpiredAdapter() {
        super(R.layout.adapter_cloud_drive_expire);
    }

    @Override
    public void convert(@NonNull BaseViewHolder holder, CloudDiskExpandItem item) {
        String size = CommonUtils.formatFileSize(item.getChangeAmount());
        // left <= 0 counts an expansion ending exactly now as expired: an expirationTime equal to
        // now gives 0 and the expired text.
        long left = item.getExpirationTime() - System.currentTimeMillis();
        String text = left <= 0
                ? getContext().getString(R.string.cloud_drive_expansion_expired, size)
                : getContext().getString(R.string.cloud_drive_expansion_time_expires_txt, size,
                CommonUtils.formatDate(item.getExpirationTime()));
        holder.setText(R.id.tv, text);
        // The warning colour covers both expired rows and rows with expiringFlag set.
        holder.setTextColor(R.id.tv, getContext().getColor(item.isExpiringFlag() || left <= 0 ? R.color.cloud_drive_warning : R.color.color_content));
    }
}
