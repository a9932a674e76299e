/*
 * Renders member accounts as an avatar initial, a name and a formatted user ID, and forwards
 * delete taps to the registered listener. On each bind, the current user's account_delete
 * permission decides whether the delete button shows, so a permission change appears only once the
 * rows are rebound. Paging comes from the load-more module.
 */
package com.hb.zhiwenshouji.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.hb.zhiwenshouji.R;
import com.hb.zhiwenshouji.bean.mine.member.AccountBean;
import com.hb.zhiwenshouji.permission.PermissionType;

import app.util.ThrottleClickListener;
import app.util.UserInfoManager;

/**
 * ClassName: MemberAdapter.
 * Description: 成员账号列表，可分页加载；有删除权限时每行显示删除按钮.
 */
public class MemberAdapter extends BaseQuickAdapter<AccountBean, BaseViewHolder> implements LoadMoreModule {

    /**
     * Receives delete taps; while it is null, tapping delete does nothing.
     */
    public OnDeleteClickListener onDeleteClickListener;

    public MemberAdapter() {
        super(R.layout.item_member);
    }

    public void setOnDeleteClickListener(OnDeleteClickListener onDeleteClickListener) {
        this.onDeleteClickListener = onDeleteClickListener;
    }

    @Override
    public void convert(@NonNull BaseViewHolder holder, AccountBean account) {
        TextView tvSurname = holder.findView(R.id.tv_surname);
        TextView tvName = holder.findView(R.id.tv_name);
        TextView tvId = holder.findView(R.id.tv_id);
        ImageView ivDelete = holder.findView(R.id.iv_delete);

        String name = account.getName();
        tvName.setText(name);
        // The avatar shows the first character of the name, or nothing for an unnamed account.
        tvSurname.setText(TextUtils.isEmpty(name) ? "" : name.substring(0, 1));
        // The user ID is inserted into the mine_member_id format string rather than shown raw.
        tvId.setText(getContext().getString(R.string.mine_member_id, account.getUserId()));

        // The permission is checked for each row on every bind. A GONE button takes no taps, even
        // though its listener is still set below.
        boolean canDelete = UserInfoManager.getInstance().hasPermission(PermissionType.account_delete.getPermission());
        ivDelete.setVisibility(canDelete ? View.VISIBLE : View.GONE);
        ivDelete.setOnClickListener(new ThrottleClickListener(v -> {
            if (onDeleteClickListener != null) {
                // Passes the bound account itself, not a position, so the caller must find that
                // account in the data in order to remove it.
                onDeleteClickListener.onDeleteClick(account);
            }
        }));
    }

    /**
     * Called with the account whose delete button was tapped.
     */
    public interface OnDeleteClickListener {
        void onDeleteClick(AccountBean account);
    }
}
