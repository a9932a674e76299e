package com.hb.zhiwenshouji.adapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.hb.zhiwenshouji.R;
import com.hb.zhiwenshouji.bean.cloudphone.TimeZoneBean;

/**
 * Rows of the time-zone picker: the zone and whether it is the chosen one.
 */
public class ModifyParameterSelectTimeZoneAdapter extends BaseQuickAdapter<TimeZoneBean, BaseViewHolder> {
    public ModifyParameterSelectTimeZoneAdapter() {
        super(R.layout.adapter_modify_parameter_select_time_zone);
    }

    @Override
    public void convert(@NonNull BaseViewHolder holder, TimeZoneBean item) {
        holder.setText(R.id.tvName, item.getName());
        holder.getView(R.id.ivSelect).setSelected(item.isSelected());
    }
}
