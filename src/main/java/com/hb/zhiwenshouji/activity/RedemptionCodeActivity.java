/*
 * Hosts the redeem-code screen as three tabs backed by fragments: new machine, renew and exchange
 * records. The tabs and the pager are built once in initData. When the screen is destroyed, the
 * shared selection data in ExchangeSelectCache is cleared.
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
import com.hb.zhiwenshouji.databinding.ActivityRedemptionCodeBinding;
import com.hb.zhiwenshouji.fragment.ExchangeRecordsFragment;
import com.hb.zhiwenshouji.fragment.RedemptionNewFragment;
import com.hb.zhiwenshouji.fragment.RedemptionRenewFragment;
import com.hb.zhiwenshouji.viewmodel.RedemptionCodeViewModel;

import app.util.ExchangeSelectCache;

import java.util.ArrayList;
import java.util.List;

/**
 * 兑换码页面
 */
@Route(path = "/activity/RedemptionCodeActivity")
public class RedemptionCodeActivity extends BaseMVVMActivity<ActivityRedemptionCodeBinding, RedemptionCodeViewModel> {
    /**
     * fragments and titles are parallel lists; the tab at each position takes its text from titles
     * at the same index.
     */
    private List<Fragment> fragments;
    private List<String> titles;
    private FragmentStateAdapter pagerAdapter;
    @Override
    public void initData2() {

    }

    @Override
    public RedemptionCodeViewModel createViewModel(ViewModelProvider provider) {
        return provider.get(RedemptionCodeViewModel.class);
    }

    @Override
    public ActivityRedemptionCodeBinding createViewBinding() {
        return ActivityRedemptionCodeBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initView() {

    }

    @Override
    public void initData() {
        // 初始化 TabLayout 和 ViewPager2
        setupTabs();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The cache is cleared with this activity passed in, after the base teardown.
        ExchangeSelectCache.getInstance().clearData(this);
    }

    /**
     * The order of the lists fixes the tab order: new machine, then renew, then records. Adding a
     * tab means adding to both lists at the same position.
     */
    private void setupTabs() {
        fragments = new ArrayList<>();
        fragments.add(new RedemptionNewFragment());
        fragments.add(new RedemptionRenewFragment());
        fragments.add(new ExchangeRecordsFragment());

        titles = new ArrayList<>();
        titles.add(getString(R.string.new_machine));
        titles.add(getString(R.string.renew));
        titles.add(getString(R.string.exchange_records));

        // 设置 ViewPager2 适配器
        pagerAdapter = new FragmentStateAdapter(this, fragments);
        binding.viewPager.setAdapter(pagerAdapter);

        // 绑定 Tab 和 ViewPager2
        new TabLayoutMediator(binding.tabLayout, binding.viewPager, new TabLayoutMediator.TabConfigurationStrategy() {
            @Override
            public void onConfigureTab(@NonNull TabLayout.Tab tab, int position) {
                // Position indexes straight into titles, so the lists and the adapter must stay
                // the same length.
                tab.setText(titles.get(position));
            }
        }).attach();
    }
}
