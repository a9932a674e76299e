/*
 * Shows popup menu entries as a list, inflating one adapter_store_operate_popup row per
 * StoreOperatePopupBean and filling in only its name.
 */
package com.hb.zhiwenshouji.adapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.hb.zhiwenshouji.R;
import com.hb.zhiwenshouji.bean.mine.app_store.StoreOperatePopupBean;

/**
 * ClassName: StoreOperatePopupAdapter.
 */
public class StoreOperatePopupAdapter extends BaseQuickAdapter<StoreOperatePopupBean, BaseViewHolder> {
    public StoreOperatePopupAdapter() {
        super(R.layout.adapter_store_operate_popup);
    }

    @Override
    public void convert(@NonNull BaseViewHolder holder, StoreOperatePopupBean item) {
        // The name is the only bean field bound, so each row is a plain text label.
        holder.setText(R.id.tvName, item.getName());
    }
}
