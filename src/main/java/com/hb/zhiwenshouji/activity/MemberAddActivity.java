/*
 * Collects the data for a new sub-account and submits it. The ID and name are typed into the form,
 * and a group, function permissions and a set of machines are picked on other screens. Each picker
 * screen opens through ARouter only after the ID and name fields pass a non-empty check. The picks
 * come back as EventMessage events, which handleMessage stores in the public fields and shows as
 * count or name labels. submitAccount reads those fields with the form and hands everything to
 * MemberManageViewModel; when addAccountResult emits, the screen shows a success toast, posts
 * "add_account" and closes.
 */
package com.hb.zhiwenshouji.activity;

import android.text.TextUtils;
import android.view.View;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.hb.common.base.BaseMVVMActivity;
import com.hb.zhiwenshouji.R;
import com.hb.zhiwenshouji.bean.cloudphone.ContainerBean;
import com.hb.zhiwenshouji.bean.cloudphone.RoleDefineListBean;
import com.hb.zhiwenshouji.bean.mine.member.AccountAddBean;
import com.hb.zhiwenshouji.bean.mine.member.AccountBean;
import com.hb.zhiwenshouji.databinding.ActivityMemberAddBinding;
import com.hb.zhiwenshouji.viewmodel.MemberManageViewModel;
import com.hjq.toast.Toaster;

import app.dialog.AccreditTipDialog;

import app.event.EventMessage;

import com.alibaba.android.arouter.launcher.ARouter;

import app.util.ThrottleClickListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 添加子账号
 */
@Route(path = "/activity/MemberAddActivity")
public class MemberAddActivity extends BaseMVVMActivity<ActivityMemberAddBinding, MemberManageViewModel> {

    /**
     * Group from the "phone_accredit_group" event; it stays null until one arrives and is passed
     * to the view model as is.
     */
    public RoleDefineListBean groupBean;
    /**
     * Function and parent-function IDs; each event replaces its list whole, and both start empty,
     * so a submit without a selection sends empty lists.
     */
    public List<String> functionIdList = new ArrayList<>();
    public List<String> parentFunctionIdList = new ArrayList<>();
    /**
     * Machines from the "phone_select" event; only their sid values are sent on submit.
     */
    public List<ContainerBean> containerSelectLIst = new ArrayList<>();

    @Override
    public void handleMessage(EventMessage eventMessage) {
        super.handleMessage(eventMessage);
        // Payloads are cast without checks, so a value of another type under one of these keys
        // throws ClassCastException; unknown keys fall through and are ignored.
        switch (eventMessage.getKey()) {
            case "select_parent_function":
                // Only stored, for submitAccount; unlike the other selections it has no label to
                // refresh.
                parentFunctionIdList = (List<String>) eventMessage.getValue();
                break;
            case "select_function":
                functionIdList = (List<String>) eventMessage.getValue();
                // The label update is posted to the UI thread because the event may be delivered
                // off it. The text is built by concatenation because setText(int) would treat the
                // count as a string resource ID.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        binding.functionCount.setText("" + functionIdList.size());
                    }
                });
                break;
            case "phone_accredit_group":
                //选择分组授权
                RoleDefineListBean roleDefineListBean = (RoleDefineListBean) eventMessage.getValue();
                groupBean = roleDefineListBean;
                // A null payload still clears groupBean but leaves the previous group name on
                // screen.
                if (groupBean != null) {
                    binding.groupName.setText(roleDefineListBean.getRoleName());
                }
                break;
            case "phone_select":  //选择机器
                containerSelectLIst = (List<ContainerBean>) eventMessage.getValue();
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        binding.phoneCount.setText("" + containerSelectLIst.size());
                    }
                });
                break;
        }
    }

    @Override
    public void initView() {

    }

    @Override
    public void initData() {
        // The three tip icons each open an AccreditTipDialog, each with its own explanatory string
        // resource.
        binding.userGroupTip.setOnClickListener(new ThrottleClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String content = getResources().getString(R.string.mine_user_group_tip);
                new AccreditTipDialog(MemberAddActivity.this, content).show();
            }
        }));

        binding.permissionConfigTip.setOnClickListener(new ThrottleClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String content = getResources().getString(R.string.mine_permission_config_tip);
                new AccreditTipDialog(MemberAddActivity.this, content).show();
            }
        }));

        binding.groupAccreditTip.setOnClickListener(new ThrottleClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String content = getResources().getString(R.string.mine_user_group_accredit_tip);
                new AccreditTipDialog(MemberAddActivity.this, content).show();
            }
        }));


        binding.groupAccreditItem.setOnClickListener(new ThrottleClickListener(new View.OnClickListener() {  //子账号分组授权
            @Override
            public void onClick(View v) {
                navigateGroupAccredit();
            }
        }));

        binding.functionAccreditItem.setOnClickListener(new ThrottleClickListener(new View.OnClickListener() {  //功能权限配置
            @Override
            public void onClick(View v) {
                navigateFunctionAccredit();
            }
        }));

        binding.phoneAccreditItem.setOnClickListener(new ThrottleClickListener(new View.OnClickListener() {  //机器授权
            @Override
            public void onClick(View v) {
                navigatePhoneSelect();
            }
        }));


        binding.submit.setOnClickListener(new ThrottleClickListener(new View.OnClickListener() {  //提交
            @Override
            public void onClick(View v) {
                submitAccount();
            }
        }));
    }

    @Override
    public void initData2() {
        // The emitted string is ignored, so any emission counts as success; "add_account" is then
        // posted for other listeners, and finish() closes this screen.
        viewModel.addAccountResult.observe(this, new Observer<String>() {
            @Override
            public void onChanged(String s) {
                Toaster.show(getResources().getString(R.string.mine_add_account_success));
                EventBus.getDefault().post(new EventMessage("add_account"));
                finish();
            }
        });
    }


    /**
     * Opens the machine picker with no extras; this screen takes machine lists under the
     * "phone_select" key in handleMessage. The ID is checked before the name, so with both fields
     * empty only the ID prompt shows.
     */
    public final void navigatePhoneSelect() {
        String userId = binding.etUserId.getText().toString().trim();
        String name = binding.etName.getText().toString().trim();
        if (TextUtils.isEmpty(userId)) {
            Toaster.show(getResources().getString(R.string.mine_please_enter_id));
            return;
        }
        if (TextUtils.isEmpty(name)) {
            Toaster.show(getResources().getString(R.string.mine_please_enter_name));
            return;
        }
        ARouter.getInstance()
                .build("/activity/PhoneSelectActivity")
                .navigation();
    }


    /**
     * Repeats the ID and name checks, then maps each selected ContainerBean to its sid. For
     * example, two selected machines give a two-element ID list, and no selection gives an empty
     * one. The AccountAddBean, remark, group and both function lists then go to addWebAccount. The
     * remark may be empty, and groupBean is null if no group was chosen.
     */
    public final void submitAccount() {
        String userId = binding.etUserId.getText().toString().trim();
        String name = binding.etName.getText().toString().trim();
        String remark = binding.etRemark.getText().toString().trim();
        if (TextUtils.isEmpty(userId)) {
            Toaster.show(getResources().getString(R.string.mine_please_enter_id));
            return;
        }
        if (TextUtils.isEmpty(name)) {
            Toaster.show(getResources().getString(R.string.mine_please_enter_name));
            return;
        }
        List<AccountAddBean> accounts = new ArrayList<>();
        AccountAddBean accountAddBean = new AccountAddBean();
        accountAddBean.setAccountId(userId);
        accountAddBean.setUserName(name);
        accounts.add(accountAddBean);

        List<String> containerIds = new ArrayList<>();
        for (ContainerBean containerBean : containerSelectLIst) {
            containerIds.add(containerBean.getSid());
        }
        viewModel.addWebAccount(accountAddBean, remark, groupBean, functionIdList, parentFunctionIdList, containerIds);
    }

    //功能配置
    public final void navigateFunctionAccredit() {
        // Same ID and name gate as the other pickers, then opens FunctionAccreditActivity with the
        // int extra type set to 1.
        String userId = binding.etUserId.getText().toString().trim();
        String name = binding.etName.getText().toString().trim();
        if (TextUtils.isEmpty(userId)) {
            Toaster.show(getResources().getString(R.string.mine_please_enter_id));
            return;
        }
        if (TextUtils.isEmpty(name)) {
            Toaster.show(getResources().getString(R.string.mine_please_enter_name));
            return;
        }
        ARouter.getInstance()
                .build("/activity/FunctionAccreditActivity")
                .withInt("type", 1)
                .navigation();
    }

    //分组授权
    public final void navigateGroupAccredit() {
        // Unlike the other pickers, this one forwards the typed ID and name as a Serializable
        // AccountBean under "phone_group_accredit", with type 2.
        String userId = binding.etUserId.getText().toString().trim();
        String name = binding.etName.getText().toString().trim();
        if (TextUtils.isEmpty(userId)) {
            Toaster.show(getResources().getString(R.string.mine_please_enter_id));
            return;
        }
        if (TextUtils.isEmpty(name)) {
            Toaster.show(getResources().getString(R.string.mine_please_enter_name));
            return;
        }
        AccountBean accountBean = new AccountBean();
        accountBean.setUserId(userId);
        accountBean.setName(name);
        ARouter.getInstance()
                .build("/activity/GroupAccreditActivity")
                .withInt("type", 2)
                .withSerializable("phone_group_accredit", accountBean)
                .navigation();
    }

    @Override
    public boolean isEventBusEnabled() {
        return true;
    }

    @Override
    public ActivityMemberAddBinding createViewBinding() {
        return ActivityMemberAddBinding.inflate(getLayoutInflater());
    }

    @Override
    public MemberManageViewModel createViewModel(ViewModelProvider viewModelProvider) {
        return viewModelProvider.get(MemberManageViewModel.class);
    }
}
