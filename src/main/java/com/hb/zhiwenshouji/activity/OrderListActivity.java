/*
 * Shows the user's orders in five tabs, each an OrderListFragment for one order-type code, paged
 * through a ViewPager. Tab labels come from a title list kept in step with the fragment list.
 * initData calls setupTabs, which builds both lists, installs the adapter and then attaches a
 * TabLayoutMediator that labels each tab by its position. The PayOrderViewModel is created for the
 * base class, but this class never reads it itself.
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
import com.hb.zhiwenshouji.databinding.ActivityOrderListBinding;
import com.hb.zhiwenshouji.fragment.OrderListFragment;
import com.hb.zhiwenshouji.viewmodel.PayOrderViewModel;

import java.util.ArrayList;
import java.util.List;

/**
 * 订单页面
 */
@Route(path = "/activity/OrderListActivity")
public class OrderListActivity extends BaseMVVMActivity<ActivityOrderListBinding, PayOrderViewModel> {
        public FragmentStateAdapter adapter;
        public List<Fragment> fragments;
        public List<String> titles;

        @Override
        public void initView() {

        }

        private void setupTabs() {

                // 添加订单类型：0 全部，1 待支付，2 已完成，4 已取消，3 交易失败
                fragments = new ArrayList<>();
                fragments.add(OrderListFragment.newInstance(0)); // 全部
                fragments.add(OrderListFragment.newInstance(1)); // 待支付
                fragments.add(OrderListFragment.newInstance(2)); // 已完成
                fragments.add(OrderListFragment.newInstance(4)); // 取消
                fragments.add(OrderListFragment.newInstance(3)); // 失败

                // 对应标题
                titles = new ArrayList<>();
                titles.add(getString(R.string.all));
                titles.add(getString(R.string.waiting_for_payment));
                titles.add(getString(R.string.completed));
                titles.add(getString(R.string.cancelled));
                titles.add(getString(R.string.transaction_failed));


                adapter = new FragmentStateAdapter(this, fragments);
                binding.viewPager.setAdapter(adapter);
                // ViewPager2 keeps pages within five of the current one, which covers all five
                // tabs. Every order list therefore stays alive while the user switches tabs.
                binding.viewPager.setOffscreenPageLimit(5);

               // attach() needs the adapter already set on the ViewPager, or it throws.
               // onConfigureTab reads titles.get(position), so titles must have at least as many
               // entries as the adapter has pages.
               new TabLayoutMediator(binding.tabLayout, binding.viewPager, new TabLayoutMediator.TabConfigurationStrategy() {
                       @Override
                       public void onConfigureTab(@NonNull TabLayout.Tab tab, int position) {
                               tab.setText(titles.get(position));
                       }
               }).attach();
        }

        @Override
        public void initData2() {

        }

        @Override
        public void initData() {
                // Until setupTabs runs, the adapter, fragments and titles fields are still null.
                setupTabs();
        }

        @Override
        public PayOrderViewModel createViewModel(ViewModelProvider viewModelProvider) {
                return viewModelProvider.get(PayOrderViewModel.class);
        }

        @Override
        public ActivityOrderListBinding createViewBinding() {
                return ActivityOrderListBinding.inflate(getLayoutInflater());
        }
}
