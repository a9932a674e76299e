/*
 * Lets the user pick cloud-phone containers, grouped by SKU level with one tab per level, either
 * for renewal (selectType 1 or 2) or for upgrade (any other value). initView reads the mode and
 * any earlier selection from the intent and asks HomeViewModel for the levels. The observer set in
 * initData2 filters them into skuList, and in upgrade modes into saleList too, then setupTabs
 * builds one fragment per level and restores the earlier selection. onContainerSelected and
 * selectAll keep selectedList, the count labels and the select-all icon in step, and
 * submitSelection hands selectedList on and finishes.
 */
package com.hb.zhiwenshouji.activity;

import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Parcel;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.hb.common.application.CommonApplication;
import com.hb.common.base.BaseMVVMActivity;
import com.hb.zhiwenshouji.R;
import com.hb.zhiwenshouji.adapter.VipPagerAdapter;
import com.hb.zhiwenshouji.bean.cloudphone.ContainerBean;
import com.hb.zhiwenshouji.bean.cloudphone.SkuResourceListBean;
import com.hb.zhiwenshouji.databinding.ActivityPhoneSelectVipBinding;
import com.hb.zhiwenshouji.fragment.PhoneSelectVipFragment;
import com.hb.zhiwenshouji.viewmodel.HomeViewModel;
import com.hjq.toast.Toaster;

import app.event.EventMessage;
import app.util.ThrottleClickListener;

import com.alibaba.android.arouter.launcher.ARouter;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

import tools.ApkNameHelper;
import log.Logger;

/**
 * Registered with ARouter under this path, so other screens open it with build(path).navigation().
 */
@Route(path = "/activity/PhoneSelectVipActivity")
public class PhoneSelectVipActivity extends BaseMVVMActivity<ActivityPhoneSelectVipBinding, HomeViewModel> {

    /**
     * Read from the "phone_select_vip" extra: 1 sends the result to a renew page, 2 posts it back
     * as a renew event, 3 sends it to an upgrade page, 4 posts it back as an upgrade event; an
     * absent extra gives 0, which fetches like the upgrade modes but makes submitSelection do
     * nothing.
     */
    public int selectType;
    /**
     * One PhoneSelectVipFragment per entry of skuList, in the same order, so index i matches tab
     * i.
     */
    public List<Fragment> fragments = new ArrayList<>();

    /**
     * Sum of container counts over the levels given to setupTabs; select-all is shown as on when
     * the selected count equals it.
     */
    public int totalCount = 0;

    /**
     * Filled only in upgrade modes with levels that are on sale, have a package and have positive
     * sale stock; these are the candidate upgrade targets.
     */
    public ArrayList<SkuResourceListBean> saleList = new ArrayList<>();

    /**
     * Levels that have at least one container; these become the tabs.
     */
    public ArrayList<SkuResourceListBean> skuList = new ArrayList<>();
    /**
     * What submitSelection hands on; in modes 2 and 4 it starts as the selection passed in through
     * the intent.
     */
    public ArrayList<SkuResourceListBean> selectedList = new ArrayList<>();
    /**
     * Earlier selection passed in modes 2 and 4; setupTabs uses it to pre-mark containers and
     * carry over each level's next SKU and package.
     */
    public ArrayList<SkuResourceListBean> previousList = new ArrayList<>();

    @Override
    public void initData2() {
        // Each emission clears both lists first; a null or empty emission leaves them empty but
        // leaves the empty layout and any existing tabs unchanged.
        viewModel.skuResourceList.observe(this, new Observer<ArrayList<SkuResourceListBean>>() {
            @Override
            public void onChanged(ArrayList<SkuResourceListBean> skuResourceListBeans) {
                Logger.debug("cccccc", "skuResourceListLiveData--------------->");
                skuList.clear();
                saleList.clear();
                if (skuResourceListBeans != null && skuResourceListBeans.size() > 0) {
                    // Renew modes only need levels with containers; upgrade modes also collect
                    // sale candidates, so one level can land in both lists.
                    if (selectType == 1 || selectType == 2) {
                        for (SkuResourceListBean level : skuResourceListBeans) {
                            if (level != null && level.getList() != null && level.getList().size() > 0) {
                                skuList.add(level);
                            }
                        }
                    } else {
                        for (SkuResourceListBean level : skuResourceListBeans) {
                            if (level != null && level.getList() != null && level.getList().size() > 0) {
                                skuList.add(level);
                            }
                            if (level != null && level.isSale() && level.isHasPackage() && level.getSaleStock() > 0) {
                                saleList.add(level);
                            }
                        }
                    }
                    // When every level had an empty container list, the empty layout is shown and
                    // no tabs are built.
                    if (skuList != null && skuList.size() > 0) {
                        binding.layoutEmpty.getRoot().setVisibility(View.GONE);
                        setupTabs(skuList);
                    } else {
                        binding.layoutEmpty.getRoot().setVisibility(View.VISIBLE);
                    }
                }
            }
        });

    }

    @Override
    public HomeViewModel createViewModel(ViewModelProvider viewModelProvider) {
        return viewModelProvider.get(HomeViewModel.class);
    }

    @Override
    public ActivityPhoneSelectVipBinding createViewBinding() {
        return ActivityPhoneSelectVipBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initView() {
        // The mode decides which resource list is fetched, the title, and what submitSelection
        // does.
        selectType = getIntent().getIntExtra("phone_select_vip", 0);
        if (selectType == 2 || selectType == 4) {
            previousList = getIntent().getParcelableArrayListExtra("data");
            selectedList.addAll(previousList);
        }
        // Results arrive asynchronously through the skuResourceList observer registered in
        // initData2.
        if (selectType == 1 || selectType == 2) {
            binding.tvTitle.setText(getResources().getString(R.string.select_renew_phone));
            viewModel.fetchSkuResources();
        } else {
            binding.tvTitle.setText(getResources().getString(R.string.select_upgrade_phone));
            viewModel.fetchNoExpireSkuResources();
        }
    }

    @Override
    public void initData() {
        binding.ivBack.setOnClickListener(new ThrottleClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        }));
        binding.tvConfirm.setOnClickListener(new ThrottleClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submitSelection();
            }
        }));
        // In upgrade modes select-all is refused unless every level has a higher sale level; the
        // icon is flipped first and the new state is then applied to all containers.
        binding.llSelectAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 更新UI
                if (canAllUpgrade()) {
                    boolean isSelect = binding.ivSelectAll.isSelected();
                    binding.ivSelectAll.setSelected(!isSelect);
                    selectAll(!isSelect);
                } else {
                    Toaster.show(getResources().getString(R.string.phone_upgrade_tip));
                }
            }
        });
        // Read once and compared in both tab callbacks against fixed values to pick a text colour;
        // any other value keeps the colour from the tab layout.
        String apkName = ApkNameHelper.getApkName(CommonApplication.instance.getApplicationContext());
        binding.tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // 标签被选中时，加粗文字
                TextView tabText = tab.getCustomView().findViewById(R.id.tvName);
                // The selected tab is bold at 19sp and an unselected one normal at 17sp;
                // setTextSize with a single argument uses SP units.
                tabText.setTypeface(null, Typeface.BOLD);  // 加粗
                tabText.setTextSize(19);  // 修改字体大小

                if ("5568431268".equals(apkName)) {
                    tabText.setTextColor(Color.parseColor("#FFFFFF"));
                }
                if ("c3azktyat3".equals(apkName)) {
                    tabText.setTextColor(Color.parseColor("#FFFFFF"));
                }
                if ("bxc4feaj3k".equals(apkName)) {
                    tabText.setTextColor(Color.parseColor("#FF3E5B"));
                }
                if ("6dfw3j468q".equals(apkName)) {
                    tabText.setTextColor(Color.parseColor("#6750E1"));
                }
                if ("rk3ceeb5c9".equals(apkName)) {
                    tabText.setTextColor(Color.parseColor("#FFFFFF"));
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                // 标签未被选中时，恢复字体大小
                TextView tabText = tab.getCustomView().findViewById(R.id.tvName);
                // For some of the names the colour matches the selected one, so only weight and
                // size mark the change.
                tabText.setTypeface(null, Typeface.NORMAL);  // 去掉加粗
                tabText.setTextSize(17);  // 恢复字体大小

                if ("5568431268".equals(apkName)) {
                    tabText.setTextColor(Color.parseColor("#FFFFFF"));
                }
                if ("c3azktyat3".equals(apkName)) {
                    tabText.setTextColor(Color.parseColor("#FFFFFF"));
                }
                if ("bxc4feaj3k".equals(apkName)) {
                    tabText.setTextColor(Color.parseColor("#7C7C7C"));
                }
                if ("6dfw3j468q".equals(apkName)) {
                    tabText.setTextColor(Color.parseColor("#746E88"));
                }
                if ("rk3ceeb5c9".equals(apkName)) {
                    tabText.setTextColor(Color.parseColor("#FFFFFF"));
                }
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
                // 标签被重新选择时的操作（可选）
            }
        });
    }

    /**
     * Adds each level's container count to totalCount. In modes 2 and 4 it matches previousList
     * entries to the new levels by skuCode, copies their next SKU and package, and marks
     * containers whose containerSid matches as selected. This matching block sits inside the
     * per-level loop and repeats each pass; only the last pass sees the full totalCount for the
     * icon. Example: the earlier selection holds 2 containers of level A, and the new data has A
     * with 3 and B with 2: totalCount becomes 5, both counters show 2, and the icon stays off.
     */
    public final void setupTabs(ArrayList<SkuResourceListBean> skuResources) {
        for (SkuResourceListBean skuResource : skuResources) {
            if (skuResource != null && skuResource.getList() != null) {
                totalCount += skuResource.getList().size();
            }
            if (selectType == 2 || selectType == 4) {
                if (previousList != null && previousList.size() > 0) {
                    List<ContainerBean> sameData = new ArrayList<>();
                    for (SkuResourceListBean previous : previousList) {
                        for (SkuResourceListBean skuResourceListBean : skuResources) {
                            if (!TextUtils.isEmpty(previous.getSkuCode()) && previous.getSkuCode().equals(skuResourceListBean.getSkuCode())) {
                                skuResourceListBean.setNextSkuCode(previous.getNextSkuCode());
                                skuResourceListBean.setNextSkuName(previous.getNextSkuName());
                                skuResourceListBean.setPhonePackage(previous.getPhonePackage());
                                for (ContainerBean sameProduct : previous.getList()) {
                                    // Counts every container of a matching earlier level, whether
                                    // or not its containerSid turns up in the new list.
                                    sameData.add(sameProduct);
                                    for (ContainerBean product : skuResourceListBean.getList()) {
                                        if (!TextUtils.isEmpty(product.getContainerSid()) && product.getContainerSid().equals(sameProduct.getContainerSid())) {
                                            product.setSelect(true);
                                        }
                                    }
                                }
                            }
                        }
                    }
                    binding.tvSelectedCount.setText(sameData.size() + "");
                    binding.tvSelectedNum.setText(sameData.size() + "");
                    if (totalCount != 0 && totalCount == sameData.size()) {
                        binding.ivSelectAll.setSelected(true);
                    } else {
                        binding.ivSelectAll.setSelected(false);
                    }
                }
            }
        }
        binding.tvTotalCount.setText(totalCount + "");
        for (SkuResourceListBean level : skuResources) {
            fragments.add(PhoneSelectVipFragment.newInstance(level));
        }
        // 设置 ViewPager2 的适配器
        binding.viewPager.setAdapter(new VipPagerAdapter(this, fragments));
        // 连接 TabLayout 和 ViewPager2
        new TabLayoutMediator(binding.tabLayout, binding.viewPager, new TabLayoutMediator.TabConfigurationStrategy() {
            @Override
            public void onConfigureTab(@NonNull TabLayout.Tab tab, int position) {
                // The tab callbacks in initData find R.id.tvName inside this custom view, so each
                // tab needs it; the title is the level's alias code.
                View customView = LayoutInflater.from(PhoneSelectVipActivity.this).inflate(R.layout.tab_phone_vip, null);
                tab.setCustomView(customView);
                TextView tvName = customView.findViewById(R.id.tvName);
                tvName.setText(skuResources.get(position).getAliasCode());
            }
        }).attach();
    }

    /**
     * Applies the toggled container's state to every container with the same containerSid in any
     * level, then rebuilds selectedList from scratch. Containers with an empty containerSid are
     * never matched and keep their state. Each level with at least one selected container becomes
     * a copy that holds only those containers; for example, level A with 3 containers and 1
     * selected yields a copy of A listing 1. The counters show the total selected, and the icon is
     * on only when that equals a nonzero totalCount.
     */
    public void onContainerSelected(ContainerBean container) {
        selectedList.clear();
        // 保存当前选中的容器
        List<ContainerBean> cuuSelected = new ArrayList<>();
        for (SkuResourceListBean level : skuList) {
            List<ContainerBean> selectedContainers = new ArrayList<>();
            for (ContainerBean product : level.getList()) {
                if (!TextUtils.isEmpty(product.getContainerSid()) && product.getContainerSid().equals(container.getContainerSid())) {
                    product.setSelect(container.isSelect());
                }
                if (product.isSelect()) {
                    cuuSelected.add(product);
                    selectedContainers.add(product);
                }
            }
            // Only the level, codes, names, next SKU fields and package are copied; any other
            // fields of the level are left at their defaults in the copy.
            if (selectedContainers.size() > 0) {
                // 创建父类的副本
                SkuResourceListBean copiedLevel = new SkuResourceListBean();

                // 复制父类的基本信息
                copiedLevel.setLevel(level.getLevel());
                copiedLevel.setSkuCode(level.getSkuCode());
                copiedLevel.setAliasCode(level.getAliasCode());
                copiedLevel.setSkuName(level.getSkuName());
                copiedLevel.setNextSkuCode(level.getNextSkuCode());
                copiedLevel.setNextSkuName(level.getNextSkuName());
                copiedLevel.setAliasNextSkuCode(level.getAliasNextSkuCode());

                // 替换为过滤后的 containerList
                copiedLevel.setList(selectedContainers); // 只保留选中的容器

                copiedLevel.setPhonePackage(level.getPhonePackage());
                Parcel parcel = Parcel.obtain();
                copiedLevel.writeToParcel(parcel, 0);
                parcel.setDataPosition(selectedList.size());
                selectedList.add(copiedLevel);
            }
        }
        binding.tvSelectedCount.setText(cuuSelected.size() + "");
        binding.tvSelectedNum.setText(cuuSelected.size() + "");
        if (totalCount != 0 && totalCount == cuuSelected.size()) {
            binding.ivSelectAll.setSelected(true);
        } else {
            binding.ivSelectAll.setSelected(false);
        }
    }

    /**
     * Pushes the state into every fragment and into every container in skuList. On select,
     * selectedList holds the original level objects rather than filtered copies, since every
     * container is chosen; on deselect it stays empty and both counters show 0.
     */
    public final void selectAll(boolean isSelect) {
        selectedList.clear();
        for (Fragment fragment : fragments) {
            if (fragment instanceof PhoneSelectVipFragment) {
                ((PhoneSelectVipFragment) fragment).selectAll(isSelect);
            }
        }
        for (SkuResourceListBean level : skuList) {
            for (ContainerBean product : level.getList()) {
                product.setSelect(isSelect);
            }
        }
        // 更新数量
        if (isSelect) {
            binding.tvSelectedCount.setText(totalCount + "");
            binding.tvSelectedNum.setText(totalCount + "");

            selectedList.addAll(skuList);
        } else {
            binding.tvSelectedCount.setText(0 + "");
            binding.tvSelectedNum.setText(0 + "");
        }
    }

    /**
     * Refuses an empty selection. Modes 1 and 3 navigate to a product page, and modes 2 and 4 post
     * an EventMessage for the screen that opened this one; every branch that hands the selection
     * on finishes this screen. Mode 3 also needs more than one sale level, otherwise it shows the
     * upgrade tip and stays.
     */
    public final void submitSelection() {
        // 确认选择
        if (selectedList.size() == 0) {
            Toaster.show(getResources().getString(R.string.cphone_please_choose_phone));
        } else {
            // 处理选中的数带回给
            if (selectType == 1) {
                // 跳产品页
                ARouter.getInstance().build("/activity/PhoneRenewActivity")
                        .withParcelableArrayList("phone_renew", selectedList)
                        .navigation();
                finish();
            }
            if (selectType == 2) {
                EventMessage renew = new EventMessage("phone_renew", selectedList);
                EventBus.getDefault().post(renew);
                finish();
            }
            if (selectType == 3) {
                if (saleList != null && saleList.size() > 1) {
                    // 跳产品页
                    ARouter.getInstance().build("/activity/PhoneUpgradeActivity")
                            .withParcelableArrayList("phone_upgrade", selectedList)
                            .withParcelableArrayList("data", saleList)
                            .navigation();
                    finish();
                } else {
                    Toaster.show(getResources().getString(R.string.phone_upgrade_tip));
                }
            }
            if (selectType == 4) {
                EventMessage upgrade = new EventMessage("phone_upgrade", selectedList);
                EventBus.getDefault().post(upgrade);
                finish();
            }
        }
    }

    /**
     * True outside upgrade modes or when either list is empty. Otherwise every level in skuList
     * needs at least one sale level with a strictly greater level number. Example: levels 1 and 3
     * with sale levels 2 and 3 give false, because nothing is above 3.
     */
    public final boolean canAllUpgrade() {
        if ((selectType == 3 || selectType == 4) && skuList.size() > 0 && saleList.size() > 0) {
            for (SkuResourceListBean level : skuList) {
                List<SkuResourceListBean> selectedContainers = new ArrayList<>();
                for (SkuResourceListBean sale : saleList) {
                    if (level.getLevel() < sale.getLevel()) {
                        selectedContainers.add(level);
                    }
                }
                if (selectedContainers.size() == 0) {
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * True outside upgrade modes. In upgrade modes it is true only if some sale level is above the
     * container's level, so an empty saleList gives false here, while canAllUpgrade gives true in
     * that case.
     */
    public boolean hasHigherLevel(ContainerBean container) {
        if (selectType == 3 || selectType == 4) {
            List<SkuResourceListBean> selectedContainers = new ArrayList<>();
            for (SkuResourceListBean sale : saleList) {
                if (sale.getLevel() > container.getLevel()) {
                    selectedContainers.add(sale);
                }
            }
            if (selectedContainers.size() == 0) {
                return false;
            }
        }
        return true;
    }

}
