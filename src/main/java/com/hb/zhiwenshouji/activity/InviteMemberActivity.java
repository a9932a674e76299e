/*
 * Shows two invitation pages, one by ID and one by link, as swipeable tabs in a ViewPager2 with a
 * linked TabLayout. The binding and MemberManageViewModel come from the BaseMVVMActivity factory
 * methods. All page setup happens in setupTabs, called from initData, which builds a fragment list
 * and a title list in matching order and hands them to the pager and the tab mediator.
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
import com.hb.zhiwenshouji.databinding.ActivityInviteMemberBinding;
import com.hb.zhiwenshouji.fragment.InviteMemberIDFragment;
import com.hb.zhiwenshouji.fragment.InviteMemberLinkFragment;
import com.hb.zhiwenshouji.viewmodel.MemberManageViewModel;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/activity/InviteMemberActivity")
public class InviteMemberActivity extends BaseMVVMActivity<ActivityInviteMemberBinding, MemberManageViewModel> {
    
    public List<Fragment> fragments;
    public List<String> tabTitles;
    public InviteMemberIDFragment idFragment;
    public InviteMemberLinkFragment linkFragment;
    public FragmentStateAdapter pagerAdapter;
    
    @Override
    public MemberManageViewModel createViewModel(@NonNull ViewModelProvider viewModelProvider) {
        return viewModelProvider.get(MemberManageViewModel.class);
    }
    
    @Override
    public ActivityInviteMemberBinding createViewBinding() {
        return ActivityInviteMemberBinding.inflate(getLayoutInflater());
    }
    
    @Override
    public void initView() {
        
    }
    
    @Override
    public void initData() {
        setupTabs();
    }
    
    @Override
    public void initData2() {
    
    }
    
    private void setupTabs() {
        // The fragment list is rebuilt on each call, and its order fixes the page order: index 0
        // is the ID page and index 1 the link page.
        fragments = new ArrayList<>();
        
        // 添加Fragment到列表
        fragments.add(new InviteMemberIDFragment());
        fragments.add(new InviteMemberLinkFragment());
        
        // 创建标签标题
        tabTitles = new ArrayList<>();
        // Titles are added in the same order as the fragments because the mediator looks up titles
        // by page position. Both lists must stay the same size, or get(position) throws for a page
        // that has no title.
        tabTitles.add(getString(R.string.invite_member_by_id));
        tabTitles.add(getString(R.string.invite_member_by_link));
        
        // 创建适配器
        pagerAdapter = new FragmentStateAdapter(this, fragments);
        // The adapter has to be on the pager before the mediator is attached below, since attach
        // needs the pager's adapter to build the tabs.
        binding.viewPager.setAdapter(pagerAdapter);
        
        // 关联TabLayout和ViewPager2
        new TabLayoutMediator(binding.tabLayout, binding.viewPager, new TabLayoutMediator.TabConfigurationStrategy() {
            @Override
            public void onConfigureTab(@NonNull TabLayout.Tab tab, int position) {
                // Called once per page when attach builds the tabs; for example, position 1 gets
                // the invite-by-link title.
                tab.setText(tabTitles.get(position));
            }
        }).attach();
    }
    
}
