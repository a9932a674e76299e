/*
 * Shows each cloud phone available to a member as its alias plus a second line. It only displays
 * rows and handles no clicks.
 */
package com.hb.zhiwenshouji.adapter;

import android.text.TextUtils;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.hb.zhiwenshouji.R;
import com.hb.zhiwenshouji.bean.cloudphone.ContainerBean;

/**
 * ClassName: MemberPhoneAdapter.
 * Description: 成员可用的云手机.
 */
public class MemberPhoneAdapter extends BaseQuickAdapter<ContainerBean, BaseViewHolder> {

    public MemberPhoneAdapter() {
        super(R.layout.item_member_phone);
    }

    @Override
    public void convert(@NonNull BaseViewHolder holder, ContainerBean phone) {
        TextView tvName = holder.findView(R.id.tv_name);
        TextView tvRemark = holder.findView(R.id.tv_remark);
        tvName.setText(phone.getCtrAlias());
        // The remark, or the phone's name when it has none.
        tvRemark.setText(TextUtils.isEmpty(phone.getCtrRemark()) ? phone.getCtrName() : phone.getCtrRemark());
    }
}
