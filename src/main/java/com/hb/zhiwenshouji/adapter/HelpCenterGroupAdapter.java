/*
 * Binds help-center groups and, for an expanded group, builds one child row per question inside
 * the group's layout. Expansion is read from HelpCenterBean.isExpandable, so expanding means
 * changing the bean and rebinding the row. A tapped question is passed to itemDetailListener,
 * which is read at tap time.
 */
package com.hb.zhiwenshouji.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.hb.zhiwenshouji.R;
import com.hb.zhiwenshouji.bean.mine.help.HelpCenterBean;
import com.hb.zhiwenshouji.bean.mine.help.HelpCenterItem;

import app.util.ThrottleClickListener;

/**
 * Help-center groups: icon, name and an arrow; an expanded group (HelpCenterBean.isExpandable)
 * lists its questions below, and a tapped question goes to the ItemDetailListener.
 */
public class HelpCenterGroupAdapter extends BaseQuickAdapter<HelpCenterBean, BaseViewHolder> {

    public ItemDetailListener itemDetailListener;

    public HelpCenterGroupAdapter() {
        super(R.layout.adapter_help_center_group);
    }

    @Override
    public void convert(@NonNull BaseViewHolder holder, HelpCenterBean item) {
        Glide.with(getContext()).load(item.getIcon()).placeholder(R.drawable.ic_mine_hlep).into((ImageView) holder.getView(R.id.iv));
        holder.setText(R.id.tv, item.getName());
        holder.setImageResource(R.id.ivPoint, item.isExpandable() ? R.drawable.ic_common_help_group_arrow_top : R.drawable.ic_common_help_group_arrow_right);

        LinearLayout children = holder.getView(R.id.layout);
        // Old question rows are removed first, so a recycled holder does not keep or duplicate
        // another group's questions.
        children.removeAllViews();
        // The container is shown only for an expanded group that has at least one question.
        children.setVisibility(item.isExpandable() && item.getFaqs() != null && !item.getFaqs().isEmpty() ? View.VISIBLE : View.GONE);
        // A collapsed group, or one whose list is null, stops here; an empty list falls through
        // and adds nothing.
        if (!item.isExpandable() || item.getFaqs() == null) {
            return;
        }
        for (HelpCenterItem faq : item.getFaqs()) {
            // Inflated with the container as parent but not attached, so its layout params fit,
            // then added below.
            View row = LayoutInflater.from(getContext()).inflate(R.layout.adapter_help_center_child, children, false);
            ((TextView) row.findViewById(R.id.tv)).setText(faq.getTitle());
            // Throttled to drop repeat taps; nothing happens while no listener is set.
            row.setOnClickListener(new ThrottleClickListener(v -> {
                if (itemDetailListener != null) {
                    itemDetailListener.onItemDetail(faq);
                }
            }));
            children.addView(row);
        }
    }

    public void setItemDetailListener(ItemDetailListener itemDetailListener) {
        this.itemDetailListener = itemDetailListener;
    }

    public interface ItemDetailListener {
        void onItemDetail(HelpCenterItem bean);
    }
}
