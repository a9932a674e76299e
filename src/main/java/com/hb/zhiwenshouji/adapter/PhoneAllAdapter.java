package com.hb.zhiwenshouji.adapter;

import android.widget.TextView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.hb.zhiwenshouji.R;
import com.hb.zhiwenshouji.bean.cloudphone.GroupTreeBean;

/**
 * ClassName: PhoneAllAdapter.
 * Description: 云手机分组列表：组名和组内手机数.
 */
public class PhoneAllAdapter extends BaseQuickAdapter<GroupTreeBean, BaseViewHolder> {

    public PhoneAllAdapter() {
        super(R.layout.item_phone_all);
    }

    @Override
    public void convert(@NonNull BaseViewHolder holder, GroupTreeBean group) {
        TextView tvName = holder.findView(R.id.tv_name);
        TextView tvNum = holder.findView(R.id.tv_num);
        tvName.setText(group.getName());
        tvNum.setText(String.valueOf(group.getContainerCount()));
    }
}
