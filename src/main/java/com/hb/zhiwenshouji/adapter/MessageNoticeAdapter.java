/*
 * Binds notices page by page. Each row gets the title, a dotted date built from the creation time,
 * plain text taken from the HTML content, and a read or unread label whose color also changes.
 */
package com.hb.zhiwenshouji.adapter;

import android.text.Html;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.hb.zhiwenshouji.R;
import com.hb.zhiwenshouji.bean.mine.message.NoticePageItem;

import app.util.TimeFormatUtils;

/**
 * System notices: title, date, the start of the text (the HTML as plain text) and whether the user
 * has read it yet. Pages in with the load-more module.
 */
public class MessageNoticeAdapter extends BaseQuickAdapter<NoticePageItem, BaseViewHolder> implements LoadMoreModule {

    public MessageNoticeAdapter() {
        super(R.layout.adapter_official_message);
    }

    @Override
    public void convert(@NonNull BaseViewHolder holder, NoticePageItem item) {
        holder.setText(R.id.tvTitle, item.getTitle());
        holder.setText(R.id.tvTime, TimeFormatUtils.formatDateDots(item.getCreateTime()));
        // Parsing the HTML and taking toString drops the markup, and trim removes the surrounding
        // whitespace and blank lines that block tags leave. Null content becomes an empty line
        // instead of a crash.
        String content = item.getContent() == null ? "" : Html.fromHtml(item.getContent()).toString().trim();
        holder.setText(R.id.tvContent, content);
        // Only readStatus 1 counts as read; every other value shows as unread, in the primary
        // color.
        boolean read = item.getReadStatus() == 1;
        holder.setText(R.id.tvStatus, read ? R.string.notice_read : R.string.notice_unread);
        holder.setTextColor(R.id.tvStatus, ContextCompat.getColor(getContext(), read ? R.color.color_content : R.color.color_primary));
    }
}
