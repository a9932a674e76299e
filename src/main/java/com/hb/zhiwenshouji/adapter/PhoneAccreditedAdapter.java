/*
 * Lists the cloud phones a user group is authorized for, showing each phone's alias and remark. A
 * tap on a row's remove icon is reported, with that phone, to the registered listener.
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

import app.util.ThrottleClickListener;

/**
 * ClassName: PhoneAccreditedAdapter.
 * Description: 用户组已授权的云手机；每行的移除按钮交给 OnRemoveListener.
 */
public class PhoneAccreditedAdapter extends BaseQuickAdapter<ContainerBean, BaseViewHolder> {

    /**
     * Receives remove taps; while it is null, taps do nothing.
     */
    public OnRemoveListener onRemoveListener;

    public PhoneAccreditedAdapter() {
        super(R.layout.item_phone_accredited);
    }

    public void setOnRemoveListener(OnRemoveListener onRemoveListener) {
        this.onRemoveListener = onRemoveListener;
    }

    @Override
    public void convert(@NonNull BaseViewHolder holder, ContainerBean phone) {
        TextView tvName = holder.findView(R.id.tv_name);
        TextView tvRemark = holder.findView(R.id.tv_remark);
        ImageView ivDelete = holder.findView(R.id.iv_delete);
        tvName.setText(phone.getCtrAlias());
        // Shows the remark when it has text, otherwise the phone's name; null and "" both fall
        // back.
        tvRemark.setText(TextUtils.isEmpty(phone.getCtrRemark()) ? phone.getCtrName() : phone.getCtrRemark());
        // Set anew on each bind so the captured phone matches the row being shown. The caller gets
        // the bean, not its position.
        ivDelete.setOnClickListener(new ThrottleClickListener(v -> {
            if (onRemoveListener != null) {
                onRemoveListener.onRemove(phone);
            }
        }));
    }

    public interface OnRemoveListener {
        void onRemove(ContainerBean phone);
    }
}
