/*
 * Each row's layout comes from the item type registered in the constructor. convert fills the
 * shared name and select mark first, then the icon and size text for that type. Selection is
 * stored on the items themselves, so it survives rebinding and scrolling: getSelected scans the
 * data for set flags, and selectAll sets every flag and redraws.
 */
package com.hb.zhiwenshouji.adapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.hb.zhiwenshouji.R;
import com.hb.zhiwenshouji.bean.mine.cloud_drive.FilePageItem;

import app.util.CommonUtils;

import java.util.ArrayList;
import java.util.List;

import v2.ItemSelectable;

/**
 * The files of a cloud-drive tab, one row layout per file type (1 app, 2 image, 3 video, 4 other
 * file), each with a select mark. The selection lives in FilePageItem.selected.
 */
public class CloudDriveFileAdapter extends BaseMultiItemQuickAdapter<FilePageItem, BaseViewHolder> implements ItemSelectable {

    public CloudDriveFileAdapter() {
        // convert's switch uses the same type numbers, and type 4 is handled by its default
        // branch.
        addItemType(1, R.layout.adapter_cloud_drive_package);
        addItemType(2, R.layout.adapter_cloud_drive_image);
        addItemType(3, R.layout.adapter_cloud_drive_video);
        addItemType(4, R.layout.adapter_cloud_drive_file);
    }

    @Override
    public void convert(@NonNull BaseViewHolder holder, FilePageItem item) {
        holder.setText(R.id.tvName, item.getName());
        holder.setImageResource(R.id.ivSelect, item.isSelected() ? R.drawable.ic_common_file_selected : R.drawable.ic_mine_file_unselected);
        switch (holder.getItemViewType()) {
            case 1:
                holder.setImageResource(R.id.iv, R.drawable.ic_common_apk_icon_default);
                // App rows add the version after the size: version 1.0 gives the size, two spaces,
                // then "v1.0". A null or empty version adds nothing.
                holder.setText(R.id.tvSize, CommonUtils.formatFileSize(item.getSize())
                        + (item.getVersion() == null || item.getVersion().isEmpty() ? "" : "  v" + item.getVersion()));
                break;
            case 2:
                // Image rows set no size text, so tvSize keeps whatever the layout gives it.
                holder.setImageResource(R.id.iv, R.drawable.ic_mine_image_icon_default);
                break;
            case 3:
                holder.setImageResource(R.id.iv, R.drawable.ic_mine_video_icon_default);
                holder.setText(R.id.tvSize, CommonUtils.formatFileSize(item.getSize()));
                break;
            default:
                holder.setImageResource(R.id.iv, R.drawable.ic_cphone_file);
                holder.setText(R.id.tvSize, CommonUtils.formatFileSize(item.getSize()));
                break;
        }
    }

    /**
     * Builds a new list in data order on every call; it is empty when nothing is selected.
     */
    public List<FilePageItem> getSelected() {
        List<FilePageItem> selected = new ArrayList<>();
        for (FilePageItem item : getData()) {
            if (item.isSelected()) {
                selected.add(item);
            }
        }
        return selected;
    }

    public void selectAll(boolean select) {
        for (FilePageItem item : getData()) {
            item.setSelected(select);
        }
        // The whole list is refreshed because every row's mark may have changed.
        notifyDataSetChanged();
    }
}
