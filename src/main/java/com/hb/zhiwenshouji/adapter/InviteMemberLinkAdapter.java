/*
 * Binds each invite link string into its row's content text.
 */
package com.hb.zhiwenshouji.adapter;

import android.widget.TextView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.hb.zhiwenshouji.R;

/**
 * ClassName: InviteMemberLinkAdapter.
 * Description: 邀请链接列表，每行一条链接.
 */
public class InviteMemberLinkAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public InviteMemberLinkAdapter() {
        super(R.layout.adapter_invite_member_link);
    }

    @Override
    public void convert(@NonNull BaseViewHolder holder, String link) {
        TextView tvContent = holder.findView(R.id.tv_content);
        // The string is shown exactly as given.
        tvContent.setText(link);
    }
}
