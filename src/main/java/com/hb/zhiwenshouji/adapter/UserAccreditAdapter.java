/*
 * Shows accounts that can be granted access, each with a name, its first letter, the user ID and a
 * selected or unselected icon driven by the bean's has flag. The accreditType passed to the
 * constructor picks which bean field supplies the name. toggleSelect and selectAll change the has
 * flags in the adapter's own data list and then redraw every row. The beans themselves therefore
 * hold the selection, and callers read it back from them.
 */
package com.hb.zhiwenshouji.adapter;

import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.hb.zhiwenshouji.R;
import com.hb.zhiwenshouji.bean.cloudphone.AccountListBean;

/**
 * ClassName: UserAccreditAdapter.
 * Description: 用户授权适配器.
 */
public class UserAccreditAdapter extends BaseQuickAdapter<AccountListBean, BaseViewHolder> {
    /**
     * Type 1 takes the label from getUserName and type 2 from getName. Any other value leaves the
     * name and initial views empty.
     */
    public int accreditType;

    public UserAccreditAdapter(int accreditType) {
        super(R.layout.item_user_accredit);
        this.accreditType = accreditType;
    }

    @Override
    public void convert(@NonNull BaseViewHolder holder, AccountListBean accountListBean) {
        // 选中
        ImageView ivSelect = holder.findView(R.id.iv_select);
        // 名称
        TextView tvName = holder.findView(R.id.tv_name);
        // 名称首字母
        TextView tvSurname = holder.findView(R.id.tv_surname);
        // ID
        TextView tvId = holder.findView(R.id.tv_id);

        tvId.setText(accountListBean.getUserId());
        // Clearing both views first keeps a recycled row from showing an earlier account's name
        // when this one has none or the type matches neither branch.
        tvName.setText("");
        tvSurname.setText("");

        if (accreditType == 1 && !TextUtils.isEmpty(accountListBean.getUserName())) {
            tvName.setText(accountListBean.getUserName());
            // Only the first character is shown, e.g. "Lee" gives "L"; the isEmpty check keeps
            // substring from throwing.
            tvSurname.setText(accountListBean.getUserName().substring(0, 1));
        }

        if (accreditType == 2 && !TextUtils.isEmpty(accountListBean.getName())) {
            tvName.setText(accountListBean.getName());
            tvSurname.setText(accountListBean.getName().substring(0, 1));
        }

        if (accountListBean.isHas()) {
            ivSelect.setImageResource(R.drawable.ic_common_select);
        } else {
            ivSelect.setImageResource(R.drawable.ic_common_unselect);
        }
    }

    /**
     * 切换授权状态.
     */
    public void toggleSelect(int position) {
        // position must lie inside the data list or get throws IndexOutOfBoundsException; the
        // redraw covers all rows, not just this one.
        AccountListBean item = getData().get(position);
        item.setHas(!item.isHas());
        notifyDataSetChanged();
    }

    /**
     * 全选/全不选.
     */
    public void selectAll(boolean isSelectAll) {
        // Every item gets the same value; on an empty list this only triggers a redraw.
        if (isSelectAll) {
            for (AccountListBean item : getData()) {
                item.setHas(true);
            }
        } else {
            for (AccountListBean item : getData()) {
                item.setHas(false);
            }
        }
        notifyDataSetChanged();
    }
}
