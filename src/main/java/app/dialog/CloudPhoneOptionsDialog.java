/*
 * Shows a full-width bottom sheet of actions for one ContainerBean and routes each tap to the
 * caller, another screen or a follow-up dialog. Many rows first test a PermissionType through
 * UserInfoManager; a failed test keeps the sheet open and shows a message through DialogManager.
 * Several rows then branch on container status. Status 1 sends an integer code to the
 * ActionCallback; any other status opens a routed activity carrying the container as a
 * serializable extra. Restart and reset also enforce per-container cooldowns stored in
 * PreferenceUtils. The purchase and model rows pass on whatever list setModelList supplied.
 */
package app.dialog;

import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.text.HtmlCompat;

import com.hb.zhiwenshouji.R;
import com.hb.zhiwenshouji.bean.cloudphone.ContainerBean;
import com.hb.zhiwenshouji.bean.cloudphone.ModelBean;
import com.hb.zhiwenshouji.permission.PermissionType;
import com.hb.zhiwenshouji.weight.VipLevelView;
import com.hjq.toast.Toaster;

import callback.ActionCallback;

import com.alibaba.android.arouter.launcher.ARouter;

import app.util.CommonUtils;
import app.util.ScreenUtils;
import app.util.ThrottleClickListener;
import app.util.UserInfoManager;

import tools.PreferenceUtils;

import java.util.List;

/**
 * 云手机 显示选项对话框
 */
public class CloudPhoneOptionsDialog extends Dialog {

    public Context context;
    /**
     * Supplies status, ids, expiry and level to the handlers and header. It is passed unchanged as
     * the extra or constructor argument of each follow-up screen or dialog.
     */
    public ContainerBean container;
    /**
     * Codes sent here: 3 reset (with the ctrId), 4 rename, 6 connect, 7 upload, 8 view parameters,
     * 9 proxy, 10 modify parameters, 11 transfer, 12 authorize and 13 upgrade; every code except 3
     * comes with an empty string. This class calls it only when status is 1. It also hands it to
     * the rename, restart, reset, purchase and model dialogs.
     */
    public ActionCallback listener;
    /**
     * Stays null until setModelList runs. It is passed as is to OneClickPurchaseDialog and
     * ChangeModelDialog, so set it before the user can tap those rows.
     */
    public List<ModelBean> modelList;
    public interface OptionsListener {
        void onAction(int id);
    }
    public CloudPhoneOptionsDialog(@NonNull Context context, ContainerBean container, ActionCallback listener) {
        super(context);
        this.context = context;
        this.container = container;
        this.listener = listener;
    }

    /**
     * 复制Id到粘贴板
     */
    public void copyToClipboard(Context context, String text) {
        // Replaces the current clipboard content with a plain-text clip labelled "label", then
        // shows a success toast.
        ClipboardManager clipboardManager = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData clip = ClipData.newPlainText("label", text);
        clipboardManager.setPrimaryClip(clip);
        Toaster.show(context.getResources().getString(R.string.cphone_copy_success));
    }

    /**
     * 更改ip
     */
    public final void onChangeIpClick(View v) {
        // Status 1 sends code 9; any other status opens the parameter-change screen. The sheet
        // closes either way, and this path has no permission check.
        if (container.getStatus() == 1) {
            listener.onAction(9, "");
        } else {
            ARouter.getInstance()
                    .build("/activity/ChangeParametersActivity")
                    .withSerializable("change_parameters", container)
                    .navigation();
        }
        dismiss();
    }

    public void setModelList(List<ModelBean> modelList) {
        this.modelList = modelList;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window window = getWindow();
        if (window != null) {
            window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
            // Unlike the other dialogs, this one sits at the bottom and takes the full screen
            // width with no scaling.
            window.setGravity(Gravity.BOTTOM);
            window.getDecorView().setPadding(0, 0, 0, 0);
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            WindowManager.LayoutParams params = window.getAttributes();
            params.width = ScreenUtils.getScreenWidth(context);
            window.setAttributes(params);
            setCancelable(true);
            setContentView(R.layout.dialog_phone_setting);

            VipLevelView vipView = findViewById(R.id.vipView);
            TextView tvName = findViewById(R.id.tv_name);
            TextView tvTime = findViewById(R.id.tv_time);
            TextView tvId = findViewById(R.id.tv_id);
            TextView tvConnect = findViewById(R.id.tv_connect);
            TextView tvUpFile = findViewById(R.id.tv_up_file);
            TextView tvRenew = findViewById(R.id.tv_renew);
            TextView tvUpdate = findViewById(R.id.tv_update);
            TextView tvAccredit = findViewById(R.id.tv_accredit);
            TextView tvTransfer = findViewById(R.id.tv_transfer);
            TextView tvPhoneProblemSend = findViewById(R.id.tv_phone_problem_send);
            TextView tvModel = findViewById(R.id.tv_model);
            TextView tvOneClickPurchase = findViewById(R.id.tv_one_click_purchase);
            TextView tvPhoneReset = findViewById(R.id.tv_phone_reset);
            TextView tvPhoneRestart = findViewById(R.id.tv_phone_restart);
            TextView tvChangePhoneName = findViewById(R.id.tv_change_phone_name);
            TextView tvCheckPhoneParameters = findViewById(R.id.tv_check_phone_parameters);
            TextView tvChangeParameters = findViewById(R.id.tv_change_parameters);
            TextView tvSetAgent = findViewById(R.id.tv_set_agent);
            TextView tvSharePhone = findViewById(R.id.tvSharePhone);

            //连接云手机
            tvConnect.setOnClickListener(new ThrottleClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Permission comes first: without container_connect nothing else runs, and the
                    // sheet stays open behind the message dialog.
                    if (UserInfoManager.getInstance().hasPermission(PermissionType.container_connect.getPermission())) {
                        if (container.getStatus() == 1) {
                            listener.onAction(6, "");
                        } else {
                            // REORDER_TO_FRONT brings an existing ConnectPhoneActivity forward
                            // instead of stacking a new one.
                            ARouter.getInstance()
                                    .build("/activity/ConnectPhoneActivity")
                                    .withFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT)
                                    .withSerializable("connect_phone", container)
                                    .navigation();
                        }
                        dismiss();
                    }else{
                        DialogManager.getInstance().showNameDialog(context,context.getString(R.string.no_connect_permission));
                    }
                }
            }));
            //上传云空间文件
            tvUpFile.setOnClickListener(new ThrottleClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Upload has no permission check; status 1 sends code 7, otherwise the cloud
                    // drive screen opens.
                    if (container.getStatus() == 1) {
                        listener.onAction(7, "");
                    } else {
                        ARouter.getInstance()
                                .build("/activity/CloudDriveActivity")
                                .withSerializable("cloud_drive_phone", container)
                                .navigation();
                    }
                    dismiss();
                }
            }));
            //查看云手机参数
            tvCheckPhoneParameters.setOnClickListener(new ThrottleClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (UserInfoManager.getInstance().hasPermission(PermissionType.container_queryParam.getPermission())) {
                        if (container.getStatus() == 1) {
                            listener.onAction(8, "");
                        } else {
                            ARouter.getInstance()
                                    .build("/activity/PhoneParametersActivity")
                                    .withSerializable("phone_parameters", container)
                                    .navigation();
                        }
                        dismiss();
                    }else{
                        DialogManager.getInstance().showNameDialog(context,context.getString(R.string.no_container_queryParam_permission));
                    }
                }
            }));
            // TextUtils.isEmpty treats null and "" alike, so a container without a proxy host gets
            // the proxies label and one with a host gets the change-IP label. With a null
            // container the layout's default text stays.
            if(container != null){
                if(TextUtils.isEmpty(container.getCphoneProxyHost())){
                    tvSetAgent.setText(context.getString(R.string.cphone_proxies));
                }else{
                    tvSetAgent.setText(context.getString(R.string.cphone_change_ip));
                }
            }
            //代理ip
            tvSetAgent.setOnClickListener(new ThrottleClickListener(v -> onChangeIpClick(v)));
            //修改云手机参数
            tvChangeParameters.setOnClickListener(new ThrottleClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Modify parameters has no permission check; status 1 sends code 10.
                    if (container.getStatus() == 1) {
                        listener.onAction(10, "");
                    } else {
                        ARouter.getInstance()
                                .build("/activity/ModifyPhoneParameterActivity")
                                .withSerializable("modify_phone_parameter", container)
                                .navigation();
                    }
                    dismiss();
                }
            }));
            //配置备注
            tvChangePhoneName.setOnClickListener(new ThrottleClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Status 1 sends code 4 with an empty string; otherwise ChangePhoneNameDialog
                    // opens with the same listener, so its result reaches the same caller.
                    if (UserInfoManager.getInstance().hasPermission(PermissionType.container_update.getPermission())) {
                        if (container.getStatus() == 1) {
                            listener.onAction(4, "");
                        } else {
                            new ChangePhoneNameDialog(context, container, listener).show();
                        }
                        dismiss();
                    }else{
                        DialogManager.getInstance().showNameDialog(context,context.getString(R.string.no_container_update_permission));
                    }
                }
            }));
            //重启云手机
            tvPhoneRestart.setOnClickListener(new ThrottleClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (UserInfoManager.getInstance().hasPermission(PermissionType.container_restart.getPermission())) {
                        // The key is per container ("phone_restart_time" plus ctrId), and a
                        // missing key reads as 0, so a phone never recorded passes. Example:
                        // stored 100000 and now 130000 give between = 30000, which is under 60000
                        // ms, so the toast shows and the sheet stays open.
                        long phone_restart_time = PreferenceUtils.getLong("phone_restart_time" + container.getCtrId(), 0L);
                        long now = System.currentTimeMillis();
                        long between = now - phone_restart_time;
                        if (between < 1 * 60 * 1000) {
                            Toaster.show(context.getResources().getString(R.string.castscreen_restart_often_tip));
                        } else {
                            // Restart ignores status: once the cooldown has passed, it always
                            // opens RestartConfirmDialog and only then closes this sheet.
                            new RestartConfirmDialog(context, container, listener).show();
                            dismiss();
                        }
                    }else{
                        DialogManager.getInstance().showNameDialog(context,context.getString(R.string.no_restart_permission));
                    }
                }
            }));
            //重置云手机
            tvPhoneReset.setOnClickListener(new ThrottleClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (UserInfoManager.getInstance().hasPermission(PermissionType.container_reset.getPermission())) {
                        // Same pattern as restart, with key "phone_reset_time" plus ctrId and a
                        // window of 3 * 60 * 1000 = 180000 ms.
                        long phone_restart_time = PreferenceUtils.getLong("phone_reset_time" + container.getCtrId(), 0L);
                        long now = System.currentTimeMillis();
                        long between = now - phone_restart_time;
                        if (between < 3 * 60 * 1000) {
                            Toaster.show(context.getResources().getString(R.string.castscreen_reset_often_tip));
                        } else {
                            // The cooldown is tested before status, so a status-1 container is
                            // blocked during the window too. Past the window, code 3 carries the
                            // ctrId rather than an empty string.
                            if (container.getStatus() == 1) {
                                listener.onAction(3, container.getCtrId());
                            } else {
                                new PhoneResetDialog(context, container, listener).show();
                            }
                            dismiss();
                        }
                    }else{
                        DialogManager.getInstance().showNameDialog(context,context.getString(R.string.no_reset_permission));
                    }
                }
            }));
            //一键购买
            tvOneClickPurchase.setOnClickListener(new ThrottleClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (UserInfoManager.getInstance().hasPermission(PermissionType.container_quickNew.getPermission())) {
                        // Purchase and model both require container_quickNew and receive modelList
                        // as currently set. CloudPhoneOptionsDialog.this.dismiss() acts the same
                        // as the bare dismiss() used in other listeners.
                        new OneClickPurchaseDialog(context, container, modelList, listener).show();
                        CloudPhoneOptionsDialog.this.dismiss();
                    }else{
                        DialogManager.getInstance().showNameDialog(context,context.getString(R.string.no_quickNew_permission));
                    }
                }
            }));
            //更换机型
            tvModel.setOnClickListener(new ThrottleClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (UserInfoManager.getInstance().hasPermission(PermissionType.container_quickNew.getPermission())) {
                        new ChangeModelDialog(context, container, modelList, listener).show();
                        CloudPhoneOptionsDialog.this.dismiss();
                    }else{
                        DialogManager.getInstance().showNameDialog(context,context.getString(R.string.no_changemodel_permission));
                    }
                }
            }));

            //云手机问题反馈
            tvPhoneProblemSend.setOnClickListener(new ThrottleClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Feedback checks neither permission nor status and always opens its screen
                    // before closing the sheet.
                    ARouter.getInstance()
                            .build("/activity/PhoneProblemSendActivity")
                            .withSerializable("phone_problem_send", container)
                            .navigation();
                    CloudPhoneOptionsDialog.this.dismiss();
                }
            }));

            //转移云手机
            tvTransfer.setOnClickListener(new ThrottleClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Transfer and authorize share one shape: permission first, then code 11 or 12
                    // for status 1, otherwise their routed screen.
                    if (UserInfoManager.getInstance().hasPermission(PermissionType.container_transfer.getPermission())) {
                        if (container.getStatus() == 1) {
                            listener.onAction(11, "");
                        } else {
                            ARouter.getInstance()
                                    .build("/activity/PhoneTransferActivity")
                                    .withSerializable("phone_transfer", container)
                                    .navigation();
                        }
                        CloudPhoneOptionsDialog.this.dismiss();
                    }else{
                        DialogManager.getInstance().showNameDialog(context,context.getString(R.string.no_container_transfer_permission));
                    }
                }
            }));

            //授权云手机
            tvAccredit.setOnClickListener(new ThrottleClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (UserInfoManager.getInstance().hasPermission(PermissionType.container_auth.getPermission())) {
                        if (container.getStatus() == 1) {
                            listener.onAction(12, "");
                        } else {
                            ARouter.getInstance()
                                    .build("/activity/PhoneAccreditActivity")
                                    .withSerializable("phone_accredit", container)
                                    .navigation();
                        }
                        CloudPhoneOptionsDialog.this.dismiss();
                    }else{
                        DialogManager.getInstance().showNameDialog(context,context.getString(R.string.no_container_auth_permission));
                    }
                }
            }));
            //续费云手机
            tvRenew.setOnClickListener(new ThrottleClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Renew checks container_renew but not status, so it opens the package screen
                    // even for status 1.
                    if (UserInfoManager.getInstance().hasPermission(PermissionType.container_renew.getPermission())) {
                        ARouter.getInstance()
                                .build("/activity/SelectPackageActivity")
                                .withSerializable("select_package", container)
                                .navigation();
                        dismiss();
                    }else{
                        DialogManager.getInstance().showNameDialog(context,context.getString(R.string.no_container_renew_permission));
                    }
                }
            }));
            //升降配
            tvUpdate.setOnClickListener(new ThrottleClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Upgrade has no permission check; status 1 sends code 13.
                    if (container.getStatus() == 1) {
                        listener.onAction(13, "");
                    } else {
                        ARouter.getInstance()
                                .build("/activity/SelectUpgradedActivity")
                                .withSerializable("select_upgrade", container)
                                .navigation();
                    }
                    dismiss();
                }
            }));
            //复制Id到剪切板
            tvId.setOnClickListener(new ThrottleClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Copies what tvId currently shows, which is the alias set below, trimmed; the
                    // sheet stays open.
                    String id = tvId.getText().toString().trim();
                    copyToClipboard(context, id);
                }
            }));
            //分享云手机
            tvSharePhone.setOnClickListener(new ThrottleClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Sharing checks neither permission nor status and, unlike most navigation
                    // rows, does not close the sheet.
                    ARouter.getInstance()
                            .build("/activity/ShareCloudPhoneActivity")
                            .withSerializable("share_cloud_phone", container)
                            .navigation();
                }
            }));
            vipView.updateLevel(container.getLevel(), container.getAliasCode());
            tvName.setText(container.getCtrRemark());
            tvId.setText(container.getCtrAlias());
            // The expiry string from CommonUtils.formatExpireHtml is parsed as HTML in legacy
            // mode, so its markup renders as styled text.
            tvTime.setText(HtmlCompat.fromHtml(CommonUtils.formatExpireHtml(container.getExpire(), context), HtmlCompat.FROM_HTML_MODE_LEGACY));
        }
    }
}
