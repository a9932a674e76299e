/*
 * Shows a selectable grid of photos and videos. Both types load a thumbnail from the file path
 * with Glide, videos also show a duration, and every item gets a selected or unselected check icon
 * from its selected flag.
 */
package com.hb.zhiwenshouji.adapter;

import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.hb.select_file.bean.AddFileBean;
import com.hb.zhiwenshouji.R;

public class SelectPhotoAdapter extends BaseMultiItemQuickAdapter<AddFileBean, BaseViewHolder> {

    public SelectPhotoAdapter() {
        addItemType(2, R.layout.adapter_select_photo);
        addItemType(3, R.layout.adapter_select_video);
    }

    @Override
    public void convert(@NonNull BaseViewHolder holder, AddFileBean addPhotoBean) {
        // Branches on the bean's own item type, 2 for photos and 3 for videos, matching the
        // layouts registered in the constructor.
        if (addPhotoBean.getItemType() == 2) {
            ImageView imageView = holder.findView(R.id.iv);
            Glide.with(getContext())
                    .load(addPhotoBean.getPath())
                    .into(imageView);
        } else if (addPhotoBean.getItemType() == 3) {
            ImageView imageView = holder.findView(R.id.iv);
            Glide.with(getContext())
                    .load(addPhotoBean.getPath())
                    .into(imageView);
            holder.setText(R.id.tvDuration, addPhotoBean.getDuration());
        }

        // Runs for every item after the type branch, so the check icon is refreshed on each bind.
        ImageView ivSelect = holder.findView(R.id.ivSelect);
        ivSelect.setImageResource(addPhotoBean.isSelected() ? R.drawable.ic_common_file_selected : R.drawable.ic_common_img_video_unselected);
    }
}
