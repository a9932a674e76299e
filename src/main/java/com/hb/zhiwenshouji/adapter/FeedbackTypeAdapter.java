/*
 * Binds each feedback type as a chip whose selected state, background and text colour all follow
 * the bean's selected flag.
 */
package com.hb.zhiwenshouji.adapter;

import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.hb.zhiwenshouji.R;
import com.hb.zhiwenshouji.activity.FeedBackTypeBean;

/**
 * The feedback-type choices: one chip per type, the selected one highlighted.
 */
public class FeedbackTypeAdapter extends BaseQuickAdapter<FeedBackTypeBean, BaseViewHolder> {
    public FeedbackTypeAdapter() {
        super(R.layout.adapter_feedback_type);
    }

    @Override
    public void convert(@NonNull BaseViewHolder holder, FeedBackTypeBean item) {
        TextView name = holder.getView(R.id.tvName);
        name.setText(item.getName());
        // All three styles are set in both branches, so a recycled chip drops the look of the type
        // it showed before.
        name.setSelected(item.isSelected());
        name.setBackgroundResource(item.isSelected() ? R.drawable.bg_radius_8dp_tag_select : R.drawable.bg_radius_8dp_tag_unselect);
        name.setTextColor(ContextCompat.getColor(getContext(), item.isSelected() ? R.color.color_white : R.color.color_content));
    }
}
