/*
 * Lets the user choose which accounts to authorize and hands the chosen list back to the screen
 * that opened it. initData reads the "type" extra and builds the list adapter. initView then uses
 * that type to pick which view-model fetch to run, so initData must run before it. The observers
 * set up in initData2 send each result into one of the two load methods. Each load method replaces
 * accountList and rebuilds selectedAccounts from the items' has flags. Search, item taps and
 * select-all all re-derive the selection from those flags, and confirm posts it over EventBus.
 */
package com.hb.zhiwenshouji.activity;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.hb.common.base.BaseMVVMActivity;
import com.hb.zhiwenshouji.R;
import com.hb.zhiwenshouji.adapter.UserAccreditAdapter;
import com.hb.zhiwenshouji.bean.cloudphone.AccountListBean;
import com.hb.zhiwenshouji.bean.cloudphone.ContainerAccountListBean;
import com.hb.zhiwenshouji.bean.cloudphone.ContainerBean;
import com.hb.zhiwenshouji.bean.cloudphone.UserGroupAccreditBean;
import com.hb.zhiwenshouji.databinding.ActivityUserAccreditBinding;
import com.hb.zhiwenshouji.viewmodel.HomeViewModel;
import com.hjq.toast.Toaster;

import app.event.EventMessage;

import app.util.ThrottleClickListener;

import java.util.ArrayList;
import java.util.List;

import log.Logger;

import com.chad.library.adapter.base.listener.OnItemClickListener;

@Route(path = "/activity/UserAccreditActivity")
public class UserAccreditActivity extends BaseMVVMActivity<ActivityUserAccreditBinding, HomeViewModel> {
    /**
     * Full, unfiltered account list. The adapter may show a filtered subset, but selections are
     * always read back from this list. Each load method replaces the whole list rather than
     * merging into it.
     */
    public List<AccountListBean> accountList = new ArrayList<>();
    /**
     * Rebuilt from scratch after every change by scanning the has flags, so it never keeps entries
     * from an earlier load.
     */
    public ArrayList<AccountListBean> selectedAccounts = new ArrayList<>();
    public UserAccreditAdapter adapter;
    /**
     * 1 means a container and 2 means a user group. Any other value, including the default 0,
     * fetches nothing.
     */
    public int accreditType;
    public ContainerBean containerBean;
    public UserGroupAccreditBean userGroupBean;

    @Override
    public void initData2() {
        viewModel.containerAccountList.observe(this, new Observer<ContainerAccountListBean>() {
            @Override
            public void onChanged(ContainerAccountListBean containerAccountListBean) {
                loadContainerAccounts(containerAccountListBean);
            }
        });
        viewModel.webRoleAccountList.observe(this, new Observer<List<AccountListBean>>() {
            @Override
            public void onChanged(List<AccountListBean> accountListBeans) {
                loadAccountList(accountListBeans);
            }
        });
    }

    @Override
    public void initView() {
        // Both types read the same "phone_user_accredit" extra but cast it to different classes,
        // so the caller must put the matching bean type under that key.
        if (accreditType == 1) {
            containerBean = (ContainerBean) getIntent().getSerializableExtra("phone_user_accredit");
            if (containerBean != null) {
                viewModel.fetchContainerAccounts(containerBean.getSid());
            }
        }
        if (accreditType == 2) {
            userGroupBean = (UserGroupAccreditBean) getIntent().getSerializableExtra("phone_user_accredit");
            if (userGroupBean != null)  {
                viewModel.fetchAuthorizableAccounts(userGroupBean.getSid());
            }
        }

    }

    @Override
    public HomeViewModel createViewModel(ViewModelProvider viewModelProvider) {
        return viewModelProvider.get(HomeViewModel.class);
    }

    @Override
    public ActivityUserAccreditBinding createViewBinding() {
        return ActivityUserAccreditBinding.inflate(getLayoutInflater());
    }


    @Override
    public void initData() {
        // A missing extra gives 0, so initView starts no fetch and the list stays empty.
        accreditType = getIntent().getIntExtra("type",0);
        Logger.print("cccccc","-------->"+accreditType);
        // Clearing the search first fires afterTextChanged and filterAccounts, which puts the full
        // accountList back in the adapter. selectAll therefore covers every account, not just a
        // filtered page. The count is then recomputed from the has flags in accountList.
        binding.selectAllLayout.setOnClickListener(v -> {
            // 全选切换
            binding.searchEdit.getText().clear();
            boolean isSelected = binding.selectAllIcon.isSelected();
            binding.selectAllIcon.setSelected(!isSelected);
            adapter.selectAll(!isSelected);
            selectedAccounts.clear();
            for (AccountListBean item : accountList) {
                if (item.isHas()) selectedAccounts.add(item);
            }
            binding.selectedCountText.setText(selectedAccounts.size() + "");
            binding.confirmCountText.setText(selectedAccounts.size() + "");
        });

        // Throttled so that repeated taps do not post the event or call finish more than once. An
        // empty selection shows a toast instead.
        binding.confirmButton.setOnClickListener(new ThrottleClickListener(v -> {
            if (selectedAccounts.size() > 0) {
                org.greenrobot.eventbus.EventBus.getDefault().post(new EventMessage("phone_accredit_users", selectedAccounts));
                finish();
            } else {
                Toaster.show(getResources().getString(R.string.cphone_please_choose_accredit_user));
            }
        }));
        // 监听输入变化
        binding.searchEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {


            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // 本地过滤
                filterAccounts();

            }
        });
        RecyclerView recyclerView = findViewById(R.id.recycler_view);
        adapter = new UserAccreditAdapter(accreditType);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        // The no_data layout shows when the adapter holds no rows. The footer is added once here
        // and stays below the rows after each setList.
        adapter.setEmptyView(R.layout.no_data);
        adapter.addFooterView(LayoutInflater.from(this).inflate(R.layout.item_user_accredit_empty, null));
        // position indexes the adapter's list, which may be filtered. The tapped item is therefore
        // matched back to accountList by userId before the selection is rebuilt. Example: with 3
        // accounts and a filter showing only the third at position 0, the tap updates that
        // account's flag, and the other two keep their flags in the count.
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> baseQuickAdapter, @NonNull View view, int position) {
                adapter.toggleSelect(position);
                AccountListBean item = adapter.getData().get(position);
                selectedAccounts.clear();
                for (AccountListBean itema : accountList) {
                    if (item.getUserId().equals(itema.getUserId())) {
                        itema.setHas(item.isHas());
                        if (item.isHas()) selectedAccounts.add(itema);
                    } else {
                        if (itema.isHas()) selectedAccounts.add(itema);
                    }
                }
                binding.selectedCountText.setText(selectedAccounts.size() + "");
                binding.confirmCountText.setText(selectedAccounts.size() + "");
                // The size check stops the icon from turning on for an empty list, where 0 == 0
                // would otherwise hold.
                if (selectedAccounts.size() == accountList.size() && accountList.size() > 0) {
                    binding.selectAllIcon.setSelected(true);
                } else {
                    binding.selectAllIcon.setSelected(false);
                }
            }
        });
    }

    /**
     * Matches names by a case-sensitive substring test on the trimmed query. For example, "li"
     * matches "alice" but not "Li". Once a query is set, accounts with an empty or null name never
     * match. An empty query restores the full list.
     */
    public final void filterAccounts() {
        List<AccountListBean> tempList =  new ArrayList<>();
        String query = binding.searchEdit.getText().toString().trim();
        if (TextUtils.isEmpty(query)) {
            adapter.setList(accountList);
        } else {
            for (AccountListBean account : accountList) {
                if (!TextUtils.isEmpty(account.getUserName()) &&
                        account.getUserName().contains(query)) {
                    tempList.add(account);
                }
            }
            adapter.setList(tempList);
        }
    }

    /**
     * Marks as authorized each account whose sid appears in authAccountIdList, by comparing every
     * id with every account. The selected counts are only written when that id list is non-empty.
     * Otherwise the count texts keep their earlier values.
     */
    public final void loadContainerAccounts(ContainerAccountListBean containerAccountListBean) {
        if (containerAccountListBean != null && containerAccountListBean.getAccountList() != null) {
            selectedAccounts.clear();
            binding.totalCountText.setText(containerAccountListBean.getAccountList().size() + "");
            if (containerAccountListBean.getAuthAccountIdList() != null && containerAccountListBean.getAuthAccountIdList().size() > 0) {
                for (String item : containerAccountListBean.getAuthAccountIdList()) {
                    for (AccountListBean itema : containerAccountListBean.getAccountList()) {
                        if (item.equals(itema.getSid())) {
                            itema.setHas(true);
                            selectedAccounts.add(itema);
                        }
                    }
                }
                binding.selectedCountText.setText(containerAccountListBean.getAuthAccountIdList().size() + "");
                binding.confirmCountText.setText(containerAccountListBean.getAuthAccountIdList().size() + "");
            }
            // Assigned after the flags are set, so the adapter and later filtering see the marked
            // items.
            accountList = containerAccountListBean.getAccountList();
            adapter.setList(accountList);
        }
    }

    /**
     * Unlike the container path, the has flags here come already set on the fetched items, so the
     * selection is just collected from them.
     */
    public final void loadAccountList(List<AccountListBean> accountListBeans) {
        if (accountListBeans != null) {
            accountList = accountListBeans;
            selectedAccounts.clear();
            for (AccountListBean itema : accountList) {
                if (itema.isHas()) {
                    selectedAccounts.add(itema);
                }
            }
            binding.totalCountText.setText(accountList.size() + "");
            binding.selectedCountText.setText(selectedAccounts.size() + "");
            binding.confirmCountText.setText(selectedAccounts.size() + "");
            adapter.setList(accountList);
        }

    }


}
