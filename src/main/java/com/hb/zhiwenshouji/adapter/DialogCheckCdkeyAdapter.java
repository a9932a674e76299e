/*
 * Binds each row of the code check dialog to the code, its plan name and the duration the code
 * grants.
 */
package com.hb.zhiwenshouji.adapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.hb.zhiwenshouji.R;
import com.hb.zhiwenshouji.bean.mine.CheckCreateCdkeyBean;

import app.util.CommonUtils;

/**
 * Rows of the code check dialog: the code, its plan and the time it gives.
 */
public class DialogCheckCdkeyAdapter extends BaseQuickAdapter<CheckCreateCdkeyBean, BaseViewHolder> {
    public DialogCheckCdkeyAdapter() {
        super(R.layout.adapter_dialog_check_cdkey);
    }

    @Override
    public void convert(@NonNull BaseViewHolder holder, CheckCreateCdkeyBean item) {
        holder.setText(R.id.tvCode, item.getCdkey());
        holder.setText(R.id.tvSkuName, item.getSkuname());
        // Period and unit name are joined with no space, e.g. period 30 gives "30" directly
        // followed by the unit's name.
        holder.setText(R.id.tvDuration, item.getPeriod() + CommonUtils.getTimeUnitName(item.getUnit()));
    }
}
