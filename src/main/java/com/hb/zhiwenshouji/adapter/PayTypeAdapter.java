/*
 * Lists payment methods and keeps exactly one checked through selectPosition, which rewrites every
 * bean's flag before redrawing.
 */
package com.hb.zhiwenshouji.adapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.hb.zhiwenshouji.R;
import com.hb.zhiwenshouji.bean.cloudphonebuy.PayWayBean;

/**
 * Payment methods, one row each; the row whose select flag is set shows the check mark.
 */
public class PayTypeAdapter extends BaseQuickAdapter<PayWayBean, BaseViewHolder> {

    public PayTypeAdapter() {
        super(R.layout.item_pay_type);
    }

    @Override
    public void convert(@NonNull BaseViewHolder holder, PayWayBean item) {
        holder.setText(R.id.tvName, item.getName());
        holder.setImageResource(R.id.ivSelect, item.isSelect() ? R.drawable.ic_common_select : R.drawable.ic_common_unselect);
    }

    /**
     * Single selection: only the given position is flagged, then every row is redrawn.
     */
    public void selectPosition(int position) {
        // A position outside the list, for example -1, clears every flag and leaves nothing
        // checked.
        for (int i = 0; i < getData().size(); i++) {
            getData().get(i).setSelect(i == position);
        }
        // A full redraw is needed because both the previously checked row and the newly checked
        // row change.
        notifyDataSetChanged();
    }
}
