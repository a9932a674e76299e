/*
 * Binds phones for multi-selection. Every row keeps its own select flag, and toggleSelect flips
 * one flag and redraws only that row, so any number of phones can be checked at once.
 */
package com.hb.zhiwenshouji.adapter;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.core.text.HtmlCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.hb.zhiwenshouji.R;
import com.hb.zhiwenshouji.bean.cloudphone.ContainerBean;

import app.util.CommonUtils;

/**
 * Phones of one level to pick for renewal or upgrade: name (remark, else alias), ID, time left and
 * a check mark that follows the phone's select flag.
 */
public class PhoneListSelectAdapter extends BaseQuickAdapter<ContainerBean, BaseViewHolder> {

    public PhoneListSelectAdapter() {
        super(R.layout.item_phone_list_select);
    }

    @Override
    public void convert(@NonNull BaseViewHolder holder, ContainerBean item) {
        // The ID line below always shows the alias, so a phone without a remark shows its alias
        // twice.
        holder.setText(R.id.tvName, TextUtils.isEmpty(item.getCtrRemark()) ? item.getCtrAlias() : item.getCtrRemark());
        holder.setText(R.id.tvId, item.getCtrAlias());
        // formatExpireHtml builds HTML for the remaining time, which is parsed here in legacy mode
        // so its markup renders as styled text.
        holder.setText(R.id.tvTime, HtmlCompat.fromHtml(CommonUtils.formatExpireHtml(item.getExpire(), getContext()), HtmlCompat.FROM_HTML_MODE_LEGACY));
        holder.setImageResource(R.id.ivSelect, item.isSelect() ? R.drawable.ic_common_select : R.drawable.ic_common_unselect);
    }

    /**
     * Flips the phone at that position and redraws its row.
     */
    public void toggleSelect(int position) {
        // The position must lie within the data; otherwise get throws IndexOutOfBoundsException.
        ContainerBean item = getData().get(position);
        item.setSelect(!item.isSelect());
        notifyItemChanged(position);
    }
}
