package com.hb.zhiwenshouji.adapter;

import android.view.View;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.hb.zhiwenshouji.R;
import com.hb.zhiwenshouji.bean.mine.cloud_drive.FilePageItem;

import app.util.ThrottleClickListener;

/**
 * The interference videos picked in LiveStreamStartPushDialog: name, and a delete button that
 * reports the row to the listener.
 */
public class LiveStreamStartPushInterferDialogAdapter extends BaseQuickAdapter<FilePageItem, BaseViewHolder> {

    public OnDeleteListener onDeleteListener;

    public LiveStreamStartPushInterferDialogAdapter() {
        super(R.layout.adapter_live_stream_start_push_interfer_dialog);
    }

    @Override
    public void convert(@NonNull BaseViewHolder holder, FilePageItem item) {
        holder.setText(R.id.tvInterferingName, item.getName());
        View delete = holder.getView(R.id.ivDelete);
        delete.setOnClickListener(new ThrottleClickListener(v -> {
            int position = getItemPosition(item);
            if (onDeleteListener != null && position >= 0) {
                onDeleteListener.delete(item, position);
            }
        }));
    }

    public void setOnDeleteListener(OnDeleteListener onDeleteListener) {
        this.onDeleteListener = onDeleteListener;
    }

    public interface OnDeleteListener {
        void delete(FilePageItem video, int pos);
    }
}
