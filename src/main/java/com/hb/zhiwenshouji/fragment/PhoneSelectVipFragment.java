/*
 * Lists the containers from a SkuResourceListBean argument for selection inside
 * PhoneSelectVipActivity, with a search box that narrows the list. The argument's list is the
 * master copy. Filtering builds a new list of matching containers from it, and selection changes
 * are written back to it by containerSid before the host activity is told. The host must be
 * PhoneSelectVipActivity, because both the selection check and the selection callback cast
 * hostActivity to it.
 */
package com.hb.zhiwenshouji.fragment;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.hb.common.base.BaseMVVMFragment;
import com.hb.zhiwenshouji.R;
import com.hb.zhiwenshouji.activity.PhoneSelectVipActivity;
import com.hb.zhiwenshouji.adapter.PhoneListSelectAdapter;
import com.hb.zhiwenshouji.bean.cloudphone.ContainerBean;
import com.hb.zhiwenshouji.bean.cloudphone.SkuResourceListBean;
import com.hb.zhiwenshouji.databinding.FragmentPhoneSelectVipBinding;
import com.hb.zhiwenshouji.viewmodel.HomeViewModel;
import com.hjq.toast.Toaster;

import java.util.ArrayList;
import java.util.List;

import com.chad.library.adapter.base.listener.OnItemClickListener;

public class PhoneSelectVipFragment extends BaseMVVMFragment<FragmentPhoneSelectVipBinding, HomeViewModel> {
    /**
     * Bundle key for the SkuResourceListBean argument; newInstance writes the same string as a
     * literal.
     */
    public static final String PHONE_VIP_KEY = "phone_vip";
    public PhoneListSelectAdapter adapter;
    /**
     * Full, unfiltered container list from the arguments; when null, the list stays empty and
     * search returns early.
     */
    public SkuResourceListBean skuResources;

    @Override
    public HomeViewModel createViewModel(ViewModelProvider viewModelProvider) {
        return viewModelProvider.get(HomeViewModel.class);
    }

    @Override
    public FragmentPhoneSelectVipBinding createViewBinding() {
        return FragmentPhoneSelectVipBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initData() {
        if (skuResources != null) {
            adapter.setList(skuResources.getList());
        }

    }

    @Override
    public void initView() {
        skuResources = (SkuResourceListBean) getArguments().getSerializable(PHONE_VIP_KEY);
        binding.etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Re-filters after every edit, including when the text is cleared.
                filterContainers();
            }
        });
        adapter = new PhoneListSelectAdapter();

        binding.recyclerView.setLayoutManager(new LinearLayoutManager(hostActivity));
        binding.recyclerView.setAdapter(adapter);
        adapter.setEmptyView(R.layout.no_data_phone);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                ContainerBean data = PhoneSelectVipFragment.this.adapter.getData().get(position);

                // Containers rejected by hasHigherLevel are never toggled and only show a tip.
                if (canSelect(data)) {
                    // The adapter item is toggled first so that onItemSelected copies its new
                    // state.
                    PhoneSelectVipFragment.this.adapter.toggleSelect(position);
                    onItemSelected(data);
                } else {
                    Toaster.show(hostActivity.getResources().getString(R.string.phone_upgrade_tip));

                }


            }
        });
        // BaseFragment runs initData before initView, so the list is filled here, once the adapter exists.
        initData();
    }

    @Override
    public void initData3() {

    }


    public static PhoneSelectVipFragment newInstance(SkuResourceListBean data) {

        PhoneSelectVipFragment fragment = new PhoneSelectVipFragment();//创建该Fragment对象
        Bundle bundle = new Bundle();
        bundle.putSerializable("phone_vip", data);
        fragment.setArguments(bundle);
        return fragment;

    }

    // 判断当前容器是否可以购买
    private boolean canSelect(ContainerBean currentContainer) {
        // Throws ClassCastException if the fragment is hosted by any other activity.
        PhoneSelectVipActivity activity = (PhoneSelectVipActivity) hostActivity;
        return activity.hasHigherLevel(currentContainer);
    }

    public void selectAll(boolean select) {
        if (skuResources != null) {
            // Marks every container in the full list, including ones hidden by the current search,
            // then redraws.
            for (ContainerBean container : skuResources.getList()) {
                container.setSelect(select);
            }
            adapter.notifyDataSetChanged();
        }
    }


    /**
     * 容器选中状态变化时的回调
     */
    public void onItemSelected(ContainerBean selectedContainer) {
        // 同步原始列表中的选择状态
        for (ContainerBean container : skuResources.getList()) {
            // Matches on containerSid and stops at the first hit, so when sids repeat only the
            // first container is updated.
            if (container.getContainerSid().equals(selectedContainer.getContainerSid())) {
                container.setSelect(selectedContainer.isSelect());
                break;
            }
        }

        // The host is notified even when no sid matched.
        PhoneSelectVipActivity activity = (PhoneSelectVipActivity) hostActivity;
        activity.onContainerSelected(selectedContainer);
    }

    /**
     * 根据搜索关键词过滤容器列表
     */
    private void filterContainers() {
        // Trimmed, so a query of only spaces counts as empty and shows the full list.
        String searchKey = binding.etSearch.getText().toString().trim();

        // 检查数据是否为空
        if (skuResources == null) {
            return;
        }

        // 如果搜索关键词为空，显示全部数据
        if (TextUtils.isEmpty(searchKey)) {
            adapter.setList(skuResources.getList());
            return;
        }

        // 创建过滤后的列表
        List<ContainerBean> filteredList = new ArrayList<>();

        // 遍历所有容器，根据条件过滤
        for (ContainerBean container : skuResources.getList()) {
            // 根据 ctr_remark 或 ctr_alias 匹配
            if (container.getCtrRemark().contains(searchKey) ||
                container.getCtrAlias().contains(searchKey)) {
                // String.contains is case-sensitive, so a query "ab" matches a remark "xaby" but
                // not "XABY".
                filteredList.add(container);
            }
        }
        // 更新适配器数据
        adapter.setList(filteredList);
    }
}
