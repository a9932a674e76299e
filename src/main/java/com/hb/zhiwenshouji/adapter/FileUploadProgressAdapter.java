/*
 * Binds upload rows: a file-type icon, the name, a progress bar with its percentage, and a status
 * text with its colour. The status comes from the bean's normal flag first and its progress
 * second.
 */
package com.hb.zhiwenshouji.adapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.hb.zhiwenshouji.R;
import com.hb.zhiwenshouji.bean.mine.cloud_drive.UploadFileBean;

import me.zhouzhuo.zzhorizontalprogressbar.ZzHorizontalProgressBar;

/**
 * Files being uploaded to the cloud drive: name, a progress bar with its percentage, and the
 * state (uploading, completed, or failed once the file is marked not normal).
 */
public class FileUploadProgressAdapter extends BaseQuickAdapter<UploadFileBean, BaseViewHolder> {

    public FileUploadProgressAdapter() {
        super(R.layout.adapter_file_upload_progress);
    }

    @Override
    public void convert(@NonNull BaseViewHolder holder, UploadFileBean item) {
        holder.setText(R.id.tvName, item.getFileName());
        // Type 1 shows the APK icon, 2 an image, 3 a video, and any other value the generic file
        // icon.
        holder.setImageResource(R.id.iv, item.getType() == 1 ? R.drawable.ic_common_apk_icon_default
                : item.getType() == 2 ? R.drawable.ic_mine_image_icon_default
                : item.getType() == 3 ? R.drawable.ic_mine_video_icon_default : R.drawable.ic_cphone_file);
        ZzHorizontalProgressBar progress = holder.getView(R.id.progress);
        progress.setProgress(item.getProgress());
        holder.setText(R.id.tvProgress, item.getProgress() + "%");
        // A file not marked normal shows as failed whatever its progress, so one at 100 that
        // failed still reads failed; otherwise 100 or more reads completed.
        holder.setText(R.id.tvStatus, !item.isNormal() ? R.string.upload_failed
                : item.getProgress() >= 100 ? R.string.upload_completed : R.string.uploading);
        // The warning colour goes with the failed state only; uploading and completed share the
        // content colour.
        holder.setTextColorRes(R.id.tvStatus, !item.isNormal() ? R.color.cloud_drive_warning : R.color.color_content);
    }
}
