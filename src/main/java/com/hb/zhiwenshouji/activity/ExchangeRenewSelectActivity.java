/*
 * Shows the SKU groups for redeem-code renewal as tabs, one page per group. initData requests the
 * list, and the skuResourceList observer passes it to setupTabs. setupTabs builds a fragment for
 * each non-empty group, puts the fragments in a pager and links the tab layout to it. fragments
 * and tabTitles are filled in the same loop, so index i in both lists refers to the same group.
 */
package com.hb.zhiwenshouji.activity;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.hb.common.base.BaseMVVMActivity;
import com.hb.zhiwenshouji.adapter.FragmentStateAdapter;
import com.hb.zhiwenshouji.bean.cloudphone.SkuResourceListBean;
import com.hb.zhiwenshouji.bean.redemption_code.CdKeyDetailBean;
import com.hb.zhiwenshouji.databinding.ActivityExchangeRenewSelectBinding;
import com.hb.zhiwenshouji.fragment.ExchangeRenewSelectFragment;
import com.hb.zhiwenshouji.viewmodel.RedemptionCodeViewModel;

import app.event.EventMessage;

import java.util.ArrayList;
import java.util.List;

//兑换续购套餐选择
@Route(path = "/activity/ExchangeRenewSelectActivity")
public class ExchangeRenewSelectActivity extends BaseMVVMActivity<ActivityExchangeRenewSelectBinding, RedemptionCodeViewModel> {


    /**
     * setupTabs appends to both lists and never clears them.
     */
    public List<Fragment> fragments = new ArrayList<>();
    public List<String> tabTitles = new ArrayList<>();
    public FragmentStateAdapter pagerAdapter;
    public CdKeyDetailBean cdKeyDetail;

    @Override
    public void handleMessage(EventMessage message) {
        super.handleMessage(message);


    }

    @Override
    public void initData2() {
        viewModel.skuResourceList.observe(this, this::onResourceListReceived);

    }

    @Override
    public RedemptionCodeViewModel createViewModel(ViewModelProvider viewModelProvider) {
        return viewModelProvider.get(RedemptionCodeViewModel.class);
    }

    @Override
    public ActivityExchangeRenewSelectBinding createViewBinding() {
        return ActivityExchangeRenewSelectBinding.inflate(getLayoutInflater());
    }

    public final void setupTabs(List<SkuResourceListBean> skuResourceList) {

        for (SkuResourceListBean skuResourceListBean :
                skuResourceList) {
            // Skips null groups and groups with a null or empty list; from three groups with an
            // empty second one, two tabs result, titled after the first and third.
            if (skuResourceListBean == null || skuResourceListBean.getList() == null || skuResourceListBean.getList().size() <= 0) {
                continue;
            }
            fragments.add(ExchangeRenewSelectFragment.newInstance(skuResourceListBean));
            tabTitles.add(skuResourceListBean.getSkuName());
        }

        // The adapter is built after the loop, so it gets the final fragment list.
        pagerAdapter = new FragmentStateAdapter(this, fragments);
        binding.viewPager.setAdapter(pagerAdapter);

        // The mediator is attached after the pager has its adapter, because
        // TabLayoutMediator.attach throws when the ViewPager2 has none.
        new TabLayoutMediator(binding.tabLayout, binding.viewPager, new TabLayoutMediator.TabConfigurationStrategy() {
            @Override
            public void onConfigureTab(@NonNull TabLayout.Tab tab, int position) {
                // The tab label is the kept group's name; skipped groups have no tab.
                tab.setText(tabTitles.get(position));
            }
        }).attach();

    }


    public final void onResourceListReceived(List<SkuResourceListBean> resourceList) {
        setupTabs(resourceList);
    }

    @Override
    public void initView() {

    }

    @Override
    public void initData() {
        // The result reaches setupTabs through the observer registered in initData2.
        viewModel.loadRedemptionSkuResourceList();


    }

    /**
     * Turns event-bus delivery on for this screen; handleMessage adds nothing beyond the base
     * handling.
     */
    @Override
    public boolean isEventBusEnabled() {
        return true;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

    }
}
