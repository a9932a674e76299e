/*
 * Shows a grid of attached media for a problem report: photo and video thumbnails with a delete
 * button, plus an add tile. Each item's view type picks its layout: 3 for video, 2 for photo and 1
 * for the add tile. All taps go through a single PhotoActionListener, which receives a position
 * and an action code.
 */
package com.hb.zhiwenshouji.adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.hb.select_file.bean.AddFileBean;
import com.hb.zhiwenshouji.R;

import app.util.ThrottleClickListener;

public class ProblemPhotoAdapter extends BaseMultiItemQuickAdapter<AddFileBean, BaseViewHolder> {

    public ProblemPhotoAdapter() {
        addItemType(3, R.layout.adapter_problem_video);
        addItemType(2, R.layout.adapter_problem_photo);
        addItemType(1, R.layout.adapter_problem_photo_add);
    }

    @Override
    public void convert(@NonNull BaseViewHolder holder, AddFileBean addPhotoBean) {

        // The type comes from the item's current position in the list rather than from the bean
        // itself.
        int itemViewType = getItemViewType(getItemPosition(addPhotoBean));
        if (itemViewType == 2 || itemViewType == 3) { // 照片或视频
            ImageView imageView = holder.findView(R.id.iv);
            Glide.with(getContext())
                    .load(addPhotoBean.getPath())
                    .into(imageView);

            ImageView ivDelete = holder.findView(R.id.ivDelete);
            // Delete taps report action code -1 and add taps report 1; the position is found again
            // at tap time, so it reflects any removals made since binding.
            ivDelete.setOnClickListener(new ThrottleClickListener(v -> onDeleteClick(addPhotoBean, v)));
            // Only videos have a duration label, so photos skip this step.
            if (itemViewType == 3) {
                holder.setText(R.id.tvDuration, addPhotoBean.getDuration());
            }
        } else if (itemViewType == 1) { // 添加
            ConstraintLayout flAdd = holder.findView(R.id.flAdd);
            flAdd.setOnClickListener(new ThrottleClickListener(v -> onAddClick(addPhotoBean, v)));
        }

    }

    public final void onDeleteClick(AddFileBean addPhotoBean, View v) {
        if (photoActionListener != null) {
            photoActionListener.onAction(getItemPosition(addPhotoBean), addPhotoBean, -1);
        }
    }

    public final void onAddClick(AddFileBean addPhotoBean, View v) {
        if (photoActionListener != null) {
            photoActionListener.onAction(getItemPosition(addPhotoBean), addPhotoBean, 1);
        }
    }

    /**
     * Optional; while null, add and delete taps do nothing.
     */
    public PhotoActionListener photoActionListener;

    public void setOnPhotoActionListener(PhotoActionListener photoActionListener) {
        this.photoActionListener = photoActionListener;
    }

    public interface PhotoActionListener {
        void onAction(int position, AddFileBean photoBean, int actionType);
    }
}
