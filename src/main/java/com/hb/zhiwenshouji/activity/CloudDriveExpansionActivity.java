/*
 * The screen's state lives in the two adapters' selection flags plus skuListResult and
 * favorablePrice. initData wires both lists and the pay button and requests the SKU list. Each
 * observer in initData2 fills one list and auto-selects its default. Each selection resets
 * favorablePrice and requests the next step, so a new capacity reloads the durations and a new
 * duration recalculates the price. submitOrder reads both choices back from the adapters and
 * navigates only when both exist and a price has arrived.
 */
package com.hb.zhiwenshouji.activity;

import android.graphics.Paint;
import android.text.TextUtils;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.hb.common.base.BaseMVVMActivity;
import com.hb.zhiwenshouji.R;
import com.hb.zhiwenshouji.adapter.CapacityDurationAdapter;
import com.hb.zhiwenshouji.adapter.ExpansionPackageAdapter;
import com.hb.zhiwenshouji.bean.cloudphonebuy.ContainerPackageVoItem;
import com.hb.zhiwenshouji.bean.cloudphonebuy.ContainerSkuListItem;
import com.hb.zhiwenshouji.bean.cloudphonebuy.ContainerSkuListResult;
import com.hb.zhiwenshouji.bean.cloudphonebuy.OrderCommonBean;
import com.hb.zhiwenshouji.databinding.ActivityCloudDriveExpansionBinding;
import com.hb.zhiwenshouji.viewmodel.CloudDriveModelView;
import com.hjq.toast.Toaster;

import java.util.List;

import app.event.EventMessage;
import app.util.DecimalFormatUtils;
import app.util.ThrottleClickListener;

/**
 * Buys more cloud-drive space: pick a capacity (the cloud-drive SKUs), then a duration (its
 * packages); the price is calculated for the pair, and paying goes to the pay order screen with
 * order type 6. Chain: skuList, then loadPackageByCode(chosen SKU), then calcPrice.
 */
@Route(path = "/activity/CloudDriveExpansionActivity")
public class CloudDriveExpansionActivity extends BaseMVVMActivity<ActivityCloudDriveExpansionBinding, CloudDriveModelView> {

    public ExpansionPackageAdapter capacityAdapter;
    public CapacityDurationAdapter durationAdapter;
    /**
     * Null until the SKU list arrives; its code is sent first both to calcPrice and in the order.
     */
    public ContainerSkuListResult skuListResult;
    /** The calculated price of the chosen pair; 0 until it has arrived, and paying waits for it. */
    public double favorablePrice = 0;

    @Override
    public CloudDriveModelView createViewModel(ViewModelProvider viewModelProvider) {
        return viewModelProvider.get(CloudDriveModelView.class);
    }

    @Override
    public ActivityCloudDriveExpansionBinding createViewBinding() {
        return ActivityCloudDriveExpansionBinding.inflate(getLayoutInflater());
    }

    @Override
    public boolean isEventBusEnabled() {
        return true;
    }

    @Override
    public void handleMessage(EventMessage eventMessage) {
        super.handleMessage(eventMessage);
        // A successful payment also closes this screen.
        if (eventMessage.key.equals("payment_success")) {
            finish();
        }
    }

    @Override
    public void initView() {
    }

    @Override
    public void initData() {
        capacityAdapter = new ExpansionPackageAdapter();
        binding.capacityRecycler.setLayoutManager(new LinearLayoutManager(this));
        binding.capacityRecycler.setAdapter(capacityAdapter);
        capacityAdapter.setOnItemClickListener((adapter, view, position) -> selectCapacity(position));

        durationAdapter = new CapacityDurationAdapter();
        // Durations are laid out three per row.
        binding.timeRecycler.setLayoutManager(new GridLayoutManager(this, 3));
        binding.timeRecycler.setAdapter(durationAdapter);
        durationAdapter.setOnItemClickListener((adapter, view, position) -> selectDuration(position));

        // setFlags replaces every paint flag, so anti-aliasing is set again next to the
        // strike-through on the original price.
        binding.tvOriginalPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        binding.tvToPay.setOnClickListener(new ThrottleClickListener(v -> submitOrder()));
        viewModel.loadSkuList();
    }

    @Override
    public void initData2() {
        viewModel.skuList.observe(this, result -> {
            skuListResult = result;
            List<ContainerSkuListItem> skus = result.getSkuVOList();
            capacityAdapter.setList(skus);
            // With no SKUs nothing is selected, so the durations and the price stay empty and
            // paying shows the capacity toast.
            if (skus != null && !skus.isEmpty()) {
                // Falls back to index 0 when no SKU has defaultShow; when several have it, the
                // first one wins.
                int chosen = 0;
                for (int i = 0; i < skus.size(); i++) {
                    if (skus.get(i).isDefaultShow()) {
                        chosen = i;
                        break;
                    }
                }
                selectCapacity(chosen);
            }
        });
        viewModel.packageResult.observe(this, result -> {
            List<ContainerPackageVoItem> packages = result.getPackageVOList();
            durationAdapter.setList(packages);
            // An empty package list leaves favorablePrice at 0, which makes submitOrder show the
            // duration toast.
            if (packages == null || packages.isEmpty()) {
                return;
            }
            // Same rule as for capacities: the first package with defaultFlag, else index 0.
            int chosen = 0;
            for (int i = 0; i < packages.size(); i++) {
                if (packages.get(i).isDefaultFlag()) {
                    chosen = i;
                    break;
                }
            }
            selectDuration(chosen);
        });
        viewModel.priceCalc.observe(this, price -> {
            // An empty favorable price is stored as 0, which submitOrder reads as "no price yet".
            favorablePrice = TextUtils.isEmpty(price.getFavorablePriceYuan()) ? 0 : Double.parseDouble(price.getFavorablePriceYuan());
            binding.tvPrice.setText(DecimalFormatUtils.parseFormat2(price.getFavorablePriceYuan()));
            binding.tvOriginalPrice.setText(DecimalFormatUtils.parseFormat2(price.getOriginalPriceYuan()));
        });
    }

    /**
     * Marks only the tapped SKU as selected, shows its currency symbol, clears the price and the
     * durations, and requests the SKU's packages; the package observer then picks a default
     * duration. position must be within the adapter's data.
     */
    public void selectCapacity(int position) {
        List<ContainerSkuListItem> skus = capacityAdapter.getData();
        for (int i = 0; i < skus.size(); i++) {
            skus.get(i).setSelected(i == position);
        }
        capacityAdapter.notifyDataSetChanged();
        ContainerSkuListItem sku = skus.get(position);
        binding.tvUnit.setText(sku.getCurrencySymbol());
        // Reset so that paying is refused until the new pair has been priced.
        favorablePrice = 0;
        // Clearing the old durations keeps chosenDuration from returning a package of the previous
        // capacity while the new ones load.
        durationAdapter.setList(null);
        viewModel.loadPackageByCode(sku.getSkuCode());
    }

    public void selectDuration(int position) {
        List<ContainerPackageVoItem> packages = durationAdapter.getData();
        for (int i = 0; i < packages.size(); i++) {
            // defaultFlag doubles as the selection marker: after this loop only position has it,
            // and chosenDuration looks for exactly that.
            packages.get(i).setDefaultFlag(i == position);
        }
        durationAdapter.notifyDataSetChanged();
        ContainerPackageVoItem item = packages.get(position);
        favorablePrice = 0;
        // Sends the SKU-list code, the package's SKU code and the package code, with a fixed 1 as
        // the last argument (the same 1 that goes into OrderCommonBean). The result arrives on
        // priceCalc.
        viewModel.calcPrice(skuListResult.getCode(), item.getSkuCode(), item.getCode(), 1);
    }

    /**
     * Returns the first SKU flagged as selected, or null when the list is empty or nothing was
     * chosen.
     */
    private ContainerSkuListItem chosenCapacity() {
        for (ContainerSkuListItem sku : capacityAdapter.getData()) {
            if (sku.isSelected()) {
                return sku;
            }
        }
        return null;
    }

    /**
     * Returns the package holding defaultFlag, or null while the durations are cleared or loading.
     */
    private ContainerPackageVoItem chosenDuration() {
        for (ContainerPackageVoItem item : durationAdapter.getData()) {
            if (item.isDefaultFlag()) {
                return item;
            }
        }
        return null;
    }

    /**
     * The checks run in order: first a missing SKU list or capacity, then a missing duration or a
     * price still at 0, each with its own toast. For example, tapping pay right after picking a
     * duration, before priceCalc answers, shows the duration toast because favorablePrice is still
     * 0.
     */
    public void submitOrder() {
        ContainerSkuListItem sku = chosenCapacity();
        ContainerPackageVoItem item = chosenDuration();
        if (skuListResult == null || sku == null) {
            Toaster.show(R.string.please_select_the_package_capacity);
        } else if (item == null || favorablePrice == 0) {
            Toaster.show(R.string.please_select_the_duration_of_the_package);
        } else {
            // Order type 6, titled with the capacity name, a space and the package name. It
            // carries the package's list price and the calculated favorable price, plus the
            // SKU-list, package SKU, alias and package codes.
            OrderCommonBean order = new OrderCommonBean(6, sku.getSkuName() + " " + item.getPackageName(), item.getPackagePrice(),
                    1, favorablePrice, skuListResult.getCode(), item.getSkuCode(), item.getAliasCode(), item.getCode(),
                    item.getCurrencySymbol(), item.getCurrencyUnit());
            // Passed as a Serializable under "pay_order"; this screen stays open until
            // payment_success arrives.
            ARouter.getInstance().build("/activity/PayOrderActivity")
                    .withSerializable("pay_order", order)
                    .navigation();
        }
    }
}
