/*
 * Binds the in-session menu's function grid, setting each cell's icon straight from the bean's
 * drawable and its label from the name.
 */
package com.hb.zhiwenshouji.adapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.hb.zhiwenshouji.R;
import com.hb.zhiwenshouji.bean.cloudphone.ConnectPhoneSetFunctionBean;

/**
 * The function grid of the in-session menu (ConnectPhoneDialog): an icon over its name per entry.
 */
public class ConnectPhoneSetFunctionAdapter extends BaseQuickAdapter<ConnectPhoneSetFunctionBean, BaseViewHolder> {
    public ConnectPhoneSetFunctionAdapter() {
        super(R.layout.adapter_connect_phone_set_function);
    }

    @Override
    public void convert(@NonNull BaseViewHolder holder, ConnectPhoneSetFunctionBean item) {
        holder.setImageDrawable(R.id.iv_icon, item.getIcon());
        holder.setText(R.id.tv_name, item.getName());
    }
}
