/*
 * Binds the drive's video items into streaming rows and hands taps on a row's start button to
 * whoever set the listener. Each bind reads the item's pushingStatus once and derives the icon,
 * the badge text, the badge visibility and the start button's visibility from it. A caller
 * therefore changes a row only by updating the item and notifying the adapter. The load-more
 * module adds paging on top of the base adapter.
 */
package com.hb.zhiwenshouji.adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.hb.zhiwenshouji.R;
import com.hb.zhiwenshouji.bean.mine.cloud_drive.FilePageItem;

import app.util.CommonUtils;
import app.util.ThrottleClickListener;

/**
 * The cloud drive's videos on the unmanned live-stream tab. A row's pushingStatus says what the
 * phone does with it: 1 streams it, 2 streams it as the interference video, 0 neither; only a row
 * with status 0 offers "start streaming", reported through OnPushClickListener.
 */
public class LiveStreamVideoAdapter extends BaseQuickAdapter<FilePageItem, BaseViewHolder> implements LoadMoreModule {

    /**
     * Receives start taps; while it is null, taps on the start button do nothing.
     */
    public OnPushClickListener onPushClickListener;

    public LiveStreamVideoAdapter() {
        super(R.layout.adapter_live_stream_video);
    }

    public void setOnPushClickListener(OnPushClickListener onPushClickListener) {
        this.onPushClickListener = onPushClickListener;
    }

    @Override
    public void convert(@NonNull BaseViewHolder holder, FilePageItem item) {
        holder.setText(R.id.tvPushingName, item.getName());
        holder.setText(R.id.tvPushingSize, CommonUtils.formatFileSize(item.getSize()));
        int status = item.getPushingStatus();
        ImageView ivPushing = holder.getView(R.id.ivPushing);
        // Any status other than 2, unknown values included, gets the ordinary push icon.
        ivPushing.setImageResource(status == 2 ? R.drawable.ic_interfering_icon : R.drawable.ic_video_push_icon);
        // Status 1 or 2 shows the badge; 0 or any other value hides it, so a recycled row never
        // shows a stale badge text left over from an earlier item.
        holder.setGone(R.id.tvPushing, status != 1 && status != 2);
        if (status == 1) {
            holder.setText(R.id.tvPushing, R.string.streaming_in_progress);
        } else if (status == 2) {
            holder.setText(R.id.tvPushing, R.string.interference_streaming_in_progress);
        }
        // Deleting a video from here is not offered: the drive's own screen deletes files.
        holder.setGone(R.id.tvDeleteVideo, true);
        View start = holder.getView(R.id.tvStartPushLiveStream);
        start.setVisibility(status == 0 ? View.VISIBLE : View.GONE);
        // The listener is replaced on every bind so the captured item always matches the row now
        // shown. The position is read at tap time, and RecyclerView can report NO_POSITION (-1)
        // there if the row is being removed.
        start.setOnClickListener(new ThrottleClickListener(v -> {
            if (onPushClickListener != null) {
                onPushClickListener.onPushClick(item, holder.getBindingAdapterPosition());
            }
        }));
    }

    public interface OnPushClickListener {
        void onPushClick(FilePageItem filePageItem, int position);
    }
}
