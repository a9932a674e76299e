/*
 * Shows phone groups as a name and the number of phones in each. Subclasses can reuse this binding
 * with another layout through the protected constructor.
 */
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
        this(R.layout.item_phone_all);
    }

    /** The same row in another layout with the same views. */
    protected PhoneAllAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    public void convert(@NonNull BaseViewHolder holder, GroupTreeBean group) {
        TextView tvName = holder.findView(R.id.tv_name);
        TextView tvNum = holder.findView(R.id.tv_num);
        tvName.setText(group.getName());
        // Converted to a String because setText(int) would treat the number as a string resource
        // ID.
        tvNum.setText(String.valueOf(group.getContainerCount()));
    }
}
