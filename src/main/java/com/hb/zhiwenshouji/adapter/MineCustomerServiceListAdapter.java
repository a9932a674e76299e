/*
 * Binds MineServiceItem rows. The item's type alone decides both the trailing icon and whether the
 * contact text appears. No click handling happens here, so whatever acts on a tap belongs to the
 * list's owner.
 */
package com.hb.zhiwenshouji.adapter;

import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.hb.zhiwenshouji.R;
import com.hb.zhiwenshouji.bean.mine.MineServiceItem;

/**
 * Rows of the customer-service sheet: the channel's icon and name, and its contact text. Text
 * contacts (type 2) show a copy mark, since a tap copies them; the others an arrow.
 */
public class MineCustomerServiceListAdapter extends BaseQuickAdapter<MineServiceItem, BaseViewHolder> {
    public MineCustomerServiceListAdapter() {
        super(R.layout.adapter_dialog_mine_customer_service_list);
    }

    @Override
    public void convert(@NonNull BaseViewHolder holder, MineServiceItem item) {
        ImageView icon = holder.getView(R.id.iv);
        icon.setImageDrawable(item.getIcon());
        holder.setText(R.id.tvName, item.getName());
        // Online service and QR codes open something; only plain contacts show their text.
        holder.setText(R.id.tvContent, item.getType() == 2 ? item.getServiceUrl() : "");
        holder.setImageResource(R.id.ivArrow, item.getType() == 2 ? R.drawable.ic_common_customer_service_copy : R.drawable.ic_common_enter_right_black);
    }
}
