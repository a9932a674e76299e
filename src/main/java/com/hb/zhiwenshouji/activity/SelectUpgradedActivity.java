/*
 * Lets the user pick a higher-level SKU for one existing cloud phone, get a server-side upgrade
 * price for it, and hand an order to the payment screen. initView reads the phone from the intent
 * extra and asks PhoneVipViewModel for the SKU list. The skuResourceListResult observer filters
 * that list into skuList and preselects an entry. Each selection, whether preselected or picked in
 * SelectUpgradeDialog, goes through bindSelectedSku and then fetchUpgradePrice. The price arrives
 * through upgradePriceResult into upgradePrice, and the confirm button builds an OrderCommonBean
 * only once selectedSku, upgradePrice and containerBean are all set.
 */
package com.hb.zhiwenshouji.activity;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import androidx.core.text.HtmlCompat;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import app.dialog.SelectUpgradeDialog;
import app.util.CommonUtils;
import app.util.DecimalFormatUtils;
import app.util.ThrottleClickListener;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.hb.common.base.BaseMVVMActivity;
import com.hb.zhiwenshouji.R;
import com.hb.zhiwenshouji.bean.cloudphone.ContainerBean;
import com.hb.zhiwenshouji.bean.cloudphone.SkuResourceListBean;
import com.hb.zhiwenshouji.bean.cloudphonebuy.OrderCommonBean;
import com.hb.zhiwenshouji.bean.cloudphonebuy.RenewalPriceBean;
import com.hb.zhiwenshouji.bean.cloudphonebuy.UpgradePriceBean;
import com.hb.zhiwenshouji.databinding.ActivitySelectUpgradeBinding;
import com.hb.zhiwenshouji.viewmodel.PhoneVipViewModel;
import com.hjq.toast.Toaster;

import com.alibaba.android.arouter.launcher.ARouter;

import log.Logger;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/activity/SelectUpgradedActivity")
public class SelectUpgradedActivity extends BaseMVVMActivity<ActivitySelectUpgradeBinding, PhoneVipViewModel> {
    /**
     * Upgrade candidates kept by the SKU observer: on sale, with a package, and at or above the
     * current phone's level. The version dialog is offered only when it holds more than one entry.
     */
    public List<SkuResourceListBean> skuList = new ArrayList<>();
    public SkuResourceListBean selectedSku; // 当前选中的SKU
    /**
     * Latest priced result for selectedSku. It is null while a price request is outstanding, and
     * that keeps the confirm button from ordering.
     */
    public UpgradePriceBean upgradePrice;
    /**
     * Phone being upgraded, taken from the "select_upgrade" extra. Its sid is the single container
     * id sent for both pricing and the order, and its level is the floor for candidate SKUs.
     */
    public ContainerBean containerBean;

    @Override
    public PhoneVipViewModel createViewModel(ViewModelProvider viewModelProvider) {
        return viewModelProvider.get(PhoneVipViewModel.class);
    }

    @Override
    public void initData() {
        // 购买
        binding.tvConfirm.setOnClickListener(new ThrottleClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no SKU chosen a prompt is shown. If a SKU is chosen but its price has not
                // arrived yet (upgradePrice is null), the tap does nothing.
                if (selectedSku != null) {
                    if (upgradePrice != null && containerBean != null) {
                        OrderCommonBean commonBean = new OrderCommonBean();
                        // The order carries the same single-item request that fetchUpgradePrice
                        // sends: the target SKU code plus a one-element list holding this phone's
                        // sid.
                        List<RenewalPriceBean> renewalPriceBeans = new ArrayList<>();
                        RenewalPriceBean renewalPriceBean = new RenewalPriceBean();
                        renewalPriceBean.setTargetSkuCode(selectedSku.getSkuCode());
                        List<String> containerIds = new ArrayList<>();
                        containerIds.add(containerBean.getSid());
                        renewalPriceBean.setContainerIds(containerIds);
                        renewalPriceBeans.add(renewalPriceBean);
                        // Type 5 and the upgrade label describe the order to the payment screen.
                        // Quantity and amount come from the priced result, not from the SKU.
                        commonBean.setType(5);
                        commonBean.setRenewalPriceBeans(renewalPriceBeans);
                        commonBean.setName(getString(R.string.upgrade_phone));
                        commonBean.setNum(upgradePrice.getTotalContainerCount());
                        // The total arrives as a yuan string. An empty string becomes 0; otherwise
                        // it is parsed, so "12.50" gives 12.5.
                        commonBean.setMoney(TextUtils.isEmpty(upgradePrice.getTotalUpgradePriceYuan()) ? 0 : Double.parseDouble(upgradePrice.getTotalUpgradePriceYuan()));
                        commonBean.setSymbol(upgradePrice.getCurrencySymbol());
                        commonBean.setUnit(upgradePrice.getCurrencyUnit());
                        // Passes the order to the payment screen under the "pay_order" key. This
                        // screen is not finished, so it stays open underneath.
                        ARouter.getInstance()
                                .build("/activity/PayOrderActivity")
                                .withSerializable("pay_order", commonBean)
                                .navigation();
                    }
                } else {
                    Toaster.show(SelectUpgradedActivity.this.getResources().getString(R.string.please_select_upgrade_version));
                }

            }
        }));
        // 选择仅手机同步或仅系统重启
        binding.flYes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                updateSelectionState(true);
            }
        });
        binding.flNo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                updateSelectionState(false);
            }
        });
        // 选择版本
        binding.flSelectUpgradeVersion.setOnClickListener(new ThrottleClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Needs more than one candidate. With one kept SKU or none, a tip is shown instead
                // of the dialog.
                if (containerBean != null && skuList != null && skuList.size() > 1) {
                    SelectUpgradeDialog dialog = new SelectUpgradeDialog(SelectUpgradedActivity.this, skuList, new SelectUpgradeDialog.OnSkuSelectListener() {
                        @Override
                        public void onSkuSelected(SkuResourceListBean skuBean) {
                            if (skuBean != null) {
                                Logger.log("cccccc", "升级版本------------>" + skuBean.getSkuCode());
                                // A pick from the dialog rebinds the upgrade card and starts a new
                                // price trial, which clears upgradePrice until the result returns.
                                bindSelectedSku(skuBean);
                                fetchUpgradePrice();
                            }
                        }
                    });
                    dialog.show();
                } else {
                    Toaster.show(SelectUpgradedActivity.this.getResources().getString(R.string.phone_upgrade_tip));
                }

            }
        }));
        binding.tvId.setOnClickListener(new ThrottleClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Copies the trimmed alias shown in tvId, which initView fills from getCtrAlias.
                String describe = binding.tvId.getText().toString().trim();
                copyToClipboard(SelectUpgradedActivity.this, describe);
            }
        }));
        String str = getResources().getString(R.string.cphonebuy_upgrade_rules_one);
        String str2 = getResources().getString(R.string.cphonebuy_upgrade_rules_two);
        // Builds the rules text as three coloured HTML segments joined by <br>: the third rules
        // string in red first, then the first in grey, then the second in red.
        String desCont = "<font color='#D40F0F'>" + getResources().getString(R.string.cphonebuy_upgrade_rules_three) + "</font><font color='#848484'><br>" + str + "</font><font color='#D40F0F'><br>" + str2 + "</font>";
        binding.tvRules.setText(HtmlCompat.fromHtml(desCont, HtmlCompat.FROM_HTML_MODE_LEGACY));
        // Starts with the first option highlighted.
        updateSelectionState(true);
    }

    @Override
    public void initData2() {
        viewModel.skuResourceListResult.observe(this, new Observer<ArrayList<SkuResourceListBean>>() {
            @Override
            public void onChanged(ArrayList<SkuResourceListBean> resourceListBeans) {
                Logger.log("cccccc", "skuResourceListLiveData--------------->");
                // Beans are checked in the order received, and each one that passes every check is
                // appended to skuList.
                for (SkuResourceListBean bean : resourceListBeans) {
                    if (bean != null && bean.isSale() && bean.isHasPackage()) {
                        // Needs containerBean for the level check, so nothing is kept while it is
                        // null.
                        if (containerBean != null && bean.getLevel() >= containerBean.getLevel()) {
                            skuList.add(bean);
                            // The entry matching the phone's current SKU code fills the
                            // current-price row. Because the level check allows equal levels, that
                            // entry is also kept as a candidate.
                            if (!TextUtils.isEmpty(containerBean.getSkuCode()) && containerBean.getSkuCode().equals(bean.getSkuCode())) {
                                binding.tvUnit.setText(bean.getCurrencySymbol());
                                binding.tvPrice.setText(DecimalFormatUtils.parseFormat2(bean.getDiscountPrice()));
                                binding.tvDay.setText("/" + CommonUtils.getTimeUnitName(3));
                            }
                            // Once two candidates exist, the one at index 1 is marked, bound and
                            // priced. This repeats for every later candidate, so with four kept
                            // beans, index 1 is rebound and priced three times.
                            if (skuList.size() >= 2) {
                                SkuResourceListBean skuResourceListBean = skuList.get(1);
                                skuResourceListBean.setSelect(true);
                                bindSelectedSku(skuResourceListBean);
                                // 试算升级价格
                                fetchUpgradePrice();
                            }
                        }
                    }
                }
            }
        });
        viewModel.upgradePriceResult.observe(this, new Observer<UpgradePriceBean>() {
            @Override
            public void onChanged(UpgradePriceBean bean) {
                // Stores the result the confirm button needs, then shows its currency symbol and
                // two-decimal total.
                upgradePrice = bean;
                binding.tvMoneyType.setText(bean.getCurrencySymbol());
                binding.tvMoney.setText(DecimalFormatUtils.parseFormat2(bean.getTotalUpgradePriceYuan()));
            }
        });
    }

    @Override
    public void initView() {
        // A missing extra leaves the header empty. The SKU observer then keeps nothing, since its
        // level check needs containerBean.
        containerBean = (ContainerBean) getIntent().getSerializableExtra("select_upgrade");
        if (containerBean != null) {
            binding.vipView.updateLevel(containerBean.getLevel(), containerBean.getAliasCode());
            binding.tvName.setText(containerBean.getCtrRemark());
            binding.tvId.setText(containerBean.getCtrAlias());
            long expireDate = containerBean.getExpire();
            String formattedDate = CommonUtils.formatExpireHtml(expireDate, this);
            binding.tvTime.setText(HtmlCompat.fromHtml(formattedDate, HtmlCompat.FROM_HTML_MODE_LEGACY));
        }
        // The result of this load reaches the skuResourceListResult observer.
        viewModel.loadNoExpireSkuResourceList();
    }

    @Override
    public ActivitySelectUpgradeBinding createViewBinding() {
        return ActivitySelectUpgradeBinding.inflate(getLayoutInflater());
    }

    /**
     * Makes bean the selectedSku and fills the upgrade card: level badge, name, spec line, and
     * discount price with its currency symbol. It does not request a price; both callers follow it
     * with fetchUpgradePrice.
     */
    public final void bindSelectedSku(SkuResourceListBean bean) {
        selectedSku = bean;
        binding.tvChooseTitle.setVisibility(View.GONE);
        binding.vipViewUp.updateLevel(bean.getLevel(), bean.getAliasCode());
        binding.tvSkuName.setText(bean.getSkuName());
        // Without extensions, the spec line keeps its previous text. With cpu 8, ram 4 and storage
        // 64, it reads 8, the core and cpu labels, /4G, the ram label, /64G, and the rom label.
        if (bean.getExtensions() != null) {
            StringBuilder context = new StringBuilder();
            context.append(bean.getExtensions().getCpu());
            context.append(getResources().getString(R.string.cphonebuy_core));
            context.append(getResources().getString(R.string.cphonebuy_run_cpu));
            context.append("/");
            context.append(bean.getExtensions().getRam()).append("G");
            context.append(getResources().getString(R.string.cphonebuy_run_ram));
            context.append("/");
            context.append(bean.getExtensions().getStorage()).append("G");
            context.append(getResources().getString(R.string.cphonebuy_run_rom));
            binding.tvContent.setText(context.toString());
        }
        binding.tvUnitUp.setText(bean.getCurrencySymbol());
        binding.tvPriceUp.setText(DecimalFormatUtils.parseFormat2(bean.getDiscountPrice()));
        binding.tvDayUp.setText("/" + CommonUtils.getTimeUnitName(3));
    }

    private void fetchUpgradePrice() {
        // Clearing this first means the confirm button cannot submit the previous SKU's total
        // while the new trial is outstanding.
        upgradePrice = null;
        List<RenewalPriceBean> renewalPriceBeans = new ArrayList<>();
        RenewalPriceBean bean = new RenewalPriceBean();
        // Needs selectedSku and containerBean to be non-null. Both callers set the SKU just
        // before, and they only reach here when containerBean is set.
        bean.setTargetSkuCode(selectedSku.getSkuCode());
        List<String> containerIds = new ArrayList<>();
        containerIds.add(containerBean.getSid());
        bean.setContainerIds(containerIds);
        renewalPriceBeans.add(bean);
        viewModel.calculateUpgradePrice(renewalPriceBeans);
    }

    public void copyToClipboard(Context context, String describe) {
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        // A plain-text clip, so pasting gives the alias exactly as shown.
        ClipData clip = ClipData.newPlainText("label", describe);
        clipboard.setPrimaryClip(clip);
        Toaster.show(context.getResources().getString(R.string.cphone_copy_success));
    }

    // 更新仅手机同步和仅系统重启的选中状态
    private void updateSelectionState(boolean isPhoneSync) {
        // true highlights flYes with the primary stroke and shows tvYes. false mirrors this onto
        // flNo and tvNo, so exactly one option appears chosen.
        if (isPhoneSync) {
            binding.flYes.setBackgroundResource(R.drawable.bg_radius_8dp_stroke_background_primary);
            binding.flNo.setBackgroundResource(R.drawable.bg_radius_8dp_stroke_border);
            binding.tvSyncYes.setSelected(true);
            binding.tvSyncNo.setSelected(false);
            binding.tvYes.setVisibility(View.VISIBLE);
            binding.tvNo.setVisibility(View.GONE);
        } else {
            binding.flYes.setBackgroundResource(R.drawable.bg_radius_8dp_stroke_border);
            binding.flNo.setBackgroundResource(R.drawable.bg_radius_8dp_stroke_background_primary);
            binding.tvSyncNo.setSelected(true);
            binding.tvSyncYes.setSelected(false);
            binding.tvYes.setVisibility(View.GONE);
            binding.tvNo.setVisibility(View.VISIBLE);
        }
    }
}
