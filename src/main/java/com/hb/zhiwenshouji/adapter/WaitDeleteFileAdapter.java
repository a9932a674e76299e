/*
 * Binds each OverCapacityItem to an adapter_wait_delete_file row by setting its name in tvName.
 * The class is also typed as ItemSelectable.
 */
package com.hb.zhiwenshouji.adapter;

import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.hb.zhiwenshouji.R;
import com.hb.zhiwenshouji.bean.mine.OverCapacityItem;

import v2.ItemSelectable;

/**
 * ClassName: WaitDeleteFileAdapter.
 */
public class WaitDeleteFileAdapter extends BaseQuickAdapter<OverCapacityItem, BaseViewHolder> implements ItemSelectable {

    /**
     * Every row inflates the same layout, so the list has a single view type.
     */
    public WaitDeleteFileAdapter() {
        super(R.layout.adapter_wait_delete_file);
    }

    @Override
    public void convert(@NonNull BaseViewHolder holder, OverCapacityItem bean) {
        ImageView ivView = holder.findView(R.id.iv);
        holder.setText(R.id.tvName, bean.getName());
    }
}
