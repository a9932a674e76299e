package com.hb.zhiwenshouji.adapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.hb.zhiwenshouji.R;
import com.hb.zhiwenshouji.bean.mine.CheckCreateCdkeyErrorBean;

/**
 * Failed redemption codes in CheckCdkeyErrorDialog, one row each.
 */
public class DialogCheckCdkeyErrorAdapter extends BaseQuickAdapter<CheckCreateCdkeyErrorBean, BaseViewHolder> {

    public DialogCheckCdkeyErrorAdapter() {
        super(R.layout.adapter_dialog_check_cdkey_error);
    }

    @Override
    public void convert(@NonNull BaseViewHolder holder, CheckCreateCdkeyErrorBean item) {
        // CheckCreateCdkeyErrorBean declares no fields yet: the row keeps its layout text.
    }
}
