/*
 * Binds each clipboard history row to its copied text and its capture time, which
 * CommonUtils.formatDateTime turns into the displayed string.
 */
package com.hb.zhiwenshouji.adapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.hb.zhiwenshouji.R;
import com.hb.zhiwenshouji.bean.castscreen.CopyBean;

import app.util.CommonUtils;

/**
 * The clipboard history in PhoneCopyDialog: each row shows the copied text and when it was taken.
 */
public class CopyAdapter extends BaseQuickAdapter<CopyBean, BaseViewHolder> {
    public CopyAdapter() {
        super(R.layout.item_copy);
    }

    @Override
    public void convert(@NonNull BaseViewHolder holder, CopyBean item) {
        holder.setText(R.id.tv_content, item.getContent());
        // The raw time value is passed through unchanged; its unit is whatever
        // CommonUtils.formatDateTime expects.
        holder.setText(R.id.tv_time, CommonUtils.formatDateTime(item.getTime()));
    }
}
