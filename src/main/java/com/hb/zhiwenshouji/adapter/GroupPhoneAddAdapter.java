/*
 * Binds ungrouped phones as selectable rows showing alias, remark or name, expiry and a select
 * icon. Selection is stored on each ContainerBean, so toggleSelect and selectAll change the beans
 * and then refresh the rows.
 */
package com.hb.zhiwenshouji.adapter;

import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.hb.zhiwenshouji.R;
import com.hb.zhiwenshouji.bean.cloudphone.ContainerBean;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * ClassName: GroupPhoneAddAdapter.
 * Description: 未分组的云手机，点选后加入分组；选中状态存在 ContainerBean.select.
 */
public class GroupPhoneAddAdapter extends BaseQuickAdapter<ContainerBean, BaseViewHolder> {

    public GroupPhoneAddAdapter() {
        super(R.layout.item_group_phone_add);
    }

    @Override
    public void convert(@NonNull BaseViewHolder holder, ContainerBean phone) {
        ImageView ivSelect = holder.findView(R.id.iv_select);
        TextView tvName = holder.findView(R.id.tv_name);
        TextView tvRemark = holder.findView(R.id.tv_remark);
        TextView tvTime = holder.findView(R.id.tv_time);
        tvName.setText(phone.getCtrAlias());
        tvRemark.setText(TextUtils.isEmpty(phone.getCtrRemark()) ? phone.getCtrName() : phone.getCtrRemark());
        // Expiry is epoch milliseconds, formatted in the device's locale and time zone.
        String expire = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault()).format(new Date(phone.getExpire()));
        tvTime.setText(getContext().getString(R.string.cphone_expire_time, expire));
        // The icon follows only the bean's select flag, which the two methods below change.
        ivSelect.setImageResource(phone.isSelect() ? R.drawable.ic_common_select : R.drawable.ic_common_unselect);
    }

    /**
     * 切换选中状态.
     */
    public void toggleSelect(int position) {
        ContainerBean phone = getData().get(position);
        phone.setSelect(!phone.isSelect());
        // The item is refreshed at its adapter position, which sits after any header views, so
        // their count is added to the data index.
        notifyItemChanged(position + getHeaderLayoutCount());
    }

    /**
     * 全选/全不选.
     */
    public void selectAll(boolean select) {
        for (ContainerBean phone : getData()) {
            phone.setSelect(select);
        }
        // All rows change, so the whole list is refreshed.
        notifyDataSetChanged();
    }
}
