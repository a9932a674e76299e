/*
 * Shows the same app cells as FitAppAdapter inside the item_fit_app_hot layout.
 */
package com.hb.zhiwenshouji.adapter;

import com.hb.zhiwenshouji.R;

/**
 * The row of apps suited to a SKU on its buy page: FitAppAdapter's cells in item_fit_app_hot.
 */
public class FitHotAppAdapter extends FitAppAdapter {

    public FitHotAppAdapter() {
        super(R.layout.item_fit_app_hot);
    }
}
