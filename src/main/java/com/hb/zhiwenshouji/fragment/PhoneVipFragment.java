/*
 * Shows one cloud phone SKU passed in through the fragment arguments, lets the user pick a package
 * from a server-loaded list and set a quantity, and sends the choice to the pay order screen.
 * initData reads the arguments and wires the views, initView requests the package list, and
 * initData3 registers the two observers that receive results. The package observer settles which
 * package is selected and asks for a price; the price observer stores the discounted price and
 * re-enables the controls. The quantity exists only as the text of tvNum, which changeQuantity,
 * the edit dialog and the buy handler all parse. Every change of package or quantity goes through
 * updatePriceCalculation.
 */
package com.hb.zhiwenshouji.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.hb.common.base.BaseMVVMFragment;
import com.hb.zhiwenshouji.R;
import com.hb.zhiwenshouji.adapter.FitHotAppAdapter;
import com.hb.zhiwenshouji.adapter.PhoneVipAdapter;
import com.hb.zhiwenshouji.bean.cloudphonebuy.ContainerPackageResult;
import com.hb.zhiwenshouji.bean.cloudphonebuy.ContainerPackageVoItem;
import com.hb.zhiwenshouji.bean.cloudphonebuy.ContainerSkuListItem;
import com.hb.zhiwenshouji.bean.cloudphonebuy.OrderCommonBean;
import com.hb.zhiwenshouji.bean.cloudphonebuy.PriceCalcBean;
import com.hb.zhiwenshouji.bean.cloudphonebuy.ReOrderBean;
import com.hb.zhiwenshouji.databinding.FragmentPhoneVipBinding;
import com.hb.zhiwenshouji.viewmodel.PhoneVipViewModel;
import com.hjq.toast.Toaster;

import app.dialog.EditNumDialog;

import com.alibaba.android.arouter.launcher.ARouter;

import app.util.ChannelUtils;
import app.util.ThrottleClickListener;
import app.util.DecimalFormatUtils;

import tools.PreferenceUtils;

import com.chad.library.adapter.base.listener.OnItemClickListener;

/**
 * The buy button is the only way forward from here: it builds an OrderCommonBean from
 * selectedPackage, the tvNum quantity and favorablePrice.
 */
public class PhoneVipFragment extends BaseMVVMFragment<FragmentPhoneVipBinding,PhoneVipViewModel>
{

    /**
     * Horizontal list of the SKU's hot apps. It is created in initData before bindSkuInfo runs,
     * because bindSkuInfo only fills and shows that section when this field is non-null.
     */
    public FitHotAppAdapter hotAppAdapter;
    /**
     * Three-column grid of packages. Its data is replaced each time packageListResult emits, and
     * the items' default flags mark which package is drawn as chosen.
     */
    public PhoneVipAdapter vipAdapter;
    /**
     * Argument key for the ContainerSkuListItem; the same string is used as the extra name when
     * the parameter screen is opened.
     */
    public static final String SKU_KEY = "intent_sku";
    /**
     * Argument key for an optional ReOrderBean; when one is present, its package code decides
     * which package is preselected.
     */
    public static final String REORDER_BEAN_KEY = "reOrderBean";
    /**
     * Null unless newInstance was given a ReOrderBean; it is read in initData and checked in the
     * package list observer.
     */
    public ReOrderBean reOrderData;
    /**
     * The SKU being shown, read from the arguments in initData. Its sale stock caps the quantity
     * and is checked on every purchase path.
     */
    public ContainerSkuListItem skuItem;
    /**
     * Discounted price from the latest price calculation, parsed from favorablePriceYuan. It stays
     * 0 until the first result arrives or when that result is empty, and it is passed unchanged
     * into the order.
     */
    public double favorablePrice = 0;
    /**
     * Package currently chosen, set either by the list observer or by a tap in the grid. While it
     * is null, updatePriceCalculation does nothing and the buy button only shows a prompt.
     */
    public ContainerPackageVoItem selectedPackage;
    //获取当前选择了哪个档位
    public ContainerPackageVoItem getDefaultPackage() {
        // Scans the adapter data in order and returns the first item whose default flag is set.
        // Returns null when the adapter has not been created, its data is null, or no item is
        // flagged.
        if(vipAdapter != null && vipAdapter.getData() != null) {
            for (int i = 0; i < vipAdapter.getData().size(); i++) {
                if(vipAdapter.getData().get(i).isDefaultFlag()) {
                    return vipAdapter.getData().get(i);
                }
            }
        }
        return null;
    }
    /**
     * Stores both values as Serializable arguments. reOrderBean may be null; initData then reads
     * it back as null, and the list observer treats that as no reorder.
     */
    public static PhoneVipFragment newInstance(ContainerSkuListItem skuItem, ReOrderBean reOrderBean) {
        PhoneVipFragment fragment = new PhoneVipFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable(SKU_KEY, skuItem);
        bundle.putSerializable(REORDER_BEAN_KEY, reOrderBean);
        fragment.setArguments(bundle);
        return fragment;
    }
    @Override
    public FragmentPhoneVipBinding createViewBinding() {
        return FragmentPhoneVipBinding.inflate(getLayoutInflater());
    }

    @Override
    public PhoneVipViewModel createViewModel(ViewModelProvider provider) {
        return provider.get(PhoneVipViewModel.class);
    }

    /**
     * Requests the package list for the SKU; the result arrives through packageListResult, handled
     * in initData3. This reads skuItem, so initData must already have read it from the arguments.
     */
    @Override
    public void initView() {
        //加载会员套餐列表
        viewModel.loadContainerPackageList(skuItem.getSkuCode());//套餐
    }

    @Override
    public void initData() {
        // Without a SKU argument the method returns here, so no adapters or listeners are set up.
        skuItem = (ContainerSkuListItem) getArguments().getSerializable(SKU_KEY);
        if(skuItem == null) return;
        // With stock below 1, the quantity shows 0 and the buy button is disabled and relabelled
        // as sold out. Otherwise the quantity starts at 1. For example, stock 0 gives "0" and a
        // disabled button, while stock 5 gives "1".
        if(skuItem.getSaleStock() < 1) {
            this.binding.tvNum.setText("0");
            this.binding.btnBuy.setEnabled(false);
            this.binding.btnBuy.setText(getString(R.string.sold_out));
            this.binding.btnBuy.setBackground(getResources().getDrawable(R.drawable.bg_radius_buy_sold_out));
        }else{
            this.binding.tvNum.setText("1");
            this.binding.btnBuy.setEnabled(true);
            this.binding.btnBuy.setText(getString(R.string.cphonebuy_phone_buy));
            this.binding.btnBuy.setBackground(getResources().getDrawable(R.drawable.bg_radius_25dp_primary_shadow));
        }
        reOrderData = (ReOrderBean) getArguments().getSerializable(REORDER_BEAN_KEY);
        // The hot app adapter is attached before bindSkuInfo is called, because that method only
        // shows and fills the section when the adapter exists.
        hotAppAdapter = new FitHotAppAdapter();
        binding.rvHotApp.setLayoutManager(new LinearLayoutManager(hostActivity,LinearLayoutManager.HORIZONTAL,false));
        binding.rvHotApp.setAdapter(hotAppAdapter);
        bindSkuInfo(skuItem);

        //热门应用点击详情
        hotAppAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // Tapping any hot app opens the same parameter screen as the hardware card,
                // passing the whole SKU rather than the tapped app.
                ARouter.getInstance().build("/activity/PhoneParamActivity").withSerializable("intent_sku",skuItem).navigation();
            }
        });

        //与父控件的滑动冲突：RecyclerView可水平滑动时禁止父控件拦截
        //垂直滑动或已滑到边界时，交给父控件处理
        binding.rvHotApp.addOnItemTouchListener(new RecyclerView.SimpleOnItemTouchListener() {
            // Down position of the current gesture. Move offsets are measured from here, not from
            // the previous move event.
            public float lastDownX, lastDownY;
            @Override
            public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
                // Only a horizontally scrolling layout manager takes part; with any other, no
                // request is ever sent to the parent.
                boolean isHorizontal = rv.getLayoutManager() != null &&
                        rv.getLayoutManager().canScrollHorizontally();
                switch (e.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        lastDownX = e.getX();
                        lastDownY = e.getY();
                        if (isHorizontal) {
                            // Claims the gesture immediately so the parent cannot intercept it
                            // before the drag direction is known.
                            rv.getParent().requestDisallowInterceptTouchEvent(true);
                        }
                        break;
                    case MotionEvent.ACTION_MOVE:
                        if (!isHorizontal) {
                            break;
                        }
                        float offsetX = e.getX() - lastDownX;
                        float offsetY = e.getY() - lastDownY;

                        // When vertical movement dominates, the gesture goes back to the parent.
                        // For example, a down at (100,100) and a move to (110,160) give |60| >
                        // |10|, so the parent may intercept.
                        if (Math.abs(offsetY) > Math.abs(offsetX)) {
                            // 垂直滑动
                            rv.getParent().requestDisallowInterceptTouchEvent(false);
                        } else {
                            // 水平滑动
                            if (!rv.canScrollHorizontally((int) (lastDownX - e.getX()))) {
                                // The direction passed to canScrollHorizontally is positive when
                                // the finger moves left. For example, a down at x=200 and a move
                                // to x=150 pass 50; if the list is already at its end in that
                                // direction, the parent gets the gesture, and otherwise the list
                                // keeps it.
                                rv.getParent().requestDisallowInterceptTouchEvent(false);
                            } else {
                                rv.getParent().requestDisallowInterceptTouchEvent(true);
                            }
                        }
                        break;
                    default:
                        break;
                }
                // Returning false never consumes the event, so the list still scrolls normally;
                // this listener only adjusts the parent's interception.
                return false;
            }
        });

        vipAdapter = new PhoneVipAdapter();
        binding.rvPackage.setLayoutManager(new GridLayoutManager(hostActivity,3));
        binding.rvPackage.setAdapter(vipAdapter);
        vipAdapter.setOnItemClickListener((adapter, view, position) -> {
            // A tap makes the tapped package current, moves the highlight to it and requests a new
            // price for the current quantity.
            selectedPackage = vipAdapter.getData().get(position);
            binding.tvCurrencySymbol.setText(selectedPackage.getCurrencySymbol());
            vipAdapter.setDefaultItem(position);
            updatePriceCalculation();
        });

        //-1
        binding.btnMinus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Type 1 is the decrement step in changeQuantity.
                changeQuantity(1);
            }
        });
        //+1
        binding.btnAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Type 2 is the increment step in changeQuantity.
                changeQuantity(2);
            }
        });
        //点击面板中间的数量
        binding.tvNum.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog receives the current text and the sale stock as its limit. On
                // confirm, it updates both the quantity and the total labels and requests a price,
                // which are the same steps changeQuantity takes.
                String quantity = binding.tvNum.getText().toString().trim();
                EditNumDialog dialog = new EditNumDialog(hostActivity, quantity, skuItem.getSaleStock(), new EditNumDialog.QuantityListener() {
                    @Override
                    public void onQuantityConfirmed(int quantity) {
                        binding.tvNum.setText(quantity + "");
                        binding.tvTotalNum.setText(quantity + "" );
                        updatePriceCalculation();
                    }
                });
                dialog.show();
            }
        });

        //查看硬件参数
        binding.hardwareCard.setOnClickListener(new ThrottleClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The throttle wrapper limits rapid repeat taps, so the parameter screen is not
                // opened several times.
                ARouter.getInstance().build("/activity/PhoneParamActivity").withSerializable("intent_sku",skuItem).navigation();
            }
        }));

        //硬件查看详情
        binding.viewDetail.setOnClickListener(new ThrottleClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ARouter.getInstance().build("/activity/PhoneParamActivity").withSerializable("intent_sku",skuItem).navigation();
            }
        }));

        //购买
        binding.btnBuy.setOnClickListener(new ThrottleClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Stock is checked again on each tap, whatever the button's enabled state.
                if(skuItem.getSaleStock() < 1) {
                    Toaster.show(getString(R.string.out_of_stock));
                    return;
                }
                if (selectedPackage != null) {
                    // 可以继续处理选中项
                    String prodName = selectedPackage.getPackageName();
                    double prodPrice = selectedPackage.getPackagePrice();
                    double prodFavorable = favorablePrice;
                    // Same preference value as the price request uses; it is null if it was never
                    // stored.
                    String produce_code = PreferenceUtils.getString("produce_code",null);
                    String prodValue = selectedPackage.getCurrencySymbol();
                    String prodUnit = selectedPackage.getCurrencyUnit();
                    // The quantity is read back from the tvNum text, so it is whatever the last
                    // step, dialog or initial setup wrote there.
                    int buyNum = Integer.parseInt(binding.tvNum.getText().toString().trim());
                    if(buyNum < 1) {
                        Toaster.show(getString(R.string.quantity_cannot_be_zero));
                        return;
                    }
                    // The price is the package's list price, and the discount from the last
                    // calculation goes in separately as prodFavorable.
                    OrderCommonBean orderData = new OrderCommonBean(1,prodName,
                            prodPrice,
                            buyNum,
                            prodFavorable,produce_code,
                            selectedPackage.getSkuCode(),
                            selectedPackage.getAliasCode(),
                            selectedPackage.getCode(),prodValue,prodUnit
                           );
                    orderData.setLevel(selectedPackage.getLevel());
                    // Hands the order to the pay screen under the "pay_order" extra.
                    ARouter.getInstance().build("/activity/PayOrderActivity").withSerializable("pay_order",orderData).navigation();
                } else {
                    Toaster.show(R.string.please_choose_a_package);
                }
            }
        }));

    }

    /**
     * Moves the quantity in tvNum by one step. Type 1 decrements but never below 1, type 2
     * increments but never past the sale stock, and any other value leaves the number unchanged
     * but still rewrites the labels and asks for a price. For example, with stock 3 and quantity
     * 3, type 2 shows a toast and keeps 3; with quantity 1, type 1 silently keeps 1.
     */
    public final void changeQuantity(int type) {
        if (skuItem.getSaleStock() < 1) {
            Toaster.show(getString(R.string.out_of_stock));
            return;
        }
        String quantity = binding.tvNum.getText().toString().trim();
        int quantityNum = Integer.parseInt(quantity);
        if (type == 1 && quantityNum > 1) {
            quantityNum -= 1;
        }
        if (type == 2){
            Log.e("add",quantityNum + "");
            if (quantityNum < skuItem.getSaleStock()) {
                quantityNum += 1;
            }else{
                Toaster.show(getString(R.string.out_of_stock));
            }
        }

        // Both the quantity and the total label are written even when the number did not change,
        // followed by a price request.
        binding.tvNum.setText(quantityNum + "");
        //显示汇总数量
        binding.tvTotalNum.setText(quantityNum + "" );
        updatePriceCalculation();
    }

    //数量变化和型号变化，都需要重新计算
    public final void updatePriceCalculation() {
        // Locks minus, plus and buy until the price observer re-enables them, so the quantity
        // cannot change and no order is placed while a calculation is pending. Without a selected
        // package, nothing happens and the buttons keep their current state.
        if(selectedPackage != null) {
            binding.btnMinus.setEnabled(false);
            binding.btnAdd.setEnabled(false);
            binding.btnBuy.setEnabled(false);
            int quantity = Integer.parseInt(binding.tvNum.getText().toString().trim());
            String produce_code = PreferenceUtils.getString("produce_code",null);
            // The currency symbol is refreshed here, so a package chosen by the list observer also
            // updates it, not only a tap in the grid.
            binding.tvCurrencySymbol.setText(selectedPackage.getCurrencySymbol());
            viewModel.calculatePrice(produce_code,selectedPackage.getSkuCode(),selectedPackage.getCode(),quantity);
        }
    }

    @Override
    public void initData3() {
        viewModel.packageListResult.observe(this, new Observer<ContainerPackageResult>() {
            @Override
            public void onChanged(ContainerPackageResult bean) {
                // Reorder case: every default flag is cleared, then the item whose code equals the
                // reorder package code is flagged and selected. If several items match, the last
                // one wins; if none match, nothing is flagged here and the fallback below applies.
                if(reOrderData != null && bean.getPackageVOList() != null) {
                    for (int i = 0; i < bean.getPackageVOList().size(); i++) {
                        bean.getPackageVOList().get(i).setDefaultFlag(false);
                        if (reOrderData.getPackageCode().equals(bean.getPackageVOList().get(i).getCode())) {
                            bean.getPackageVOList().get(i).setDefaultFlag(true);
                            selectedPackage = bean.getPackageVOList().get(i);
                        }
                    }
                }else if(bean.getPackageVOList() != null){
                    // Without a reorder, the server's own default flags decide. The loop does not
                    // stop early, so with flags at indexes 0 and 2, index 2 is selected while both
                    // stay flagged.
                    for (int i = 0; i < bean.getPackageVOList().size(); i++) {
                        if(bean.getPackageVOList().get(i).isDefaultFlag()) {
                            selectedPackage = bean.getPackageVOList().get(i);
                        }
                    }
                }

                // Falls back to the first package. selectedPackage is not cleared at the top of
                // this observer, so a package chosen by an earlier emission or tap is kept when a
                // new list has no flags, and this step is skipped.
                if(selectedPackage == null && bean !=null){
                    if(bean.getPackageVOList() != null && bean.getPackageVOList().size() > 0) {
                        //默认选择第一个
                        bean.getPackageVOList().get(0).setDefaultFlag(true);
                        selectedPackage = bean.getPackageVOList().get(0);
                    }
                }
                // The list is shown before the price request, so the highlighted item and the
                // requested price refer to the same package.
                if(vipAdapter != null) vipAdapter.setList(bean.getPackageVOList());
                //重新计算价格
                updatePriceCalculation();
            }
        });
        viewModel.priceCalcResult.observe(this, new Observer<PriceCalcBean>() {
            @Override
            public void onChanged(PriceCalcBean bean) {
                //计算完毕有优惠价钱
                favorablePrice = TextUtils.isEmpty(bean.getFavorablePriceYuan()) ?
                        0 : Double.parseDouble(bean.getFavorablePriceYuan());
                binding.tvPrice.setText(DecimalFormatUtils.parseFormat2(bean.getFavorablePriceYuan()));
                // Ends the lock set by updatePriceCalculation; this observer is the only place
                // shown that re-enables these buttons after a calculation.
                binding.btnMinus.setEnabled(true);
                binding.btnAdd.setEnabled(true);
                binding.btnBuy.setEnabled(true);
            }
        });

    }

    /**
     * Fills the SKU card and the hot apps section, then colours the card according to the channel
     * type.
     */
    private void bindSkuInfo(ContainerSkuListItem containerSkuListItem) {
        binding.tvDes.setText(containerSkuListItem.getDes());
        // Name, CPU, RAM and storage are only written when extensions exist. Sizes get a "G"
        // suffix, so a RAM value of 8 shows as "8G".
        if(containerSkuListItem.getExtensions() != null) {
            binding.tvSkuName.setText(containerSkuListItem.getSkuName());

            binding.tvCpu.setText(
                    containerSkuListItem.getExtensions().getCpu() + getResources().getString(R.string.cphonebuy_core)
            );

            binding.tvRam.setText(containerSkuListItem.getExtensions().getRam() + "G");

            binding.tvStorage.setText(containerSkuListItem.getExtensions().getStorage() + "G");
        }
        // The hot apps section and its title are hidden unless the adapter exists and the SKU has
        // at least one app.
        if(hotAppAdapter != null && containerSkuListItem.getAppList() != null && containerSkuListItem.getAppList().size() > 0) {
            binding.hotAppLayout.setVisibility(View.VISIBLE);
            binding.hotAppTitle.setVisibility(View.VISIBLE);
            hotAppAdapter.setList(containerSkuListItem.getAppList());
        }else{
            binding.hotAppLayout.setVisibility(View.GONE);
            binding.hotAppTitle.setVisibility(View.GONE);
        }

        //根据类型切换配色
        int channelType = ChannelUtils.getChannelType();
        // Channel types 1 to 9 each pick their own drawable and colour set, and any other value
        // falls to the last branch. Every branch styles the same views in the same way.
        if(channelType == 1) {
            binding.hardwareCard.setBackgroundResource(R.drawable.bg_radius_15dp_vip_low_shadow);
            binding.skuInfoLayout.setBackgroundResource(R.drawable.bg_radius_15dp_vip_deep_shadow);
            binding.ivDiamond.setImageResource(R.drawable.ic_common_vip_diamond);
            //名称
            binding.tvSkuName.setGradientColors(hostActivity.getResources().getColor(R.color.color_vip),hostActivity.getResources().getColor(R.color.color_vip_second));
            binding.tvDes.setTextColor(hostActivity.getResources().getColor(R.color.color_vip));
            //中间的文字
            binding.tvCpu.setTextColor(hostActivity.getResources().getColor(R.color.color_vip));
            binding.tvCpuTitle.setTextColor(hostActivity.getResources().getColor(R.color.color_vip));
            binding.tvRam.setTextColor(hostActivity.getResources().getColor(R.color.color_vip));
            binding.tvRamTitle.setTextColor(hostActivity.getResources().getColor(R.color.color_vip));
            binding.tvStorage.setTextColor(hostActivity.getResources().getColor(R.color.color_vip));
            binding.tvStorageTitle.setTextColor(hostActivity.getResources().getColor(R.color.color_vip));
            //横线
            binding.line1.setBackgroundColor(hostActivity.getResources().getColor(R.color.color_vip));
            binding.line2.setBackgroundColor(hostActivity.getResources().getColor(R.color.color_vip));
        }else if(channelType == 2) {
            binding.hardwareCard.setBackgroundResource(R.drawable.bg_radius_15dp_gvip_low_shadow);
            binding.skuInfoLayout.setBackgroundResource(R.drawable.bg_radius_15dp_gvip_deep_shadow);
            binding.ivDiamond.setImageResource(R.drawable.ic_common_gvip_diamond);
            //名称
            binding.tvSkuName.setGradientColors(hostActivity.getResources().getColor(R.color.color_gvip),hostActivity.getResources().getColor(R.color.color_gvip_second));
            binding.tvDes.setTextColor(hostActivity.getResources().getColor(R.color.color_gvip));
            //中间的文字
            binding.tvCpu.setTextColor(hostActivity.getResources().getColor(R.color.color_gvip));
            binding.tvCpuTitle.setTextColor(hostActivity.getResources().getColor(R.color.color_gvip));
            binding.tvRam.setTextColor(hostActivity.getResources().getColor(R.color.color_gvip));
            binding.tvRamTitle.setTextColor(hostActivity.getResources().getColor(R.color.color_gvip));
            binding.tvStorage.setTextColor(hostActivity.getResources().getColor(R.color.color_gvip));
            binding.tvStorageTitle.setTextColor(hostActivity.getResources().getColor(R.color.color_gvip));
            //横线
            binding.line1.setBackgroundColor(hostActivity.getResources().getColor(R.color.color_gvip));
            binding.line2.setBackgroundColor(hostActivity.getResources().getColor(R.color.color_gvip));
        }else if(channelType == 3) {
            binding.hardwareCard.setBackgroundResource(R.drawable.bg_radius_15dp_kvip_low_shadow);
            binding.skuInfoLayout.setBackgroundResource(R.drawable.bg_radius_15dp_kvip_deep_shadow);
            binding.ivDiamond.setImageResource(R.drawable.ic_common_kvip_diamond);
            //名称
            binding.tvSkuName.setGradientColors(hostActivity.getResources().getColor(R.color.color_kvip),hostActivity.getResources().getColor(R.color.color_kvip_second));
            binding.tvDes.setTextColor(hostActivity.getResources().getColor(R.color.color_kvip));
            //中间的文字
            binding.tvCpu.setTextColor(hostActivity.getResources().getColor(R.color.color_kvip));
            binding.tvCpuTitle.setTextColor(hostActivity.getResources().getColor(R.color.color_kvip));
            binding.tvRam.setTextColor(hostActivity.getResources().getColor(R.color.color_kvip));
            binding.tvRamTitle.setTextColor(hostActivity.getResources().getColor(R.color.color_kvip));
            binding.tvStorage.setTextColor(hostActivity.getResources().getColor(R.color.color_kvip));
            binding.tvStorageTitle.setTextColor(hostActivity.getResources().getColor(R.color.color_kvip));
            //横线
            binding.line1.setBackgroundColor(hostActivity.getResources().getColor(R.color.color_kvip));
            binding.line2.setBackgroundColor(hostActivity.getResources().getColor(R.color.color_kvip));
        }else if(channelType == 4) {
            binding.hardwareCard.setBackgroundResource(R.drawable.bg_radius_15dp_xvip_low_shadow);
            binding.skuInfoLayout.setBackgroundResource(R.drawable.bg_radius_15dp_xvip_deep_shadow);
            binding.ivDiamond.setImageResource(R.drawable.ic_common_xvip_diamond);
            //名称
            binding.tvSkuName.setGradientColors(hostActivity.getResources().getColor(R.color.color_xvip),hostActivity.getResources().getColor(R.color.color_xvip_second));
            binding.tvDes.setTextColor(hostActivity.getResources().getColor(R.color.color_xvip));
            //中间的文字
            binding.tvCpu.setTextColor(hostActivity.getResources().getColor(R.color.color_xvip));
            binding.tvCpuTitle.setTextColor(hostActivity.getResources().getColor(R.color.color_xvip));
            binding.tvRam.setTextColor(hostActivity.getResources().getColor(R.color.color_xvip));
            binding.tvRamTitle.setTextColor(hostActivity.getResources().getColor(R.color.color_xvip));
            binding.tvStorage.setTextColor(hostActivity.getResources().getColor(R.color.color_xvip));
            binding.tvStorageTitle.setTextColor(hostActivity.getResources().getColor(R.color.color_xvip));
            //横线
            binding.line1.setBackgroundColor(hostActivity.getResources().getColor(R.color.color_xvip));
            binding.line2.setBackgroundColor(hostActivity.getResources().getColor(R.color.color_xvip));
        }else if(channelType == 5) {
            binding.hardwareCard.setBackgroundResource(R.drawable.bg_radius_15dp_cvip_low_shadow);
            binding.skuInfoLayout.setBackgroundResource(R.drawable.bg_radius_15dp_cvip_deep_shadow);
            binding.ivDiamond.setImageResource(R.drawable.ic_common_cvip_diamond);
            //名称
            binding.tvSkuName.setGradientColors(hostActivity.getResources().getColor(R.color.color_cvip),hostActivity.getResources().getColor(R.color.color_cvip_second));
            binding.tvDes.setTextColor(hostActivity.getResources().getColor(R.color.color_cvip));
            //中间的文字
            binding.tvCpu.setTextColor(hostActivity.getResources().getColor(R.color.color_cvip));
            binding.tvCpuTitle.setTextColor(hostActivity.getResources().getColor(R.color.color_cvip));
            binding.tvRam.setTextColor(hostActivity.getResources().getColor(R.color.color_cvip));
            binding.tvRamTitle.setTextColor(hostActivity.getResources().getColor(R.color.color_cvip));
            binding.tvStorage.setTextColor(hostActivity.getResources().getColor(R.color.color_cvip));
            binding.tvStorageTitle.setTextColor(hostActivity.getResources().getColor(R.color.color_cvip));
            //横线
            binding.line1.setBackgroundColor(hostActivity.getResources().getColor(R.color.color_cvip));
            binding.line2.setBackgroundColor(hostActivity.getResources().getColor(R.color.color_cvip));
        }else if(channelType == 6) {
            binding.hardwareCard.setBackgroundResource(R.drawable.bg_radius_15dp_vip_six_low_shadow);
            binding.skuInfoLayout.setBackgroundResource(R.drawable.bg_radius_15dp_vip_six_deep_shadow);
            binding.ivDiamond.setImageResource(R.drawable.ic_common_vip_six_diamond);
            //名称
            binding.tvSkuName.setGradientColors(hostActivity.getResources().getColor(R.color.color_vip_six),hostActivity.getResources().getColor(R.color.color_vip_six_second));
            binding.tvDes.setTextColor(hostActivity.getResources().getColor(R.color.color_vip_six));
            //中间的文字
            binding.tvCpu.setTextColor(hostActivity.getResources().getColor(R.color.color_vip_six));
            binding.tvCpuTitle.setTextColor(hostActivity.getResources().getColor(R.color.color_vip_six));
            binding.tvRam.setTextColor(hostActivity.getResources().getColor(R.color.color_vip_six));
            binding.tvRamTitle.setTextColor(hostActivity.getResources().getColor(R.color.color_vip_six));
            binding.tvStorage.setTextColor(hostActivity.getResources().getColor(R.color.color_vip_six));
            binding.tvStorageTitle.setTextColor(hostActivity.getResources().getColor(R.color.color_vip_six));
            //横线
            binding.line1.setBackgroundColor(hostActivity.getResources().getColor(R.color.color_vip_six));
            binding.line2.setBackgroundColor(hostActivity.getResources().getColor(R.color.color_vip_six));
        }else if(channelType == 7) {
            binding.hardwareCard.setBackgroundResource(R.drawable.bg_radius_15dp_vip_seven_low_shadow);
            binding.skuInfoLayout.setBackgroundResource(R.drawable.bg_radius_15dp_vip_seven_deep_shadow);
            binding.ivDiamond.setImageResource(R.drawable.ic_common_vip_seven_diamond);
            //名称
            binding.tvSkuName.setGradientColors(hostActivity.getResources().getColor(R.color.color_vip_seven),hostActivity.getResources().getColor(R.color.color_vip_seven_second));
            binding.tvDes.setTextColor(hostActivity.getResources().getColor(R.color.color_vip_seven));
            //中间的文字
            binding.tvCpu.setTextColor(hostActivity.getResources().getColor(R.color.color_vip_seven));
            binding.tvCpuTitle.setTextColor(hostActivity.getResources().getColor(R.color.color_vip_seven));
            binding.tvRam.setTextColor(hostActivity.getResources().getColor(R.color.color_vip_seven));
            binding.tvRamTitle.setTextColor(hostActivity.getResources().getColor(R.color.color_vip_seven));
            binding.tvStorage.setTextColor(hostActivity.getResources().getColor(R.color.color_vip_seven));
            binding.tvStorageTitle.setTextColor(hostActivity.getResources().getColor(R.color.color_vip_seven));
            //横线
            binding.line1.setBackgroundColor(hostActivity.getResources().getColor(R.color.color_vip_seven));
            binding.line2.setBackgroundColor(hostActivity.getResources().getColor(R.color.color_vip_seven));
        }else if(channelType == 8) {
            binding.hardwareCard.setBackgroundResource(R.drawable.bg_radius_15dp_vip_eight_low_shadow);
            binding.skuInfoLayout.setBackgroundResource(R.drawable.bg_radius_15dp_vip_eight_deep_shadow);
            binding.ivDiamond.setImageResource(R.drawable.ic_common_vip_eight_diamond);
            //名称
            binding.tvSkuName.setGradientColors(hostActivity.getResources().getColor(R.color.color_vip_eight),hostActivity.getResources().getColor(R.color.color_vip_eight_second));
            binding.tvDes.setTextColor(hostActivity.getResources().getColor(R.color.color_vip_eight));
            //中间的文字
            binding.tvCpu.setTextColor(hostActivity.getResources().getColor(R.color.color_vip_eight));
            binding.tvCpuTitle.setTextColor(hostActivity.getResources().getColor(R.color.color_vip_eight));
            binding.tvRam.setTextColor(hostActivity.getResources().getColor(R.color.color_vip_eight));
            binding.tvRamTitle.setTextColor(hostActivity.getResources().getColor(R.color.color_vip_eight));
            binding.tvStorage.setTextColor(hostActivity.getResources().getColor(R.color.color_vip_eight));
            binding.tvStorageTitle.setTextColor(hostActivity.getResources().getColor(R.color.color_vip_eight));
            //横线
            binding.line1.setBackgroundColor(hostActivity.getResources().getColor(R.color.color_vip_eight));
            binding.line2.setBackgroundColor(hostActivity.getResources().getColor(R.color.color_vip_eight));
        }else if(channelType == 9) {
            binding.hardwareCard.setBackgroundResource(R.drawable.bg_radius_15dp_vip_nine_low_shadow);
            binding.skuInfoLayout.setBackgroundResource(R.drawable.bg_radius_15dp_vip_nine_deep_shadow);
            binding.ivDiamond.setImageResource(R.drawable.ic_common_vip_nine_diamond);
            //名称
            binding.tvSkuName.setGradientColors(hostActivity.getResources().getColor(R.color.color_vip_nine),hostActivity.getResources().getColor(R.color.color_vip_nine_second));
            binding.tvDes.setTextColor(hostActivity.getResources().getColor(R.color.color_vip_nine));
            //中间的文字
            binding.tvCpu.setTextColor(hostActivity.getResources().getColor(R.color.color_vip_nine));
            binding.tvCpuTitle.setTextColor(hostActivity.getResources().getColor(R.color.color_vip_nine));
            binding.tvRam.setTextColor(hostActivity.getResources().getColor(R.color.color_vip_nine));
            binding.tvRamTitle.setTextColor(hostActivity.getResources().getColor(R.color.color_vip_nine));
            binding.tvStorage.setTextColor(hostActivity.getResources().getColor(R.color.color_vip_nine));
            binding.tvStorageTitle.setTextColor(hostActivity.getResources().getColor(R.color.color_vip_nine));
            //横线
            binding.line1.setBackgroundColor(hostActivity.getResources().getColor(R.color.color_vip_nine));
            binding.line2.setBackgroundColor(hostActivity.getResources().getColor(R.color.color_vip_nine));
        }else{
            // Reached for any channel type outside 1 to 9, including 0 or negative values.
            binding.hardwareCard.setBackgroundResource(R.drawable.bg_radius_15dp_vip_ten_low_shadow);
            binding.skuInfoLayout.setBackgroundResource(R.drawable.bg_radius_15dp_vip_ten_deep_shadow);
            binding.ivDiamond.setImageResource(R.drawable.ic_common_vip_ten_diamond);
            //名称
            binding.tvSkuName.setGradientColors(hostActivity.getResources().getColor(R.color.color_vip_ten),hostActivity.getResources().getColor(R.color.color_vip_ten_second));
            binding.tvDes.setTextColor(hostActivity.getResources().getColor(R.color.color_vip_ten));
            //中间的文字
            binding.tvCpu.setTextColor(hostActivity.getResources().getColor(R.color.color_vip_ten));
            binding.tvCpuTitle.setTextColor(hostActivity.getResources().getColor(R.color.color_vip_ten));
            binding.tvRam.setTextColor(hostActivity.getResources().getColor(R.color.color_vip_ten));
            binding.tvRamTitle.setTextColor(hostActivity.getResources().getColor(R.color.color_vip_ten));
            binding.tvStorage.setTextColor(hostActivity.getResources().getColor(R.color.color_vip_ten));
            binding.tvStorageTitle.setTextColor(hostActivity.getResources().getColor(R.color.color_vip_ten));
            //横线
            binding.line1.setBackgroundColor(hostActivity.getResources().getColor(R.color.color_vip_ten));
            binding.line2.setBackgroundColor(hostActivity.getResources().getColor(R.color.color_vip_ten));
        }
    }
}
