package com.hb.zhiwenshouji.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import java.util.List;

/**
 * ViewPager2 adapter over a ready-made list of fragments, hosted by an activity or by a fragment
 * (child fragments). Pages are the list's fragments, in list order.
 */
public class FragmentStateAdapter extends androidx.viewpager2.adapter.FragmentStateAdapter {

    public List<Fragment> fragments;

    public FragmentStateAdapter(@NonNull FragmentActivity activity, List<Fragment> fragments) {
        super(activity);
        this.fragments = fragments;
    }

    public FragmentStateAdapter(@NonNull Fragment fragment, List<Fragment> fragments) {
        super(fragment);
        this.fragments = fragments;
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        return fragments.get(position);
    }

    @Override
    public int getItemCount() {
        return fragments == null ? 0 : fragments.size();
    }
}
