/*
 * Moves the chosen cloud-phone containers into a team whose ID the user types in. The list starts
 * with one container from the intent and is replaced whenever a "phone_select" event arrives. The
 * transfer button checks the input and opens PhoneTransferVerifyDialog: types 1 and 2 call
 * transferTeam at once, and types 3 and 4 only send an SMS or email code. Success posts a
 * "phone_transfer" event, shows a toast and finishes; an error code opens a puzzle captcha that,
 * once passed, replays the last transfer from the stored arguments.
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
import com.hb.zhiwenshouji.databinding.ActivityPhoneTransferBinding;
import com.hb.zhiwenshouji.viewmodel.PhoneTransferViewModel;
import com.hjq.toast.Toaster;

import app.dialog.BlockPuzzleDialog;
import app.dialog.PhoneTransferVerifyDialog;
import app.dialog.TeamPathTipDialog;

import app.event.EventMessage;

import app.util.ThrottleClickListener;

import com.alibaba.android.arouter.launcher.ARouter;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

import log.Logger;

@Route(path = "/activity/PhoneTransferActivity")
public class PhoneTransferActivity extends BaseMVVMActivity<ActivityPhoneTransferBinding, PhoneTransferViewModel> {

    /**
     * Arguments of the latest transferToTeamInternal call, kept so the captcha retry can resend
     * the same request.
     */
    public int transferType;
    public String transferArg1;
    public String transferArg2;

    /**
     * Containers to transfer; the whole list is replaced, not merged, when a selection event
     * arrives.
     */
    public ArrayList<ContainerBean> containerList = new ArrayList<>();
    public ContainerBean transferContainer;

    private void showTransferDialog() {
        // 显示滑块验证组件
        BlockPuzzleDialog dialog = new BlockPuzzleDialog(this, "transfer", new BlockPuzzleDialog.CaptchaVerifyListener() {
            @Override
            public void onVerified() {
                transferToTeamInternal(transferType, transferArg1, transferArg2);
            }
        });
        dialog.show();
    }

    @Override
    public void handleMessage(EventMessage message) {
        super.handleMessage(message);
        switch (message.getKey()) {
            case "phone_select":
                // 处理消息
                containerList = (ArrayList<ContainerBean>) message.getValue();
                if (containerList != null) {
                    binding.tvChooseNum.setText(getResources().getString(R.string.cphone_choose_phone_num, containerList.size()));
                }
                break;
        }
    }

    @Override
    public boolean isEventBusEnabled() {
        // Turns on EventBus delivery so handleMessage receives the "phone_select" result.
        return true;
    }

    @Override
    public void initData2() {
        viewModel.transferResult.observe(this, new Observer<String>() {
            @Override
            public void onChanged(String result) {
                Logger.debug("cccccc", "transferTeamLiveData--------------->");
                EventBus.getDefault().post(new EventMessage("phone_transfer"));
                Toaster.show(getResources().getString(R.string.cphone_phone_transfer_success));
                finish();
            }
        });
        // Any error code, whatever its value, leads to the captcha and a retry.
        viewModel.transferErrorCode.observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(Integer code) {
                Logger.debug("cccccc", "transferTeamErrorLiveData--------------->");
                showTransferDialog();
            }
        });
    }

    @Override
    public PhoneTransferViewModel createViewModel(ViewModelProvider viewModelProvider) {
        return viewModelProvider.get(PhoneTransferViewModel.class);
    }

    @Override
    public ActivityPhoneTransferBinding createViewBinding() {
        return ActivityPhoneTransferBinding.inflate(getLayoutInflater());
    }

    /**
     * Stores the arguments before the request so that a later captcha retry reuses them; each
     * container is sent by its getSid value.
     */
    public final void transferToTeamInternal(int type, String arg1, String arg2) {
        transferType = type;
        transferArg1 = arg1;
        transferArg2 = arg2;
        List<String> containerSIDs = new ArrayList<>();
        for (ContainerBean container : containerList) {
            containerSIDs.add(container.getSid());
        }
        viewModel.transferTeam(type, arg1, arg2, containerSIDs);
    }

    /**
     * Types 3 and 4 only request a verification code here, without calling transferTeam; any other
     * type does nothing.
     */
    public final void transferByTypeInternal(int type, String arg1, String arg2) {
        if (type == 3) {
            // 发送短信验证码
            viewModel.sendPhoneCode(this, 10, arg1, arg2);
        }
        if (type == 4) {
            // 发送邮箱验证码
            viewModel.sendEmailCode(this, 10, arg1);
        }
    }

    @Override
    public void initView() {
        // Null when the extra is absent, which leaves the list empty until a selection event
        // arrives.
        transferContainer = (ContainerBean) getIntent().getSerializableExtra("phone_transfer");
        if (transferContainer != null) {
            containerList.add(transferContainer);
        }
        String choose = getResources().getString(R.string.cphone_choose);
        String a = getResources().getString(R.string.cphone_a);
        // Built by concatenation here, while handleMessage uses a format string for the same
        // label.
        binding.tvChooseNum.setText(choose + containerList.size() + a);
    }

    @Override
    public void initData() {
        binding.ivTeamTip.setOnClickListener(new ThrottleClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new TeamPathTipDialog(PhoneTransferActivity.this).show();
            }
        }));
        binding.tvTransfer.setOnClickListener(new ThrottleClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A null list and an empty list both show the same prompt.
                if (containerList == null) {
                    Toaster.show(getResources().getString(R.string.cphone_phone_transfer_choose));
                } else if (containerList.size() == 0) {
                    Toaster.show(getResources().getString(R.string.cphone_phone_transfer_choose));
                } else {
                    // 团队ID
                    String teamId = binding.etTeamId.getText().toString().trim();
                    if (TextUtils.isEmpty(teamId)) {
                        Toaster.show(getResources().getString(R.string.cphone_please_enter_team_id));
                    } else {
                        // The dialog gets the container count and team ID. For types 1 and 2 the
                        // typed teamId is passed as the second argument in place of the dialog's
                        // param2; types 3 and 4 forward both dialog values to the code sender.
                        new PhoneTransferVerifyDialog(PhoneTransferActivity.this, containerList.size(), teamId, new PhoneTransferVerifyDialog.VerifyListener() {
                            @Override
                            public void onVerify(int type, String param1, String param2) {
                                if (type == 3 || type == 4) {
                                    transferByTypeInternal(type, param1, param2);
                                }
                                if (type == 1 || type == 2) {
                                    transferToTeamInternal(type, param1, teamId);
                                }

                            }
                        }).show();
                    }
                }
            }
        }));
        binding.llSelectPhone.setOnClickListener(new ThrottleClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the selection screen with the current list so it can show which containers
                // are already chosen.
                ARouter.getInstance().build("/activity/PhoneSelectActivity")
                        .withParcelableArrayList("phone_select", containerList)
                        .navigation();
            }
        }));
    }

}
