/*
 * group arrives in the intent, and its sid drives every MemberManageViewModel request. initView
 * loads the phone list, and its observer stores the list in phones and shows it with a count.
 * Removing a row, or the phone picker's answer delivered as an EventMessage, sends remove and
 * grant requests, and each result shows a toast and reloads the list, so phones is only ever
 * replaced by a load. The picker gets a copy of phones to preselect, and handleMessage compares
 * its answer with phones to find the phones left out.
 */
package com.hb.zhiwenshouji.activity;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.hb.common.base.BaseMVVMActivity;
import com.hb.zhiwenshouji.R;
import com.hb.zhiwenshouji.adapter.PhoneAccreditedAdapter;
import com.hb.zhiwenshouji.bean.cloudphone.ContainerBean;
import com.hb.zhiwenshouji.bean.cloudphone.UserGroupAccreditBean;
import com.hb.zhiwenshouji.databinding.ActivityPhoneAccreditedBinding;
import com.hb.zhiwenshouji.viewmodel.MemberManageViewModel;
import com.hjq.toast.Toaster;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.event.EventMessage;
import app.util.ThrottleClickListener;

/**
 * The phones a user group may use (the group comes under "phone_accredited"). Adding opens the
 * phone picker preselected with the current phones; the picker's "phone_select" answer grants the
 * newly picked ones and takes away the ones left out. Each row can also be removed on its own.
 */
@Route(path = "/activity/PhoneAccreditedActivity")
public class PhoneAccreditedActivity extends BaseMVVMActivity<ActivityPhoneAccreditedBinding, MemberManageViewModel> {
    public PhoneAccreditedAdapter adapter;
    public UserGroupAccreditBean group;
    /**
     * Starts empty so the picker and handleMessage have a list before the first load. Only the
     * list observer replaces it.
     */
    public List<ContainerBean> phones = new ArrayList<>();

    @Override
    public MemberManageViewModel createViewModel(ViewModelProvider viewModelProvider) {
        return viewModelProvider.get(MemberManageViewModel.class);
    }

    @Override
    public ActivityPhoneAccreditedBinding createViewBinding() {
        return ActivityPhoneAccreditedBinding.inflate(getLayoutInflater());
    }

    @Override
    public boolean isEventBusEnabled() {
        // Turning the event bus on is what lets handleMessage receive the picker's answer.
        return true;
    }

    @Override
    public void initData2() {
        viewModel.roleContainerList.observe(this, new Observer<List<ContainerBean>>() {
            @Override
            public void onChanged(List<ContainerBean> list) {
                // A null list becomes empty, so the count reads 0 and the empty view appears.
                phones = list == null ? new ArrayList<>() : list;
                adapter.setList(phones);
                binding.tvNum.setText(getString(R.string.mine_phone_count, phones.size()));
            }
        });
        // One observer serves both grant and removal results: each shows the same success toast
        // and reloads the group's phones. group is not null-checked here because these results
        // only follow requests that used it.
        Observer<String> reload = new Observer<String>() {
            @Override
            public void onChanged(String s) {
                Toaster.show(getResources().getString(R.string.mine_accredit_success));
                viewModel.getRoleContainerList(group.getSid());
            }
        };
        viewModel.containerRoleAuthResult.observe(this, reload);
        viewModel.removeRoleAuthContainerResult.observe(this, reload);
    }

    @Override
    public void initData() {
        group = (UserGroupAccreditBean) getIntent().getSerializableExtra("phone_accredited");
        if (group != null) {
            binding.titleBar.setTitle(group.getRoleName());
        }
        adapter = new PhoneAccreditedAdapter();
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        binding.recyclerView.setAdapter(adapter);
        adapter.setEmptyView(R.layout.no_data_phone);
        // Taking a phone back is undone by adding it again, so it asks no confirmation.
        adapter.setOnRemoveListener(phone ->
                viewModel.removeWebRoleAuthContainer(group.getSid(), Collections.singletonList(phone.getSid())));
        // The list is copied into an ArrayList for withParcelableArrayList, giving the picker the
        // current phones to preselect.
        binding.tvAddPhone.setOnClickListener(new ThrottleClickListener(v ->
                ARouter.getInstance().build("/activity/PhoneSelectActivity")
                        .withParcelableArrayList("phone_select", new ArrayList<>(phones))
                        .navigation()));
    }

    @Override
    public void initView() {
        if (group != null) {
            viewModel.getRoleContainerList(group.getSid());
        }
    }

    @Override
    public void handleMessage(EventMessage message) {
        super.handleMessage(message);
        // Other event keys are left to the base class, and without a group there is no sid to
        // send.
        if (!"phone_select".equals(message.getKey()) || group == null) {
            return;
        }
        List<ContainerBean> picked = (List<ContainerBean>) message.getValue();
        List<String> pickedSids = new ArrayList<>();
        for (ContainerBean phone : picked) {
            pickedSids.add(phone.getSid());
        }
        // Example: current phones P1 and P2 with picked P2 and P3 give dropped [P1]. P1 is removed
        // and [P2, P3] is granted, so phones the group already holds are sent again.
        List<String> dropped = new ArrayList<>();
        for (ContainerBean phone : phones) {
            if (!pickedSids.contains(phone.getSid())) {
                dropped.add(phone.getSid());
            }
        }
        // Each request goes out only when its list is not empty. Picking nothing therefore removes
        // every phone and makes no grant call, and each result that does come back reloads the
        // list.
        if (!dropped.isEmpty()) {
            viewModel.removeWebRoleAuthContainer(group.getSid(), dropped);
        }
        if (!pickedSids.isEmpty()) {
            viewModel.authorizeContainerRole(group.getSid(), pickedSids);
        }
    }
}
