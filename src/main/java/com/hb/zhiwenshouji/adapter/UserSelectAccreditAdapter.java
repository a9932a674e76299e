/*
 * Shows each AccountListBean as a row holding only its user name, with no selection state or click
 * handling.
 */
package com.hb.zhiwenshouji.adapter;

import android.widget.TextView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.hb.zhiwenshouji.R;
import com.hb.zhiwenshouji.bean.cloudphone.AccountListBean;

/**
 * ClassName: UserSelectAccreditAdapter.
 * Description: 用户选中授权适配器.
 */
public class UserSelectAccreditAdapter extends BaseQuickAdapter<AccountListBean, BaseViewHolder> {

    public UserSelectAccreditAdapter() {
        super(R.layout.item_user_select_accredit);
    }

    @Override
    public void convert(@NonNull BaseViewHolder holder, AccountListBean item) {
        // 名称
        TextView tvName = holder.findView(R.id.tvName);
        // A null user name leaves the row's text empty.
        tvName.setText(item.getUserName());
    }
}
