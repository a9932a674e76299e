/*
 * Shows the upgrade screen for a set of cloud phones, keeps its price up to date, and hands a
 * finished order to the payment page. initView reads the SKUs to upgrade and the SKU catalog from
 * intent extras, then asks the view model for a price. The observer in initData2 stores each price
 * result and fills the total and the adapter rows. A new target SKU can come from the
 * level-filtered dialog through replaceSkuInList, or a whole new list can arrive as a
 * "phone_upgrade" event; both trigger a new price request. The pay button builds the order from
 * upgradeSkus and the last price result.
 */
package com.hb.zhiwenshouji.activity;

import android.text.TextUtils;
import android.view.View;

import androidx.core.text.HtmlCompat;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.hb.common.base.BaseMVVMActivity;
import com.hb.zhiwenshouji.R;
import com.hb.zhiwenshouji.adapter.PhoneUpgradeAdapter;
import com.hb.zhiwenshouji.bean.cloudphone.ContainerBean;
import com.hb.zhiwenshouji.bean.cloudphone.SkuResourceListBean;
import com.hb.zhiwenshouji.bean.cloudphonebuy.OrderCommonBean;
import com.hb.zhiwenshouji.bean.cloudphonebuy.RenewalPriceBean;
import com.hb.zhiwenshouji.bean.cloudphonebuy.UpgradeDetailsBean;
import com.hb.zhiwenshouji.bean.cloudphonebuy.UpgradePriceBean;
import com.hb.zhiwenshouji.databinding.ActivityPhoneUpgradeBinding;
import com.hb.zhiwenshouji.viewmodel.PhoneVipViewModel;

import app.dialog.SelectUpgradeDialog;

import com.alibaba.android.arouter.launcher.ARouter;

import app.event.EventMessage;

import app.util.DecimalFormatUtils;
import app.util.ThrottleClickListener;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/activity/PhoneUpgradeActivity")
public class PhoneUpgradeActivity extends BaseMVVMActivity<ActivityPhoneUpgradeBinding, PhoneVipViewModel> {
    /**
     * SKUs being upgraded, each carrying its containers and its next-SKU fields. Pricing and
     * payment both read this list. It is replaced as a whole from the intent or an event, and
     * changed in place by replaceSkuInList.
     */
    private ArrayList<SkuResourceListBean> upgradeSkus = new ArrayList<>();
    PhoneUpgradeAdapter upgradeAdapter;
    /**
     * Catalog of candidate target SKUs for the package dialog. It falls back to an empty list so
     * the dialog loop can run when the extra is absent.
     */
    private ArrayList<SkuResourceListBean> skuResources = new ArrayList<>();
    /**
     * Last price result, null until the first response arrives; navigateToPayment does nothing
     * while it is null.
     */
    private UpgradePriceBean upgradePrice;

    /**
     * Receives event-bus messages because isEventBusEnabled returns true. The "phone_upgrade"
     * value is cast unchecked to the SKU list and replaces upgradeSkus before repricing.
     */
    @Override
    public void handleMessage(EventMessage message) {
        super.handleMessage(message);
        switch (message.getKey()) {
            case "phone_upgrade":
                upgradeSkus = (ArrayList<SkuResourceListBean>) message.value;
                // 重新计算规格价格
                refreshRenewalPrices();
                break;
        }
    }
    @Override
    public void initData2() {
        // 升级价格计算成功,更新价格显示
        viewModel.upgradePriceResult.observe(this, bean -> {
            // Each result overwrites the stored price, so payment always uses the most recent
            // totals.
            upgradePrice = bean;
            binding.tvCurrencySymbol.setText(bean.getCurrencySymbol());
            // The total arrives as a string and is formatted with parseFormat2 before display.
            binding.tvTotalPrice.setText(DecimalFormatUtils.parseFormat2(bean.getTotalUpgradePriceYuan()));
            // Every detail row gets the parent currency symbol so the adapter can show it per row.
            // A null or empty detail list leaves the adapter's earlier rows in place.
            if (bean.getUpgradeDetails() != null && bean.getUpgradeDetails().size() > 0) {
                for (UpgradeDetailsBean detail : bean.getUpgradeDetails()) {
                    detail.setCurrencySymbol(bean.getCurrencySymbol());
                }
                upgradeAdapter.setList(bean.getUpgradeDetails());
            }
        });

        // Any error only makes the error layout visible; the message itself is not shown.
        viewModel.upgradeError.observe(this, msg -> {
            binding.layoutError.getRoot().setVisibility(View.VISIBLE);
        });
    }

    @Override
    public PhoneVipViewModel createViewModel(ViewModelProvider provider) {
        return provider.get(PhoneVipViewModel.class);
    }

    @Override
    public ActivityPhoneUpgradeBinding createViewBinding() {
        return ActivityPhoneUpgradeBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initView() {
        // Either extra may be missing; a null upgrade list makes refreshRenewalPrices send no
        // request.
        upgradeSkus = getIntent().getParcelableArrayListExtra("phone_upgrade");
        skuResources = getIntent().getParcelableArrayListExtra("data");
        if (skuResources == null) {
            skuResources = new ArrayList<>();
        }
        // 计算规格价格
        refreshRenewalPrices();
    }

    /**
     * Finds the first upgradeSkus entry whose skuCode equals the row's originalSkuCode and copies
     * the chosen SKU's name, code and alias into its next-SKU fields. The loop stops at that
     * match. Without a match nothing changes, but a new price request is still sent.
     */
    public final void replaceSkuInList(UpgradeDetailsBean details, SkuResourceListBean sku) {
        for (SkuResourceListBean item : upgradeSkus) {
            if (item.getSkuCode().equals(details.getOriginalSkuCode())) {
                // 替换升级字段
                item.setNextSkuName(sku.getSkuName());
                item.setNextSkuCode(sku.getSkuCode());
                item.setAliasNextSkuCode(sku.getAliasCode());
                break;
            }
        }
        // 重新计算规格价格
        refreshRenewalPrices();
    }

    /**
     * 切换 TAB 样式
     */
    public final void updateTabStyle(boolean isCatalog) {
        // true selects the first option: it gets the primary stroke background, the selected text
        // state and a visible group, while the second option's group is hidden. false gives the
        // mirror image.
        if (isCatalog) {
            binding.layoutOptionFirst.setBackgroundResource(R.drawable.bg_radius_8dp_stroke_background_primary);
            binding.layoutOptionSecond.setBackgroundResource(R.drawable.bg_radius_8dp_stroke_border);

            binding.tvOptionFirst.setSelected(true);
            binding.tvOptionSecond.setSelected(false);

            binding.groupOptionFirst.setVisibility(View.VISIBLE);
            binding.groupOptionSecond.setVisibility(View.GONE);
        } else {
            binding.layoutOptionFirst.setBackgroundResource(R.drawable.bg_radius_8dp_stroke_border);
            binding.layoutOptionSecond.setBackgroundResource(R.drawable.bg_radius_8dp_stroke_background_primary);

            binding.tvOptionSecond.setSelected(true);
            binding.tvOptionFirst.setSelected(false);

            binding.groupOptionFirst.setVisibility(View.GONE);
            binding.groupOptionSecond.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void initData() {
        // Back and pay clicks go through ThrottleClickListener; the two tab buttons do not.
        binding.ivBack.setOnClickListener(new ThrottleClickListener(v -> finish()));
        binding.layoutOptionFirst.setOnClickListener(v -> updateTabStyle(true));
        binding.layoutOptionSecond.setOnClickListener(v -> updateTabStyle(false));

        binding.btnPay.setOnClickListener(new ThrottleClickListener(v -> {
            navigateToPayment();
        }));

        String one = getResources().getString(R.string.cphonebuy_upgrade_rules_one);
        String two = getResources().getString(R.string.cphonebuy_upgrade_rules_two);
        String three = getResources().getString(R.string.cphonebuy_upgrade_rules_three);
        // Rule strings are shown in the order three, one, two, split by br tags, with the outer
        // two in red and the middle one in grey, parsed in legacy HTML mode.
        String htmlString = "<font color='#D40F0F'>"+three +"</font>" +"<font color='#848484'><br>"+ one + "</font>" +"<font color='#D40F0F'><br>"+ two +"</font>";
        binding.tvUpgradeRules.setText(HtmlCompat.fromHtml(htmlString, HtmlCompat.FROM_HTML_MODE_LEGACY));

        // 初始化 UpgradeAdapter
        upgradeAdapter = new PhoneUpgradeAdapter();
        binding.rvUpgrade.setLayoutManager(new LinearLayoutManager(this));
        binding.rvUpgrade.setAdapter(upgradeAdapter);

        // 设置点击监听
        upgradeAdapter.setPhoneClickListener(new PhoneUpgradeAdapter.UpgradeClickListener() {
            // Opens the plan-selection page with extra value 4 and the whole current upgradeSkus
            // list; the clicked row is not used.
            @Override
            public void onClick2(UpgradeDetailsBean bean) {
                // 跳转选择方案页
                ARouter.getInstance().build("/activity/PhoneSelectVipActivity")
                        .withInt("phone_select_vip", 4)
                        .withParcelableArrayList("data", upgradeSkus)
                        .navigation();
            }
        });

        upgradeAdapter.setPackageClickListener(new PhoneUpgradeAdapter.PackageClickListener() {
            @Override
            public void onClick3(UpgradeDetailsBean bean) {
                // Builds the dialog's choices from skuResources: only SKUs whose level is at least
                // the row's original level. For example, with original level 2, SKUs of level 2
                // and 3 are offered and level 1 is dropped.
                List<SkuResourceListBean> list = new ArrayList<>();
                for (SkuResourceListBean sku : skuResources) {
                    // The select flag is written onto the shared catalog objects, so only the
                    // row's current target is marked. Flags left over from an earlier dialog are
                    // reset on each opening.
                    if (sku.getLevel() >= bean.getOriginalLevel()) {
                        if(bean.getTargetSkuCode().equals(sku.getSkuCode())){
                            sku.setSelect(true);
                        }else {
                            sku.setSelect(false);
                        }
                        list.add(sku);
                    }
                }
                SelectUpgradeDialog dialog = new SelectUpgradeDialog(PhoneUpgradeActivity.this, list, new SelectUpgradeDialog.OnSkuSelectListener() {
                    @Override
                    public void onSkuSelected(SkuResourceListBean selectedSku) {
                        // A null selection, such as a dismissed dialog, leaves the list and the
                        // price untouched.
                        if (selectedSku != null) {
                            replaceSkuInList(bean,selectedSku);
                        }
                    }
                });

                dialog.show();
            }
        });
    }

    /**
     * Turns each upgrade SKU into one request entry: its next SKU code plus the sids of all its
     * containers. For example, two SKUs with 3 and 1 containers give two entries holding 3 and 1
     * ids. A null or empty list sends nothing, so the displayed price stays as it was.
     */
    private void refreshRenewalPrices() {
        if (upgradeSkus != null && upgradeSkus.size() > 0) {
            List<RenewalPriceBean> renewalPrices = new ArrayList<>();
            for (SkuResourceListBean bean : upgradeSkus) {
                RenewalPriceBean priceBean = new RenewalPriceBean();
                priceBean.setTargetSkuCode(bean.getNextSkuCode());
                List<String> sids = new ArrayList<>();
                for (ContainerBean container : bean.getList()) {
                    sids.add(container.getContainerSid());
                }
                priceBean.setContainerIds(sids);
                renewalPrices.add(priceBean);
            }
            // 调用计算升级价格接口
            viewModel.calculateUpgradePrice(renewalPrices);
        }
    }

    private void navigateToPayment() {
        if (upgradePrice != null) {
            OrderCommonBean info = new OrderCommonBean();
            List<RenewalPriceBean> renewalPrices = new ArrayList<>();
            // Rebuilds the same request entries from the current upgradeSkus as
            // refreshRenewalPrices does, so the order lists the selected targets.
            for (SkuResourceListBean bean : upgradeSkus) {
                RenewalPriceBean priceBean = new RenewalPriceBean();
                priceBean.setTargetSkuCode(bean.getNextSkuCode());
                List<String> sids = new ArrayList<>();
                for (ContainerBean container : bean.getList()) {
                    sids.add(container.getContainerSid());
                }
                priceBean.setContainerIds(sids);
                renewalPrices.add(priceBean);
            }
            info.setType(5);
            info.setRenewalPriceBeans(renewalPrices);
            info.setName(getString(R.string.upgrade_phone));
            // Count, currency symbol and unit come from the price result, not from upgradeSkus.
            info.setNum(upgradePrice.getTotalContainerCount());
            // An empty total becomes 0; any other value is parsed as a double.
            info.setMoney(TextUtils.isEmpty(upgradePrice.getTotalUpgradePriceYuan()) ? 0 : Double.parseDouble(upgradePrice.getTotalUpgradePriceYuan()));
            info.setSymbol(upgradePrice.getCurrencySymbol());
            info.setUnit(upgradePrice.getCurrencyUnit());

            ARouter.getInstance().build("/activity/PayOrderActivity")
                    .withSerializable("pay_order", info)
                    .navigation();
        }
    }
    /**
     * Enables event-bus delivery so handleMessage receives "phone_upgrade" updates.
     */
    @Override
    public boolean isEventBusEnabled() {
        return true;
    }
}
