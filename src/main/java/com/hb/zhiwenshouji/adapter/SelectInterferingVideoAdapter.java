/*
 * Lists cloud-drive files to choose as an interfering video, showing each name, a formatted size
 * and a selected or unselected icon driven by the item's selected flag.
 */
package com.hb.zhiwenshouji.adapter;

import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.hb.zhiwenshouji.R;
import com.hb.zhiwenshouji.bean.mine.cloud_drive.FilePageItem;

import app.util.CommonUtils;

import com.chad.library.adapter.base.module.LoadMoreModule;

/**
 * Implementing LoadMoreModule turns on the library's load-more support, so later pages can be
 * appended to the list.
 */
public class SelectInterferingVideoAdapter extends BaseQuickAdapter<FilePageItem, BaseViewHolder> implements LoadMoreModule {

    public SelectInterferingVideoAdapter() {
        super(R.layout.adapter_select_interfering_video);
    }

    @Override
    public void convert(@NonNull BaseViewHolder holder, FilePageItem item) {

        holder.setText(R.id.tvPushingName, item.getName());
        holder.setText(R.id.tvPushingSize, CommonUtils.formatFileSize(item.getSize()));
        ImageView ivSelected = holder.findView(R.id.ivSelected);
        // The icon follows the bean's flag only when bound, so a selection change shows after that
        // item is rebound.
        ivSelected.setImageDrawable(item.isSelected() ?
                getContext().getDrawable(R.drawable.ic_common_file_selected) :
                getContext().getDrawable(R.drawable.ic_mine_file_unselected));
    }
}
