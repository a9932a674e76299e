package com.hb.zhiwenshouji.adapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.hb.zhiwenshouji.R;
import com.hb.zhiwenshouji.bean.mine.MineServiceItem;

/**
 * Support channels in CustomerServiceDialog: one row per channel name.
 */
public class MineCustomerServiceListAdapter extends BaseQuickAdapter<MineServiceItem, BaseViewHolder> {

    public MineCustomerServiceListAdapter() {
        super(R.layout.adapter_dialog_mine_customer_service_list);
    }

    @Override
    public void convert(@NonNull BaseViewHolder holder, MineServiceItem item) {
        holder.setText(R.id.tvName, item.getName());
    }
}
