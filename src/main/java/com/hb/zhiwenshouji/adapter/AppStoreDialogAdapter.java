package com.hb.zhiwenshouji.adapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.hb.zhiwenshouji.R;
import com.hb.zhiwenshouji.bean.mine.app_store.StoreOperatePopupBean;

/**
 * The operations of the app-store sheet: one row per operation name.
 */
public class AppStoreDialogAdapter extends BaseQuickAdapter<StoreOperatePopupBean, BaseViewHolder> {
    public AppStoreDialogAdapter() {
        super(R.layout.adapter_dialog_app_store);
    }

    @Override
    public void convert(@NonNull BaseViewHolder holder, StoreOperatePopupBean item) {
        holder.setText(R.id.tv_name, item.getName());
    }
}
