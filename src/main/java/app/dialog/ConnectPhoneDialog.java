/*
 * Builds the bottom-sheet control panel for one connected cloud-phone container. It shows the
 * connection latency, four clarity choices, a three-column grid of function tiles and a list of
 * other containers to switch to. The constructor only stores the container, the starting latency
 * and clarity, the model list and the callback. onCreate builds every view, so setLatency and
 * setContainers are meant to be called after the dialog is shown. Most taps either report an
 * integer code to the caller through ActionCallback.onAction, or open another dialog or an ARouter
 * route that carries the container as a Serializable extra, and then dismiss this dialog.
 */
package app.dialog;

import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.hb.zhiwenshouji.R;
import com.hb.zhiwenshouji.adapter.ConnectPhoneSetFunctionAdapter;
import com.hb.zhiwenshouji.adapter.ScreenPhoneAdapter;
import com.hb.zhiwenshouji.bean.cloudphone.ConnectPhoneSetFunctionBean;
import com.hb.zhiwenshouji.bean.cloudphone.ContainerBean;
import com.hb.zhiwenshouji.bean.cloudphone.ModelBean;
import com.hb.zhiwenshouji.bean.mine.SubstationGetInfoBean;
import com.hb.zhiwenshouji.permission.PermissionType;
import com.hb.zhiwenshouji.weight.VipLevelView;
import com.hjq.toast.Toaster;

import callback.ActionCallback;
import com.alibaba.android.arouter.launcher.ARouter;

import app.util.ThrottleClickListener;
import app.util.ScreenUtils;
import app.util.SubstationInfoManager;
import app.util.UserInfoManager;

import log.Logger;
import tools.PreferenceUtils;
import contact.ContactOpener;

import java.util.ArrayList;
import java.util.List;

import com.chad.library.adapter.base.listener.OnItemClickListener;

public class ConnectPhoneDialog extends Dialog {
    /**
     * Receives integer action codes from this dialog: 5 reconnect, 6 exit, 7 input, 8 to 11
     * clarity, 12 float view. It is also handed on to the dialogs opened from here, and every
     * direct call checks it for null first.
     */
    public ActionCallback listener;
    /**
     * The container this panel controls. Its ctrId keys the rate-limit timestamps, and its sid
     * keeps it out of the switch list so it is not listed twice.
     */
    public ContainerBean container;
    public Context context;
    public ConnectPhoneSetFunctionAdapter functionAdapter;
    public ScreenPhoneAdapter screenAdapter;
    /**
     * Starting latency in milliseconds, written into latencyText once in onCreate.
     */
    public int latency;
    /**
     * Assigned only in onCreate, so it stays null until the dialog has been created.
     */
    public TextView latencyText;
    /**
     * Expected range is 1 to 4, for fluency, standard, high and super. Any other value leaves all
     * four clarity buttons unchecked.
     */
    public int clarity;
    /**
     * Not used by this dialog itself, only passed on to the one-click purchase and change-model
     * dialogs.
     */
    public List<ModelBean> models;

    public ConnectPhoneDialog(@NonNull Context context, ContainerBean container, int latency, int clarity
            , List<ModelBean> models, ActionCallback listener) {
        super(context);
        this.context = context;
        this.container = container;
        this.listener = listener;
        this.latency = latency;
        this.clarity = clarity;
        this.models = models;
    }

    /**
     * Puts the text on the primary clip as plain text under the label "label", then toasts a
     * success message.
     */
    public void copyToClipboard(Context context, String text) {
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData clip = ClipData.newPlainText("label", text);
        clipboard.setPrimaryClip(clip);
        Toaster.show(context.getResources().getString(R.string.cphone_copy_success));
    }

    /**
     * Only changes the label. The latency field keeps its constructor value, and this dereferences
     * latencyText, so it needs onCreate to have run.
     */
    public void setLatency(int latency) {
        latencyText.setText(latency + "ms");
    }

    /**
     * Rebuilds the switch list with this dialog's own container first, followed by every other
     * container whose sid differs. For example, if the own sid is "a" and the input is [a, b, c],
     * the list becomes [own, b, c]. If the own container is null or has an empty sid, nothing from
     * the input is added and the list holds only that first entry.
     */
    public void setContainers(List<ContainerBean> containers) {
        //把自己的置顶
        List<ContainerBean> mData = new ArrayList<>();
        mData.add(container);
        for (ContainerBean data : containers) {
            if (container != null && !TextUtils.isEmpty(container.getSid()) && !container.getSid().equals(data.getSid())) {
                mData.add(data);
            }
        }
        // screenAdapter is created in onCreate, so a call made before that quietly drops the list.
        if (screenAdapter != null) {
            screenAdapter.setList(mData);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // All of the view setup below sits inside the null check, so without a window the dialog
        // opens with no content.
        Window window = getWindow();
        if (window != null) {
            // Keeps the soft keyboard hidden on open and lets the window resize if a keyboard
            // appears later.
            window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
            window.setGravity(Gravity.BOTTOM);
            window.getDecorView().setPadding(0, 0, 0, 0);
            // A transparent window background lets the layout's own background and shape show,
            // with no default dialog frame.
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            WindowManager.LayoutParams lp = window.getAttributes();
            // The sheet spans the full screen width and 85% of its height. For example, a 2400 px
            // tall screen gives (int)(2400 * 0.85) = 2040 px.
            lp.width = ScreenUtils.getScreenWidth(context);
            lp.height = (int) (ScreenUtils.getScreenHeight(context) * 0.85);
            window.setAttributes(lp);
            setCancelable(true);
            setContentView(R.layout.dialog_connect_phone_setting);
            functionAdapter = new ConnectPhoneSetFunctionAdapter();

            ImageView ivClose = findViewById(R.id.iv_close);
            LinearLayout llSetting = findViewById(R.id.ll_setting);
            RadioGroup rgPhone = findViewById(R.id.rg_phone);
            RadioButton rbSetting = findViewById(R.id.rb_setting);
            RadioButton rbList = findViewById(R.id.rb_list);
            TextView tvWifiState = findViewById(R.id.tv_wifi_state);
            latencyText = findViewById(R.id.tv_wifi_speed);
            TextView tvName = findViewById(R.id.tv_name);
            TextView tvId = findViewById(R.id.tv_id);
            RadioGroup rgUltra = findViewById(R.id.rg_ultra);
            RadioButton rbFluency = findViewById(R.id.rb_fluency);
            RadioButton rbStandard = findViewById(R.id.rb_standard);
            RadioButton rbHigh = findViewById(R.id.rb_high);
            RadioButton rbSuper = findViewById(R.id.rb_super);
            LinearLayout llExit = findViewById(R.id.ll_exit);
            RecyclerView recyclerView = findViewById(R.id.recycler_view);
            VipLevelView vipView = findViewById(R.id.vipView);

            RecyclerView functionRecyclerView = findViewById(R.id.functionRecyclerView);
            // Three columns, so the 17 tiles added below fill five full rows plus a sixth row of
            // two.
            functionRecyclerView.setLayoutManager(new GridLayoutManager(context, 3));
            functionRecyclerView.setAdapter(functionAdapter);
            // The click switch below branches on the adapter position, not on the index passed as
            // the third argument. The order of these addData calls must therefore stay in step
            // with the case numbers.
            functionAdapter.addData(new ConnectPhoneSetFunctionBean(context.getDrawable(R.drawable.ic_castscreen_file_send), context.getString(R.string.castscreen_file_send), 0));
            functionAdapter.addData(new ConnectPhoneSetFunctionBean(context.getDrawable(R.drawable.ic_castscreen_install_apk), context.getString(R.string.app_install), 1));
            functionAdapter.addData(new ConnectPhoneSetFunctionBean(context.getDrawable(R.drawable.ic_castscreen_onekey_phone), context.getString(R.string.castscreen_one_click_purchase), 2));
            functionAdapter.addData(new ConnectPhoneSetFunctionBean(context.getDrawable(R.drawable.ic_castscreen_input), context.getString(R.string.castscreen_input), 3));
            functionAdapter.addData(new ConnectPhoneSetFunctionBean(context.getDrawable(R.drawable.ic_castscreen_restart), context.getString(R.string.castscreen_phone_restart), 4));
            functionAdapter.addData(new ConnectPhoneSetFunctionBean(context.getDrawable(R.drawable.ic_castscreen_setting), context.getString(R.string.castscreen_float_view), 5));
            functionAdapter.addData(new ConnectPhoneSetFunctionBean(context.getDrawable(R.drawable.ic_castscreen_reset), context.getString(R.string.castscreen_phone_reset), 6));
            functionAdapter.addData(new ConnectPhoneSetFunctionBean(context.getDrawable(R.drawable.ic_castscreen_reconnect), context.getString(R.string.castscreen_reconnect_disconnection), 7));
            functionAdapter.addData(new ConnectPhoneSetFunctionBean(context.getDrawable(R.drawable.ic_castscreen_baozhang), context.getString(R.string.castscreen_equipment_support), 8));
            functionAdapter.addData(new ConnectPhoneSetFunctionBean(context.getDrawable(R.drawable.ic_castscreen_genghuan), context.getString(R.string.castscreen_change_model), 9));
            functionAdapter.addData(new ConnectPhoneSetFunctionBean(context.getDrawable(R.drawable.ic_castscreen_xufei), context.getString(R.string.castscreen_phone_renew), 10));
            functionAdapter.addData(new ConnectPhoneSetFunctionBean(context.getDrawable(R.drawable.ic_castscreen_shengji), context.getString(R.string.castscreen_phone_update), 11));
            functionAdapter.addData(new ConnectPhoneSetFunctionBean(context.getDrawable(R.drawable.ic_castscreen_shouquan), context.getString(R.string.castscreen_phone_accredit), 12));
            functionAdapter.addData(new ConnectPhoneSetFunctionBean(context.getDrawable(R.drawable.ic_castscreen_copy), context.getString(R.string.castscreen_phone_copy), 13));
            functionAdapter.addData(new ConnectPhoneSetFunctionBean(context.getDrawable(R.drawable.ic_castscreen_kefu), context.getString(R.string.castscreen_kf), 14));
            functionAdapter.addData(new ConnectPhoneSetFunctionBean(context.getDrawable(R.drawable.ic_castscreen_transfer), context.getString(R.string.castscreen_phone_transfer), 15));
            functionAdapter.addData(new ConnectPhoneSetFunctionBean(context.getDrawable(R.drawable.ic_castscreen_live_stream), context.getString(R.string.live_stream), 16));
            // Each case either opens something and dismisses this sheet, or shows a toast or
            // denial dialog and leaves the sheet open. Case 16 is the one route that opens a page
            // without dismissing.
            functionAdapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                    switch (position) {
                        case 0:
                            // Opens the file-send page for this container.
                            ARouter.getInstance().build("/activity/CloudDriveActivity")
                                    .withSerializable("cloud_drive_phone", container).navigation();
                            dismiss();
                            break;
                        case 1:
                            ARouter.getInstance().build("/activity/AppStoreActivity").withSerializable("app_store_phone", container)
                                    .navigation();
                            dismiss();
                            break;
                        case 2:
                            // Hands the container, models and callback to the purchase dialog,
                            // then closes this sheet so the new dialog stands alone.
                            OneClickPurchaseDialog oneClickPurchaseDialog = new OneClickPurchaseDialog(context, container, models, listener);
                            oneClickPurchaseDialog.show();
                            dismiss();
                            break;
                        case 3:
                            if (listener != null) {
                                listener.onAction(7, "");
                            }
                            dismiss();
                            break;
                        case 4:
                            // Restart is limited to once per 60000 ms, which is one minute since
                            // the stored timestamp. The default is 0, so with no stored time the
                            // check always passes. This dialog only reads this key and never
                            // writes it.
                            if ((System.currentTimeMillis() - PreferenceUtils.getLong("phone_restart_time" + container.getCtrId(), 0L)) < 60000) {
                                Toaster.show(context.getResources().getString(R.string.castscreen_restart_often_tip));
                            } else {
                                RestartConfirmDialog restartConfirmDialog = new RestartConfirmDialog(context, container, listener);
                                restartConfirmDialog.show();
                                dismiss();
                            }
                            break;
                        case 5:
                            if (listener != null) {
                                listener.onAction(12, "");
                            }
                            dismiss();
                            break;
                        case 6:
                            // Reset uses a longer window of 180000 ms, or three minutes, measured
                            // from the per-container timestamp under the reset key.
                            if ((System.currentTimeMillis() - PreferenceUtils.getLong("phone_reset_time" + container.getCtrId(), 0L)) < 180000) {
                                Toaster.show(context.getResources().getString(R.string.castscreen_reset_often_tip));
                            } else {
                                PhoneResetDialog resetConfirmDialog = new PhoneResetDialog(context, container, listener);
                                resetConfirmDialog.show();
                                dismiss();
                            }
                            break;
                        case 7:
                            long currentTime = System.currentTimeMillis();
                            // Unlike restart and reset, reconnect stores its own timestamp here
                            // before notifying the caller. For example, after a reconnect at time
                            // t, a tap at t + 30000 shows the toast, while a tap at t + 60000 goes
                            // through again.
                            if ((currentTime - PreferenceUtils.getLong("phone_reconnect_time" + container.getCtrId(), 0L)) < 60000) {
                                Toaster.show(context.getResources().getString(R.string.castscreen_restart_often_tip));
                            } else {
                                PreferenceUtils.putLong("phone_reconnect_time" + container.getCtrId(), currentTime);
                                if (listener != null) {
                                    listener.onAction(5, "");
                                }
                                dismiss();
                            }
                            break;
                        case 8:
                            //设备保障
                            ARouter.getInstance().build("/activity/PhoneProblemSendActivity").withSerializable("phone_problem_send", container).navigation();
                            dismiss();
                            break;
                        case 9:
                            // Changing the model needs the quick-new permission. Without it, a
                            // named denial dialog appears and this sheet stays open.
                            if (UserInfoManager.getInstance().hasPermission(PermissionType.container_quickNew.getPermission())) {
                                //更换机型
                                ChangeModelDialog changeModelDialog = new ChangeModelDialog(context, container, models, listener);
                                changeModelDialog.show();
                                dismiss();
                            } else {
                                DialogManager.getInstance().showNameDialog(context, context.getString(R.string.no_changemodel_permission));
                            }
                            break;
                        case 10:
                            // Renewal needs the renew permission before the package-selection page
                            // opens.
                            if (UserInfoManager.getInstance().hasPermission(PermissionType.container_renew.getPermission())) {
                                //续费
                                ARouter.getInstance().build("/activity/SelectPackageActivity").withSerializable("select_package", container)
                                        .navigation();
                                dismiss();
                            } else {
                                DialogManager.getInstance().showNameDialog(context, context.getString(R.string.no_container_renew_permission));
                            }
                            break;
                        case 11:
                            //升级
                            ARouter.getInstance().build("/activity/SelectUpgradedActivity").withSerializable("select_upgrade", container)
                                    .navigation();
                            dismiss();
                            break;
                        case 12:
                            // Authorisation opens the same transfer route as tile 15, but it is
                            // gated by the auth permission instead of the transfer permission.
                            if (UserInfoManager.getInstance().hasPermission(PermissionType.container_auth.getPermission())) {
                                //授权转移
                                ARouter.getInstance().build("/activity/PhoneTransferActivity").withSerializable("phone_transfer", container)
                                        .navigation();
                                dismiss();
                            } else {
                                DialogManager.getInstance().showNameDialog(context, context.getString(R.string.no_container_auth_permission));
                            }
                            break;
                        case 13:
                            PhoneCopyDialog phoneCopyDialog = new PhoneCopyDialog(context, listener);
                            phoneCopyDialog.show();
                            dismiss();
                            break;
                        case 14:
                            // Customer service shows a "no service" toast when no substation info
                            // is loaded or when all eight contact channels are empty. Otherwise it
                            // shows a picker of contact channels.
                            SubstationGetInfoBean substationGetInfoBean = SubstationInfoManager.getInstance().getSubstationInfo();
                            if (substationGetInfoBean != null) {
                                if (TextUtils.isEmpty(substationGetInfoBean.getOnlineCustomerService()) &&
                                        TextUtils.isEmpty(substationGetInfoBean.getServiceEmail()) &&
                                        TextUtils.isEmpty(substationGetInfoBean.getServiceDiscorsd()) &&
                                        TextUtils.isEmpty(substationGetInfoBean.getServiceFacebook()) &&
                                        TextUtils.isEmpty(substationGetInfoBean.getServiceTelegram()) &&
                                        TextUtils.isEmpty(substationGetInfoBean.getServiceQq()) &&
                                        TextUtils.isEmpty(substationGetInfoBean.getServiceWeixinQrcode()) &&
                                        TextUtils.isEmpty(substationGetInfoBean.getServiceWhatsappQrcode())
                                ) {
                                    Toaster.show(context.getResources().getString(R.string.no_service));
                                } else {
                                    DialogManager.getInstance().showSubstationDialog(context, substationGetInfoBean, mineServiceItem -> {
                                        // Picker type 3 opens the detail dialog for that item.
                                        // Type 1 opens the online-service address and the kefu
                                        // page. Any other type does nothing and leaves this sheet
                                        // open.
                                        if (mineServiceItem.getType() == 3) {
                                            DialogManager.getInstance().showMineServiceDialog(context, mineServiceItem);
                                            dismiss();
                                        } else if (mineServiceItem.getType() == 1) {
                                            if (!TextUtils.isEmpty(substationGetInfoBean.getOnlineCustomerService())) {
                                                ContactOpener.open(context, substationGetInfoBean.getOnlineCustomerService());
                                                ARouter.getInstance().build("/activity/KefuActivity").navigation();
                                                dismiss();
                                            } else {
                                                Toaster.show(context.getResources().getString(R.string.no_service));
                                            }
                                        }
                                    });
                                }
                            } else {
                                Toaster.show(context.getResources().getString(R.string.no_service));
                            }
                            break;
                        case 15:
                            // Transfer needs the transfer permission and opens the same route as
                            // tile 12.
                            if (UserInfoManager.getInstance().hasPermission(PermissionType.container_transfer.getPermission())) {
                                //转移
                                ARouter.getInstance().build("/activity/PhoneTransferActivity").withSerializable("phone_transfer", container)
                                        .navigation();
                                dismiss();
                            } else {
                                DialogManager.getInstance().showNameDialog(context, context.getString(R.string.no_container_transfer_permission));
                            }
                            break;
                        case 16:
                            // 直播
                            ARouter.getInstance().build("/activity/LiveStreamActivity").withSerializable("unmanned_live_phone", container).navigation();
                            break;
                    }
                }
            });
            // The throttling wrapper guards against rapid repeat taps. The same wrapper is used on
            // the exit and copy-ID handlers.
            ivClose.setOnClickListener(new ThrottleClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                }
            }));

            llExit.setOnClickListener(new ThrottleClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Closes the sheet first, then sends action 6 so the caller can end the
                    // session.
                    dismiss();
                    if (listener != null) {
                        listener.onAction(6, "");
                    }
                }
            }));

            tvId.setOnClickListener(new ThrottleClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Copies the whole label text, so the clipboard gets the "ID：" prefix together
                    // with the alias.
                    String idText = tvId.getText().toString().trim();
                    copyToClipboard(context, idText);
                }
            }));

            latencyText.setText(latency + "ms");
            tvName.setText(container.getCtrRemark());
            // The full-width colon here is part of the text that gets copied.
            tvId.setText("ID：" + container.getCtrAlias());

            // The settings tab is checked before the listener is registered, so this first check
            // fires no callback. The initial visibility of the two panes comes from the layout.
            rbSetting.setChecked(true);
            rgPhone.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(RadioGroup group, int checkedId) {
                    Logger.log("cccccc", "rgLoginType--------------->");
                    // The two tabs swap which pane is visible: settings shows llSetting and hides
                    // the container list, and the list tab does the reverse.
                    if (checkedId == rbSetting.getId()) {
                        recyclerView.setVisibility(View.GONE);
                        llSetting.setVisibility(View.VISIBLE);
                    }
                    if (checkedId == rbList.getId()) {
                        recyclerView.setVisibility(View.VISIBLE);
                        llSetting.setVisibility(View.GONE);
                    }
                }
            });

            Logger.log("cccccc", "清晰度--------------->" + clarity);
            // The starting clarity is preselected before the rgUltra listener exists. This is so
            // showing the dialog does not send a clarity action back to the caller.
            switch (clarity) {
                case 1:
                    rbFluency.setChecked(true);
                    break;
                case 2:
                    rbStandard.setChecked(true);
                    break;
                case 3:
                    rbHigh.setChecked(true);
                    break;
                case 4:
                    rbSuper.setChecked(true);
                    break;
            }

            RadioButton finalRbFluency = rbFluency;
            RadioButton finalRbStandard = rbStandard;
            rgUltra.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(RadioGroup group, int checkedId) {
                    Logger.log("cccccc", "rgLoginType--------------->");
                    // Checking clarity level n reports action n + 7, so fluency sends 8, standard
                    // 9, high 10 and super 11.
                    if (checkedId == finalRbFluency.getId()) {
                        if (listener != null) {
                            listener.onAction(8, "");
                        }
                    }
                    if (checkedId == finalRbStandard.getId()) {
                        if (listener != null) {
                            listener.onAction(9, "");
                        }
                    }
                    if (checkedId == rbHigh.getId()) {
                        if (listener != null) {
                            listener.onAction(10, "");
                        }
                    }
                    if (checkedId == rbSuper.getId()) {
                        if (listener != null) {
                            listener.onAction(11, "");
                        }
                    }
                }
            });

            // The adapter is given this container as well. Its empty view shows until
            // setContainers supplies data.
            screenAdapter = new ScreenPhoneAdapter(container);
            recyclerView.setLayoutManager(new LinearLayoutManager(context));
            recyclerView.setAdapter(screenAdapter);
            screenAdapter.setEmptyView(R.layout.no_data_phone);
            screenAdapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                    // The sheet stays open after any of these taps.
                    ContainerBean data = screenAdapter.getData().get(position);
                    long currentTime = System.currentTimeMillis();
                    // The expire value is an absolute time in milliseconds, so the remaining time
                    // is that value minus now. Zero or less means expired, which routes to renewal
                    // instead of a switch.
                    long expire = data.getExpire() - currentTime;
                    if (expire <= 0) {
                        //续费
                        ARouter.getInstance().build("/activity/SelectPackageActivity").withSerializable("select_package", data)
                                .navigation();
                    } else {
                        // Only a container with status 7 can be switched to, and it gets a
                        // confirmation dialog. Any other status shows a "please wait" toast.
                        if (data.getStatus() == 7) {
                            ChangeConnectConfirmDialog connectWaitDialog = new ChangeConnectConfirmDialog(context, data, listener);
                            connectWaitDialog.show();
                        } else {
                            Toaster.show(context.getString(R.string.connect_wait));
                        }
                    }
                }
            });
            // Shows the VIP level badge for the container using its level and alias code.
            vipView.updateLevel(container.getLevel(), container.getAliasCode());
        }
    }
}
