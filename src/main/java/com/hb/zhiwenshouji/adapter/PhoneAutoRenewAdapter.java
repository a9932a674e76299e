/*
 * Ties FitAppBean items to rows inflated from item_phone_auto_renew. BaseQuickAdapter inflates
 * that layout for each row and calls convert with the bound item.
 */
package com.hb.zhiwenshouji.adapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.hb.zhiwenshouji.R;
import com.hb.zhiwenshouji.bean.cloudphonebuy.FitAppBean;

/**
 * One row per FitAppBean using the item_phone_auto_renew layout (the storage tab's twin is
 * StorageAutoRenewAdapter).
 */
public class PhoneAutoRenewAdapter extends BaseQuickAdapter<FitAppBean, BaseViewHolder> {

    public PhoneAutoRenewAdapter() {
        super(R.layout.item_phone_auto_renew);
    }

    @Override
    public void convert(@NonNull BaseViewHolder holder, FitAppBean item) {

    }
}
