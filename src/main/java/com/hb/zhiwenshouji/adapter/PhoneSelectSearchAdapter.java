/*
 * Lists the phones a search found, one row each with remark, alias and a check mark, and flips a
 * phone's select flag. convert reads the flag from the bean at every bind, so toggleSelect only
 * edits the bean and rebinds that one row.
 */
package com.hb.zhiwenshouji.adapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.hb.zhiwenshouji.R;
import com.hb.zhiwenshouji.bean.cloudphone.ContainerBean;

/**
 * Search results of PhoneSelectActivity: one row per phone (remark, alias) with a check mark that
 * follows the phone's select flag.
 */
public class PhoneSelectSearchAdapter extends BaseQuickAdapter<ContainerBean, BaseViewHolder> {

    public PhoneSelectSearchAdapter() {
        super(R.layout.item_phone_select_search);
    }

    @Override
    public void convert(@NonNull BaseViewHolder holder, ContainerBean item) {
        holder.setText(R.id.tv_name, item.getCtrRemark());
        holder.setText(R.id.tv_id, item.getCtrAlias());
        holder.setImageResource(R.id.iv_select, item.isSelect() ? R.drawable.ic_common_select : R.drawable.ic_common_unselect);
    }

    /** Flips the select flag of one row. */
    public void toggleSelect(int position) {
        // An out-of-range position throws from List.get; no bounds check is made first.
        ContainerBean item = getData().get(position);
        item.setSelect(!item.isSelect());
        notifyItemChanged(position);
    }
}
