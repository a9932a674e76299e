/*
 * Shows cloud phone plan levels as swipeable tabs, one PhoneVipFragment per SKU item loaded by the
 * view model. initData reads an optional reorder bean, sets up channel-dependent tab text styling,
 * and starts the SKU list load. The observer in initData2 passes each result to renderSkuResult,
 * which saves the product code, builds the fragments and tab titles, attaches the pager and
 * TabConfigurator, and selects the starting page. A "refresh_home_list" event closes the screen.
 */
package com.hb.zhiwenshouji.activity;

import android.graphics.Color;
import android.graphics.Typeface;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.hb.common.application.CommonApplication;
import com.hb.common.base.BaseMVVMActivity;
import com.hb.zhiwenshouji.R;
import com.hb.zhiwenshouji.adapter.VipPagerAdapter;
import com.hb.zhiwenshouji.bean.cloudphonebuy.ContainerSkuListItem;
import com.hb.zhiwenshouji.bean.cloudphonebuy.ContainerSkuListResult;
import com.hb.zhiwenshouji.bean.cloudphonebuy.ReOrderBean;
import com.hb.zhiwenshouji.databinding.ActivityPhoneVipBinding;
import com.hb.zhiwenshouji.fragment.PhoneVipFragment;
import com.hb.zhiwenshouji.viewmodel.PhoneVipViewModel;

import app.event.EventMessage;

import app.util.ThrottleClickListener;

import java.util.ArrayList;
import java.util.List;

import tools.ApkNameHelper;
import tools.PreferenceUtils;

/**
 * 云手机等级
 */

@Route(path = "/activity/PhoneVipActivity")
public class PhoneVipActivity extends BaseMVVMActivity<ActivityPhoneVipBinding, PhoneVipViewModel> {

    /**
     * fragments and tabTitles are parallel lists filled from the same SKU item at each index.
     * TabConfigurator reads tabTitles by position, so titles must be added before the mediator is
     * attached.
     */
    private List<Fragment> fragments = new ArrayList<>();
    List<String> tabTitles = new ArrayList<>();
    /**
     * Null until a result with a non-empty SKU list arrives; it gates the initial page selection.
     */
    List<ContainerSkuListItem> skuItems;
    /**
     * Optional reorder from the intent. It is passed to every fragment and steers which tab opens
     * first.
     */
    ReOrderBean reOrder;

    @Override
    public void handleMessage(EventMessage message) {
        super.handleMessage(message);
        // Any "refresh_home_list" event closes this screen.
        if (message.key.equals("refresh_home_list")) {
            finish();
        }
    }

    @Override
    public void initData2() {
        // 观察 LiveData
        viewModel.skuListResult.observe(this, this::renderSkuResult);
    }

    @Override
    public PhoneVipViewModel createViewModel(ViewModelProvider provider) {
        return provider.get(PhoneVipViewModel.class);
    }

    @Override
    public ActivityPhoneVipBinding createViewBinding() {
        return ActivityPhoneVipBinding.inflate(getLayoutInflater());
    }

    // 渲染返回结果
    public final void renderSkuResult(ContainerSkuListResult result) {
        // 保存产品code
        PreferenceUtils.putString("produce_code", result.getCode());
        // The product code is saved even when the SKU list is null or empty; in that case no pager
        // is set up. Fragments and titles are appended, not cleared, on each result.
        if (result.getSkuVOList() != null && result.getSkuVOList().size() > 0) {
            skuItems = result.getSkuVOList();
            // 生成Tab
            for (ContainerSkuListItem item : result.getSkuVOList()) {
                Fragment fragment = PhoneVipFragment.newInstance(item, reOrder);
                fragments.add(fragment);
                tabTitles.add(item.getAliasCode());
            }
            VipPagerAdapter vipAdapter = new VipPagerAdapter(this, fragments);
            binding.viewPagerVip.setAdapter(vipAdapter);
            // TabConfigurator gives every tab the custom view that the selection listener later
            // looks up by tvName.
            new TabLayoutMediator(binding.tabLayout, binding.viewPagerVip, new TabConfigurator(this)).attach();
        }
        // With a reorder, a page is chosen only if its product code matches this result; the last
        // SKU whose code matches wins, and with no match the first page is used. Without a
        // reorder, the last item marked default is chosen, else index 0. For example, with codes
        // A, B, C and a reorder for B, page 1 opens.
        if (skuItems != null) {
            if (reOrder != null) {
                // 选中订单对应的套餐
                if (reOrder.getProductCode().equals(result.getCode())) {
                    int selectedIndex = 0;
                    for (int i = 0; i < skuItems.size(); i++) {
                        if (reOrder.getSkuCode().equals(skuItems.get(i).getSkuCode())) {
                            selectedIndex = i;
                        }
                    }
                    binding.viewPagerVip.setCurrentItem(selectedIndex);
                }
            } else {
                // 选中默认展示的套餐
                int selectedIndex = 0;
                for (int i = 0; i < skuItems.size(); i++) {
                    if (skuItems.get(i).isDefaultShow()) {
                        selectedIndex = i;
                    }
                }
                binding.viewPagerVip.setCurrentItem(selectedIndex);
            }
        }
    }

    @Override
    public void initView() {
    }

    @Override
    public void initData() {
        // May be null when the screen is opened without a reorder.
        reOrder = (ReOrderBean) getIntent().getSerializableExtra("reOrderBean");
        binding.ivBack.setOnClickListener(new ThrottleClickListener(v -> finish()));
        // The channel picks the tab text colours below; channels not listed keep the colour from
        // the tab layout.
        String channel = ApkNameHelper.getChannel(CommonApplication.instance.getApplicationContext());
        // 配置 TabLayout 切换监听
        binding.tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // A selected tab gets bold 19sp text, an unselected one normal 17sp. Colours
                // change only for the listed channels.
                TextView tvName = tab.getCustomView().findViewById(R.id.tvName);
                tvName.setTypeface(null, Typeface.BOLD);
                tvName.setTextSize(19);
                if ("5568431268".equals(channel)) {
                    tvName.setTextColor(Color.parseColor("#FFFFFF"));
                }
                if ("c3azktyat3".equals(channel)) {
                    tvName.setTextColor(Color.parseColor("#FFFFFF"));
                }
                if ("bxc4feaj3k".equals(channel)) {
                    tvName.setTextColor(Color.parseColor("#C58D4F"));
                }
                if ("6dfw3j468q".equals(channel)) {
                    tvName.setTextColor(Color.parseColor("#6750E1"));
                }
                if ("rk3ceeb5c9".equals(channel)) {
                    tvName.setTextColor(Color.parseColor("#FFFFFF"));
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                TextView tvName = tab.getCustomView().findViewById(R.id.tvName);
                tvName.setTypeface(null, Typeface.NORMAL);
                tvName.setTextSize(17);
                if ("5568431268".equals(channel)) {
                    tvName.setTextColor(Color.parseColor("#FFFFFF"));
                }
                if ("c3azktyat3".equals(channel)) {
                    tvName.setTextColor(Color.parseColor("#FFFFFF"));
                }
                if ("bxc4feaj3k".equals(channel)) {
                    tvName.setTextColor(Color.parseColor("#80705B"));
                }
                if ("6dfw3j468q".equals(channel)) {
                    tvName.setTextColor(Color.parseColor("#746E88"));
                }
                if ("rk3ceeb5c9".equals(channel)) {
                    tvName.setTextColor(Color.parseColor("#FFFFFF"));
                }
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        // Keeps two pages on each side of the current one alive.
        binding.viewPagerVip.setOffscreenPageLimit(2);
        // The result comes back through skuListResult to renderSkuResult.
        viewModel.loadContainerSkuList();
    }

    @Override
    public boolean isEventBusEnabled() {
        return true;
    }

}
