/*
 * Shows one member account's details and lets the user delete it or change its group, function
 * permissions and usable phones. The account from the intent supplies the sid used to request
 * details through MemberManageViewModel, and the LiveData observer stores the reply in
 * accountDetail and renders it. Click handlers open other screens through ARouter, and choices
 * made there come back as EventBus messages that handleMessage turns into view-model bind or batch
 * calls. Each success observer toasts and re-requests the details, so the page redraws with the
 * new state. selectedAccount must be set before initView runs, or no initial request is made.
 */
package com.hb.zhiwenshouji.activity;

import android.text.TextUtils;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.hb.common.base.BaseMVVMActivity;
import com.hb.zhiwenshouji.R;
import com.hb.zhiwenshouji.adapter.FunctionAccreditUserAdapter;
import com.hb.zhiwenshouji.adapter.MemberPhoneAdapter;
import com.hb.zhiwenshouji.bean.cloudphone.ContainerBean;
import com.hb.zhiwenshouji.bean.cloudphone.RoleDefineListBean;
import com.hb.zhiwenshouji.bean.mine.member.AccountBean;
import com.hb.zhiwenshouji.bean.mine.member.WebAccountDetailBean;
import com.hb.zhiwenshouji.databinding.ActivityMemberDetailBinding;
import com.hb.zhiwenshouji.viewmodel.MemberManageViewModel;
import com.hjq.toast.Toaster;

import app.dialog.AccreditTipDialog;
import app.dialog.DeleteUserDialog;
import app.event.EventMessage;
import app.util.ThrottleClickListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

@Route(path = "/activity/MemberDetailActivity")
public class MemberDetailActivity extends BaseMVVMActivity<ActivityMemberDetailBinding, MemberManageViewModel> {
    /**
     * Latest detail reply from the view model. It is null until the first response arrives, which
     * is why the phone-selection handlers check it, and it is passed as-is to the edit screen.
     */
    public WebAccountDetailBean accountDetail;

    /**
     * Account read from the "add_account_bean" intent extra. Its sid keys detail requests and
     * deletion, and its userId keys the batch authorisation calls.
     */
    public AccountBean selectedAccount;
    /**
     * Parent-node function ids taken from the "select_parent_function" event and sent with the
     * group ids when "select_function" arrives. It starts empty, so an empty list is sent if no
     * parent event came first.
     */
    public List<String> selectedFunctions = new ArrayList<>();

    @Override
    public MemberManageViewModel createViewModel(ViewModelProvider modelProvider) {
        // ViewModelProvider.get returns the instance held by that provider, creating it on first
        // use, so repeated calls share one view model.
        return modelProvider.get(MemberManageViewModel.class);
    }

    @Override
    public void initData2() {
        viewModel.webAccountDetail.observe(this, result -> {
            // The reply is stored before rendering so that later clicks, such as edit and phone
            // selection, work on the newest detail.
            accountDetail = result;
            bindAccountDetail(result);
        });

        viewModel.deleteAccountResult.observe(this, result -> {
            Toaster.show(getResources().getString(R.string.mine_delete_success));
            // Posts "member_delete" on the default bus before finishing, because this screen
            // closes once its account no longer exists.
            EventBus.getDefault().post(new EventMessage("member_delete"));
            finish();
        });

        // This observer and the next two follow one pattern: toast success, then reload the detail
        // so the group, function and phone sections reflect the change.
        viewModel.bindRoleAccountResult.observe(this, result -> {
            Toaster.show(getResources().getString(R.string.mine_accredit_success));
            // 刷新成员详情
            if (selectedAccount != null) {
                viewModel.getWebAccountDetail(selectedAccount.getSid());
            }
        });

        viewModel.batchContainersAuthResult.observe(this, result -> {
            Toaster.show(getResources().getString(R.string.mine_accredit_success));
            // 刷新成员详情
            if (selectedAccount != null) {
                viewModel.getWebAccountDetail(selectedAccount.getSid());
            }
        });

        viewModel.batchMenusAuthResult.observe(this, result -> {
            Toaster.show(getResources().getString(R.string.mine_accredit_success));
            // 刷新成员详情
            if (selectedAccount != null) {
                viewModel.getWebAccountDetail(selectedAccount.getSid());
            }
        });
    }

    @Override
    public ActivityMemberDetailBinding createViewBinding() {
        return ActivityMemberDetailBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initView() {
        // If the intent carried no account, no request is sent and the layout keeps its defaults.
        if (selectedAccount != null) {
            viewModel.getWebAccountDetail(selectedAccount.getSid());
        }
    }

    /**
     * Does nothing for a null bean. Each of the three sections toggles between its list or info
     * view and its "add" entry, depending on whether the bean has data for it.
     */
    public final void bindAccountDetail(WebAccountDetailBean webAccountDetailBean) {
        // 用户信息
        if (webAccountDetailBean != null) {
            if (!TextUtils.isEmpty(webAccountDetailBean.getName())) {
                binding.tvName.setText(webAccountDetailBean.getName());
                // The emptiness check above keeps substring(0, 1) in range. For the name "Ann",
                // the avatar shows "A".
                binding.tvAvatar.setText(webAccountDetailBean.getName().substring(0, 1));
            }
            binding.tvUserId.setText(webAccountDetailBean.getUserId());
            if (!TextUtils.isEmpty(webAccountDetailBean.getRemark())) {
                binding.tvRemark.setVisibility(View.VISIBLE);
                binding.tvRemark.setText(webAccountDetailBean.getRemark());
            }

            // 有用户组时显示用户组信息，否则显示添加用户组入口
            if (webAccountDetailBean.getRoleDefine() != null && !TextUtils.isEmpty(webAccountDetailBean.getRoleDefine().getRoleName())) {
                binding.tvAddGroup.setVisibility(View.GONE);
                binding.llGroup.setVisibility(View.VISIBLE);
                binding.tvGroupName.setText(webAccountDetailBean.getRoleDefine().getRoleName());
                // 用户组备注
                if (!TextUtils.isEmpty(webAccountDetailBean.getRoleDefine().getRemark())) {
                    binding.tvGroupRemark.setVisibility(View.VISIBLE);
                    binding.tvGroupRemark.setText(webAccountDetailBean.getRoleDefine().getRemark());
                }
            } else {
                binding.tvAddGroup.setVisibility(View.VISIBLE);
                binding.llGroup.setVisibility(View.GONE);
            }

            // 用户权限
            if (webAccountDetailBean.getMenuTree() != null && webAccountDetailBean.getMenuTree().size() > 0) {
                binding.rvFunction.setVisibility(View.VISIBLE);
                binding.tvAddFunction.setVisibility(View.GONE);
                // A new adapter and layout manager are built on every bind, so each refresh
                // replaces the whole list instead of updating the old adapter.
                FunctionAccreditUserAdapter functionAdapter = new FunctionAccreditUserAdapter(this);
                binding.rvFunction.setLayoutManager(new LinearLayoutManager(this));
                binding.rvFunction.setAdapter(functionAdapter);
                functionAdapter.setList(webAccountDetailBean.getMenuTree());
            } else {
                binding.rvFunction.setVisibility(View.GONE);
                binding.tvAddFunction.setVisibility(View.VISIBLE);
            }

            // 可用手机
            if (webAccountDetailBean.getContainerList() != null && webAccountDetailBean.getContainerList().size() > 0) {
                binding.tvAddPhone.setVisibility(View.GONE);
                binding.rvPhone.setVisibility(View.VISIBLE);
                MemberPhoneAdapter memberPhoneAdapter = new MemberPhoneAdapter();
                binding.rvPhone.setLayoutManager(new LinearLayoutManager(this));
                binding.rvPhone.setAdapter(memberPhoneAdapter);
                memberPhoneAdapter.setList(webAccountDetailBean.getContainerList());
            } else {
                binding.tvAddPhone.setVisibility(View.VISIBLE);
                binding.rvPhone.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void initData() {
        // The cast throws ClassCastException if the extra holds some other Serializable type. A
        // missing extra leaves the field null.
        selectedAccount = (AccountBean) getIntent().getSerializableExtra("add_account_bean");
        // Deletion runs only from the dialog's confirm callback. The deleteAccountResult observer
        // then closes the screen.
        binding.titleBar.getRightView().setOnClickListener(new ThrottleClickListener(v -> {
            // 删除
            if (selectedAccount != null) {
                DeleteUserDialog deleteUserDialog = new DeleteUserDialog(this, () -> {
                    viewModel.deleteWebAccount(selectedAccount);
                });
                deleteUserDialog.show();
            }
        }));

        // 修改成员信息
        binding.tvChange.setOnClickListener(new ThrottleClickListener(v -> {
            // Passes accountDetail, which is still null if the detail has not loaded yet.
            com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/activity/MemberChangeActivity")
                    .withSerializable("add_account_bean", accountDetail)
                    .navigation();
        }));

        // 用户权限提示
        binding.ivPermissionTip.setOnClickListener(new ThrottleClickListener(view -> {
            String contentTip = getResources().getString(R.string.mine_permission_config_tip);
            AccreditTipDialog accreditTipDialog = new AccreditTipDialog(this, contentTip);
            accreditTipDialog.show();
        }));

        // 用户组提示
        binding.ivGroupTip.setOnClickListener(new ThrottleClickListener(view -> {
            String contentTip = getResources().getString(R.string.mine_user_group_accredit_tip);
            AccreditTipDialog accreditTipDialog = new AccreditTipDialog(this, contentTip);
            accreditTipDialog.show();
        }));

        // 用户组授权
        binding.tvGroupAccredit.setOnClickListener(new ThrottleClickListener(view -> {
            // The group chosen on that screen comes back through the "phone_accredit_group" event
            // handled below.
            com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/activity/GroupAccreditActivity")
                    .withInt("type", 2)
                    .withSerializable("phone_group_accredit", selectedAccount)
                    .navigation();
        }));


        // 添加用户组
        binding.tvAddGroup.setOnClickListener(new ThrottleClickListener(view -> {
            com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/activity/GroupAccreditActivity")
                    .withInt("type", 2)
                    .withSerializable("phone_group_accredit", selectedAccount)
                    .navigation();
        }));

        // The chosen functions come back through "select_parent_function" and "select_function".
        // The parent list must arrive first to be included in the batch call.
        binding.tvFunctionAccredit.setOnClickListener(new ThrottleClickListener(view -> {
            if (selectedAccount != null) {
                // 功能授权
                com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/activity/FunctionAccreditActivity")
                        .withInt("type", 1)
                        .withString("sid", selectedAccount.getSid())
                        .navigation();
            }
        }));

        binding.tvAddFunction.setOnClickListener(new ThrottleClickListener(view -> {
            if (selectedAccount != null) {
                // 功能授权
                com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/activity/FunctionAccreditActivity")
                        .withInt("type", 1)
                        .withString("sid", selectedAccount.getSid())
                        .navigation();
            }
        }));

        // 修改可用手机
        binding.tvPhoneSelect.setOnClickListener(new ThrottleClickListener(v -> {
            if (accountDetail != null) {
                // withParcelableArrayList needs an ArrayList, so the currently assigned phones are
                // copied into one, one element at a time. If the detail has a null list, an empty
                // list is sent.
                ArrayList<ContainerBean> containerList = new ArrayList<>();
                if (accountDetail.getContainerList() != null) {
                    for (ContainerBean containerBean : accountDetail.getContainerList()) {
                        containerList.add(containerBean);
                    }
                }
                com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/activity/PhoneSelectActivity")
                        .withParcelableArrayList("phone_select", containerList)
                        .navigation();
            } else {
                // With no detail loaded yet, the selection screen opens without a "phone_select"
                // extra.
                com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/activity/PhoneSelectActivity")
                        .navigation();
            }
        }));

        // 选择可用手机
        binding.tvAddPhone.setOnClickListener(new ThrottleClickListener(v -> {
            if (accountDetail != null) {
                // Same copy as the handler above, so the "add" entry and the "change" entry open
                // the selection screen identically.
                ArrayList<ContainerBean> containerList = new ArrayList<>();
                if (accountDetail.getContainerList() != null) {
                    for (ContainerBean containerBean : accountDetail.getContainerList()) {
                        containerList.add(containerBean);
                    }
                }
                com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/activity/PhoneSelectActivity")
                        .withParcelableArrayList("phone_select", containerList)
                        .navigation();
            } else {
                com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/activity/PhoneSelectActivity")
                        .navigation();
            }
        }));
    }

    @Override
    public boolean isEventBusEnabled() {
        // Returns true so the base class's EventBus handling is enabled for this screen. Incoming
        // messages reach handleMessage below.
        return true;
    }

    @Override
    public void handleMessage(EventMessage message) {
        super.handleMessage(message);
        // View-model calls are wrapped in runOnUiThread so they run on the main thread, whichever
        // thread delivers the event.
        switch (message.getKey()) {
            case "select_function":
                // This is an unchecked cast, so the value must be a List<String> of group ids. The
                // lambda reads selectedFunctions when it runs, so it uses the latest parent list.
                List<String> groupSIdList = (List<String>) message.getValue();
                runOnUiThread(() -> {
                    // 功能授权
                    viewModel.batchAuthAccountMenus(selectedAccount.getUserId(),
                            groupSIdList, selectedFunctions);
                });
                break;

            // 选择父节点的权限
            case "select_parent_function":
                // The list replaces the field's reference and is kept until the next
                // "select_function" event uses it.
                selectedFunctions = (List<String>) message.getValue();
                break;

            // 处理用户组授权
            case "phone_accredit_group":
                RoleDefineListBean roleDefineListBean = (RoleDefineListBean) message.getValue();
                // Both the group and the account are required. The single account sid is wrapped
                // in a one-element list because bindWebAccountRole takes a list of sids.
                if (roleDefineListBean != null && selectedAccount != null) {
                    runOnUiThread(() -> {
                        viewModel.bindWebAccountRole(roleDefineListBean.getSid(), java.util.Collections.singletonList(selectedAccount.getSid()));
                    });
                }
                break;

            case "phone_select":
                // Each ContainerBean is reduced to its sid. For example, phones with sids "a" and
                // "b" become ["a", "b"], and an empty selection sends an empty id list.
                List<ContainerBean> containerBeanList = (List<ContainerBean>) message.getValue();
                if (containerBeanList != null && containerBeanList.size() >= 0) {
                    runOnUiThread(() -> {
                        ArrayList<String> containerSIdList = new ArrayList<>();
                        for (ContainerBean containerBean : containerBeanList) {
                            containerSIdList.add(containerBean.getSid());
                        }
                        viewModel.batchAuthAccountContainers(selectedAccount.getUserId(), containerSIdList);
                    });
                }
                break;

            case "member_change":
                // Reloads the detail for the current sid so that edits from another screen show up
                // here. Nothing happens if no account is set.
                if (selectedAccount != null) {
                    runOnUiThread(() -> {
                        viewModel.getWebAccountDetail(selectedAccount.getSid());
                    });
                }
                break;

            default:
                break;
        }

    }
}
