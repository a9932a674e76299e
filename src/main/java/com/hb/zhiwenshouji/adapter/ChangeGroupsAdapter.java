package com.hb.zhiwenshouji.adapter;

import android.widget.TextView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.hb.zhiwenshouji.R;
import com.hb.zhiwenshouji.bean.cloudphone.GroupTreeBean;

/**
 * ClassName: ChangeGroupsAdapter.
 * Description: 可移入的分组.
 */
public class ChangeGroupsAdapter extends BaseQuickAdapter<GroupTreeBean, BaseViewHolder> {

    public ChangeGroupsAdapter() {
        super(R.layout.item_change_groups);
    }

    @Override
    public void convert(@NonNull BaseViewHolder holder, GroupTreeBean group) {
        TextView tvName = holder.findView(R.id.tv_name);
        TextView tvNum = holder.findView(R.id.tv_num);
        tvName.setText(group.getName());
        tvNum.setText(String.valueOf(group.getContainerCount()));
    }
}
