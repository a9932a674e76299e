/*
 * Acts as a lazily created singleton entry point that builds and shows the app's dialogs. Each
 * show method constructs a new dialog from the given context and data and attaches the caller's
 * callback through that dialog's setter or constructor. It then calls show(). The dialog is
 * neither kept nor returned, so callers cannot dismiss it through this class. Apart from the
 * static instance the manager holds no state, so its methods can be called in any order. Method
 * names do not always match the dialog they open; go by the type constructed.
 */
package app.dialog;

import android.content.Context;

import com.hb.zhiwenshouji.bean.cloudphone.CountryListBean;
import com.hb.zhiwenshouji.bean.cloudphone.GetPushingVideoBean;
import com.hb.zhiwenshouji.bean.cloudphone.LanguageSelectBean;
import com.hb.zhiwenshouji.bean.cloudphone.TimeZoneBean;
import com.hb.zhiwenshouji.bean.cloudphonebuy.ContainerPackageVoItem;
import com.hb.zhiwenshouji.bean.mine.CheckCreateCdkeyBean;
import com.hb.zhiwenshouji.bean.mine.CheckCreateCdkeyErrorBean;
import com.hb.zhiwenshouji.bean.mine.MineServiceItem;
import com.hb.zhiwenshouji.bean.mine.SubstationGetInfoBean;
import com.hb.zhiwenshouji.bean.mine.app_store.AppPageItem;
import com.hb.zhiwenshouji.bean.mine.cloud_drive.CloudDriveBean;
import com.hb.zhiwenshouji.bean.mine.cloud_drive.FilePageItem;
import com.hb.zhiwenshouji.bean.mine.setting.VersionInfo;

import java.util.List;

public class DialogManager {

    /**
     * Volatile so that, under double-checked locking, another thread never sees a reference to a
     * partly constructed instance.
     */
    public static volatile DialogManager instance;

    /**
     * The first null check skips locking once the instance exists; the second, inside the lock,
     * stops two threads that both saw null from each creating one.
     */
    public static DialogManager getInstance() {
        if (instance == null) {
            synchronized (DialogManager.class) {
                if (instance == null) {
                    instance = new DialogManager();
                }
            }
        }
        return instance;
    }

    /**
     * The listener is attached before show(), so it is in place before the dialog's onCreate runs.
     * The context must be able to host a dialog window, such as an Activity.
     */
    public void showPackageDialog(Context context, List<ContainerPackageVoItem> list, RenewDurationDialog.DurationSelectedListener listener) {
        RenewDurationDialog dialog = new RenewDurationDialog(context, list);
        dialog.setListener(listener);
        dialog.show();
    }

    public void showAddDialog(Context context, QueryPackagesHintDialog.QueryPackagesListener listener) {
        QueryPackagesHintDialog dialog = new QueryPackagesHintDialog(context);
        dialog.setListener(listener);
        dialog.show();
    }

    public void showAppDetailDialog(Context context, AppPageItem item, PreInstallationReminderDialog.PreInstallConfirmListener listener) {
        PreInstallationReminderDialog dialog = new PreInstallationReminderDialog(context, item);
        dialog.setConfirmListener(listener);
        dialog.show();
    }

    /**
     * Passes only the URL; PhotoViewDialog skips loading when it is null or empty.
     */
    public void showPhotoDialog(Context context, String imgUrl) {
        PhotoViewDialog dialog = new PhotoViewDialog(context, imgUrl);
        dialog.show();
    }

    /**
     * Opens NoPermissionHintDialog, passing the given string to its constructor.
     */
    public void showNameDialog(Context context, String toast) {
        NoPermissionHintDialog dialog = new NoPermissionHintDialog(context, toast);
        dialog.show();
    }

    public void showCountryPicker(Context context, List<CountryListBean> list, CountrySelectDialog.CountrySelectListener listener) {
        CountrySelectDialog dialog = new CountrySelectDialog(context, list);
        dialog.setListener(listener);
        dialog.show();
    }

    public void showLanguagePicker(Context context, List<LanguageSelectBean> list, LanguageSelectDialog.LanguageSelectListener listener) {
        LanguageSelectDialog dialog = new LanguageSelectDialog(context, list);
        dialog.setSelectListener(listener);
        dialog.show();
    }

    public void showTimeZonePicker(Context context, List<TimeZoneBean> list, TimeZoneSelectDialog.TimeZoneListener timeZoneListener) {
        TimeZoneSelectDialog dialog = new TimeZoneSelectDialog(context, list);
        dialog.setTimeZoneListener(timeZoneListener);
        dialog.show();
    }


    public void showSubstationDialog(Context context, SubstationGetInfoBean bean, CustomerServiceDialog.ItemSelectedListener listener) {
        CustomerServiceDialog dialog = new CustomerServiceDialog(context, bean);
        dialog.setItemClickListener(listener);
        dialog.show();
    }

    /**
     * Opens LiveStreamPushVideoHintDialog with no data and no callback.
     */
    public void showSimpleDialog(Context context) {
        LiveStreamPushVideoHintDialog dialog = new LiveStreamPushVideoHintDialog(context);
        dialog.show();
    }

    public void showFilePageDialog(Context context, FilePageItem item) {
        LiveStreamStartPushDialog dialog = new LiveStreamStartPushDialog(context, item);
        dialog.show();
    }

    /**
     * Opens StopPushDialog for the given pushing-video bean, with the stop listener attached
     * before show().
     */
    public void showPushVideoDialog(Context context, GetPushingVideoBean videoBean, StopPushDialog.StopPushListener listener) {
        StopPushDialog dialog = new StopPushDialog(context, videoBean);
        dialog.setListener(listener);
        dialog.show();
    }

    public void showCreateDialog(Context context, LiveStreamDeleteVideoDialog.ConfirmListener listener) {
        LiveStreamDeleteVideoDialog dialog = new LiveStreamDeleteVideoDialog(context);
        dialog.setConfirmListener(listener);
        dialog.show();
    }

    public void showSelectDialog(Context context, ExchangeHintDialog.ExchangeHintListener listener) {
        ExchangeHintDialog dialog = new ExchangeHintDialog(context);
        dialog.setListener(listener);
        dialog.show();
    }

    public void showNamedDialog(Context context, String deputyName, InsufficientInventoryDialog.ConfirmListener listener) {
        InsufficientInventoryDialog dialog = new InsufficientInventoryDialog(context, deputyName);
        dialog.setCallback(listener);
        dialog.show();
    }

    /**
     * The listener goes in through the constructor; with a null listener, Confirm just closes the
     * dialog.
     */
    public void showConfirmDialog(Context context, ConfirmDialog.OnConfirmListener listener) {
        ConfirmDialog dialog = new ConfirmDialog(context, listener);
        dialog.show();
    }

    public void showEmptyDialog(Context context) {
        CloudDriveHintDialog dialog = new CloudDriveHintDialog(context);
        dialog.show();
    }

    public void showInputDialog(Context context, String deputyName, CancelOrderDialog.CancelCallback callback) {
        CancelOrderDialog dialog = new CancelOrderDialog(context, deputyName);
        dialog.setCancelCallback(callback);
        dialog.show();
    }

    public void showNoticeDialog(Context context) {
        AutomaticRenewalHintDialog dialog = new AutomaticRenewalHintDialog(context);
        dialog.show();
    }

    /**
     * The rows shown depend on the current user's permissions when the dialog is created, so the
     * list can be empty.
     */
    public void showOperateDialog(Context context, AppStoreOperateDialog.OperateItemListener listener) {
        AppStoreOperateDialog dialog = new AppStoreOperateDialog(context);
        dialog.setListener(listener);
        dialog.show();
    }

    /**
     * The boolean goes to AppInstallHintDialog together with the name; the confirm listener is
     * attached before show().
     */
    public void showSwitchDialog(Context context, String deputyName, boolean isInstall, AppInstallHintDialog.UninstallConfirmListener listener) {
        AppInstallHintDialog dialog = new AppInstallHintDialog(context, deputyName, isInstall);
        dialog.setConfirmListener(listener);
        dialog.show();
    }

    /**
     * UpdateAppDialog receives its listener through the constructor rather than a setter.
     */
    public void showVersionInfoDialog(Context context, VersionInfo item, UpdateAppDialog.UpdateActionListener listener) {
        UpdateAppDialog dialog = new UpdateAppDialog(context, item, listener);
        dialog.show();
    }

    public void showTextDialog(Context context, String deputyName) {
        ShareQrDialog dialog = new ShareQrDialog(context, deputyName);
        dialog.show();
    }

    public void showMineServiceDialog(Context context, MineServiceItem item) {
        ServiceQrCodeDialog dialog = new ServiceQrCodeDialog(context, item);
        dialog.show();
    }

    public void showCloudDriveDialog(Context context, CloudDriveBean bean) {
        CloudDriveExpiredDialog dialog = new CloudDriveExpiredDialog(context, bean);
        dialog.show();
    }

    /**
     * Opens CheckCdkeyErrorDialog with the error list and no callback.
     */
    public void showCdkeyErrorDialog(Context context, List<CheckCreateCdkeyErrorBean> list) {
        CheckCdkeyErrorDialog dialog = new CheckCdkeyErrorDialog(context, list);
        dialog.show();
    }

    /**
     * Opens CheckCdkeyDialog with the check results and a listener for the confirm step.
     */
    public void showCdkeyCheckDialog(Context context, List<CheckCreateCdkeyBean> list, CheckCdkeyDialog.CdkeyConfirmListener listener) {
        CheckCdkeyDialog dialog = new CheckCdkeyDialog(context, list);
        dialog.setListener(listener);
        dialog.show();
    }

    /**
     * Opens CancelPreInstallationDialog for the given app item, with its confirm listener attached
     * before show().
     */
    public void showAppPageDialog(Context context, AppPageItem item, CancelPreInstallationDialog.OnConfirmListener listener) {
        CancelPreInstallationDialog dialog = new CancelPreInstallationDialog(context, item);
        dialog.setConfirmListener(listener);
        dialog.show();
    }

}
