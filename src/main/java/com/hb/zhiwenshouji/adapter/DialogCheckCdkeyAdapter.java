package com.hb.zhiwenshouji.adapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.hb.zhiwenshouji.R;
import com.hb.zhiwenshouji.bean.mine.CheckCreateCdkeyBean;

/**
 * Checked redemption codes in CheckCdkeyDialog, one row each.
 */
public class DialogCheckCdkeyAdapter extends BaseQuickAdapter<CheckCreateCdkeyBean, BaseViewHolder> {

    public DialogCheckCdkeyAdapter() {
        super(R.layout.adapter_dialog_check_cdkey);
    }

    @Override
    public void convert(@NonNull BaseViewHolder holder, CheckCreateCdkeyBean item) {
        // CheckCreateCdkeyBean declares no getters yet: the row keeps its layout text.
    }
}
