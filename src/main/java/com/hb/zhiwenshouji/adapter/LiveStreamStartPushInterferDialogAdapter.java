package com.hb.zhiwenshouji.adapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.hb.zhiwenshouji.R;
import com.hb.zhiwenshouji.bean.mine.cloud_drive.FilePageItem;

import app.util.ThrottleClickListener;

/**
 * Interfering videos picked in LiveStreamStartPushDialog: name and a delete button that reports the
 * item and its position to OnDeleteListener.
 */
public class LiveStreamStartPushInterferDialogAdapter extends BaseQuickAdapter<FilePageItem, BaseViewHolder> {

    public interface OnDeleteListener {
        void delete(FilePageItem video, int pos);
    }

    public OnDeleteListener onDeleteListener;

    public LiveStreamStartPushInterferDialogAdapter() {
        super(R.layout.adapter_live_stream_start_push_interfer_dialog);
    }

    public void setOnDeleteListener(OnDeleteListener onDeleteListener) {
        this.onDeleteListener = onDeleteListener;
    }

    @Override
    public void convert(@NonNull BaseViewHolder holder, FilePageItem item) {
        holder.setText(R.id.tvName, item.getName());
        holder.getView(R.id.ivDelete).setOnClickListener(new ThrottleClickListener(v -> {
            if (onDeleteListener != null) {
                onDeleteListener.delete(item, getItemPosition(item));
            }
        }));
    }
}
