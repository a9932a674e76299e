/*
 * Lists payment regions, drawing the selected one with a different background drawable from the
 * rest. setSelectPosition keeps at most one region selected.
 */
package com.hb.zhiwenshouji.adapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.hb.zhiwenshouji.R;
import com.hb.zhiwenshouji.bean.cloudphonebuy.AreaBean;

/**
 * Payment regions in a grid; the selected one is drawn highlighted.
 */
public class PayTypeFilterAdapter extends BaseQuickAdapter<AreaBean, BaseViewHolder> {

    public PayTypeFilterAdapter() {
        super(R.layout.item_pay_type_filter);
    }

    @Override
    public void convert(@NonNull BaseViewHolder holder, AreaBean item) {
        holder.setText(R.id.tvName, item.getName());
        holder.setBackgroundResource(R.id.tvName, item.isSelect() ? R.drawable.bg_radius_8dp_stroke_background_primary : R.drawable.bg_radius_8dp_stroke_border);
    }

    /**
     * Single selection: only the given position is flagged, then every item is redrawn.
     */
    public void setSelectPosition(int position) {
        // Every region's flag is rewritten, so an out-of-range position such as -1 leaves none
        // selected. The full redraw then updates the old and new highlighted items together.
        for (int i = 0; i < getData().size(); i++) {
            getData().get(i).setSelect(i == position);
        }
        notifyDataSetChanged();
    }
}
