package com.hb.zhiwenshouji.adapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.hb.zhiwenshouji.R;
import com.hb.zhiwenshouji.bean.mine.CheckCreateCdkeyErrorBean;

/**
 * One row per redemption code checked, on R.layout.adapter_dialog_check_cdkey_error. The bean declares no readable fields yet,
 * so the row shows the layout as it is.
 */
public class DialogCheckCdkeyErrorAdapter extends BaseQuickAdapter<CheckCreateCdkeyErrorBean, BaseViewHolder> {
    public DialogCheckCdkeyErrorAdapter() {
        super(R.layout.adapter_dialog_check_cdkey_error);
    }

    @Override
    public void convert(@NonNull BaseViewHolder holder, CheckCreateCdkeyErrorBean item) {
    }
}
