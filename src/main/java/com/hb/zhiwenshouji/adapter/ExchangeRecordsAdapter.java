/*
 * Binds the paged redemption history rows; LoadMoreModule lets the library append further pages.
 * Each row shows the code, a renew or new-machine label, plan with duration, and the use date.
 */
package com.hb.zhiwenshouji.adapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.hb.zhiwenshouji.R;
import com.hb.zhiwenshouji.bean.redemption_code.CdKeyRecordItem;

import app.util.CommonUtils;
import app.util.TimeFormatUtils;

/**
 * Rows of the redemption history: the code, whether it made a new phone or renewed one, its plan
 * and time, and when it was used.
 */
public class ExchangeRecordsAdapter extends BaseQuickAdapter<CdKeyRecordItem, BaseViewHolder> implements LoadMoreModule {
    public ExchangeRecordsAdapter() {
        super(R.layout.adapter_exchange_records);
    }

    @Override
    public void convert(@NonNull BaseViewHolder holder, CdKeyRecordItem item) {
        holder.setText(R.id.tvCode, item.getCdkey());
        // Only TYPE_RENEW shows the renew label; every other type value is shown as a new machine.
        holder.setText(R.id.tvType, item.getType() == CdKeyRecordItem.TYPE_RENEW ? R.string.renew : R.string.new_machine);
        // Plan name and period are separated by a space, while period and unit name run together,
        // e.g. "Plan 30" followed by the unit's name.
        holder.setText(R.id.tvSkuName, item.getSkuName() + " " + item.getPeriod() + CommonUtils.getTimeUnitName(item.getUnit()));
        holder.setText(R.id.tvTime, TimeFormatUtils.formatDateDots(item.getUsedTime()));
    }
}
