/*
 * Hosts a two-tab pager for one container, read from the intent extra "unmanned_live_phone". A
 * camera-push fragment and an unmanned-live fragment are both built from that container and handed
 * to the pager adapter. A TabLayoutMediator then links the pager to the tab strip. The fragments
 * and titles lists are index-aligned, so the tab at position i is labelled with titles.get(i).
 */
package com.hb.zhiwenshouji.activity;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.hb.common.base.BaseMVVMActivity;
import com.hb.zhiwenshouji.R;
import com.hb.zhiwenshouji.adapter.FragmentStateAdapter;
import com.hb.zhiwenshouji.bean.cloudphone.ContainerBean;
import com.hb.zhiwenshouji.databinding.ActivityUnmannedLiveStreamBinding;
import com.hb.zhiwenshouji.fragment.CameraPushStreamFragment;
import com.hb.zhiwenshouji.fragment.UnmannedLiveStreamFragment;
import com.hb.zhiwenshouji.viewmodel.HomeViewModel;

import java.util.ArrayList;
import java.util.List;

/**
 * 无人直播
 */
@Route(path = "/activity/LiveStreamActivity")
public class UnmannedLiveStreamActivity extends BaseMVVMActivity<ActivityUnmannedLiveStreamBinding, HomeViewModel> {

    /**
     * Filled by setupViewPager. Entries at the same index in fragments and titles describe one
     * page.
     */
    public List<Fragment> fragments;
    public List<String> titles;
    public FragmentStateAdapter adapter;
    public ContainerBean phone;


    @Override
    public ActivityUnmannedLiveStreamBinding createViewBinding() {
        return ActivityUnmannedLiveStreamBinding.inflate(getLayoutInflater());
    }

    @Override
    public HomeViewModel createViewModel(ViewModelProvider viewModelProvider) {
        return viewModelProvider.get(HomeViewModel.class);
    }

    @Override
    public void initView() {

    }

    @Override
    public void initData() {
        // getSerializableExtra returns null when the extra is absent, and that null is passed on
        // unchanged to both fragments.
        phone = (ContainerBean) getIntent().getSerializableExtra("unmanned_live_phone");
        setupViewPager();
    }

    @Override
    public void initData2() {

    }

    /**
     * Keep the add order of both lists in step. Reordering one list without the other labels a
     * page with the wrong title.
     */
    private void setupViewPager() {
         fragments = new ArrayList<>();
        fragments.add(CameraPushStreamFragment.newInstance(phone));
        fragments.add(UnmannedLiveStreamFragment.newInstance(phone));
        titles = new ArrayList<>();
        titles.add(getString(R.string.camera_push_streaming));
        titles.add(getString(R.string.unmanned_live_stream));


        adapter = new FragmentStateAdapter(this, fragments);
        binding.viewPager.setAdapter(adapter);
        // attach needs the pager's adapter to be set first, so it must run after setAdapter. It
        // then creates one tab per adapter item.
        new TabLayoutMediator(binding.tabLayout, binding.viewPager, new TabLayoutMediator.TabConfigurationStrategy() {
            @Override
            public void onConfigureTab(@NonNull TabLayout.Tab tab, int position) {
                // Position 0 gets the camera push title and position 1 the unmanned live title. A
                // page count above two would overrun titles.
                tab.setText(titles.get(position));
            }
        }).attach();
    }

}
