/*
 * Lets the user pick a renewal package for one cloud phone and go on to payment. The phone arrives
 * as a serialized intent extra, and initView fills the header and asks the view model for every
 * package list. The observers in initData2 pass lists to applyPackageList and store price results
 * in renewPrice. Each package choice, whether a default or a tap, calls requestRenewPrice.
 * submitPayOrder needs both a chosen package and a price before it builds an order and routes to
 * the payment screen.
 */
package com.hb.zhiwenshouji.activity;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.text.HtmlCompat;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.hb.common.base.BaseMVVMActivity;
import com.hb.zhiwenshouji.R;
import com.hb.zhiwenshouji.adapter.PhoneVipAdapter;
import com.hb.zhiwenshouji.bean.cloudphone.ContainerBean;
import com.hb.zhiwenshouji.bean.cloudphonebuy.ContainerPackageVoItem;
import com.hb.zhiwenshouji.bean.cloudphonebuy.OrderCommonBean;
import com.hb.zhiwenshouji.bean.cloudphonebuy.PhoneRenewPriceBean;
import com.hb.zhiwenshouji.bean.cloudphonebuy.RenewalPriceBean;
import com.hb.zhiwenshouji.bean.cloudphonebuy.SkuGroupResultsBean;
import com.hb.zhiwenshouji.bean.cloudphonebuy.SkuGroupsBean;
import com.hb.zhiwenshouji.bean.cloudphonebuy.containerAllPackageListBean;
import com.hb.zhiwenshouji.databinding.ActivitySelectPackageBinding;
import com.hb.zhiwenshouji.viewmodel.PhoneVipViewModel;
import com.hjq.toast.Toaster;

import com.alibaba.android.arouter.launcher.ARouter;

import app.util.CommonUtils;
import app.util.DecimalFormatUtils;
import app.util.ThrottleClickListener;

import java.util.ArrayList;
import java.util.List;

import log.Logger;

import com.chad.library.adapter.base.listener.OnItemClickListener;

@Route(path = "/activity/SelectPackageActivity")
public class SelectPackageActivity extends BaseMVVMActivity<ActivitySelectPackageBinding, PhoneVipViewModel> {
    public PhoneVipAdapter packageAdapter;
    /**
     * Package the price is asked for; it stays null until applyPackageList or a tap picks one, and
     * submitPayOrder refuses to go on while it is null.
     */
    public ContainerPackageVoItem selectedPackage;
    public ContainerBean containerBean;
    /**
     * Latest price result; submitPayOrder returns silently while this is null, so confirming
     * before the first price arrives does nothing.
     */
    public PhoneRenewPriceBean renewPrice;
    @NonNull
    @Override
    public PhoneVipViewModel createViewModel(@NonNull ViewModelProvider providers) {
        return providers.get(PhoneVipViewModel.class);
    }
    @NonNull
    @Override
    public ActivitySelectPackageBinding createViewBinding() {
        return ActivitySelectPackageBinding.inflate(getLayoutInflater());
    }
    @Override
    public void initView() {
        // When the "select_package" extra is missing, the header stays empty, no package list is
        // applied and requestRenewPrice never sends a request.
        containerBean = (ContainerBean) getIntent().getSerializableExtra("select_package");
        // The load starts whether or not a phone was passed in.
        viewModel.loadAllPackageList();
        if (containerBean != null) {
            binding.tvName.setText(containerBean.getCtrRemark());
            binding.tvId.setText(containerBean.getCtrAlias());
            binding.vipView.updateLevel(containerBean.getLevel(), containerBean.getAliasCode());
            String rawHtml = CommonUtils.formatExpireHtml(containerBean.getExpire(), this);
            // The expiry text is built as HTML and rendered in legacy mode so its markup shows as
            // styling.
            binding.tvTime.setText(HtmlCompat.fromHtml(rawHtml, HtmlCompat.FROM_HTML_MODE_LEGACY));
        }
    }
    @Override
    public void initData2() {
        viewModel.allPackageList.observe(this, this::applyPackageList);
        // Each result replaces renewPrice and updates the currency symbol and the total favorable
        // price shown on screen.
        viewModel.renewPriceResult.observe(this, bean -> {
            renewPrice = bean;
            binding.tvUnit.setText(bean.getCurrencySymbol());
            binding.tvMoney.setText(DecimalFormatUtils.formatDecimal2(bean.getTotalFavorablePriceYuan()));
        });
    }
    /**
     * Shows only the group whose SKU code equals the phone's, then picks an initial package. When
     * a group matches, packageAdapter must already exist, because setList is called without a null
     * check.
     */
    public final void applyPackageList(List<containerAllPackageListBean> groups) {
        if (containerBean != null) {
            for (containerAllPackageListBean group : groups) {
                Logger.debug("cccccc", "mContainerBean------------->");
                // An empty phone SKU matches nothing, and the break means only the first matching
                // group is used.
                if (!TextUtils.isEmpty(containerBean.getSkuCode()) && containerBean.getSkuCode().equals(group.getSkuCode())) {
                    packageAdapter.setList(group.getPackageList());
                    break;
                }
            }
        }
        if (packageAdapter != null && packageAdapter.getData() != null) {
            // The loop has no break, so each default-flagged package sends its own price request
            // and the last one stays selected; with flags at 0 and 2, two requests go out and item
            // 2 is kept.
            for (int i = 0; i < packageAdapter.getData().size(); i++) {
                if (packageAdapter.getData().get(i).isDefaultFlag()) {
                    selectedPackage = packageAdapter.getData().get(i);
                    requestRenewPrice();
                }
            }
            // No package marked as default: select the first one
            if (selectedPackage == null && packageAdapter.getData().size() > 0) {
                selectedPackage = packageAdapter.getData().get(0);
                // The flag is set so the adapter draws the first item as chosen, and the full
                // refresh redraws the grid with it.
                packageAdapter.getData().get(0).setDefaultFlag(true);
                packageAdapter.notifyDataSetChanged();
                requestRenewPrice();
            }
        }
    }
    @Override
    public void initData() {
        // Both clicks go through ThrottleClickListener, so quick repeat taps do not open several
        // payment screens.
        binding.tvConfirm.setOnClickListener(new ThrottleClickListener(v -> submitPayOrder()));
        // Tapping the alias copies the trimmed text shown on screen, not a value read from
        // containerBean.
        binding.tvId.setOnClickListener(new ThrottleClickListener(v -> copyToClipboard(this, binding.tvId.getText().toString().trim())));
        packageAdapter = new PhoneVipAdapter();
        // Packages are laid out three per row.
        binding.recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        binding.recyclerView.setAdapter(packageAdapter);
        packageAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@androidx.annotation.NonNull BaseQuickAdapter<?, ?> adapter, @androidx.annotation.NonNull View view, int position) {
                // The adapter marks the tapped item, the same item becomes selectedPackage, and a
                // fresh price is requested so renewPrice follows the latest tap.
                packageAdapter.setDefaultItem(position);
                selectedPackage = packageAdapter.getData().get(position);
                requestRenewPrice();
            }
        });
    }
    /**
     * Replaces the primary clip with the text as plain text and confirms with a toast; the clip
     * label is fixed.
     */
    public void copyToClipboard(Context context, String text) {
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData clip = ClipData.newPlainText("label", text);
        clipboard.setPrimaryClip(clip);
        Toaster.show(context.getResources().getString(R.string.cphone_copy_success));
    }
    
    /**
     * Builds a one-entry request for this phone alone: its SKU, the chosen package code, and its
     * sid as the only container id. The answer comes back through renewPriceResult.
     */
    private void requestRenewPrice() {
        if (containerBean == null) return;
        List<RenewalPriceBean> list = new ArrayList<>();
        RenewalPriceBean bean = new RenewalPriceBean();
        bean.setSkuCode(containerBean.getSkuCode());
        // When no package is chosen, the request goes out without a package code.
        if (selectedPackage != null) bean.setPackageCode(selectedPackage.getCode());
        List<String> ids = new ArrayList<>();
        ids.add(containerBean.getSid());
        bean.setContainerIds(ids);
        list.add(bean);
        viewModel.calculateRenewalPrice(list);
    }
    
    /**
     * Copies the count, amount and currency from the last price result into an order and opens the
     * payment screen with it.
     */
    private void submitPayOrder() {
        if (selectedPackage == null) {
            Toaster.show(getResources().getString(R.string.please_choose_a_package));
            return;
        }
        if (renewPrice == null) return;
        String name = getResources().getString(R.string.cphonebuy_phone_renew_batch);
        int num = renewPrice.getTotalContainerCount();
        double money = renewPrice.getTotalFavorablePriceYuan();
        String symbol = renewPrice.getCurrencySymbol();
        String unit = renewPrice.getCurrencyUnit();
        List<SkuGroupsBean> groups = new ArrayList<>();
        // One SkuGroupsBean per priced group, carrying its SKU, package code and container sids
        // through to the order.
        for (SkuGroupResultsBean g : renewPrice.getSkuGroupResults()) {
            SkuGroupsBean sg = new SkuGroupsBean();
            sg.setSkuCode(g.getSkuCode());
            sg.setPackageCode(g.getPackageCode());
            sg.setContainerSids(g.getContainerSids());
            groups.add(sg);
        }
        OrderCommonBean order = new OrderCommonBean();
        order.setType(4);
        order.setName(name);
        order.setNum(num);
        order.setMoney(money);
        order.setSymbol(symbol);
        order.setUnit(unit);
        order.setSkuGroupsBeanList(groups);
        // The order is handed over under the key "pay_order".
        ARouter.getInstance()
                .build("/activity/PayOrderActivity")
                .withSerializable("pay_order", order)
                .navigation();
    }
}
