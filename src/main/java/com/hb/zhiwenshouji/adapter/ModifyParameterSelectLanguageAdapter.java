package com.hb.zhiwenshouji.adapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.hb.zhiwenshouji.R;
import com.hb.zhiwenshouji.bean.cloudphone.LanguageSelectBean;

/**
 * Rows of the language picker: the language and whether it is the chosen one.
 */
public class ModifyParameterSelectLanguageAdapter extends BaseQuickAdapter<LanguageSelectBean, BaseViewHolder> {
    public ModifyParameterSelectLanguageAdapter() {
        super(R.layout.adapter_modify_parameter_select_language);
    }

    @Override
    public void convert(@NonNull BaseViewHolder holder, LanguageSelectBean item) {
        holder.setText(R.id.tvName, item.getName());
        holder.getView(R.id.ivSelect).setSelected(item.isSelected());
    }
}
