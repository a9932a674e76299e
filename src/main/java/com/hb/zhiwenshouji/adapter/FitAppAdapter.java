/*
 * Binds each app suited to a SKU to its name and icon, loading the icon with Glide when an address
 * exists. Subclasses reuse this binding with another layout through the protected constructor.
 */
package com.hb.zhiwenshouji.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.hb.zhiwenshouji.R;
import com.hb.zhiwenshouji.bean.cloudphonebuy.FitHotAppBean;

/**
 * The grid of apps suited to a SKU on its detail page: icon and name.
 */
public class FitAppAdapter extends BaseQuickAdapter<FitHotAppBean, BaseViewHolder> {

    public FitAppAdapter() {
        this(R.layout.item_fit_app);
    }

    /** The same cell in another layout with the same views. */
    protected FitAppAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    public void convert(@NonNull BaseViewHolder holder, FitHotAppBean item) {
        holder.setText(R.id.tvName, item.getName());
        ImageView icon = holder.getView(R.id.iv);
        // An empty or null icon address skips Glide and shows the default APK icon; the same image
        // is Glide's placeholder while loading.
        if (!TextUtils.isEmpty(item.getIcon())) {
            Glide.with(icon).load(item.getIcon()).placeholder(R.drawable.ic_common_apk_icon_default).into(icon);
        } else {
            icon.setImageResource(R.drawable.ic_common_apk_icon_default);
        }
    }
}
