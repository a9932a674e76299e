/*
 * Shows user groups with a name, an optional remark and a member count, and sends taps on each
 * row's settings icon, together with that group, to the registered listener. Every view is set on
 * every bind because RecyclerView reuses rows. The listener field may be set or replaced at any
 * time, since it is read only when a tap happens.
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
import com.hb.zhiwenshouji.bean.cloudphone.UserGroupAccreditBean;

import app.util.ThrottleClickListener;

/**
 * ClassName: MemberGroupAdapter.
 * Description: 用户组列表，可分页加载；每行的设置按钮打开该组的操作.
 */
public class MemberGroupAdapter extends BaseQuickAdapter<UserGroupAccreditBean, BaseViewHolder> implements LoadMoreModule {

    public OnSettingClickListener onSettingClickListener;

    public MemberGroupAdapter() {
        super(R.layout.item_member_group);
    }

    public void setOnSettingClickListener(OnSettingClickListener onSettingClickListener) {
        this.onSettingClickListener = onSettingClickListener;
    }

    @Override
    public void convert(@NonNull BaseViewHolder holder, UserGroupAccreditBean group) {
        TextView tvName = holder.findView(R.id.tv_name);
        TextView tvRemark = holder.findView(R.id.tv_remark);
        TextView tvMemberNum = holder.findView(R.id.tv_member_num);
        ImageView ivSetting = holder.findView(R.id.iv_setting);

        tvName.setText(group.getRoleName());
        // An empty remark hides its line instead of leaving a blank row.
        if (TextUtils.isEmpty(group.getRemark())) {
            // Visibility is set in both branches: a recycled row that hid its remark for one group
            // must show it again for the next group that has a remark.
            tvRemark.setVisibility(View.GONE);
        } else {
            tvRemark.setVisibility(View.VISIBLE);
            tvRemark.setText(group.getRemark());
        }
        // The account count is placed into the mine_member_count format string; for example, a
        // count of 3 fills that string's placeholder with 3.
        tvMemberNum.setText(getContext().getString(R.string.mine_member_count, group.getAccountNum()));
        ivSetting.setOnClickListener(new ThrottleClickListener(v -> {
            if (onSettingClickListener != null) {
                onSettingClickListener.onSettingClick(group);
            }
        }));
    }

    /**
     * Called with the group whose settings button was tapped.
     */
    public interface OnSettingClickListener {
        void onSettingClick(UserGroupAccreditBean group);
    }
}
