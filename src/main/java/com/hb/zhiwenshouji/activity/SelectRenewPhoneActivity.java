/*
 * Shows one tab per container SKU, each holding a PhoneVipFragment, in a tab layout over a view
 * pager. initData wires the back button and asks the view model for the SKU list. The observer in
 * initData2 rebuilds the fragments and titles for each non-empty result, sets a new pager adapter
 * and re-binds the tabs. The tab mediator reads tabTitles by position, so titles and fragments
 * must stay in step.
 */
package com.hb.zhiwenshouji.activity;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.hb.common.base.BaseMVVMActivity;
import com.hb.zhiwenshouji.adapter.VipPagerAdapter;
import com.hb.zhiwenshouji.bean.cloudphonebuy.ContainerSkuListItem;
import com.hb.zhiwenshouji.databinding.ActivitySelectRenewPhoneBinding;
import com.hb.zhiwenshouji.fragment.PhoneVipFragment;
import com.hb.zhiwenshouji.viewmodel.PayOrderViewModel;

import app.util.ThrottleClickListener;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/activity/SelectRenewPhoneActivity")
public class SelectRenewPhoneActivity extends BaseMVVMActivity<ActivitySelectRenewPhoneBinding, PayOrderViewModel> {
    public List<Fragment> fragments=new ArrayList<>();
    public List<String> tabTitles=new ArrayList<>();
    private TabLayoutMediator tabLayoutMediator;

    @NonNull
    @Override
    public PayOrderViewModel createViewModel(@NonNull ViewModelProvider providers) {
        return providers.get(PayOrderViewModel.class);
    }

    @NonNull
    @Override
    public ActivitySelectRenewPhoneBinding createViewBinding() {
        return ActivitySelectRenewPhoneBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initView() {
    }

    @Override
    public void initData2() {
        viewModel.containerSkuList.observe(this, skuListResult -> {
            // A null or empty result is ignored and the tabs already shown stay.
            if(skuListResult!=null&&skuListResult.getSkuVOList()!=null&&skuListResult.getSkuVOList().size()>0){
                // Both lists are cleared first so a repeated result replaces the tabs rather than
                // adding more.
                fragments.clear();
                tabTitles.clear();
                for(ContainerSkuListItem skuListItem:skuListResult.getSkuVOList()){
                    // Each fragment gets its SKU item and null as the second argument.
                    fragments.add(PhoneVipFragment.newInstance(skuListItem,null));
                    tabTitles.add(skuListItem.getSkuName());
                }
                binding.viewPagerVip.setAdapter(new VipPagerAdapter(this, fragments));
                // The old mediator is detached before a new one binds the same tabs and pager.
                if(tabLayoutMediator!=null){
                    tabLayoutMediator.detach();
                }
                tabLayoutMediator=new TabLayoutMediator(binding.tabLayout, binding.viewPagerVip, new TabLayoutMediator.TabConfigurationStrategy() {
                    @Override
                    public void onConfigureTab(@NonNull TabLayout.Tab tab, int position) {
                        // Valid because tabTitles is filled in step with fragments, one title per
                        // page.
                        tab.setText(tabTitles.get(position));
                    }
                });
                tabLayoutMediator.attach();
            }
        });
    }

    @Override
    public void initData() {
        binding.ivBack.setOnClickListener(new ThrottleClickListener(v -> finish()));
        viewModel.getContainerSkuList();
    }
}
