/*
 * Edits an existing account's name and remark. The account arrives as a WebAccountDetailBean in
 * the intent extra "add_account_bean", which initData reads. initView prefills the form from it
 * when it is set. Saving sends the user ID with the trimmed name and remark to updateWebAccount.
 * An emission of updateAccountResult shows a success toast, posts "member_change" and closes the
 * screen.
 */
package com.hb.zhiwenshouji.activity;

import android.text.TextUtils;
import android.view.View;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.hb.common.base.BaseMVVMActivity;
import com.hb.zhiwenshouji.R;
import com.hb.zhiwenshouji.bean.mine.member.WebAccountDetailBean;
import com.hb.zhiwenshouji.databinding.ActivityMemberChangeBinding;
import com.hb.zhiwenshouji.viewmodel.MemberManageViewModel;
import com.hjq.toast.Toaster;

import app.event.EventMessage;

import app.util.ThrottleClickListener;

import org.greenrobot.eventbus.EventBus;

/**
 * 修改账号
 */
@Route(path = "/activity/MemberChangeActivity")
public class MemberChangeActivity extends BaseMVVMActivity<ActivityMemberChangeBinding, MemberManageViewModel> {
    public WebAccountDetailBean accountDetail;

    @Override
    public void initView() {
        // The fields stay as the layout set them when no account is loaded; an empty remark is not
        // written.
        if (accountDetail != null) {
            binding.etName.setText(accountDetail.getName());
            if (!TextUtils.isEmpty(accountDetail.getRemark())) {
                binding.etRemark.setText(accountDetail.getRemark());
            }

        }
    }

    @Override
    public void initData() {
        // A missing extra leaves accountDetail null, which turns off both prefill and saving.
        accountDetail = (WebAccountDetailBean) getIntent().getSerializableExtra("add_account_bean");

        binding.save.setOnClickListener(new ThrottleClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                saveAccount();
            }
        }));
    }


    /**
     * Only the name is required; the remark may be empty. Without accountDetail there is no user
     * ID, so after validation the method returns without a request or message.
     */
    public final void saveAccount() {
        String name = binding.etName.getText().toString().trim();
        String remark = binding.etRemark.getText().toString().trim();
        if (TextUtils.isEmpty(name)) {
            Toaster.show(getResources().getString(R.string.mine_please_enter_name));
            return;
        }
        if (accountDetail != null) {
            viewModel.updateWebAccount(accountDetail.getUserId(), name, remark);
        }

    }


    @Override
    public void initData2() {
        // The string value is unused, so any emission is treated as a successful update.
        viewModel.updateAccountResult.observe(this, new Observer<String>() {
            @Override
            public void onChanged(String s) {
                Toaster.show(getResources().getString(R.string.mine_change_success));
                EventBus.getDefault().post(new EventMessage("member_change"));
                finish();
            }
        });
    }


    @Override
    public ActivityMemberChangeBinding createViewBinding() {
        return ActivityMemberChangeBinding.inflate(getLayoutInflater());
    }

    @Override
    public MemberManageViewModel createViewModel(ViewModelProvider viewModelProvider) {
        return viewModelProvider.get(MemberManageViewModel.class);
    }
}
