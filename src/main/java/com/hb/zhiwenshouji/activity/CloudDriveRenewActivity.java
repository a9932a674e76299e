/*
 * Lets the user renew or re-buy a cloud-drive package and then hands an order to the payment
 * screen. initData takes the starting SKU, package and history id from the intent and requests the
 * SKU list. The observers set in initData2 then form a chain: the SKU list triggers a package
 * load, the package list fills the duration grid with the current package flagged, and each price
 * result updates favorablePrice. A tap in the grid moves the flag and asks for a new price.
 * Submitting reads the flagged item and the last price to build an OrderCommonBean.
 */
package com.hb.zhiwenshouji.activity;

import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.hb.common.base.BaseMVVMActivity;
import com.hb.zhiwenshouji.R;
import com.hb.zhiwenshouji.adapter.CapacityDurationAdapter;
import com.hb.zhiwenshouji.bean.cloudphonebuy.ContainerPackageResult;
import com.hb.zhiwenshouji.bean.cloudphonebuy.ContainerPackageVoItem;
import com.hb.zhiwenshouji.bean.cloudphonebuy.ContainerSkuListResult;
import com.hb.zhiwenshouji.bean.cloudphonebuy.OrderCommonBean;
import com.hb.zhiwenshouji.bean.cloudphonebuy.PriceCalcBean;
import com.hb.zhiwenshouji.bean.cloudphonebuy.SkuGroupsBean;
import com.hb.zhiwenshouji.bean.mine.cloud_drive.CloudDiskExpandItem;
import com.hb.zhiwenshouji.databinding.ActivityCloudDriveRenewBinding;
import com.hb.zhiwenshouji.viewmodel.CloudDriveModelView;
import com.hjq.toast.Toaster;

import app.util.CommonUtils;
import app.util.DecimalFormatUtils;
import app.util.ThrottleClickListener;

import com.chad.library.adapter.base.listener.OnItemClickListener;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/activity/CloudDriveRenewActivity")
public class CloudDriveRenewActivity extends BaseMVVMActivity<ActivityCloudDriveRenewBinding, CloudDriveModelView> {

    /**
     * The items' default flags are the only record of which duration is selected, and
     * getDefaultPackage reads them back.
     */
    public CapacityDurationAdapter durationAdapter;
    /**
     * Holds the favorable price from the latest price result; zero means no price has arrived or
     * the string was empty, and submitOrder treats zero as nothing selected.
     */
    public double favorablePrice = 0; // 默认选额优惠价格
    /**
     * Seeded from the intent in initData: packageCode picks the item that starts flagged, skuCode
     * drives loadPackageByCode, and historySid is copied into the order.
     */
    public String packageCode;
    public String skuCode;
    public String historySid;
    public CloudDiskExpandItem renewItem;
    /**
     * Set by the skuList observer. Its code is the group code for every price query and its name
     * starts the order name, so submitOrder refuses until it is non-null.
     */
    public ContainerSkuListResult skuListResult;

    //用于重购
    public ArrayList<SkuGroupsBean> skuGroups = new ArrayList<>();

    @Override
    public void initView() {

    }

    @Override
    public void initData() {
        renewItem = (CloudDiskExpandItem) getIntent().getSerializableExtra("data");
        skuGroups = getIntent().getParcelableArrayListExtra("renewal_re_order");

        // A renewal item wins when both extras are present; only the first re-purchase group is
        // used.
        if (renewItem != null) {//续购
            skuCode = renewItem.getSkuCode();
            packageCode = renewItem.getPackageCode();
            historySid = renewItem.getCloudDiskHistorySid();
        } else if (skuGroups != null && skuGroups.size() > 0) { //重购
            SkuGroupsBean skuGroupsBean = skuGroups.get(0);
            skuCode = skuGroupsBean.getSkuCode();
            packageCode = skuGroupsBean.getPackageCode();
            historySid = skuGroupsBean.getCloudDiskHistorySid();
        } else {
            // With neither extra nothing is loaded and durationAdapter stays null, so the screen
            // stays empty and getDefaultPackage returns null.
            return;
        }

        // The result arrives through the skuList observer in initData2, which goes on to load the
        // packages.
        viewModel.loadSkuList();

        durationAdapter = new CapacityDurationAdapter();
        binding.d.setLayoutManager(new GridLayoutManager(this, 3));
        binding.d.setAdapter(durationAdapter);

        durationAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> baseQuickAdapter, @NonNull View view, int i) {
                // Clears every flag first, so only the tapped item is left flagged and
                // getDefaultPackage finds it.
                for (int j = 0; j < durationAdapter.getData().size(); j++) {
                    durationAdapter.getData().get(j).setDefaultFlag(false);
                }

                durationAdapter.getData().get(i).setDefaultFlag(true);
                ContainerPackageVoItem packageVoItem = durationAdapter.getItem(i);

                // Without the SKU list there is no group code, so no price is asked for and
                // favorablePrice keeps its last value.
                if (skuListResult != null) {
                    queryPrice(skuListResult.getCode(), packageVoItem.getSkuCode(), packageVoItem.getCode());
                }
                // Redraws the whole grid because the item that lost its flag can be at any
                // position.
                durationAdapter.notifyDataSetChanged();
            }
        });
        binding.h.setOnClickListener(new ThrottleClickListener(view -> submitOrder(view)));

    }

    /**
     * Quantity is fixed at 1; the answer comes back through the priceCalc observer.
     */
    private void queryPrice(String skuGroupCode, String skuCode, String packageCode) {
        viewModel.calcPrice(skuGroupCode, skuCode, packageCode, 1);
    }

    @Override
    public CloudDriveModelView createViewModel(ViewModelProvider viewModelProvider) {
        return viewModelProvider.get(CloudDriveModelView.class);
    }

    @Override
    public ActivityCloudDriveRenewBinding createViewBinding() {
        return ActivityCloudDriveRenewBinding.c(getLayoutInflater());
    }

    @Override
    public void initData2() {
        viewModel.skuList.observe(this, new Observer<ContainerSkuListResult>() {
            @Override
            public void onChanged(ContainerSkuListResult containerSkuListResult) {
                skuListResult = containerSkuListResult;

                // Uses skuCode from the intent, not anything in the received result.
                viewModel.loadPackageByCode(skuCode);
            }
        });

        viewModel.packageResult.observe(this, new Observer<ContainerPackageResult>() {
            @Override
            public void onChanged(ContainerPackageResult containerPackageResult) {
                if (containerPackageResult != null && containerPackageResult.getPackageVOList() != null) {
                    binding.j.setText(containerPackageResult.getSkuVo().getSkuName());
                    List<ContainerPackageVoItem> containerPackageVoItems = containerPackageResult.getPackageVOList();
                    for (int i = 0; i < containerPackageVoItems.size(); i++) {
                        ContainerPackageVoItem item = containerPackageVoItems.get(i);

                        // Every item whose code equals packageCode is flagged and priced; for
                        // example, with packageCode P2 and items P1, P2, P3 only P2 is flagged and
                        // one price query runs. If no item matches, nothing is flagged and submit
                        // asks for a duration until the user taps one.
                        if (item.getCode().equals(packageCode)) {//默认到期时间
                            binding.k.setText(item.getPeriod() + CommonUtils.getTimeUnitName(item.getPeriodUnit()));
                            item.setDefaultFlag(true);
                            binding.l.setText(item.getCurrencySymbol());
                            if (skuListResult != null) {
                                queryPrice(skuListResult.getCode(), item.getSkuCode(), item.getCode());
                            }
                        }
                    }


                    // The list is handed over after the flags are set, so the grid first draws
                    // with the default already marked.
                    durationAdapter.setList(containerPackageResult.getPackageVOList());
                }


            }
        });
        viewModel.priceCalc.observe(this, new Observer<PriceCalcBean>() {
            @Override
            public void onChanged(PriceCalcBean priceCalcBean) {
                // An empty string maps to 0, otherwise the text is parsed; "12.50" gives 12.5.
                favorablePrice = TextUtils.isEmpty(priceCalcBean.getFavorablePriceYuan()) ? 0 : Double.parseDouble(priceCalcBean.getFavorablePriceYuan());//默认选额优惠价
                binding.g.setText(DecimalFormatUtils.parseFormat2(priceCalcBean.getFavorablePriceYuan()));
            }
        });
    }

    /**
     * Returns the first flagged item, or null when the adapter was never made or no item is
     * flagged.
     */
    private ContainerPackageVoItem getDefaultPackage() {
        if (durationAdapter != null) {

            for (int i = 0; i < durationAdapter.getData().size(); i++) {
                if (durationAdapter.getData().get(i).isDefaultFlag()) {
                    return durationAdapter.getData().get(i);
                }
            }
        }

        return null;
    }

    private void submitOrder(View view) {
        ContainerPackageVoItem packageVoItem = getDefaultPackage();


        // Checks run in order and only the first failure is shown; a zero price and a missing
        // selection show the same message.
        if (skuListResult == null) {
            Toaster.show(R.string.please_select_the_package_capacity);
        } else if (favorablePrice == 0) {
            Toaster.show(R.string.please_select_the_duration_of_the_package);
        } else if (packageVoItem == null) {
            Toaster.show(R.string.please_select_the_duration_of_the_package);
        } else {
            // The order name is the SKU list name followed directly by the package name, with
            // nothing between them.
            String name = skuListResult.getName() + packageVoItem.getPackageName();
            double originalPrice = packageVoItem.getPackagePrice();//套餐价格
            // The order uses the last calculated price, not a price held on packageVoItem.
            double favorablePrice = this.favorablePrice;
            String currencySymbol = packageVoItem.getCurrencySymbol();
            String currencyUnit = packageVoItem.getCurrencyUnit();
            OrderCommonBean orderCommonBean = new OrderCommonBean(6, name, originalPrice,
                    1, favorablePrice,
                    skuListResult.getCode(),
                    packageVoItem.getSkuCode(),
                    packageVoItem.getAliasCode(),
                    packageVoItem.getCode(),
                    currencySymbol, currencyUnit
            );
            // Carries the history id taken from the intent on to the payment screen.
            orderCommonBean.setCloudDiskHistorySid(historySid);

            ARouter.getInstance().build("/activity/PayOrderActivity")
                    .withSerializable("pay_order", orderCommonBean)
                    .navigation();
        }


    }
}
