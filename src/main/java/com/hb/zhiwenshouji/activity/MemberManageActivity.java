/*
 * Shows two paged lists on one screen, the organisation's accounts and its user groups, and the
 * radio group picks which one fills the shared RecyclerView. Search, swipe refresh and load-more
 * all go through refresh() and loadMore(). These send the current keyword and page counter to the
 * ViewModel, and LiveData observers then replace or extend the visible adapter. Event bus messages
 * and ViewModel results from other screens and dialogs reload page one. A group picked in the
 * settings dialog is kept in selectedGroup until the function selection events arrive, and those
 * events trigger its role authorization.
 */
package com.hb.zhiwenshouji.activity;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import callback.ConfirmCallback;
import app.callback.ResultCallback;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.hb.common.base.BaseMVVMActivity;
import com.hb.zhiwenshouji.R;
import com.hb.zhiwenshouji.adapter.MemberAdapter;
import com.hb.zhiwenshouji.adapter.MemberGroupAdapter;
import com.hb.zhiwenshouji.bean.cloudphone.UserGroupAccreditBean;
import com.hb.zhiwenshouji.bean.cloudphone.UserGroupAccreditPageBean;
import com.hb.zhiwenshouji.bean.mine.member.AccountBean;
import com.hb.zhiwenshouji.bean.mine.member.AccountPageBean;
import com.hb.zhiwenshouji.databinding.ActivityMemberManageBinding;
import com.hb.zhiwenshouji.permission.PermissionType;
import com.hb.zhiwenshouji.viewmodel.MemberManageViewModel;
import com.hjq.toast.Toaster;

import app.dialog.DeleteUserDialog;
import app.dialog.NewUserGroupDialog;
import app.dialog.UserGroupSettingDialog;

import app.event.EventMessage;

import com.alibaba.android.arouter.launcher.ARouter;

import java.util.ArrayList;
import java.util.List;

import log.Logger;

import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;

import app.util.ThrottleClickListener;
import app.util.UserInfoManager;

@Route(path = "/activity/MemberManageActivity")
public class MemberManageActivity extends BaseMVVMActivity<ActivityMemberManageBinding, MemberManageViewModel> {
    /**
     * Both adapters are swapped in and out of the same RecyclerView. They are null until initData
     * builds them, which is why the radio listener checks them before use.
     */
    public MemberAdapter accountAdapter;
    public MemberGroupAdapter groupAdapter;
    /**
     * The last submitted search term, sent with every page request for either list; null means no
     * filter. It changes only through the search button and through onSearchCleared.
     */
    public String keyword;
    /**
     * Replaced whole by the select_function event. It is read together with
     * selectedParentFunctions when select_parent_function arrives, so that event must come second
     * for the grant to use the current selection.
     */
    public List<String> selectedFunctions = new ArrayList<>();
    public List<String> selectedParentFunctions = new ArrayList<>();
    public UserGroupSettingDialog accreditDialog;
    /**
     * Set when a group's settings button is tapped. It stays set only while the function accredit
     * screen opened from that dialog is pending, and the first select_parent_function event
     * consumes it.
     */
    public UserGroupAccreditBean selectedGroup;
    /**
     * Read once in the constructor. They only decide whether the invite and add-group buttons are
     * shown when the radio selection changes.
     */
    public boolean canCreateAccount;
    public boolean canCreateRole;

    /**
     * One-based page numbers for each list. The observers compare them with 1 when a response
     * arrives: page 1 replaces the list and stops the refresh spinner, and any other page is
     * appended.
     */
    public int accountPage = 1;
    public int groupPage = 1;


    @Override
    public MemberManageViewModel createViewModel(ViewModelProvider viewModelProvider) {
        return viewModelProvider.get(MemberManageViewModel.class);
    }

    public MemberManageActivity() {
        canCreateAccount = UserInfoManager.getInstance().hasPermission(PermissionType.account_create.getPermission());
        canCreateRole = UserInfoManager.getInstance().hasPermission(PermissionType.role_create.getPermission());
    }

    @Override
    public ActivityMemberManageBinding createViewBinding() {
        return ActivityMemberManageBinding.inflate(getLayoutInflater());
    }

    // 搜索监听 当输入框清空时触发刷新
    private void onSearchCleared() {
        if (TextUtils.isEmpty(binding.searchEdit.getText().toString().trim())) {
            this.keyword = null;
            refresh();
        }
    }


    /**
     * Fetches the next page of whichever list is checked, with a page size of 10. The counter goes
     * up before the request, so for example accountPage 1 becomes 2 and page 2 is asked for.
     */
    public final void loadMore() {
        Logger.log("cccccc", "onLoadMore--------------->");
        String searchText = binding.searchEdit.getText().toString().trim();
        // Text typed but not yet searched is put back to the last searched keyword, so the box
        // matches the query being sent. When keyword is null, this empties the box, and the
        // watcher runs refresh instead of loading the next page.
        if (!TextUtils.isEmpty(searchText) && !searchText.equals(keyword)) {
            binding.searchEdit.setText(keyword);
            if (TextUtils.isEmpty(keyword)) {
                return;
            }
        }

        // The radio state, not the adapter that raised the event, decides which list and counter
        // are advanced.
        if (binding.accountRadio.isChecked()) {
            accountPage++;
            viewModel.getAccountPage(keyword, accountPage, 10);
        } else {
            groupPage++;
            viewModel.getUserGroupList(keyword, groupPage, 10);
        }
    }

    /**
     * Resets only the counter of the checked list to 1, so its observer replaces the adapter
     * contents instead of appending.
     */
    public final void refresh() {
        Logger.log("cccccc", "onRefresh--------------->");

        String searchText = binding.searchEdit.getText().toString().trim();
        // Puts back the last searched keyword, as in loadMore, so the box shows the filter that
        // page one is loaded with.
        if (!TextUtils.isEmpty(searchText) && !searchText.equals(keyword)) {
            binding.searchEdit.setText(keyword);
        }
        if (binding.accountRadio.isChecked()) {
            accountPage = 1;
            viewModel.getAccountPage(keyword, accountPage, 10);
        } else {
            groupPage = 1;
            viewModel.getUserGroupList(keyword, groupPage, 10);
        }
    }


    @Override
    public void handleMessage(EventMessage eventMessage) {
        super.handleMessage(eventMessage);
        switch (eventMessage.getKey()) {
            case "add_account":
            case "member_delete":
            case "member_change":
                refresh();
                break;
            case "member_group_add":
                Logger.log("cccccc", "用户组添加成员--------------->");
                refresh();
                break;
            case "select_function":
                // Unchecked cast: the event value must be a List<String>, or a ClassCastException
                // surfaces when the list is later read.
                selectedFunctions = (List<String>) eventMessage.getValue();
                break;
            case "select_parent_function":
                selectedParentFunctions = (List<String>) eventMessage.getValue();
                // The same events answer a member's function grant; only a group chosen through
                // the settings dialog's function entry is authorized here, once.
                if (selectedGroup == null) break;
                // The group is copied to a local and the field is cleared before the request. A
                // later select_parent_function event, for example one from a member's grant, then
                // finds null and does nothing.
                final UserGroupAccreditBean group = selectedGroup;
                selectedGroup = null;
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        viewModel.authorizeWebRole(group.getSid(), selectedFunctions, selectedParentFunctions);
                    }
                });
                break;

        }
    }

    @Override
    public void initData2() {
        viewModel.accountPage.observe(this, new Observer<AccountPageBean>() {
            @Override
            public void onChanged(AccountPageBean accountPage) {
                // A page that arrives while the other list is checked is dropped. A response that
                // arrives after switching tabs therefore never lands in the wrong adapter.
                if (accountPage != null && binding.accountRadio.isChecked()) {
                    if (MemberManageActivity.this.accountPage == 1) {
                        accountAdapter.setList(accountPage.getList());
                        binding.refreshLayout.setRefreshing(false);
                    } else {
                        accountAdapter.addData(accountPage.getList());
                    }
                    // Compares the server total with the items now loaded. With total 23, after
                    // page 2 the adapter holds 20 and more loading stays on; after page 3 it holds
                    // 23 and loadMoreEnd(true) ends paging.
                    if (accountPage.getTotal() > accountAdapter.getData().size()) {
                        accountAdapter.getLoadMoreModule().loadMoreComplete();
                    } else {
                        accountAdapter.getLoadMoreModule().loadMoreEnd(true);
                    }
                }
            }
        });
        viewModel.userGroupAccreditPage.observe(this, new Observer<UserGroupAccreditPageBean>() {
            @Override
            public void onChanged(UserGroupAccreditPageBean userGroupAccreditPage) {
                if (userGroupAccreditPage != null && binding.groupRadio.isChecked()) {
                    if (groupPage == 1) {
                        groupAdapter.setList(userGroupAccreditPage.getList());
                        binding.refreshLayout.setRefreshing(false);
                    } else {
                        groupAdapter.addData(userGroupAccreditPage.getList());
                    }
                    if (userGroupAccreditPage.getTotal() > groupAdapter.getData().size()) {
                        groupAdapter.getLoadMoreModule().loadMoreComplete();
                    } else {
                        groupAdapter.getLoadMoreModule().loadMoreEnd(true);
                    }
                }
            }
        });
        // Each successful change shows its toast, where it has one, and reloads page one of
        // whichever list is checked, not necessarily the list the change came from.
        viewModel.deleteAccountResult.observe(this, new Observer<String>() {
            @Override
            public void onChanged(String id) {
                Toaster.show(getResources().getString(R.string.mine_delete_success));
                MemberManageActivity.this.refresh();
            }
        });
        // Adding a group reloads without a toast.
        viewModel.addUserGroupResult.observe(this, new Observer<String>() {
            @Override
            public void onChanged(String id) {
                MemberManageActivity.this.refresh();
            }
        });
        viewModel.batchDeleteUserGroupResult.observe(this, new Observer<String>() {
            @Override
            public void onChanged(String id) {
                Toaster.show(getResources().getString(R.string.mine_delete_success));
                MemberManageActivity.this.refresh();
            }
        });
        viewModel.updateUserGroupResult.observe(this, new Observer<String>() {
            @Override
            public void onChanged(String id) {
                Toaster.show(getResources().getString(R.string.mine_change_success));
                MemberManageActivity.this.refresh();
            }
        });
        viewModel.roleGroupAuthResult.observe(this, new Observer<String>() {
            @Override
            public void onChanged(String sid) {
                Toaster.show(getResources().getString(R.string.mine_accredit_success));
                MemberManageActivity.this.refresh();
            }
        });
    }

    @Override
    public void initView() {
        // Loads the first account page with no keyword, matching the account radio checked in
        // initData.
        viewModel.getAccountPage(keyword, accountPage, 10);
    }

    @Override
    public void initData() {

        binding.inviteButton.setOnClickListener(new ThrottleClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the invite screen; any account it adds comes back through the add_account
                // event.
                ARouter.getInstance().build("/activity/InviteMemberActivity").navigation();
            }
        }));
        binding.accountActionButton.setOnClickListener(new ThrottleClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        }));
        binding.addGroupButton.setOnClickListener(new ThrottleClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog returns a name and remark; success arrives through
                // addUserGroupResult, which reloads the list.
                NewUserGroupDialog newUserGroupDialog = new NewUserGroupDialog(MemberManageActivity.this, new NewUserGroupDialog.GroupCreateListener() {
                    @Override
                    public void onGroupConfirmed(String name, String remark) {
                        viewModel.addWebUserGroup(name, remark);
                    }
                });
                newUserGroupDialog.show();
            }
        }));
        binding.searchButton.setOnClickListener(new ThrottleClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only non-blank text becomes the keyword. Blank text shows the hint toast and
                // leaves the previous keyword in place.
                String text = binding.searchEdit.getText().toString().trim();
                if (!TextUtils.isEmpty(text)) {
                    keyword = text;
                    refresh();
                } else {
                    Toaster.show(getResources().getString(R.string.mine_please_enter_name_id));
                }
            }
        }));

        binding.searchEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                onSearchCleared();
            }
        });
        // Switches the toolbar buttons, search hint and adapter for the newly checked list. It
        // clears the search box, and a non-empty box being cleared runs onSearchCleared through
        // the watcher.
        binding.radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                if (binding.accountRadio.getId() == i) {
                    // The invite button is only ever made visible here, and only with the
                    // create-account permission; it is never hidden again on this branch.
                    if (canCreateAccount) {
                        binding.inviteButton.setVisibility(View.VISIBLE);
                    }
                    binding.addGroupButton.setVisibility(View.GONE);
                    binding.searchEdit.setHint(getResources().getString(R.string.mine_please_enter_name_id));
                    binding.searchEdit.getText().clear();
                    // The null check matters for the setChecked call below, which runs before the
                    // adapters exist. If that call changes the selection, only the buttons and
                    // hint are updated.
                    if (accountAdapter != null) {
                        binding.recyclerView.setAdapter(accountAdapter);
                        // After the clear above, the box is normally empty, so this branch reloads
                        // page one of the newly shown list.
                        if (TextUtils.isEmpty(binding.searchEdit.getText().toString().trim())) {
                            refresh();
                        } else {
                            binding.searchEdit.getText().clear();
                        }
                    }
                }
                if (binding.groupRadio.getId() == i) {
                    binding.inviteButton.setVisibility(View.GONE);
                    binding.accountActionButton.setVisibility(View.GONE);
                    if (canCreateRole) {
                        binding.addGroupButton.setVisibility(View.VISIBLE);
                    }
                    binding.searchEdit.setHint(getResources().getString(R.string.mine_please_enter_name));
                    binding.searchEdit.getText().clear();
                    if (groupAdapter != null) {
                        binding.recyclerView.setAdapter(groupAdapter);
                        if (TextUtils.isEmpty(binding.searchEdit.getText().toString().trim())) {
                            refresh();
                        } else {
                            binding.searchEdit.getText().clear();
                        }
                    }
                }
            }
        });
        // Runs before the adapters are created; the first account page comes from initView, not
        // from this listener.
        binding.accountRadio.setChecked(true);
        accountAdapter = new MemberAdapter();
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        binding.recyclerView.setAdapter(accountAdapter);
        accountAdapter.setEmptyView(R.layout.no_data);
        accountAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // The item is read back from the adapter's data by position and passed to the
                // detail screen as a Serializable extra under "add_account_bean".
                AccountBean accountBean = (AccountBean) accountAdapter.getData().get(position);
                ARouter.getInstance().build("/activity/MemberDetailActivity").withSerializable("add_account_bean", accountBean).navigation();
            }
        });

        accountAdapter.setOnDeleteClickListener(new MemberAdapter.OnDeleteClickListener() {
            @Override
            public void onDeleteClick(AccountBean account) {
                // The delete only happens on confirmation; the result arrives through
                // deleteAccountResult, which toasts and reloads.
                DeleteUserDialog deleteUserDialog = new DeleteUserDialog(MemberManageActivity.this, new ConfirmCallback() {
                    @Override
                    public void onConfirm() {
                        viewModel.deleteWebAccount(account);
                    }
                });
                deleteUserDialog.show();
            }
        });
        groupAdapter = new MemberGroupAdapter();
        groupAdapter.setEmptyView(R.layout.no_data);
        groupAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                UserGroupAccreditBean group = (UserGroupAccreditBean) groupAdapter.getData().get(position);
                ARouter.getInstance().build("/activity/MemberGroupDetailActivity").withSerializable("user_group_detail", group).navigation();
            }
        });
        groupAdapter.setOnSettingClickListener(new MemberGroupAdapter.OnSettingClickListener() {
            @Override
            public void onSettingClick(UserGroupAccreditBean group) {
                // Stored before the dialog opens, so the function accredit path below can later
                // match the returning selection events to this group.
                selectedGroup = group;
                accreditDialog = new UserGroupSettingDialog(MemberManageActivity.this, group, new ResultCallback() {
                    @Override
                    public void onResult(int index, String ret, String str) {
                        accreditDialog.dismiss();
                        // Every choice except 1 forgets the group. Choice 1 keeps it, so the
                        // function events sent back from FunctionAccreditActivity authorize this
                        // group's web role.
                        if (index != 1) selectedGroup = null;
                        if (index == 1) {
                            // Type 2 and the group sid tell the accredit screen it is granting
                            // functions to a group.
                            ARouter.getInstance().build("/activity/FunctionAccreditActivity").withInt("type", 2).withString("sid", group.getSid()).navigation();
                        }
                        if (index == 2) {
                            ARouter.getInstance().build("/activity/PhoneAccreditedActivity").withSerializable("phone_accredited", group).navigation();
                        }
                        if (index == 3) {
                            ARouter.getInstance().build("/activity/MemberGroupDetailActivity").withSerializable("user_group_detail", group).navigation();
                        }
                        if (index == 4) {
                            // The dialog's two returned strings are passed on as the group's new
                            // values; success comes back through updateUserGroupResult.
                            viewModel.updateWebUserGroup(group.getSid(), ret, str);
                        }
                        if (index == 5) {
                            // Deletes this single group by sid; batchDeleteUserGroupResult then
                            // toasts and reloads.
                            viewModel.batchDeleteWebUserGroup(group.getSid());
                        }
                    }
                });
                accreditDialog.show();
            }
        });

        // Both lists share loadMore(), which picks the list by the radio state. With end-click
        // enabled, tapping the end view also calls loadMore.
        accountAdapter.getLoadMoreModule().setEnableLoadMoreEndClick(true);
        accountAdapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                loadMore();
            }
        });
        groupAdapter.getLoadMoreModule().setEnableLoadMoreEndClick(true);
        groupAdapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                loadMore();
            }
        });
        binding.refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The spinner is stopped only when a page-one response reaches an observer for the
                // checked list.
                refresh();
            }
        });
    }

    @Override
    public boolean isEventBusEnabled() {
        return true;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The settings dialog is dismissed so it does not outlive the activity's window.
        if (accreditDialog != null) {
            accreditDialog.dismiss();
        }
    }
}
