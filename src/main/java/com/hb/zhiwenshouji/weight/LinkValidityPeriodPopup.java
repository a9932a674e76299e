/*
 * Shows a list of DictDataByTypeBean labels in an attached bubble and turns a tap into a callback.
 * The options list and the listener are kept from the constructor until onCreate, which builds the
 * recycler and fills OptionAdapter with the list. A tap first reports the item the adapter holds
 * at that position and then dismisses the popup, so the listener runs while the bubble is still on
 * screen.
 */
package com.hb.zhiwenshouji.weight;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.hb.zhiwenshouji.R;
import com.hb.zhiwenshouji.bean.cloudphone.DictDataByTypeBean;
import com.lxj.xpopup.core.BubbleAttachPopupView;

import java.util.List;

/**
 * Bubble under the share screen's validity text listing the validity periods (dictionary entries);
 * a tap reports the entry and its position to the listener and closes the bubble.
 */
public class LinkValidityPeriodPopup extends BubbleAttachPopupView {

    public interface ValidityListener {
        void onValidityChanged(DictDataByTypeBean selected, int position);
    }

    public List<DictDataByTypeBean> options;
    public ValidityListener listener;
    public RecyclerView recyclerView;
    public OptionAdapter adapter;

    public LinkValidityPeriodPopup(@NonNull Context context, List<DictDataByTypeBean> options, ValidityListener listener) {
        super(context);
        this.options = options;
        this.listener = listener;
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.popup_link_validity_period;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new OptionAdapter();
        recyclerView.setAdapter(adapter);
        adapter.setList(options);
        adapter.setOnItemClickListener((a, view, position) -> {
            if (listener != null) {
                // The item is read back from the adapter at the tapped position; the same position
                // is passed along, and it matches the index in options because the list is shown
                // in its given order, unfiltered.
                listener.onValidityChanged(adapter.getItem(position), position);
            }
            // Dismissed whether or not a listener is set, so every tap closes the bubble.
            dismiss();
        });
    }

    /** One row per period, its label. */
    public static class OptionAdapter extends BaseQuickAdapter<DictDataByTypeBean, BaseViewHolder> {
        public OptionAdapter() {
            super(R.layout.adapter_link_validity_period_popup);
        }

        @Override
        public void convert(@NonNull BaseViewHolder holder, DictDataByTypeBean item) {
            // Only the label is shown; the entry's other fields reach the caller through the
            // listener.
            holder.setText(R.id.tvName, item.getLabel());
        }
    }
}
