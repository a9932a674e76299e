/*
 * Shows the devices of the SKU passed in through the fragment arguments as a selectable list, and
 * hands the chosen ones to the next step of the redeem flow. newInstance stores the SKU bean, and
 * initData reads it, fills the adapter and attaches the listeners. Each ContainerBean's select
 * flag is the only selection state. getSelectedItems reads those flags back for the select-all
 * icon, the count on the confirm button and the final confirm. Confirming saves the selection to
 * ExchangeSelectCache, posts an event and closes the hosting activity.
 */
package com.hb.zhiwenshouji.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.hb.common.base.BaseMVVMFragment;
import com.hb.zhiwenshouji.R;
import com.hb.zhiwenshouji.adapter.ExchangeRenewSelectAdapter;
import com.hb.zhiwenshouji.bean.cloudphone.ContainerBean;
import com.hb.zhiwenshouji.bean.cloudphone.SkuResourceListBean;
import com.hb.zhiwenshouji.bean.redemption_code.CdKeyDetailBean;
import com.hb.zhiwenshouji.databinding.FragmentExchangeRenewSelectBinding;
import com.hb.zhiwenshouji.viewmodel.RedemptionCodeViewModel;
import com.hjq.toast.Toaster;

import app.event.EventMessage;

import app.util.ThrottleClickListener;
import app.util.ExchangeSelectCache;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 兑换续费 - 选择续费设备
 */
public class ExchangeRenewSelectFragment extends BaseMVVMFragment<FragmentExchangeRenewSelectBinding, RedemptionCodeViewModel> {

    /**
     * The select flags of this adapter's items are the selection; nothing else records which
     * devices are chosen.
     */
    public ExchangeRenewSelectAdapter adapter;
    public CdKeyDetailBean cdKeyDetail;
    public SkuResourceListBean skuBean;

    /**
     * Argument key used by newInstance to write the SKU bean and by initData to read it.
     */
    public static final String ARG_SKU_BEAN = "sku_bean";

    public static ExchangeRenewSelectFragment newInstance(SkuResourceListBean skuBean) {
        ExchangeRenewSelectFragment fragment = new ExchangeRenewSelectFragment();
        Bundle args = new Bundle();
        args.putSerializable(ARG_SKU_BEAN, skuBean);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public RedemptionCodeViewModel createViewModel(ViewModelProvider viewModelProvider) {
        return viewModelProvider.get(RedemptionCodeViewModel.class);
    }

    @Override
    public FragmentExchangeRenewSelectBinding createViewBinding() {
        return FragmentExchangeRenewSelectBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initView() {

    }

    @Override
    public void initData() {
        // Expects the arguments set by newInstance. With no SKU bean stored, the method returns
        // before the adapter exists, so no listeners are attached and getSelectedItems stays
        // empty.
        skuBean = (SkuResourceListBean) getArguments().getSerializable(ARG_SKU_BEAN);
        if (skuBean == null) return;

        adapter = new ExchangeRenewSelectAdapter();
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        binding.recyclerView.setAdapter(adapter);
        adapter.setEmptyView(R.layout.no_data_phone);
        // A SKU whose list is null leaves the adapter empty, so the no_data_phone empty view is
        // shown.
        if (skuBean != null && skuBean.getList() != null) {
            adapter.addData(skuBean.getList());
        }
        // Listeners are attached only once the adapter is assigned, because they use it. The count
        // refresh then reflects whatever select flags the added items already carry.
        initListeners();
        refreshSelectCount();
    }

    @Override
    public void initData3() {

    }

    public final void initListeners() {
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> baseQuickAdapter, @NonNull View view, int i) {
                // Flips only the tapped item and redraws that row, then recomputes the select-all
                // icon and the button count from all items.
                adapter.getData().get(i).setSelect(!adapter.getData().get(i).isSelect());
                adapter.notifyItemChanged(i);
                refreshSelectAllIcon();
                refreshSelectCount();
            }
        });
        binding.selectAllLayout.setOnClickListener(view -> onSelectAllClick(view));
        binding.tvConfirm.setOnClickListener(new ThrottleClickListener(view -> onConfirmClick(view)));
    }

    public final void refreshSelectAllIcon(){
        // Compares counts instead of keeping a flag. With 3 items and 2 selected, 2 < 3 gives the
        // unselected icon. An empty list gives 0 < 0, so the selected icon is shown.
        if (getSelectedItems().size() < adapter.getData().size()) {
            binding.ivAllSelect.setImageDrawable(getActivity().getDrawable(R.drawable.ic_common_unselect));
        } else {
            binding.ivAllSelect.setImageDrawable(getActivity().getDrawable(R.drawable.ic_common_select));
        }
    }

    public final void onItemBound(ContainerBean item) {

    }

    public final void onSelectAllClick(View view) {
        // Works as a toggle. If any item is unselected, every item is selected, so 3 items with 1
        // selected become 3 selected; otherwise every item is cleared. An empty list takes the
        // clearing branch.
        if (getSelectedItems().size() < adapter.getData().size()) {
            for (int i = 0; i < adapter.getData().size(); i++) {
                adapter.getData().get(i).setSelect(true);
            }
            adapter.notifyDataSetChanged();
            binding.ivAllSelect.setImageDrawable(getActivity().getDrawable(R.drawable.ic_common_select));
        } else {
            for (int i = 0; i < adapter.getData().size(); i++) {
                adapter.getData().get(i).setSelect(false);
            }
            adapter.notifyDataSetChanged();
            binding.ivAllSelect.setImageDrawable(getActivity().getDrawable(R.drawable.ic_common_unselect));
        }
        refreshSelectCount();
    }

    /** 点击确定 */
    public final void onConfirmClick(View view) {
        List<ContainerBean> selectList = getSelectedItems();

        // At least one device is required; with none, a toast asks for a selection and nothing is
        // saved.
        if (selectList.size() < 1) {
            Toaster.show(getString(R.string.select_devcie_please));
            return;
        }

        // The list is stored before the event is posted and the activity is finished, so it is
        // already in the cache when the event goes out.
        ExchangeSelectCache.getInstance().saveSelectedList(getActivity(), selectList);
        EventBus.getDefault().post(new EventMessage("exchange_select_renew_device"));
        getActivity().finish();
    }

    public final void refreshSelectCount() {
        String currentText = getActivity().getString(R.string.exchange_confirm_select_number_txt);
        // The count is passed as a String, so with two items selected the format placeholder
        // receives "2".
        binding.tvConfirm.setText(String.format(currentText, "" + getSelectedItems().size()));
    }

    public final List<ContainerBean> getSelectedItems() {
        List<ContainerBean> selectList = new ArrayList<>();
        // Returns an empty list while the adapter is unset, as when initData returned early.
        // Otherwise each call builds a new list in adapter order.
        if (adapter == null || adapter.getData() == null) return selectList;
        for (int i = 0; i < adapter.getData().size(); i++) {
            if (adapter.getData().get(i).isSelect()) {
                selectList.add(adapter.getData().get(i));
            }
        }
        return selectList;
    }
}
