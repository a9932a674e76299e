/*
 * Collects an invitee from two text inputs and creates the account through MemberManageViewModel.
 * Three buttons only show tip dialogs. Three other buttons check that both inputs are filled and
 * then open routes for group, function and phone selection. The selections come back as
 * EventMessage keys, which handleMessage stores in the four fields. The submit button reads those
 * fields together with the inputs and calls addWebAccount. initData3 observes addAccountResult
 * and, on any value, toasts, posts add_account and closes the activity.
 */
package com.hb.zhiwenshouji.fragment;

import android.text.TextUtils;
import android.view.View;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.ThreadUtils;
import com.hb.common.base.BaseMVVMFragment;
import com.hb.zhiwenshouji.R;
import com.hb.zhiwenshouji.bean.cloudphone.ContainerBean;
import com.hb.zhiwenshouji.bean.cloudphone.RoleDefineListBean;
import com.hb.zhiwenshouji.bean.mine.member.AccountAddBean;
import com.hb.zhiwenshouji.bean.mine.member.AccountBean;
import com.hb.zhiwenshouji.databinding.FragmentInviteMemberIdBinding;
import com.hb.zhiwenshouji.viewmodel.MemberManageViewModel;
import com.hjq.toast.Toaster;

import app.dialog.AccreditTipDialog;

import app.event.EventMessage;

import app.util.ThrottleClickListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 邀请成员 - ID邀请
 */
public class InviteMemberIDFragment extends BaseMVVMFragment<FragmentInviteMemberIdBinding, MemberManageViewModel> {
    /**
     * Set by the phone_accredit_group event and passed as is to addWebAccount; it stays null until
     * that event arrives.
     */
    public RoleDefineListBean roleDefine;
    /**
     * These lists start empty and handleMessage replaces each one whole, so submitting before any
     * selection event sends empty lists.
     */
    public List<String> selectedFunctions = new ArrayList<>();
    public List<String> selectedParentFunctions = new ArrayList<>();
    public List<ContainerBean> selectedPhones = new ArrayList<>();

    @Override
    public MemberManageViewModel createViewModel(ViewModelProvider viewModelProvider) {
        return viewModelProvider.get(MemberManageViewModel.class);
    }

    @Override
    public FragmentInviteMemberIdBinding createViewBinding() {
        return FragmentInviteMemberIdBinding.c(getLayoutInflater());
    }

    @Override
    public void initView() {

    }

    @Override
    public boolean isEventBusEnabled() {
        // Returns true to enable the event handling the base class offers; handleMessage below
        // relies on events being delivered.
        return true;
    }

    @Override
    public void initData() {
        // The three tip listeners differ only in the string resource they show in an
        // AccreditTipDialog.
        binding.h.setOnClickListener(new ThrottleClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String tip = getResources().getString(R.string.mine_user_group_tip);
                new AccreditTipDialog(getActivity(), tip).show();
            }
        }));
        binding.k.setOnClickListener(new ThrottleClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String tip = getResources().getString(R.string.mine_permission_config_tip);
                new AccreditTipDialog(getActivity(), tip).show();
            }
        }));
        binding.m.setOnClickListener(new ThrottleClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String tip = getResources().getString(R.string.mine_user_group_accredit_tip);
                new AccreditTipDialog(getActivity(), tip).show();
            }
        }));
        // This route and the next two read the same two inputs and show a toast instead of
        // navigating if either trimmed text is empty. The id is checked first, so with both empty
        // only the id message appears.
        binding.g.setOnClickListener(new ThrottleClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String userId = binding.b.getText().toString().trim();
                String userName = binding.c.getText().toString().trim();
                if (TextUtils.isEmpty(userId)) {
                    Toaster.show(getResources().getString(R.string.mine_please_enter_id));
                    return;
                }
                if (TextUtils.isEmpty(userName)) {
                    Toaster.show(getResources().getString(R.string.mine_please_enter_name));
                    return;
                }
                // Only this route carries the entered id and name, as an AccountBean under
                // phone_group_accredit; the other two routes pass no invitee data.
                AccountBean accountBean = new AccountBean();
                accountBean.setUserId(userId);
                accountBean.setName(userName);
                ARouter.getInstance().build("/activity/GroupAccreditActivity")
                        .withInt("type", 2)
                        .withSerializable("phone_group_accredit", accountBean)
                        .navigation();
            }
        }));
        binding.e.setOnClickListener(new ThrottleClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String userId = binding.b.getText().toString().trim();
                String userName = binding.c.getText().toString().trim();
                if (TextUtils.isEmpty(userId)) {
                    Toaster.show(getResources().getString(R.string.mine_please_enter_id));
                    return;
                }
                if (TextUtils.isEmpty(userName)) {
                    Toaster.show(getResources().getString(R.string.mine_please_enter_name));
                    return;
                }

                ARouter.getInstance().build("/activity/FunctionAccreditActivity")
                        .withInt("type", 1)
                        .navigation();
            }
        }));
        binding.f.setOnClickListener(new ThrottleClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String userId = binding.b.getText().toString().trim();
                String userName = binding.c.getText().toString().trim();
                if (TextUtils.isEmpty(userId)) {
                    Toaster.show(getResources().getString(R.string.mine_please_enter_id));
                    return;
                }
                if (TextUtils.isEmpty(userName)) {
                    Toaster.show(getResources().getString(R.string.mine_please_enter_name));
                    return;
                }

                ARouter.getInstance().build("/activity/PhoneSelectActivity")
                        .navigation();
            }
        }));
        binding.i.setOnClickListener(new ThrottleClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                final String userId = binding.b.getText().toString().trim();
                final String userName = binding.c.getText().toString().trim();
                // This third input is read but not checked, so it may be passed on as an empty
                // string.
                final String phone = binding.d.getText().toString().trim();
                if (TextUtils.isEmpty(userId)) {
                    Toaster.show(getResources().getString(R.string.mine_please_enter_id));
                    return;
                }
                if (TextUtils.isEmpty(userName)) {
                    Toaster.show(getResources().getString(R.string.mine_please_enter_name));
                    return;
                }
                List<AccountAddBean> accountList = new ArrayList<>();
                AccountAddBean accountBean = new AccountAddBean();
                accountBean.setAccountId(userId);
                accountBean.setUserName(userName);
                accountList.add(accountBean);
                List<String> selectIds = new ArrayList<>();
                // Selected phones are reduced to their sids in selection order; with no phones
                // chosen, the list is empty.
                for (ContainerBean item:selectedPhones) {
                    selectIds.add(item.getSid());
                }
                // All the state gathered through events goes out in one call; the outcome comes
                // back through addAccountResult, observed in initData3.
                viewModel.addWebAccount(accountBean, phone, roleDefine, selectedFunctions, selectedParentFunctions, selectIds);
            }
        }));
    }

    @Override
    public void handleMessage(EventMessage message) {
        // The base handling runs first; keys not listed below pass through the switch without
        // effect.
        super.handleMessage(message);
        switch (message.getKey()) {
            case "select_function":
                // Because of erasure, the cast checks only that the value is a List; the element
                // type is not checked here.
                selectedFunctions = (List<String>) message.getValue();
                // The count label is set through runOnUiThread, so the text change runs on the
                // main thread whichever thread delivered the event.
                ThreadUtils.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        binding.j.setText(selectedFunctions.size() + "");
                    }
                });
                break;
            case "select_parent_function":
                selectedParentFunctions = (List<String>) message.getValue();
                break;
            case "phone_select":
                selectedPhones = (List<ContainerBean>) message.getValue();
                ThreadUtils.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        binding.l.setText(selectedPhones.size() + "");
                    }
                });
                break;
            case "phone_accredit_group":
                roleDefine = (RoleDefineListBean) message.getValue();
                // A null role still overwrites the field, but the label keeps showing the previous
                // name.
                if (roleDefine != null){
                    binding.n.setText(roleDefine.getRoleName());
                }
                break;
        }
    }

    @Override
    public void initData3() {
        // Every emitted value counts as success, whatever its content. Observing with this
        // fragment ties the observer to the fragment's lifecycle.
        viewModel.addAccountResult.observe(this, new Observer<String>() {
            @Override
            public void onChanged(String data) {
                Toaster.show(getResources().getString(R.string.mine_add_account_success));
                EventBus.getDefault().post(new EventMessage("add_account"));
                getActivity().finish();
            }
        });
    }
}
