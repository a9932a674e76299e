/*
 * Binds each renewable phone row to its alias, its expiry date and a select icon mirroring the
 * bean's select flag.
 */
package com.hb.zhiwenshouji.adapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.hb.zhiwenshouji.R;
import com.hb.zhiwenshouji.bean.cloudphone.ContainerBean;

import app.util.TimeFormatUtils;

/**
 * Phones of one plan that codes can renew; a tap toggles the phone's selection.
 */
public class ExchangeRenewSelectAdapter extends BaseQuickAdapter<ContainerBean, BaseViewHolder> {
    public ExchangeRenewSelectAdapter() {
        super(R.layout.adapter_exchange_renew_select);
    }

    @Override
    public void convert(@NonNull BaseViewHolder holder, ContainerBean item) {
        holder.setText(R.id.tvPhoneName, item.getCtrAlias());
        holder.setText(R.id.tvTime, TimeFormatUtils.formatDateDots(item.getExpire()));
        // The icon reflects only the bean's flag, so changing the flag shows nothing until this
        // row is bound again.
        holder.setImageResource(R.id.ivSelect, item.isSelect() ? R.drawable.ic_common_select : R.drawable.ic_common_unselect);
    }
}
