/*
 * Binds the phones in a group to their alias and their remark or name, with a move label whose
 * visibility is one flag shared by all rows.
 */
package com.hb.zhiwenshouji.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.hb.zhiwenshouji.R;
import com.hb.zhiwenshouji.bean.cloudphone.ContainerBean;

/**
 * ClassName: GroupPhoneListAdapter.
 * Description: 分组内的云手机；有其他分组可移入时每行显示“移动”.
 */
public class GroupPhoneListAdapter extends BaseQuickAdapter<ContainerBean, BaseViewHolder> {

    /**
     * Shared by every row; set through setMoveEnabled so the rows get redrawn.
     */
    public boolean moveEnabled;

    public GroupPhoneListAdapter() {
        super(R.layout.item_group_phone);
    }

    /**
     * Shows or hides the move label on every row.
     */
    public void setMoveEnabled(boolean moveEnabled) {
        this.moveEnabled = moveEnabled;
        // A full refresh is needed because every visible row must show or hide its label.
        notifyDataSetChanged();
    }

    @Override
    public void convert(@NonNull BaseViewHolder holder, ContainerBean phone) {
        TextView tvName = holder.findView(R.id.tv_name);
        TextView tvRemark = holder.findView(R.id.tv_remark);
        TextView tvChangeGroup = holder.findView(R.id.tv_change_group);
        tvName.setText(phone.getCtrAlias());
        // With no remark, the phone's name is shown instead.
        tvRemark.setText(TextUtils.isEmpty(phone.getCtrRemark()) ? phone.getCtrName() : phone.getCtrRemark());
        tvChangeGroup.setVisibility(moveEnabled ? View.VISIBLE : View.GONE);
    }
}
