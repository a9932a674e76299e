/*
 * Supplies ViewPager2 with a list of fragments given by the caller, one page per entry. The page
 * count and each page come straight from that list.
 */
package com.hb.zhiwenshouji.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import java.util.List;

/**
 * ClassName: VipPagerAdapter.
 */
public class VipPagerAdapter extends FragmentStateAdapter {
    public List<Fragment> fragments;

    public VipPagerAdapter(@NonNull FragmentActivity fragmentActivity, List<Fragment> fragments) {
        super(fragmentActivity);
        this.fragments = fragments;
    }

    /** For a pager inside a fragment: the pages belong to that fragment's child manager. */
    public VipPagerAdapter(@NonNull Fragment fragment, List<Fragment> fragments) {
        super(fragment);
        this.fragments = fragments;
    }

    @Override
    public @NonNull
    Fragment createFragment(int position) {
        // Returns the list's own instance for this position rather than building a new fragment.
        return fragments.get(position);
    }

    @Override
    public int getItemCount() {
        // A null list gives zero pages rather than throwing.
        return fragments == null ? 0 : fragments.size();
    }
}
