/*
 * Carries one renewal SKU into a phone-selection screen. newInstance stores the item as a
 * serializable argument under SKU_ARG, and initData reads it back into skuItem. initView and
 * initData3 do nothing.
 */
package com.hb.zhiwenshouji.fragment;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import com.hb.common.base.BaseMVVMFragment;
import com.hb.zhiwenshouji.bean.cloudphonebuy.ContainerSkuListItem;
import com.hb.zhiwenshouji.databinding.FragmentSelectRenewPhoneBinding;
import com.hb.zhiwenshouji.viewmodel.PayOrderViewModel;

public class SelectRenewPhoneFragment extends BaseMVVMFragment<FragmentSelectRenewPhoneBinding, PayOrderViewModel> {

    public static final String SKU_ARG = "intent_sku";
    public ContainerSkuListItem skuItem;

    /**
     * initData reads getArguments() directly, so the fragment is expected to be built through this
     * factory, which supplies the bundle.
     */
    public static SelectRenewPhoneFragment newInstance(ContainerSkuListItem sku) {
        SelectRenewPhoneFragment fragment = new SelectRenewPhoneFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable(SKU_ARG, sku);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public PayOrderViewModel createViewModel(ViewModelProvider provider) {
        return provider.get(PayOrderViewModel.class);
    }

    @Override
    public FragmentSelectRenewPhoneBinding createViewBinding() {
        return FragmentSelectRenewPhoneBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initView() {
    }

    @Override
    public void initData() {
        // The cast holds because newInstance stored a ContainerSkuListItem under this key; a null
        // sku stays null here.
        skuItem = (ContainerSkuListItem) getArguments().getSerializable(SKU_ARG);

    }

    @Override
    public void initData3() {
    }

}
