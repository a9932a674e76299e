/*
 * Binds each failed redemption code to its text and a refusal reason chosen from the bean's error
 * type. Used and expired codes have their own messages; any other error type falls back to the
 * generic error string.
 */
package com.hb.zhiwenshouji.adapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.hb.zhiwenshouji.R;
import com.hb.zhiwenshouji.bean.mine.CheckCreateCdkeyErrorBean;

/**
 * Rows of the failed-codes dialog: the code and why it was refused.
 */
public class DialogCheckCdkeyErrorAdapter extends BaseQuickAdapter<CheckCreateCdkeyErrorBean, BaseViewHolder> {
    public DialogCheckCdkeyErrorAdapter() {
        super(R.layout.adapter_dialog_check_cdkey_error);
    }

    @Override
    public void convert(@NonNull BaseViewHolder holder, CheckCreateCdkeyErrorBean item) {
        holder.setText(R.id.tvCode, item.getCdkey());
        // The chain checks USED before EXPIRED, so a type equal to neither shows the general error
        // text.
        int reason;
        if (item.getErrorType() == CheckCreateCdkeyErrorBean.USED) {
            reason = R.string.exchange_code_used;
        } else if (item.getErrorType() == CheckCreateCdkeyErrorBean.EXPIRED) {
            reason = R.string.exchange_code_expire;
        } else {
            reason = R.string.exchange_code_error;
        }
        holder.setText(R.id.tvStatus, reason);
    }
}
