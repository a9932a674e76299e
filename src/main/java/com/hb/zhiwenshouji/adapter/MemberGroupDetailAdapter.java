/*
 * Lists the accounts inside one user group and reports a tap on a row's remove icon, together with
 * that account, to the registered listener. Unlike the member list, this adapter never touches the
 * remove icon's visibility, so the icon stays as the layout declares it. No permission check
 * happens here.
 */
package com.hb.zhiwenshouji.adapter;

import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.hb.zhiwenshouji.R;
import com.hb.zhiwenshouji.bean.mine.member.AccountBean;

import app.util.ThrottleClickListener;

/**
 * ClassName: MemberGroupDetailAdapter.
 * Description: 用户组内的成员；每行的移除按钮交给 OnItemActionListener.
 */
public class MemberGroupDetailAdapter extends BaseQuickAdapter<AccountBean, BaseViewHolder> {

    public OnItemActionListener onItemActionListener;

    public MemberGroupDetailAdapter() {
        super(R.layout.item_member_group_detail);
    }

    public void setOnItemActionListener(OnItemActionListener onItemActionListener) {
        this.onItemActionListener = onItemActionListener;
    }

    @Override
    public void convert(@NonNull BaseViewHolder holder, AccountBean account) {
        TextView tvSurname = holder.findView(R.id.tv_surname);
        TextView tvName = holder.findView(R.id.tv_name);
        TextView tvId = holder.findView(R.id.tv_id);
        ImageView ivDelete = holder.findView(R.id.iv_delete);

        String name = account.getName();
        tvName.setText(name);
        // The avatar is the first character of the name; for example, "Lin" gives "L". A null or
        // empty name gives an empty avatar instead of reaching substring.
        tvSurname.setText(TextUtils.isEmpty(name) ? "" : name.substring(0, 1));
        tvId.setText(getContext().getString(R.string.mine_member_id, account.getUserId()));
        // Rewired on every bind so the captured account matches the row now shown.
        ivDelete.setOnClickListener(new ThrottleClickListener(v -> {
            if (onItemActionListener != null) {
                onItemActionListener.onItemAction(account);
            }
        }));
    }

    /**
     * Called with the account to take out of the group.
     */
    public interface OnItemActionListener {
        void onItemAction(AccountBean account);
    }
}
