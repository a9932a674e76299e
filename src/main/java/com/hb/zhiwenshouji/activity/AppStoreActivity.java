/*
 * Shows a two-page store screen: the container from the "app_store_phone" extra is handed to both
 * an OfficialAppStoreFragment and an AppStoreFragment, which sit in a ViewPager2 labelled by a
 * TabLayout. initView asks the view model to load the pre-install count. initData reads the extra
 * before building the pager, so each fragment receives the container when it is created. The
 * fragment and title lists are filled in the same order, so tab position 0 is the official store
 * and position 1 is the user's own store.
 */
package com.hb.zhiwenshouji.activity;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.google.android.material.tabs.TabLayoutMediator;
import com.hb.common.base.BaseMVVMActivity;
import com.hb.zhiwenshouji.R;
import com.hb.zhiwenshouji.adapter.FragmentStateAdapter;
import com.hb.zhiwenshouji.bean.cloudphone.ContainerBean;
import com.hb.zhiwenshouji.databinding.ActivityAppStoreBinding;
import com.hb.zhiwenshouji.fragment.AppStoreFragment;
import com.hb.zhiwenshouji.fragment.OfficialAppStoreFragment;
import com.hb.zhiwenshouji.viewmodel.AppStoreViewModel;

import java.util.ArrayList;
import java.util.List;

/**
 * 应用商店页面
 */
@Route(path = "/activity/AppStoreActivity")
public class AppStoreActivity extends BaseMVVMActivity<ActivityAppStoreBinding, AppStoreViewModel> {

    public ContainerBean containerPhone;
    public List<Fragment> fragments;
    public List<String> titles;
    public FragmentStateAdapter pagerAdapter;


    @Override
    public AppStoreViewModel createViewModel(ViewModelProvider provider) {
        return provider.get(AppStoreViewModel.class);
    }

    @Override
    public ActivityAppStoreBinding createViewBinding() {
        return ActivityAppStoreBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initView() {
        viewModel.loadPreInstallCount();

    }

    @Override
    public void initData() {
        // A missing extra leaves this null, and null is what both fragments then receive.
        containerPhone = (ContainerBean) getIntent().getSerializableExtra("app_store_phone");
        setupViewPager();
    }

    @Override
    public void initData2() {

    }

    public final void setupViewPager() {
        fragments = new ArrayList<>();
        fragments.add(OfficialAppStoreFragment.newInstance(containerPhone));
        fragments.add(AppStoreFragment.newInstance(containerPhone));

        titles = new ArrayList<>();
        titles.add(getString(R.string.official_app_store));
        titles.add(getString(R.string.my_app_store));

        pagerAdapter = new FragmentStateAdapter(this, fragments);
        binding.viewPager.setAdapter(pagerAdapter);
        // Swiping is turned off, so pages change only when a tab is selected.
        binding.viewPager.setUserInputEnabled(false);

        // 关联TabLayout和ViewPager2
        new TabLayoutMediator(binding.tabLayout, binding.viewPager,
                (tab, position) -> tab.setText(titles.get(position))
        ).attach();
    }
}
