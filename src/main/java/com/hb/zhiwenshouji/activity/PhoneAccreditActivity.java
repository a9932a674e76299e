/*
 * Two lists share one RecyclerView: the radio group swaps between the sub-account adapter and the
 * RoleAdapter, and the confirm button acts on whichever tab is checked. HomeViewModel (listModel,
 * taken from the same provider in createViewModel) loads both lists for the phone's sid in
 * initData. initData2 feeds its LiveData into the adapters and ticks each account whose sid
 * appears in the authorized id list. Confirming calls PhoneAccreditViewModel, and either of its
 * result LiveData shows a success toast and closes the screen. With no phone in the intent,
 * nothing is loaded or sent.
 */
package com.hb.zhiwenshouji.activity;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.hb.common.base.BaseMVVMActivity;
import com.hb.zhiwenshouji.R;
import com.hb.zhiwenshouji.adapter.UserAccreditAdapter;
import com.hb.zhiwenshouji.bean.cloudphone.AccountListBean;
import com.hb.zhiwenshouji.bean.cloudphone.ContainerBean;
import com.hb.zhiwenshouji.bean.cloudphone.RoleDefineListBean;
import com.hb.zhiwenshouji.databinding.ActivityPhoneAccreditBinding;
import com.hb.zhiwenshouji.viewmodel.HomeViewModel;
import com.hb.zhiwenshouji.viewmodel.PhoneAccreditViewModel;
import com.hjq.toast.Toaster;

import java.util.ArrayList;
import java.util.List;

import app.util.ThrottleClickListener;

/**
 * Authorizes one cloud phone (extra "phone_accredit") to members of the team or to a user group.
 * The member tab lists the team's sub-accounts, those already authorized ticked; confirming sends
 * the ticked ones, which replace the phone's member list. The user-group tab lists the groups,
 * one of which can be picked and given the phone.
 */
@Route(path = "/activity/PhoneAccreditActivity")
public class PhoneAccreditActivity extends BaseMVVMActivity<ActivityPhoneAccreditBinding, PhoneAccreditViewModel> {
    /**
     * Read from the intent in initData. It is null when the extra is missing, and then confirm
     * does nothing.
     */
    public ContainerBean container;
    /** Loads the lists; PhoneAccreditViewModel only sends. */
    public HomeViewModel listModel;
    public UserAccreditAdapter accountAdapter;
    public RoleAdapter roleAdapter;

    @Override
    public PhoneAccreditViewModel createViewModel(ViewModelProvider provider) {
        // The list-loading model comes from the same provider as the returned one; initData and
        // initData2 both rely on this field being set.
        listModel = provider.get(HomeViewModel.class);
        return provider.get(PhoneAccreditViewModel.class);
    }

    @Override
    public ActivityPhoneAccreditBinding createViewBinding() {
        return ActivityPhoneAccreditBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initView() {
        accountAdapter = new UserAccreditAdapter(1);
        roleAdapter = new RoleAdapter();
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        binding.recyclerView.setAdapter(accountAdapter);
        // A tap on an account flips only that account's mark, so any number can be ticked. A tap
        // on a group moves the single choice.
        accountAdapter.setOnItemClickListener((adapter, view, position) -> accountAdapter.toggleSelect(position));
        roleAdapter.setOnItemClickListener((adapter, view, position) -> roleAdapter.selectOnly(position));
        // Switching tabs only swaps the adapter. Each adapter keeps its own ticks or choice, so
        // going back to a tab shows them as they were left.
        binding.rgAccredit.setOnCheckedChangeListener((group, checkedId) ->
                binding.recyclerView.setAdapter(checkedId == binding.rbGroupAccredit.getId() ? roleAdapter : accountAdapter));
        binding.tvConfirm.setOnClickListener(new ThrottleClickListener(this::onConfirmClick));
        // container is already set here because initData runs first. With no phone, the header
        // stays empty.
        if (container != null) {
            binding.tvName.setText(container.getCtrRemark());
            binding.tvId.setText(container.getCtrAlias());
        }
    }

    @Override
    public void initData() {
        // BaseActivity runs initData before initView.
        container = (ContainerBean) getIntent().getSerializableExtra("phone_accredit");
        // Without a phone there is no sid to load for, so both lists stay empty.
        if (container == null) {
            return;
        }
        listModel.fetchContainerAccounts(container.getSid());
        listModel.fetchContainerRoles(container.getSid());
    }

    @Override
    public void initData2() {
        listModel.containerAccountList.observe(this, bean -> {
            // A null bean or null lists become empty lists, so a failed load shows an empty list
            // instead of throwing. Example: accounts A and B with authorized ids [B] leave only B
            // ticked.
            List<AccountListBean> accounts = bean == null || bean.getAccountList() == null ? new ArrayList<>() : bean.getAccountList();
            List<String> authorized = bean == null || bean.getAuthAccountIdList() == null ? new ArrayList<>() : bean.getAuthAccountIdList();
            for (AccountListBean account : accounts) {
                // This has flag is the same one onConfirmClick collects, so the accounts the
                // server already authorized start out ticked.
                account.setHas(authorized.contains(account.getSid()));
            }
            accountAdapter.setList(accounts);
        });
        listModel.containerRoleList.observe(this, bean -> {
            List<RoleDefineListBean> roles = bean == null || bean.getRoleList() == null ? new ArrayList<>() : bean.getRoleList();
            roleAdapter.setList(roles);
        });
        // Both sending paths end the same way, with a toast and finish; the lists are not
        // reloaded.
        viewModel.accountAuthResult.observe(this, s -> onAuthorized());
        viewModel.containerRoleResult.observe(this, s -> onAuthorized());
    }

    private void onAuthorized() {
        Toaster.show(getString(R.string.cphone_accredit_success));
        finish();
    }

    private void onConfirmClick(View v) {
        if (container == null) {
            return;
        }
        if (binding.rbGroupAccredit.isChecked()) {
            // getSelected returns null when no group was picked or when the index no longer fits
            // the list, and both cases lead to the prompt below.
            RoleDefineListBean role = roleAdapter.getSelected();
            if (role == null) {
                Toaster.show(getString(R.string.cphone_please_choose_accredit_group));
                return;
            }
            viewModel.authorizeContainerRole(role.getSid(), container.getSid());
        } else {
            // Every ticked account is sent, including ones already authorized, so the request
            // carries the full ticked set rather than a difference. If nothing is ticked, an empty
            // list is sent.
            List<String> accountIds = new ArrayList<>();
            for (AccountListBean account : accountAdapter.getData()) {
                if (account.isHas()) {
                    accountIds.add(account.getSid());
                }
            }
            viewModel.authorizeAccounts(accountIds, container.getSid());
        }
    }

    /** User groups (roles) with a single choice; those that already have the phone are marked. */
    public static class RoleAdapter extends BaseQuickAdapter<RoleDefineListBean, BaseViewHolder> {
        /**
         * Index of the chosen group in the current data, or -1 for none. setList does not reset
         * it.
         */
        public int selected = -1;

        public RoleAdapter() {
            super(R.layout.item_user_group_accredit);
        }

        @Override
        public void convert(@NonNull BaseViewHolder holder, RoleDefineListBean item) {
            // The mark after the name shows a group that already has the phone. It is separate
            // from the selection icon below.
            holder.setText(R.id.tv_name, item.getRoleName() + (item.isAuthFlag() ? " ✓" : ""));
            holder.setImageResource(R.id.iv_select, getItemPosition(item) == selected ? R.drawable.ic_common_select : R.drawable.ic_common_unselect);
        }

        public void selectOnly(int position) {
            selected = position;
            // The whole list is redrawn because the previously chosen row must lose its icon too.
            notifyDataSetChanged();
        }

        public RoleDefineListBean getSelected() {
            // The bounds check makes -1, or an index past the end of the list, return null instead
            // of throwing.
            return selected >= 0 && selected < getData().size() ? getData().get(selected) : null;
        }
    }
}
