/*
 * Lets the user pick a subscription length for one-click devices from a package list loaded by the
 * view model, shows its price, and then hands an order to the pay screen. initView requests the
 * package list. When the list arrives it is sorted by period, a default package is flagged, and
 * that package's period is written into the count field. Each change to that field runs
 * updatePriceForPeriod, which picks the package for the entered count, flags it and asks the view
 * model for a price. The price result fills the price labels and is kept for placeOrder.
 */
package com.hb.zhiwenshouji.activity;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.hb.common.base.BaseMVVMActivity;
import com.hb.zhiwenshouji.R;
import com.hb.zhiwenshouji.adapter.BuyOneClickDeviceAdapter;
import com.hb.zhiwenshouji.bean.cloudphonebuy.OrderCommonBean;
import com.hb.zhiwenshouji.bean.cloudphonebuy.PackageVOListBean;
import com.hb.zhiwenshouji.bean.cloudphonebuy.PriceCalcBean;
import com.hb.zhiwenshouji.bean.cloudphonebuy.ReOrderBean;
import com.hb.zhiwenshouji.bean.cloudphonebuy.RefreshCountPackageListBean;
import com.hb.zhiwenshouji.databinding.ActivityBuyOneClickDeviceBinding;
import com.hb.zhiwenshouji.viewmodel.PhoneVipViewModel;
import com.hjq.toast.Toaster;

import app.dialog.BuyDeviceDialog;
import app.util.CommonUtils;
import app.util.DecimalFormatUtils;
import app.util.ThrottleClickListener;

import com.alibaba.android.arouter.launcher.ARouter;

import com.chad.library.adapter.base.listener.OnItemClickListener;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

//订阅一键设备手机
@Route(path = "/activity/BuyOneClickDeviceActivity")
public class BuyOneClickDeviceActivity extends BaseMVVMActivity<ActivityBuyOneClickDeviceBinding, PhoneVipViewModel> {

    public String productCode;
    public String skuCode;
    /**
     * Sorted by period when loaded. The same list object goes to the adapter and to the package
     * dialog.
     */
    public List<PackageVOListBean> packageList;
    public BuyOneClickDeviceAdapter adapter;
    /**
     * Chosen by updatePriceForPeriod. placeOrder reads its code, currency symbol and unit.
     */
    public PackageVOListBean selectedPackage;
    /**
     * Set only when the screen was opened with a "reOrderBean" extra. Its package code decides
     * which package is flagged first.
     */
    public ReOrderBean reOrderBean;
    public PriceCalcBean priceCalc;
    /**
     * Favourable price from the last price result, or 0 when that string is empty. placeOrder
     * sends it as the order's money.
     */
    public double favorablePrice =0;

    @Override
    public ActivityBuyOneClickDeviceBinding createViewBinding() {
        return ActivityBuyOneClickDeviceBinding.inflate(getLayoutInflater());
    }

    @Override
    public PhoneVipViewModel createViewModel(ViewModelProvider provider) {
        return provider.get(PhoneVipViewModel.class);
    }

    @Override
    public void initView() {
        viewModel.loadRefreshCountPackageList();
    }


    @Override
    public void initData() {

        reOrderBean = (ReOrderBean) getIntent().getSerializableExtra("reOrderBean");


        binding.packageListButton.setOnClickListener(new ThrottleClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new BuyDeviceDialog(BuyOneClickDeviceActivity.this, packageList).show();
            }
        }));

        binding.buyButton.setOnClickListener(new ThrottleClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                placeOrder();
            }
        }));

        // Every edit reprices through updatePriceForPeriod, including the setText calls made by an
        // item click and by the package list result.
        binding.buyNumEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                updatePriceForPeriod();
            }
        });

        adapter = new BuyOneClickDeviceAdapter();
        binding.packageRecyclerView.setLayoutManager(new GridLayoutManager(this, 3));   // 设置为每行3个 int spanCount
        binding.packageRecyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                PackageVOListBean packageBean = BuyOneClickDeviceActivity.this.adapter.getData().get(position);
                // A tap only writes the period into the count field. The text watcher then selects
                // the package and fetches its price.
                binding.buyNumEdit.setText(""+packageBean.getPeriod());

            }
        });
    }

    @Override
    public void initData2() {
        viewModel.refreshCountResult.observe(this, new Observer<RefreshCountPackageListBean>() {
            @Override
            public void onChanged(RefreshCountPackageListBean refreshCountPackageListBean) {

                productCode = refreshCountPackageListBean.getProductCode();
                skuCode = refreshCountPackageListBean.getSkuCode();
                packageList = refreshCountPackageListBean.getPackageVOList();


                // Ascending order by period is what lets updatePriceForPeriod pick the longest
                // package not above the entered count, simply by keeping the last match.
                Collections.sort(packageList, new Comparator<PackageVOListBean>(){
                    @Override
                    public int compare(PackageVOListBean s1, PackageVOListBean s2) {
                        return Integer.compare(s1.getPeriod(), s2.getPeriod());
                    }
                });

                // When reordering, only the package whose code equals the previous order's is
                // flagged. If none matches, none is flagged and findDefaultPackage falls back to
                // the first package.
                if (reOrderBean != null) {

                    for (int i = 0; i < packageList.size(); i++) {
                        packageList.get(i).setDefaultFlag(false);
                        if (reOrderBean.getPackageCode().equals(packageList.get(i).getCode())) {

                            packageList.get(i).setDefaultFlag(true);
                        }
                    }
                }


                adapter.setList(packageList);
                PackageVOListBean bean = findDefaultPackage();
                if(bean!=null) {
                    // This triggers the text watcher, so the first price request goes out from
                    // here.
                    binding.buyNumEdit.setText(""+bean.getPeriod());
                }
            }
        });


        viewModel.priceCalcResult.observe(this, new Observer<PriceCalcBean>() {
            @Override
            public void onChanged(PriceCalcBean priceCalcBean) {
                priceCalc = priceCalcBean;
                favorablePrice = TextUtils.isEmpty(priceCalcBean.getFavorablePriceYuan())? 0:Double.parseDouble(priceCalcBean.getFavorablePriceYuan());

                // findDefaultPackage returns the package that updatePriceForPeriod flagged before
                // asking for this price, so the currency symbol matches the priced package.
                PackageVOListBean bean = findDefaultPackage();
                binding.currencySymbolText.setText(bean.getCurrencySymbol());

                binding.favorablePriceText.setText(DecimalFormatUtils.parseFormat2(priceCalcBean.getFavorablePriceYuan()));
                binding.unitPriceText.setText(bean.getCurrencySymbol()+DecimalFormatUtils.parseFormat4(priceCalcBean.getUnitPriceAfterDiscountYuan()));
                binding.originalPriceText.setText(bean.getCurrencySymbol()+DecimalFormatUtils.parseFormat2(priceCalcBean.getOriginalPriceYuan()));
                binding.discountPriceText.setText("-"+bean.getCurrencySymbol()+ DecimalFormatUtils.parseFormat2(priceCalcBean.getDiscountPriceYuan()));
            }
        });



    }

    /**
     * Does nothing until the adapter holds packages. Picks the package for the entered count,
     * flags only that one, redraws the grid, and requests the price for that package code and
     * count. An empty field counts as 0.
     */
    public final void updatePriceForPeriod() {
        if(adapter!=null && adapter.getData()!=null && adapter.getData().size()>0){
            // Fallback for when the count is below every period, for example 0.
            selectedPackage = adapter.getData().get(0);
            String highCountEditText = binding.buyNumEdit.getText().toString().trim();

            int buyNum = 0;
            if(!TextUtils.isEmpty(highCountEditText)) {
                buyNum = Integer.parseInt(highCountEditText);
                binding.buyNumText.setText(highCountEditText);
            }else{
                binding.buyNumText.setText("0");
            }

            // With periods 1, 3 and 6 and a count of 4, the second test selects 1, then 3, and
            // skips 6, giving 3. A count of 3 also gives 3, and a count of 10 gives 6. The next
            // loop resets the flags set here.
            for (PackageVOListBean bean : adapter.getData()) {
                if(bean.getPeriod()==buyNum){
                    selectedPackage = bean;
                    bean.setDefaultFlag(true);
                }else{
                    bean.setDefaultFlag(false);
                }

                if(buyNum>bean.getPeriod()){
                    selectedPackage = bean;
                }

            }

            // Clears every flag and sets it again only on packages with the selected code.
            // position ends at the last such index and names the package sent for pricing.
            int position = 0;
            for (int i = 0; i < adapter.getData().size(); i++) {
                if (selectedPackage != null) {

                    adapter.getData().get(i).setDefaultFlag(false);
                    if (selectedPackage.getCode().equals(adapter.getData().get(i).getCode())) {
                        adapter.getData().get(i).setDefaultFlag(true);
                        position = i;
                    }
                }
            }


            Log.e("checkMoney","" +selectedPackage.getPeriod());
            // Redraws all cells so the grid shows the new flag.
            adapter.notifyDataSetChanged();

            viewModel.calculatePrice(productCode, skuCode, adapter.getData().get(position).getCode(), buyNum);
        }
    }


    /**
     * Needs a non-empty count. The unit price and selectedPackage come from the last
     * updatePriceForPeriod call and its price result, both started by the count field's watcher.
     * Builds a type 2 order, opens the pay screen with it under "pay_order", and closes this
     * screen.
     */
    public final void placeOrder() {

        String highCountEditText =  binding.buyNumEdit.getText().toString().trim();
        if(TextUtils.isEmpty(highCountEditText)){
            Toaster.show(getResources().getString(R.string.please_enter_buy_times));
            return;
        }
        selectedPackage.getPackagePrice();
        int buyNum = Integer.parseInt(highCountEditText);

        OrderCommonBean orderBean = new OrderCommonBean();
        orderBean.setType(2);
        orderBean.setName(getResources().getString(R.string.oneclick_device_unit_price));
        // The price stays unset when the discounted unit price is not numeric.
        if(CommonUtils.isNumeric(priceCalc.getUnitPriceAfterDiscountYuan())){
            orderBean.setPrice(Double.parseDouble(priceCalc.getUnitPriceAfterDiscountYuan()));
        }
        orderBean.setNum(buyNum);
        orderBean.setMoney(favorablePrice);
        orderBean.setProductCode(productCode);
        orderBean.setPackageCode(selectedPackage.getCode());
        orderBean.setSkuCode(skuCode);
        orderBean.setSymbol(selectedPackage.getCurrencySymbol());
        orderBean.setUnit(selectedPackage.getCurrencyUnit());

        ARouter.getInstance().build("/activity/PayOrderActivity").withSerializable("pay_order", orderBean).navigation();

        finish();

    }

    /**
     * Returns the first flagged package, otherwise the first package, otherwise null when the list
     * is empty or missing.
     */
    public final PackageVOListBean findDefaultPackage() {
        if (adapter == null || adapter.getData() == null) return null;

        for (PackageVOListBean packageVO : adapter.getData()) {
            if (packageVO.isDefaultFlag()) {
                return packageVO;
            }
        }

        if (adapter.getData().size() > 0) {
            return adapter.getData().get(0);
        }
        return null;
    }
}
