/*
 * Shows files awaiting deletion as five tabs in a ViewPager2. Each tab is a WaitDeleteFileFragment
 * created with an index from 0 to 4. TabLayoutMediator labels the tabs from tabTitles by position.
 * This only works if fragments and tabTitles keep the same length and order.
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
import com.hb.zhiwenshouji.databinding.ActivityWaitDeleteFileBinding;
import com.hb.zhiwenshouji.fragment.WaitDeleteFileFragment;
import com.hb.zhiwenshouji.viewmodel.CloudDriveModelView;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/activity/WaitDeleteFileActivity")
public class WaitDeleteFileActivity extends BaseMVVMActivity<ActivityWaitDeleteFileBinding, CloudDriveModelView> {
    /**
     * Index i here must line up with tabTitles index i. The mediator reads titles by pager
     * position.
     */
    public List<Fragment> fragments;
    public List<String> tabTitles;
    public FragmentStateAdapter pagerAdapter;

    @Override
    public void initData2() {

    }

    @Override
    public CloudDriveModelView createViewModel(ViewModelProvider viewModelProvider) {
        return viewModelProvider.get(CloudDriveModelView.class);
    }

    @Override
    public ActivityWaitDeleteFileBinding createViewBinding() {
        return  ActivityWaitDeleteFileBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initView() {

    }

    @Override
    public void initData() {
        setupTabs();
    }

    private void setupTabs() {
        fragments = new ArrayList<>();
        fragments.add(WaitDeleteFileFragment.newInstance(0)); // 全部
        // Index 1 pairs with the mobile_app title added below.
        fragments.add(WaitDeleteFileFragment.newInstance(1));
        fragments.add(WaitDeleteFileFragment.newInstance(2)); // 图片
        fragments.add(WaitDeleteFileFragment.newInstance(3)); // 视频
        fragments.add(WaitDeleteFileFragment.newInstance(4)); // 文档

        // 创建标签标题列表
        tabTitles = new ArrayList<>();
        tabTitles.add(getString(R.string.all)); // 全部
        tabTitles.add(getString(R.string.mobile_app));
        tabTitles.add(getString(R.string.image));  // 图片
        tabTitles.add(getString(R.string.video));  // 视频
        tabTitles.add(getString(R.string.file)); // 文档


        // 配置适配器
        pagerAdapter = new FragmentStateAdapter(this, fragments);
        binding.viewPager.setAdapter(pagerAdapter);
        // A limit of 5 on each side keeps all five pages alive once they are created, so switching
        // tabs does not rebuild the fragments.
        binding.viewPager.setOffscreenPageLimit(5);

        // 关联TabLayout与ViewPager2
        new TabLayoutMediator(binding.tabLayout, binding.viewPager, new TabLayoutMediator.TabConfigurationStrategy() {
            // position runs from 0 to the adapter's item count minus 1. A title list shorter than
            // fragments would throw here.
            @Override
            public void onConfigureTab(@NonNull TabLayout.Tab tab, int position) {
                // 从标题列表获取标签文本
                tab.setText(tabTitles.get(position));
            }
        }).attach();
    }

}
