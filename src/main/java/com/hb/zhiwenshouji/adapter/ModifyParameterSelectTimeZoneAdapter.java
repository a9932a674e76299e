/*
 * Binds time-zone choices as a name plus a select mark taken from each bean's selected flag.
 */
package com.hb.zhiwenshouji.adapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.hb.zhiwenshouji.R;
import com.hb.zhiwenshouji.bean.cloudphone.TimeZoneBean;

/**
 * List of TimeZoneBean: one row per item, its name and a check mark that follows the bean's selected flag.
 */
public class ModifyParameterSelectTimeZoneAdapter extends BaseQuickAdapter<TimeZoneBean, BaseViewHolder> {

    public ModifyParameterSelectTimeZoneAdapter() {
        super(R.layout.adapter_modify_parameter_select_time_zone);
    }

    @Override
    public void convert(@NonNull BaseViewHolder holder, TimeZoneBean item) {
        holder.setText(R.id.tvName, item.getName());
        // The mark is redrawn from the bean on every bind; the caller must flip the flags and
        // notify the adapter, because nothing here does.
        holder.setImageResource(R.id.ivSelect, item.isSelected() ? R.drawable.ic_common_select : R.drawable.ic_common_unselect);
    }
}
