/*
 * Binds each ModelBean to an item_choose_model row showing getModelName. It holds no selection, so
 * any choice is handled by the screen that uses it.
 */
package com.hb.zhiwenshouji.adapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.hb.zhiwenshouji.R;
import com.hb.zhiwenshouji.bean.cloudphone.ModelBean;

/**
 * List of ModelBean: one row per model, its name.
 */
public class ChooseModelAdapter extends BaseQuickAdapter<ModelBean, BaseViewHolder> {

    public ChooseModelAdapter() {
        super(R.layout.item_choose_model);
    }

    @Override
    public void convert(@NonNull BaseViewHolder holder, ModelBean item) {
        holder.setText(R.id.tvName, item.getModelName());
    }
}
