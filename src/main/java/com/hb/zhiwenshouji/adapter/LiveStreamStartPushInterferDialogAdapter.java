/*
 * Binds the chosen interfering videos to name and formatted size, and routes each row's delete tap
 * to OnDeleteListener. The listener gets the video and the row's position as of the tap.
 */
package com.hb.zhiwenshouji.adapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.hb.zhiwenshouji.R;
import com.hb.zhiwenshouji.bean.mine.cloud_drive.FilePageItem;

import app.util.CommonUtils;

/**
 * The interfering videos chosen for a live-stream push: each row shows the video's name, its size
 * and a delete button that reports the video and its row to the listener.
 */
public class LiveStreamStartPushInterferDialogAdapter extends BaseQuickAdapter<FilePageItem, BaseViewHolder> {
    public OnDeleteListener onDeleteListener;

    public LiveStreamStartPushInterferDialogAdapter() {
        super(R.layout.adapter_live_stream_start_push_interfer_dialog);
    }

    public void setOnDeleteListener(OnDeleteListener onDeleteListener) {
        this.onDeleteListener = onDeleteListener;
    }

    @Override
    public void convert(@NonNull BaseViewHolder holder, FilePageItem item) {
        holder.setText(R.id.tv_name, item.getName());
        // CommonUtils.formatFileSize turns the raw size into display text.
        holder.setText(R.id.tv_size, CommonUtils.formatFileSize(item.getSize()));
        // The click listener is replaced on every bind, so it always refers to the item this
        // holder currently shows.
        holder.getView(R.id.iv_delete).setOnClickListener(v -> {
            if (onDeleteListener != null) {
                // The position is read when tapped rather than at bind time, so rows that moved
                // since binding report where they are now; RecyclerView gives NO_POSITION (-1) for
                // a holder no longer bound.
                onDeleteListener.delete(item, holder.getBindingAdapterPosition());
            }
        });
    }

    public interface OnDeleteListener {
        void delete(FilePageItem video, int pos);
    }
}
