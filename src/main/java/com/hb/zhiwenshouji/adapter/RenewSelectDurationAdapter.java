/*
 * Binds renewal duration choices, writing each package's name into the row's duration text; no
 * other package field is shown.
 */
package com.hb.zhiwenshouji.adapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.hb.zhiwenshouji.R;
import com.hb.zhiwenshouji.bean.cloudphonebuy.ContainerPackageVoItem;

public class RenewSelectDurationAdapter extends BaseQuickAdapter<ContainerPackageVoItem, BaseViewHolder> {
    public RenewSelectDurationAdapter() {
        super(R.layout.adapter_renew_select_duration);
    }

    @Override
    public void convert(@NonNull BaseViewHolder holder, ContainerPackageVoItem item) {
        holder.setText(R.id.tvDuration, item.getPackageName());
    }
}
