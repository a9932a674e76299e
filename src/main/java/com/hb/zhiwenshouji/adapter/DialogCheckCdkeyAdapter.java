package com.hb.zhiwenshouji.adapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.hb.zhiwenshouji.R;
import com.hb.zhiwenshouji.bean.mine.CheckCreateCdkeyBean;

/**
 * One row per redemption code checked, on R.layout.adapter_dialog_check_cdkey. The bean declares no readable fields yet,
 * so the row shows the layout as it is.
 */
public class DialogCheckCdkeyAdapter extends BaseQuickAdapter<CheckCreateCdkeyBean, BaseViewHolder> {
    public DialogCheckCdkeyAdapter() {
        super(R.layout.adapter_dialog_check_cdkey);
    }

    @Override
    public void convert(@NonNull BaseViewHolder holder, CheckCreateCdkeyBean item) {
    }
}
