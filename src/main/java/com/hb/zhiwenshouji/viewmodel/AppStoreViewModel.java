/*
 * Sends app-store requests through AppStoreApi and publishes the results in SingleLiveData fields
 * that screens observe. Every method takes the current token from UserInfoManager and subscribes a
 * ResultsObserver. Except for loadPreInstallCount, each also builds a HashMap body converted by
 * ApiClient.mapToRequestBody, and on success sets its matching field. Action methods show a
 * WaitDialog before the request, dismiss it in both callbacks and toast the error on failure. The
 * list queries only log failures, so their fields simply don't change. The pre-install count goes
 * to PreferenceUtils instead of a field.
 */
package com.hb.zhiwenshouji.viewmodel;

import android.app.Application;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.hb.common.livedata.SingleLiveData;
import com.hb.common.viewmodel.BaseViewModel;
import com.hb.zhiwenshouji.bean.mine.app_store.AppPageResult;
import com.hb.zhiwenshouji.bean.mine.app_store.AppTagBean;
import com.hjq.toast.Toaster;
import com.kongzue.dialogx.dialogs.WaitDialog;

import app.api.AppStoreApi;

import app.util.UserInfoManager;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.net.ResultsObserver;
import app.net.ApiClient;

import log.Logger;
import tools.PreferenceUtils;

public class AppStoreViewModel extends BaseViewModel<AppStoreApi> {
    /**
     * Filled only by searchAppPage, separately from appPageResult, so a search and a tag browse
     * don't overwrite each other's data.
     */
    public SingleLiveData<AppPageResult> searchResult = new SingleLiveData<>();
    /**
     * Filled by loadTagList with the whole list from the server.
     */
    public SingleLiveData<List<AppTagBean>> tagList = new SingleLiveData<>();
    public SingleLiveData<AppPageResult> appPageResult = new SingleLiveData<>();
    /**
     * Each of these string fields carries the server reply of one action. They are set only on
     * success, so an observer sees nothing on failure.
     */
    public SingleLiveData<String> installResult = new SingleLiveData<>();
    public SingleLiveData<String> uninstallResult = new SingleLiveData<>();
    public SingleLiveData<String> startResult = new SingleLiveData<>();
    public SingleLiveData<String> stopResult = new SingleLiveData<>();
    /**
     * Set by updatePreinstalledFlag on success.
     */
    public SingleLiveData<String> preinstalledFlagResult = new SingleLiveData<>();

    public AppStoreViewModel(@NonNull Application application) {
        super(application);
        // Every method calls api, so it is created here before any request can run.
        api = new AppStoreApi();
    }

    public void loadTagList() {
        String token = UserInfoManager.getInstance().getToken();
        // The map stays empty: the tag request carries no filters, only the token.
        HashMap<String, Object> map = new HashMap<>();
        api.getAppTags(token, ApiClient.mapToRequestBody(map))
                .subscribe(new ResultsObserver<List<AppTagBean>>() {
                    @Override
                    public void showError(int code, String error) {
                        Logger.log("cccccc", "getAccountPage-onFailError-------------->" + error);
                    }

                    @Override
                    public void onSuccess(List<AppTagBean> appTagBeans) {
                        tagList.setValue(appTagBeans);
                    }
                });
    }

    /**
     * tagSid, name, preinstalledFlag and the paging values go into the body as given, while ctrId
     * is optional.
     */
    public void loadAppPage(String tagSid, String name, boolean preinstalledFlag, int pageNo, int pageSize,String ctrId) {
        Map<String, Object> map = new HashMap<>();
        map.put("tagSid", tagSid);
        map.put("name", name);
        map.put("preinstalledFlag", preinstalledFlag);
        map.put("pageNo", pageNo);
        map.put("pageSize", pageSize);
        // TextUtils.isEmpty is true for both null and "", so either one leaves the ctrId key out
        // of the body entirely.
        if (!TextUtils.isEmpty(ctrId)){
            map.put("ctrId",ctrId);
        }
        String token = UserInfoManager.getInstance().getToken();
        api.getApplicationPage(token, ApiClient.mapToRequestBody(map))
                .subscribe(new ResultsObserver<AppPageResult>() {
                    @Override
                    public void showError(int code, String error) {
                        Logger.log("cccccc", "getAccountPage-onFailError-------------->" + error);
                    }

                    @Override
                    public void onSuccess(AppPageResult appPageResult) {
                        // Qualified with AppStoreViewModel.this because the callback parameter has
                        // the same name as the field.
                        AppStoreViewModel.this.appPageResult.setValue(appPageResult);
                    }
                });
    }

    public void loadPreInstallCount() {
        String token = UserInfoManager.getInstance().getToken();
        // Sends only the token, with no body.
        api.getPreInstallCount(token)
                .subscribe(new ResultsObserver<String>() {
                    @Override
                    public void showError(int code, String error) {
                        // Dismisses any open WaitDialog even though this method does not show one,
                        // and leaves the stored count as it was.
                        WaitDialog.dismiss();
                    }

                    @Override
                    public void onSuccess(String preInstallCount) {
                        WaitDialog.dismiss();
                        // Stored as a string under the key preInstallCount, so readers get it from
                        // preferences rather than from a LiveData field.
                        PreferenceUtils.putString("preInstallCount",preInstallCount);
                    }
                });
    }

    /**
     * Same body as loadAppPage minus tagSid, but sent to the team application endpoint and
     * published to searchResult.
     */
    public void searchAppPage(String name, boolean preinstalledFlag, int pageNo, int pageSize,String ctrId) {
        Map<String, Object> map = new HashMap<>();
        map.put("name", name);
        map.put("preinstalledFlag", preinstalledFlag);
        map.put("pageNo", pageNo);
        map.put("pageSize", pageSize);
        if (!TextUtils.isEmpty(ctrId)){
            map.put("ctrId",ctrId);
        }
        String token = UserInfoManager.getInstance().getToken();
        api.getTeamApplicationPage(token, ApiClient.mapToRequestBody(map))
                .subscribe(new ResultsObserver<AppPageResult>() {
                    @Override
                    public void showError(int code, String error) {
                        Logger.log("cccccc", "getAccountPage-onFailError-------------->" + error);
                    }

                    @Override
                    public void onSuccess(AppPageResult appPageResult) {
                        AppStoreViewModel.this.searchResult.setValue(appPageResult);
                    }
                });
    }

    public void installApps(String md5, List<String> ctrIds) {
        // Shown before the request and dismissed in both callbacks, so it closes on success and on
        // failure.
        WaitDialog.show("");
        Map<String, Object> map = new HashMap<>();
        map.put("md5", md5);
        // md5 picks the package and ctrIdList the target containers, so one request covers the
        // whole list.
        map.put("ctrIdList", ctrIds);
        String token = UserInfoManager.getInstance().getToken();
        api.installPkg(token, ApiClient.mapToRequestBody(map))
                .subscribe(new ResultsObserver<String>() {
                    @Override
                    public void showError(int code, String error) {
                        WaitDialog.dismiss();
                        // The server's error text is shown to the user as well as logged, and
                        // installResult is not set.
                        Toaster.show(error);
                        Logger.log("cccccc", "getAccountPage-onFailError-------------->" + error);
                    }

                    @Override
                    public void onSuccess(String s) {
                        WaitDialog.dismiss();
                        installResult.setValue(s);
                    }
                });
    }

    /**
     * Same flow as installApps, with the reply published to startResult.
     */
    public void startApps(String md5, List<String> ctrIds) {
        WaitDialog.show("");
        Map<String, Object> map = new HashMap<>();
        map.put("md5", md5);
        map.put("ctrIdList", ctrIds);
        String token = UserInfoManager.getInstance().getToken();
        // The sheet's type 4 (batch_start).
        api.startApp(token, ApiClient.mapToRequestBody(map))
                .subscribe(new ResultsObserver<String>() {
                    @Override
                    public void showError(int code, String error) {
                        WaitDialog.dismiss();
                        Toaster.show(error);
                        Logger.log("cccccc", "getAccountPage-onFailError-------------->" + error);
                    }

                    @Override
                    public void onSuccess(String s) {
                        WaitDialog.dismiss();
                        startResult.setValue(s);
                    }
                });
    }

    /**
     * Same flow as installApps, with the reply published to stopResult.
     */
    public void stopApps(String md5, List<String> ctrIds) {
        WaitDialog.show("");
        Map<String, Object> map = new HashMap<>();
        map.put("md5", md5);
        map.put("ctrIdList", ctrIds);
        String token = UserInfoManager.getInstance().getToken();
        // The sheet's type 5 (batch_stop).
        api.stopApp(token, ApiClient.mapToRequestBody(map))
                .subscribe(new ResultsObserver<String>() {
                    @Override
                    public void showError(int code, String error) {
                        WaitDialog.dismiss();
                        Toaster.show(error);
                        Logger.log("cccccc", "getAccountPage-onFailError-------------->" + error);
                    }

                    @Override
                    public void onSuccess(String s) {
                        WaitDialog.dismiss();
                        stopResult.setValue(s);
                    }
                });
    }

    /**
     * Same flow as installApps, with the reply published to uninstallResult.
     */
    public void uninstallApps(String md5, List<String> ctrIds) {
        WaitDialog.show("");
        Map<String, Object> map = new HashMap<>();
        map.put("md5", md5);
        map.put("ctrIdList", ctrIds);
        String token = UserInfoManager.getInstance().getToken();
        // The sheet's type 3 (batch_uninstaller) and the one-phone confirm on an installed app;
        // the fragments then mark the app not installed.
        api.uninstallApp(token, ApiClient.mapToRequestBody(map))
                .subscribe(new ResultsObserver<String>() {
                    @Override
                    public void showError(int code, String error) {
                        WaitDialog.dismiss();
                        Toaster.show(error);
                        Logger.log("cccccc", "getAccountPage-onFailError-------------->" + error);
                    }

                    @Override
                    public void onSuccess(String s) {
                        WaitDialog.dismiss();
                        uninstallResult.setValue(s);
                    }
                });
    }

    /**
     * Sends only the sid and publishes the reply to preinstalledFlagResult.
     */
    public void updatePreinstalledFlag(String sid) {
        WaitDialog.show("");
        Map<String, Object> map = new HashMap<>();
        map.put("sid", sid);
        String token = UserInfoManager.getInstance().getToken();
        api.updatePreinstalledFlag(token, ApiClient.mapToRequestBody(map))
                .subscribe(new ResultsObserver<String>() {
                    @Override
                    public void showError(int code, String error) {
                        WaitDialog.dismiss();
                        Toaster.show(error);
                        Logger.log("cccccc", "getAccountPage-onFailError-------------->" + error);
                    }

                    @Override
                    public void onSuccess(String s) {
                        WaitDialog.dismiss();
                        preinstalledFlagResult.setValue(s);
                    }
                });
    }
}
