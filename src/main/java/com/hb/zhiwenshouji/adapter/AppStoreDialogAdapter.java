/*
 * Binds each StoreOperatePopupBean to one adapter_dialog_app_store row and sets only its name
 * text. What a tapped row does is left to the dialog that owns the adapter.
 */
package com.hb.zhiwenshouji.adapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.hb.zhiwenshouji.R;
import com.hb.zhiwenshouji.bean.mine.app_store.StoreOperatePopupBean;

/**
 * Rows of the app-store operations sheet (AppStoreOperateDialog): each shows the operation's name.
 */
public class AppStoreDialogAdapter extends BaseQuickAdapter<StoreOperatePopupBean, BaseViewHolder> {
    public AppStoreDialogAdapter() {
        super(R.layout.adapter_dialog_app_store);
    }

    @Override
    public void convert(@NonNull BaseViewHolder holder, StoreOperatePopupBean item) {
        holder.setText(R.id.tvName, item.getName());
    }
}
