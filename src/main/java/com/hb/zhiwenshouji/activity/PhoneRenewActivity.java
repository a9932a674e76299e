/*
 * Renews one or more cloud phones: it takes SKU resources and optional earlier renewal order
 * groups from the intent, loads every package list, assigns each SKU a package, requests a price
 * and shows the per-SKU result rows. Control runs from initView loading packages, to the
 * allPackageList observer storing packageGroups and calling mergeSkuResources, to
 * requestRenewalPrice, to the renewPriceResult observer storing priceBean and filling the list. A
 * package picked in the dialog or a "phone_renew" event triggers a fresh price request. Pay builds
 * an order of type 4 from priceBean and routes to PayOrderActivity.
 */
package com.hb.zhiwenshouji.activity;

import android.text.TextUtils;
import android.view.View;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.hb.common.base.BaseMVVMActivity;
import com.hb.zhiwenshouji.R;
import com.hb.zhiwenshouji.adapter.PhoneRenewAdapter;
import com.hb.zhiwenshouji.bean.cloudphone.ContainerBean;
import com.hb.zhiwenshouji.bean.cloudphone.SkuResourceListBean;
import com.hb.zhiwenshouji.bean.cloudphonebuy.ContainerPackageVoItem;
import com.hb.zhiwenshouji.bean.cloudphonebuy.OrderCommonBean;
import com.hb.zhiwenshouji.bean.cloudphonebuy.PhoneRenewPriceBean;
import com.hb.zhiwenshouji.bean.cloudphonebuy.RenewalPriceBean;
import com.hb.zhiwenshouji.bean.cloudphonebuy.SkuGroupResultsBean;
import com.hb.zhiwenshouji.bean.cloudphonebuy.SkuGroupsBean;
import com.hb.zhiwenshouji.bean.cloudphonebuy.containerAllPackageListBean;
import com.hb.zhiwenshouji.databinding.ActivityPhoneRenewBinding;
import com.hb.zhiwenshouji.viewmodel.PhoneVipViewModel;

import app.dialog.PackageSelectDialog;

import app.event.EventMessage;

import app.util.DecimalFormatUtils;
import app.util.ThrottleClickListener;

import com.alibaba.android.arouter.launcher.ARouter;

import log.Logger;

import java.util.ArrayList;
import java.util.List;

/**
 * 手机续费页
 */
@Route(path = "/activity/PhoneRenewActivity")
public class PhoneRenewActivity extends BaseMVVMActivity<ActivityPhoneRenewBinding, PhoneVipViewModel> {

    /**
     * Per-SKU pricing input; each item's phonePackage supplies the package code. It is replaced by
     * a "phone_renew" event, and rebuilt from renewalOrderItems in mergeSkuResources when those
     * are present.
     */
    public ArrayList<SkuResourceListBean> skuResources = new ArrayList<>();
    /**
     * Package options per SKU code, set by the allPackageList observer and used for default
     * selection and for the package dialog.
     */
    public List<containerAllPackageListBean> packageGroups = new ArrayList<>();
    public PhoneRenewAdapter renewAdapter;
    /**
     * Latest price result; placeOrder does nothing until it is set.
     */
    public PhoneRenewPriceBean priceBean;
    /**
     * Groups from the "renewal_re_order" extra, possibly null. When non-empty, they replace
     * skuResources each time packages load.
     */
    public ArrayList<SkuGroupsBean> renewalOrderItems = new ArrayList<>();

    @Override
    public boolean isEventBusEnabled() {
        return true;
    }

    @Override
    public void handleMessage(EventMessage event) {
        super.handleMessage(event);
        switch (event.getKey()) {
            case "phone_renew":
                // The value is cast without a type check, so the sender must post an ArrayList of
                // SkuResourceListBean. The list replaces skuResources outright, and pricing is
                // requested again.
                skuResources = (ArrayList<SkuResourceListBean>) event.value;
                requestRenewalPrice();
                break;
        }
    }

    @Override
    public void initData2() {
        //查询所有套餐列表
        viewModel.allPackageList.observe(this, new Observer<List<containerAllPackageListBean>>() {
            @Override
            public void onChanged(List<containerAllPackageListBean> list) {
                // packageGroups must be stored before mergeSkuResources runs, because the merge
                // reads it to pick packages.
                packageGroups = list;
                mergeSkuResources();
            }
        });
        //查询续费价格结果
        viewModel.renewPriceResult.observe(this, new Observer<PhoneRenewPriceBean>() {
            @Override
            public void onChanged(PhoneRenewPriceBean priceBean) {
                // Null results are ignored. The currency symbol is copied into each SKU group so
                // rows can display it, and the list is replaced only when there is at least one
                // group, so an empty result leaves the earlier rows visible.
                if (priceBean != null) {
                    PhoneRenewActivity.this.priceBean = priceBean;
                    binding.tvPrice.setText(DecimalFormatUtils.formatDecimal2(priceBean.getTotalFavorablePriceYuan()));
                    binding.tvSymbol.setText(priceBean.getCurrencySymbol());
                    if (priceBean.getSkuGroupResults() != null && priceBean.getSkuGroupResults().size() > 0) {
                        for (SkuGroupResultsBean skuGroupResultsBean : priceBean.getSkuGroupResults()) {
                            skuGroupResultsBean.setCurrencySymbol(priceBean.getCurrencySymbol());
                        }
                        renewAdapter.setList(priceBean.getSkuGroupResults());
                    }
                }
            }
        });
        //升级错误
        viewModel.upgradeError.observe(this, new Observer<String>() {
            @Override
            public void onChanged(String s) {
                // Shows the error layout; nothing on this screen hides it again.
                binding.layoutError.getRoot().setVisibility(View.VISIBLE);
            }
        });
    }

    /**
     * 请求续费价格
     */
    public final void requestRenewalPrice() {
        // Builds one RenewalPriceBean per SKU resource holding its SKU code, its package code when
        // a package is set, and its container ids. E.g. a SKU with two containers gives one entry
        // with two ids. An empty skuResources sends an empty list.
        List<RenewalPriceBean> list = new ArrayList<>();
        for (SkuResourceListBean bean : skuResources) {
            RenewalPriceBean priceBean = new RenewalPriceBean();
            priceBean.setSkuCode(bean.getSkuCode());
            if (bean.getPhonePackage() != null) {
                priceBean.setPackageCode(bean.getPhonePackage().getCode());
            }
            List<String> containerIds = new ArrayList<>();
            for (ContainerBean bean1 : bean.getList()) {
                // The container sid, not the ctrId, is the id sent for pricing.
                containerIds.add(bean1.getContainerSid());
            }
            priceBean.setContainerIds(containerIds);
            list.add(priceBean);
        }
        viewModel.calculateRenewalPrice(list);
    }

    @Override
    public PhoneVipViewModel createViewModel(ViewModelProvider viewModelProvider) {
        PhoneVipViewModel viewModel = viewModelProvider.get(PhoneVipViewModel.class);
        return viewModel;
    }

    @Override
    public ActivityPhoneRenewBinding createViewBinding() {
        return ActivityPhoneRenewBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initView() {
        // Either extra may be absent and come back null. A missing SKU list becomes an empty one;
        // mergeSkuResources checks renewalOrderItems.
        skuResources = getIntent().getParcelableArrayListExtra("phone_renew");
        if (skuResources == null) {
            skuResources = new ArrayList<>();
        }
        renewalOrderItems = getIntent().getParcelableArrayListExtra("renewal_re_order");
        // Pricing is not requested here; it follows once the package list arrives and
        // mergeSkuResources runs.
        viewModel.loadAllPackageList();
    }

    @Override
    public void initData() {
        binding.ivBack.setOnClickListener(new ThrottleClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        }));
        binding.tvPay.setOnClickListener(new ThrottleClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                placeOrder();
            }
        }));


        renewAdapter = new PhoneRenewAdapter();
        binding.rvRenew.setLayoutManager(new LinearLayoutManager(this));
        binding.rvRenew.setAdapter(renewAdapter);
        // Opens PhoneSelectVipActivity in mode 2 with the current skuResources; the clicked row is
        // not used.
        renewAdapter.setOnSelectVipClickListener(new PhoneRenewAdapter.OnSelectVipClickListener() {
            @Override
            public void onClick(SkuGroupResultsBean bean) {
                //切换套餐
                ARouter.getInstance()
                        .build("/activity/PhoneSelectVipActivity")
                        .withInt("phone_select_vip", 2)
                        .withParcelableArrayList("data", skuResources)
                        .navigation();
            }
        });

        renewAdapter.setOnPackageClickListener(new PhoneRenewAdapter.OnPackageClickListener() {
            @Override
            public void onClick(SkuGroupResultsBean bean) {
                // Finds the package list whose SKU code matches the clicked row. With no match,
                // the dialog opens with an empty list. The chosen item goes to updatePackage,
                // which requests a new price.
                List<ContainerPackageVoItem> packageList = new ArrayList<>();
                for (containerAllPackageListBean packageListBean : packageGroups) {
                    if (bean.getSkuCode().equals(packageListBean.getSkuCode())) {
                        packageList = packageListBean.getPackageList();
                        break;
                    }
                }
                // 显示编辑对话框，传入当前套餐列表
                PackageSelectDialog dialog = new PackageSelectDialog(
                        PhoneRenewActivity.this,
                        packageList,
                        new PackageSelectDialog.PackageSelectListener() {
                            @Override
                            public void onPackageSelected(ContainerPackageVoItem item) {
                                updatePackage(item);
                            }
                        }
                );
                dialog.show();
            }
        });
    }

    public final void placeOrder() {
        // Does nothing until a price has loaded. The order is built from priceBean rather than
        // skuResources, so it reflects the last priced selection.
        if (priceBean != null && priceBean.getSkuGroupResults() != null) { // 确保价格数据已加载
            // 初始化商品分组列表
            List<SkuGroupsBean> groupsBeans = new ArrayList<>();
            // 遍历每个SKU结果，创建对应的分组信息
            for (SkuGroupResultsBean result : priceBean.getSkuGroupResults()) {
                // Each SKU group result becomes one order group carrying its SKU code, package
                // code and container sids.
                SkuGroupsBean bean = new SkuGroupsBean();
                bean.setSkuCode(result.getSkuCode());         // 设置SKU编码
                bean.setPackageCode(result.getPackageCode());  // 设置套餐编码
                bean.setContainerSids(result.getContainerSids()); // 设置容器SID列表
                groupsBeans.add(bean);
            }
            // 创建订单对象并设置基本信息
            OrderCommonBean orderCommonBean = new OrderCommonBean();
            orderCommonBean.setType(4);          // 设置订单类型为手机续费
            orderCommonBean.setName(getResources().getString(R.string.cphonebuy_phone_renew_batch)); // 设置订单名称，来自strings.xml中的文本
            orderCommonBean.setNum(priceBean.getTotalContainerCount());    // 设置续费手机数量
            orderCommonBean.setMoney(priceBean.getTotalFavorablePriceYuan()); // 设置总金额
            orderCommonBean.setSymbol(priceBean.getCurrencySymbol());         // 设置货币符号
            orderCommonBean.setUnit(priceBean.getCurrencyUnit());             // 设置货币单位
            orderCommonBean.setSkuGroupsBeanList(groupsBeans);                // 关联商品分组列表
            // 跳转到支付页面，传递订单对象
            ARouter.getInstance()
                    .build("/activity/PayOrderActivity")         // 指定跳转路由路径
                    .withSerializable("pay_order", orderCommonBean)  // 传递序列化的订单对象
                    .navigation();                                   // 执行路由跳转
        }

    }


    /**
     * 更新指定SKU的套餐
     * 只更新第一个SKU编码相同的资源
     */
    public final void updatePackage(ContainerPackageVoItem newPackageList) {
        // 遍历已有的SKU资源列表
        for (SkuResourceListBean resource : skuResources) {
            // 检查当前SKU是否匹配目标SKU
            if (resource.getSkuCode().equals(newPackageList.getSkuCode())) {
                // 仅在SKU存在时更新其套餐
                resource.setPhonePackage(newPackageList);

                // Only the first resource with a matching SKU code is changed; later resources
                // with the same code keep their package.
                break;
            }
        }
        // Always requests a new price, even when no SKU matched.
        requestRenewalPrice();
    }

    /**
     * 方法用于合并SKU资源数据
     * 主要功能是将SKU资源与套餐列表数据进行整合
     * 包括设置默认套餐和处理续费订单项的数据
     */
    public final void mergeSkuResources() {
        // 检查SKU资源列表是否有效
        if (skuResources != null && skuResources.size() > 0) {
            // 检查套餐列表是否有效
            if (packageGroups != null && packageGroups.size() > 0) {
                // 遍历所有SKU资源
                for (SkuResourceListBean bean : skuResources) {
                    // 嵌套循环遍历所有套餐分组
                    for (containerAllPackageListBean list : packageGroups) {
                        // 检查SKU编码是否匹配
                        if (!TextUtils.isEmpty(bean.getSkuCode()) && bean.getSkuCode().equals(list.getSkuCode())) {
                            // Only groups with a non-empty package list are used, and every
                            // matching group is applied in turn.
                            if (list.getPackageList() != null && list.getPackageList().size() > 0) {
                                // 寻找默认套餐
                                for (ContainerPackageVoItem model : list.getPackageList()) {
                                    // The first package flagged as default wins. It overwrites any
                                    // package the resource already had, while the fallback below
                                    // runs only if the resource still has none.
                                    if (model.isDefaultFlag()) {
                                        // 设置默认套餐，并跳出循环
                                        bean.setPhonePackage(model);
                                        break;
                                    }
                                }
                                // 如果没有找到默认套餐，套餐不少于3个时设置第三个为默认，否则设置第一个
                                if (bean.getPhonePackage() == null) {
                                    if (list.getPackageList() != null) {
                                        // Fallback when no package is flagged and none is set:
                                        // with 5 packages the third (index 2) is chosen, with 2
                                        // packages the first. Its default flag is also set on the
                                        // shared item in packageGroups, so later merges find it as
                                        // the default.
                                        if (list.getPackageList().size() >= 3) {
                                            list.getPackageList().get(2).setDefaultFlag(true);
                                            bean.setPhonePackage(list.getPackageList().get(2));
                                        } else {
                                            if (list.getPackageList().size() > 0) {
                                                list.getPackageList().get(0).setDefaultFlag(true);
                                                bean.setPhonePackage(list.getPackageList().get(0));
                                            }
                                        }
                                    }

                                }
                            }
                        }
                    }
                }
            }
        }
        // When renewal order groups exist and packages have loaded, skuResources is rebuilt from
        // those groups. Each group keeps its SKU code, name, level and container sids, and its
        // package is looked up by packageCode, so these items skip the default selection above.
        if (renewalOrderItems != null && renewalOrderItems.size() > 0) {
            // 检查套餐列表是否有效
            if (packageGroups != null && packageGroups.size() > 0) {
                // Debug logging of the group count and, below, each container sid.
                Logger.log("vvvvvv", "----------->" + renewalOrderItems.size());
                List<SkuResourceListBean> noRenewalOrderItems = new ArrayList<>();
                for (SkuGroupsBean bean : renewalOrderItems) {
                    SkuResourceListBean renewalOrderItem = new SkuResourceListBean();
                    renewalOrderItem.setSkuCode(bean.getSkuCode());
                    renewalOrderItem.setSkuName(bean.getSkuName());
                    renewalOrderItem.setLevel(bean.getLevel());
                    if (bean.getContainerSids() != null) {
                        List<ContainerBean> containerBeans = new ArrayList<>();
                        for (String containerSid : bean.getContainerSids()) {
                            Logger.log("vvvvvv", "sid----------->" + containerSid);
                            ContainerBean containerBean = new ContainerBean();
                            containerBean.setContainerSid(containerSid);
                            containerBeans.add(containerBean);
                        }
                        renewalOrderItem.setList(containerBeans);
                    }
                    for (containerAllPackageListBean packageListBean : packageGroups) {
                        if (bean.getSkuCode().equals(packageListBean.getSkuCode())) {
                            if (packageListBean.getPackageList() != null) {
                                for (ContainerPackageVoItem model : packageListBean.getPackageList()) {
                                    // The group's package code is matched against each package's
                                    // code. With no match the phone package stays unset, and
                                    // requestRenewalPrice then sends no package code for that SKU.
                                    if (bean.getPackageCode().equals(model.getCode())) {
                                        renewalOrderItem.setPhonePackage(model);
                                        break;
                                    }
                                }
                            }
                        }
                    }
                    noRenewalOrderItems.add(renewalOrderItem);
                }
                // The same list object is cleared and refilled rather than reassigned.
                // renewalOrderItems is not cleared, so each later allPackageList emission rebuilds
                // skuResources from it again.
                skuResources.clear();
                skuResources.addAll(noRenewalOrderItems);
            }

        }
        // Requests a price even when nothing merged; with an empty skuResources, an empty request
        // is sent.
        requestRenewalPrice();
    }
}
