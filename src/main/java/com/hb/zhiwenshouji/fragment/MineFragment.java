/*
 * Shows the user's profile screen and routes each of its menu entries to another screen through
 * ARouter. Each onResume asks MineViewModel to reload user info, the unread count and cloud info.
 * The observers registered in initData3 then write the results into the binding. Permission checks
 * on UserInfoManager, made once in initData, decide which entries are visible and whether the buy,
 * renew and upgrade clicks navigate or show a toast. The userInfo field is filled by bindUserInfo,
 * from either the view model or a "refresh_team_name" event, and the cloud drive entry depends on
 * it.
 */
package com.hb.zhiwenshouji.fragment;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.bumptech.glide.Glide;
import com.hb.common.base.BaseMVVMFragment;
import com.hb.zhiwenshouji.R;
import com.hb.zhiwenshouji.bean.login.UserInfoBean;
import com.hb.zhiwenshouji.bean.mine.CloudInfoBean;
import com.hb.zhiwenshouji.bean.mine.MineServiceItem;
import com.hb.zhiwenshouji.bean.mine.SubstationGetInfoBean;
import com.hb.zhiwenshouji.databinding.FragmentMineBinding;
import com.hb.zhiwenshouji.permission.PermissionType;
import com.hb.zhiwenshouji.viewmodel.MineViewModel;
import com.hjq.toast.Toaster;

import app.dialog.DialogManager;

import app.event.EventMessage;

import app.util.SubstationInfoManager;
import app.util.ThrottleClickListener;
import app.util.UserInfoManager;

import com.alibaba.android.arouter.launcher.ARouter;

import log.Logger;
import tools.PreferenceUtils;

public class MineFragment extends BaseMVVMFragment<FragmentMineBinding, MineViewModel> {

    /**
     * Last non-null user info that was bound. It stays null until the first bind, and while it is
     * null the cloud drive click does nothing.
     */
    public UserInfoBean userInfo;

    @Override
    public MineViewModel createViewModel(ViewModelProvider viewModelProvider) {
        return viewModelProvider.get(MineViewModel.class);
    }

    @Override
    public FragmentMineBinding createViewBinding() {
        return FragmentMineBinding.inflate(getLayoutInflater());
    }

    /**
     * Nothing is set up here; every listener and visibility rule is configured in initData.
     */
    @Override
    public void initView() {
    }

    /**
     * A null info is ignored, so the screen keeps whatever was bound before instead of being
     * cleared.
     */
    private void bindUserInfo(UserInfoBean info) {
        if (info != null) {
            this.userInfo = info;

            //管理员
            if (info.getRootFlag() == 1) {
                binding.adminFlag.setVisibility(View.VISIBLE);
            } else {
                binding.adminFlag.setVisibility(View.GONE);
            }

            binding.tvNickname.setText(info.getNickname());
            binding.tvTeamName.setText(info.getTeamName());
            binding.tvUserId.setText(info.getUserId());
            binding.tvTeamId.setText(info.getTeamId());

            // The avatar is loaded only when its URL is non-empty, so an empty avatar leaves the
            // previously loaded image in place.
            if (!TextUtils.isEmpty(info.getAvatar())) {
                Glide.with(this).load(info.getAvatar()).into(binding.ivAvatar);
            }
        }
    }

    /**
     * 复制对应的文本内容
     */
    public void copyToClipboard(Context context, String tag, String content) {
        // The copied text is given the fixed clip label "label". The toast joins the caller's tag
        // with the shared success string, for example the user-id label followed by that string.
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData clip = ClipData.newPlainText("label", content);
        clipboard.setPrimaryClip(clip);
        Toaster.show(tag + context.getResources().getString(R.string.cphone_copy_success));
    }

    /**
     * The permission flags below are read once, when this method runs, and captured by the
     * listeners. A permission change only takes effect on clicks after initData runs again.
     */
    @Override
    public void initData() {
        binding.userHeader.setOnClickListener(new ThrottleClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ARouter.getInstance().build("/activity/AccountSafeActivity").navigation();
            }
        }));
        binding.tvNickname.setOnClickListener(new ThrottleClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ARouter.getInstance().build("/activity/AccountSafeActivity").navigation();
            }
        }));
        binding.copyUserId.setOnClickListener(new ThrottleClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The text is read back from the TextView, so this copies whatever bindUserInfo
                // last set, which is empty before the first bind.
                String content = binding.tvUserId.getText().toString().trim();
                String tag = getResources().getString(R.string.mine_user_id);
                copyToClipboard(hostActivity, tag, content);
            }
        }));
        binding.copyTeamId.setOnClickListener(new ThrottleClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String content = binding.tvTeamId.getText().toString().trim();
                String tag = getResources().getString(R.string.mine_team_id);
                copyToClipboard(hostActivity, tag, content);
            }
        }));
        binding.setting.setOnClickListener(new ThrottleClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ARouter.getInstance().build("/activity/SettingActivity").navigation();
            }
        }));

        // Buy, renew and upgrade stay visible whatever the permissions; without permission a click
        // only shows a toast.
        boolean canBuy = UserInfoManager.getInstance().hasPermission(PermissionType.container_buy.getPermission());
        binding.buyPhone.setOnClickListener(new ThrottleClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (canBuy) {
                    ARouter.getInstance().build("/activity/PhoneVipActivity").navigation();
                } else {
                    Toaster.show(getString(R.string.no_container_buy_permission));
                }
            }
        }));

        boolean canRenew = UserInfoManager.getInstance().hasPermission(PermissionType.container_renew.getPermission());
        binding.renewPhone.setOnClickListener(new ThrottleClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (canRenew) {
                    // A stored "phone_num" above 0 opens the phone picker with phone_select_vip 1.
                    // With 0, or nothing stored, and buy permission, the user gets a tip and is
                    // sent to the buy screen instead.
                    if (PreferenceUtils.getInt("phone_num", 0) > 0) {
                        ARouter.getInstance().build("/activity/PhoneSelectVipActivity").withInt("phone_select_vip", 1).navigation();
                    }
                    else if(canBuy)
                    {
                        Toaster.show(hostActivity.getResources().getString(R.string.cphone_phone_num_zero_tip));
                        ARouter.getInstance().build("/activity/PhoneVipActivity").navigation();
                    }
                }  else {
                    Toaster.show(getString(R.string.no_container_renew_permission));
                }
            }
        }));

        boolean canUpgrade = UserInfoManager.getInstance().hasPermission(PermissionType.container_upgrade.getPermission());
        binding.upgradePhone.setOnClickListener(new ThrottleClickListener(v -> {
            if (canUpgrade) {
                // Same count check as renew, but with phone_select_vip 3. When the count is 0, the
                // buy screen opens without checking buy permission.
                if (PreferenceUtils.getInt("phone_num", 0) > 0) {
                    ARouter.getInstance().build("/activity/PhoneSelectVipActivity").withInt("phone_select_vip", 3).navigation();
                } else {
                    Toaster.show(hostActivity.getResources().getString(R.string.cphone_phone_num_zero_tip));
                    ARouter.getInstance().build("/activity/PhoneVipActivity").navigation();
                }
            } else {
                Toaster.show(getString(R.string.no_container_upgrade_permission));
            }
        }));

        // Member management, phone transfer, the app store and the cloud drive are hidden entirely
        // without their permission, rather than refusing the click.
        boolean canUpdateAccount = UserInfoManager.getInstance().hasPermission(PermissionType.account_update.getPermission());
        binding.memberManage.setVisibility(canUpdateAccount ? View.VISIBLE : View.GONE);
        binding.memberManage.setOnClickListener(new ThrottleClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ARouter.getInstance().build("/activity/MemberManageActivity").navigation();

            }
        }));

        boolean canTransfer = UserInfoManager.getInstance().hasPermission(PermissionType.container_transfer.getPermission());
        binding.phoneTransfer.setVisibility(canTransfer ? View.VISIBLE : View.GONE);
        binding.phoneTransfer.setOnClickListener(new ThrottleClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ARouter.getInstance().build("/activity/PhoneTransferActivity").navigation();
            }
        }));

        boolean canQueryApp = UserInfoManager.getInstance().hasPermission(PermissionType.application_query.getPermission());
        binding.appStore.setVisibility(canQueryApp ? View.VISIBLE : View.GONE);
        binding.appStore.setOnClickListener(new ThrottleClickListener(v -> openAppStore(v)));

        boolean canQueryFile = UserInfoManager.getInstance().hasPermission(PermissionType.file_query.getPermission());
        binding.cloudDrive.setVisibility(canQueryFile ? View.VISIBLE : View.GONE);
        binding.cloudDrive.setOnClickListener(new ThrottleClickListener(v -> openCloudDrive(v)));
        binding.redemptionCode.setOnClickListener(new ThrottleClickListener(v -> openRedemptionCode(v)));
        binding.helpCenter.setOnClickListener(new ThrottleClickListener(v -> openHelpCenter(v)));
        binding.messageNotice.setOnClickListener(new ThrottleClickListener(v -> openMessageNotice(v)));
        binding.orderList.setOnClickListener(new ThrottleClickListener(v -> openOrderList(v)));
        binding.feedback.setOnClickListener(new ThrottleClickListener(v -> openFeedback(v)));
        binding.service.setOnClickListener(new ThrottleClickListener(v -> onServiceClick(v)));
        binding.buyOneClickDevice.setOnClickListener(new ThrottleClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ARouter.getInstance().build("/activity/BuyOneClickDeviceActivity").navigation();
            }
        }));
    }

    public static void openOrderList(View v) {
        ARouter.getInstance().build("/activity/OrderListActivity").navigation();
    }

    private static void openAppStore(View v) {
        ARouter.getInstance().build("/activity/AppStoreActivity").navigation();
    }

    /**
     * Requires userInfo to have been bound first. With a container, it opens the cloud drive and
     * removes the stored "live_stream_ctrid" preference. Without one, it shows the empty dialog
     * instead.
     */
    private void openCloudDrive(View v) {
        if (userInfo != null) {
            if (userInfo.isHasContainer()) {
                ARouter.getInstance().build("/activity/CloudDriveActivity").navigation();
                PreferenceUtils.remove("live_stream_ctrid");
            } else {
                DialogManager.getInstance().showEmptyDialog(getActivity());
            }

        }
    }

    private static void openHelpCenter(View v) {
        ARouter.getInstance().build("/activity/HelpCenterActivity").navigation();
    }

    public static void openMessageNotice(View v) {
        ARouter.getInstance().build("/activity/MessageNoticeActivity").navigation();
    }

    private static void openRedemptionCode(View v) {
        ARouter.getInstance().build("/activity/RedemptionCodeActivity").navigation();
    }

    public static void openFeedback(View v) {
        ARouter.getInstance().build("/activity/FeedbackActivity").navigation();
    }

    @Override
    public boolean isEventBusEnabled() {
        return true;
    }

    @Override
    public void onResume() {
        // This runs on every return to the screen, so the three loads repeat each time. Their
        // results arrive through the LiveData observers set up in initData3.
        super.onResume();
        Logger.debug("cccccc", "onResume-------------->");
        viewModel.getUserInfo();
        viewModel.getUnreadCount();
        viewModel.getCloudInfo();
    }

    @Override
    public void handleMessage(EventMessage info) {
        super.handleMessage(info);
        // Only the "refresh_team_name" key is handled; every other key goes only to the base
        // class.
        switch (info.getKey()) {
            case "refresh_team_name":
                //获取租户信息后刷新tid和uid
                Logger.debug("cccccc", "setTeamName-mine-------------->");
                // The view update is posted with runOnUiThread because views may only be changed
                // on the main thread.
                hostActivity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // This rebinds from the info cached in UserInfoManager rather than the
                        // view model, so the team name and ids refresh without a new request.
                        UserInfoBean userInfoBean = UserInfoManager.getInstance().getUserInfo();
                        bindUserInfo(userInfoBean);
                    }
                });
                break;
        }
    }

    /**
     * A missing substation info, or one whose eight contact channels are all empty, gets the same
     * no-service toast. If even one channel is non-empty, the selection dialog opens and reports
     * the chosen item to onServiceItemClick.
     */
    public final void onServiceClick(View v) {
        SubstationGetInfoBean bean = SubstationInfoManager.getInstance().getSubstationInfo();
        if (bean != null) {
            if (TextUtils.isEmpty(bean.getOnlineCustomerService())
                    && TextUtils.isEmpty(bean.getServiceEmail())
                    && TextUtils.isEmpty(bean.getServiceDiscorsd())
                    && TextUtils.isEmpty(bean.getServiceFacebook())
                    && TextUtils.isEmpty(bean.getServiceTelegram())
                    && TextUtils.isEmpty(bean.getServiceQq())
                    && TextUtils.isEmpty(bean.getServiceWeixinQrcode())
                    && TextUtils.isEmpty(bean.getServiceWhatsappQrcode())) {
                Toaster.show(hostActivity.getResources().getString(R.string.no_service));
                return;
            }
            DialogManager.getInstance().showSubstationDialog(getActivity(), bean, item -> onServiceItemClick(item));
        } else {
            Toaster.show(hostActivity.getResources().getString(R.string.no_service));
        }
    }

    /**
     * Type 3 opens the item detail dialog and type 1 opens the customer-service screen. Any other
     * type does nothing.
     */
    public final void onServiceItemClick(MineServiceItem item) {
        if (item.getType() == 3) {
            DialogManager.getInstance().showMineServiceDialog(getActivity(), item);
        } else if (item.getType() == 1) {
            ARouter.getInstance().build("/activity/KefuActivity").navigation();
        }
    }

    @Override
    public void initData3() {
        // The badge is hidden for a count of 0 or less. Counts above 99 are capped in the text:
        // 150 shows "99+", while 5 shows "5".
        viewModel.unreadCount.observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(Integer integer) {
                //设置未读消息数
                binding.tvUnreadCount.setVisibility(integer > 0 ? View.VISIBLE : View.GONE);
                if (integer > 99) {
                    binding.tvUnreadCount.setText("99+");
                } else {
                    binding.tvUnreadCount.setText("" + integer);
                }
            }
        });

        // Each emission goes through bindUserInfo, which also stores the info in the userInfo
        // field used by openCloudDrive.
        viewModel.userInfo.observe(this, new Observer<UserInfoBean>() {
            @Override
            public void onChanged(UserInfoBean info) {
                bindUserInfo(info);
            }
        });

        viewModel.cloudInfo.observe(this, new Observer<CloudInfoBean>() {
            @Override
            public void onChanged(CloudInfoBean info) {
                // A null cloud info leaves the previous refresh count on screen.
                if (info != null) {
                    binding.tvRefreshCount.setText(info.getRefreshCount() + "");
                }
            }
        });

    }
}
