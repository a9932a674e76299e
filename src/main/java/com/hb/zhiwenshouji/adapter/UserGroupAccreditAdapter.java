/*
 * Lists user groups, each shown by role name with a selection icon, for a single choice. The
 * choice is stored in each bean's select flag, and selectOnly leaves at most one flag set.
 */
package com.hb.zhiwenshouji.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.hb.zhiwenshouji.R;
import com.hb.zhiwenshouji.bean.cloudphone.UserGroupAccreditBean;

/**
 * ClassName: UserGroupAccreditAdapter.
 * Description: 用户分组授权适配器.
 */
public class UserGroupAccreditAdapter extends BaseQuickAdapter<UserGroupAccreditBean, BaseViewHolder> {

    public UserGroupAccreditAdapter() {
        super(R.layout.item_user_group_accredit);
    }

    @Override
    public void convert(@NonNull BaseViewHolder holder, UserGroupAccreditBean bean) {
        // 选中
        ImageView ivSelect = holder.findView(R.id.iv_select);
        // 名称
        TextView tvName = holder.findView(R.id.tv_name);

        tvName.setText(bean.getRoleName());
        if (bean.isSelect()) {
            ivSelect.setImageResource(R.drawable.ic_common_select);
        } else {
            ivSelect.setImageResource(R.drawable.ic_common_unselect);
        }
    }

    /**
     * 点击单个选中，其他不选中.
     */
    public void selectOnly(int position) {
        // A position outside 0..size-1 matches no index, so every item ends up unselected instead
        // of throwing.
        for (int i = 0; i < getData().size(); i++) {
            // 如果当前位置是要选中的位置，则选中
            if (i == position) {
                getData().get(i).setSelect(true);
            } else {
                // 其他位置全部不选中
                getData().get(i).setSelect(false);
            }
        }
        // A full redraw is used because both the newly chosen row and the previously chosen one
        // change.
        notifyDataSetChanged();
    }
}
