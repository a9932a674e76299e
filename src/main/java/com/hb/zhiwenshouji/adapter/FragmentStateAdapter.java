package com.hb.zhiwenshouji.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import java.util.List;

/**
 * The pager adapter the tabbed screens use: one page per fragment in the list, as VipPagerAdapter.
 */
public class FragmentStateAdapter extends VipPagerAdapter {

    public FragmentStateAdapter(@NonNull FragmentActivity fragmentActivity, List<Fragment> fragments) {
        super(fragmentActivity, fragments);
    }

    public FragmentStateAdapter(@NonNull Fragment fragment, List<Fragment> fragments) {
        super(fragment, fragments);
    }
}
