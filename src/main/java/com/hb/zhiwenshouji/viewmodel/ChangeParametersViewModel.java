/*
 * Starts and stops a container's proxy through TeamApi. Both methods show a WaitDialog and send
 * the container id with the user's token; startProxy also sends the proxy address and credentials.
 * Each method dismisses the dialog in either callback and, on success, publishes the server's
 * reply to proxyStartResult or proxyStopResult.
 */
package com.hb.zhiwenshouji.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;

import com.hb.common.livedata.SingleLiveData;
import com.hb.common.viewmodel.BaseViewModel;
import com.hjq.toast.Toaster;
import com.kongzue.dialogx.dialogs.WaitDialog;

import app.api.TeamApi;

import app.util.UserInfoManager;

import java.util.HashMap;
import java.util.Map;

import app.net.ResultsObserver;
import app.net.ApiClient;

import log.Logger;

public class ChangeParametersViewModel extends BaseViewModel<TeamApi> {

    public SingleLiveData<String> proxyStartResult = new SingleLiveData<>();
    public SingleLiveData<String> proxyStopResult = new SingleLiveData<>();

    public ChangeParametersViewModel(@NonNull Application application) {
        super(application);
        // Both methods call api, so it is created here before either can run.
        api = new TeamApi();
    }

    /**
     * All five values go into the body as strings, the port included, with no validation here.
     */
    public void startProxy(String ctrId, String proxyHost, String proxyPort, String userName, String password) {
        WaitDialog.show("");
        Map<String, Object> map = new HashMap<>();
        map.put("ctrId", ctrId);
        map.put("proxyHost", proxyHost);
        map.put("proxyPort", proxyPort);
        map.put("userName", userName);
        map.put("password", password);
        String token = UserInfoManager.getInstance().getToken();
        api.startProxy(token, ApiClient.mapToRequestBody(map))
                .subscribe(new ResultsObserver<String>() {
                    // On failure the error is only logged and the dialog closed, with no toast and
                    // no LiveData update, so observers of proxyStartResult see nothing.
                    @Override
                    public void showError(int code, String error) {
                        Logger.log("cccccc", "startProxy-onFailError-------------->" + error);
                        WaitDialog.dismiss();
                    }

                    @Override
                    public void onSuccess(String s) {
                        Logger.log("cccccc", "startProxy-onSuccessResult-------------->");
                        WaitDialog.dismiss();
                        proxyStartResult.setValue(s);
                    }
                });
    }

    /**
     * Needs only the container id.
     */
    public void stopProxy(String ctrId) {
        WaitDialog.show("");
        Map<String, Object> map = new HashMap<>();
        map.put("ctrId", ctrId);
        String token = UserInfoManager.getInstance().getToken();
        api.stopProxy(token, ApiClient.mapToRequestBody(map))
                .subscribe(new ResultsObserver<String>() {
                    // A failure here also shows the error as a toast, unlike startProxy.
                    @Override
                    public void showError(int code, String error) {
                        Logger.log("cccccc", "stopProxy-onFailError-------------->" + error);
                        WaitDialog.dismiss();
                        Toaster.show(error);
                    }

                    @Override
                    public void onSuccess(String s) {
                        Logger.log("cccccc", "stopProxy-onSuccessResult-------------->");
                        WaitDialog.dismiss();
                        proxyStopResult.setValue(s);
                    }
                });
    }
}
