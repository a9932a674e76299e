/*
 * Gives each plan tab a custom view inflated from tab_phone_vip. The view's tvName shows the
 * activity's title at the same position, and PhoneVipActivity's selection listener later restyles
 * it.
 */
package com.hb.zhiwenshouji.activity;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.hb.zhiwenshouji.R;

public class TabConfigurator implements TabLayoutMediator.TabConfigurationStrategy {
    PhoneVipActivity activity;

    public TabConfigurator(PhoneVipActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onConfigureTab(@NonNull TabLayout.Tab tab, int position) {
        // Inflated with a null parent; the tab takes ownership through setCustomView.
        View tabView = LayoutInflater.from(activity).inflate(R.layout.tab_phone_vip, null);
        tab.setCustomView(tabView);
        TextView tvName = tabView.findViewById(R.id.tvName);
        tvName.setText(activity.tabTitles.get(position));
    }
}
