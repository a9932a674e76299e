/*
 * Lists user groups for a single choice and sends that choice over EventBus. initData reads the
 * member for the title and builds the adapter, initView requests the groups, and the observer in
 * initData2 fills the list from each page. confirm copies the chosen group into a
 * RoleDefineListBean before posting it.
 */
package com.hb.zhiwenshouji.activity;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.hb.common.base.BaseMVVMActivity;
import com.hb.zhiwenshouji.R;
import com.hb.zhiwenshouji.adapter.UserGroupAccreditAdapter;
import com.hb.zhiwenshouji.bean.cloudphone.RoleDefineListBean;
import com.hb.zhiwenshouji.bean.cloudphone.UserGroupAccreditBean;
import com.hb.zhiwenshouji.bean.cloudphone.UserGroupAccreditPageBean;
import com.hb.zhiwenshouji.bean.mine.member.AccountBean;
import com.hb.zhiwenshouji.databinding.ActivityGroupAccreditBinding;
import com.hb.zhiwenshouji.viewmodel.GroupAccreditViewModel;
import com.hjq.toast.Toaster;

import org.greenrobot.eventbus.EventBus;

import app.event.EventMessage;
import app.util.ThrottleClickListener;

/**
 * Picks one user group for a member. The member comes under "phone_group_accredit" (an
 * AccountBean, used for the title only). The chosen group leaves as a
 * RoleDefineListBean in an EventMessage tagged "phone_accredit_group", which the member screens
 * turn into a grant or keep for the invitation.
 */
@Route(path = "/activity/GroupAccreditActivity")
public class GroupAccreditActivity extends BaseMVVMActivity<ActivityGroupAccreditBinding, GroupAccreditViewModel> {
    public UserGroupAccreditAdapter adapter;
    /**
     * Null when the extra is missing; the default title then stays.
     */
    public AccountBean account;

    @Override
    public GroupAccreditViewModel createViewModel(ViewModelProvider viewModelProvider) {
        return viewModelProvider.get(GroupAccreditViewModel.class);
    }

    @Override
    public ActivityGroupAccreditBinding createViewBinding() {
        return ActivityGroupAccreditBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initData2() {
        viewModel.groupAccreditPage.observe(this, new Observer<UserGroupAccreditPageBean>() {
            @Override
            public void onChanged(UserGroupAccreditPageBean page) {
                // A null page leaves the list as it is. A non-null page replaces the whole list
                // through setList, so only the latest page is shown.
                if (page != null) {
                    adapter.setList(page.getList());
                }
            }
        });
    }

    @Override
    public void initData() {
        account = (AccountBean) getIntent().getSerializableExtra("phone_group_accredit");
        // The title is formatted only when both the member and its name are present.
        if (account != null && account.getName() != null) {
            binding.titleBar.setTitle(getString(R.string.mine_group_accredit_for, account.getName()));
        }
        adapter = new UserGroupAccreditAdapter();
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        binding.recyclerView.setAdapter(adapter);
        adapter.setEmptyView(R.layout.no_data);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> baseQuickAdapter, @NonNull View view, int position) {
                // The adapter's selectOnly handles the choice; confirm reads it back through each
                // row's isSelect.
                adapter.selectOnly(position);
            }
        });
        binding.tvConfirm.setOnClickListener(new ThrottleClickListener(v -> confirm()));
    }

    @Override
    public void initView() {
        viewModel.loadUserGroups();
    }

    /**
     * Sends the selected group and closes; with none selected only a toast is shown.
     */
    public final void confirm() {
        // Scans in list order and sends the first selected group. Returning right after finish
        // prevents a second post and the toast.
        for (UserGroupAccreditBean group : adapter.getData()) {
            if (group.isSelect()) {
                // Copies the sid, name, remark and account count into a new bean of the type the
                // receivers expect; other group fields are not carried over.
                RoleDefineListBean role = new RoleDefineListBean();
                role.setSid(group.getSid());
                role.setRoleName(group.getRoleName());
                role.setRemark(group.getRemark());
                role.setAccountNum(group.getAccountNum());
                EventBus.getDefault().post(new EventMessage("phone_accredit_group", role));
                finish();
                return;
            }
        }
        // Reached only when no row is selected, including when the list is empty; the screen stays
        // open.
        Toaster.show(getResources().getString(R.string.cphone_please_choose_accredit_group));
    }
}
