/*
 * Binds local files for upload picking. Each row gets the name (falling back to the path's last
 * segment), the size measured on disk, an icon, and a select mark driven by the item's flag.
 */
package com.hb.zhiwenshouji.adapter;

import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.hb.select_file.bean.AddFileBean;
import com.hb.zhiwenshouji.R;

import java.io.File;

import app.util.CommonUtils;

/**
 * Handset files of one kind (apps, images or videos) to pick for upload: icon, name, size and a
 * select mark (AddFileBean.selected).
 */
public class OtherFileAdapter extends BaseQuickAdapter<AddFileBean, BaseViewHolder> {

    public OtherFileAdapter() {
        super(R.layout.adapter_cloud_drive_file);
    }

    @Override
    public void convert(@NonNull BaseViewHolder holder, AddFileBean item) {
        // The path must not be null, because File rejects null. A missing file has length 0, so it
        // shows a zero size.
        File file = new File(item.getPath());
        holder.setText(R.id.tvName, item.getName() != null ? item.getName() : file.getName());
        holder.setText(R.id.tvSize, CommonUtils.formatFileSize(file.length()));
        ImageView icon = holder.getView(R.id.iv);
        if (item.getIcon() != null) {
            icon.setImageDrawable(item.getIcon());
        } else {
            // When the item carries no drawable, type 1 gets the APK icon, type 3 the video icon
            // and any other type the image icon.
            icon.setImageResource(item.getType() == 1 ? R.drawable.ic_common_apk_icon_default
                    : item.getType() == 3 ? R.drawable.ic_mine_video_icon_default : R.drawable.ic_mine_image_icon_default);
        }
        holder.setImageResource(R.id.ivSelect, item.isSelected() ? R.drawable.ic_common_file_selected : R.drawable.ic_mine_file_unselected);
    }
}
