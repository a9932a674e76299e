package com.hb.zhiwenshouji.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import java.util.List;

/**
 * ClassName: FragmentStateAdapter.
 * Description: ViewPager2 pages from a fixed list of fragments, hosted by an activity or a fragment.
 */
public class FragmentStateAdapter extends androidx.viewpager2.adapter.FragmentStateAdapter {
    /**
     * Kept by reference: the caller's list decides the pages. A null list gives no pages.
     */
    public List<Fragment> fragments;

    public FragmentStateAdapter(@NonNull FragmentActivity fragmentActivity, List<Fragment> fragments) {
        super(fragmentActivity);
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
