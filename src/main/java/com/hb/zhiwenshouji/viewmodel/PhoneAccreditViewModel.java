/*
 * Grants access on a single cloud phone container through ContainerControlApi, either to a list of
 * accounts or to a role. Both methods wrap the container id in a one-element sid array and send
 * the token separately. On success each sets its own SingleLiveData field with the server's
 * string. Failures are only logged, so observers get no value when a grant fails.
 */
package com.hb.zhiwenshouji.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;

import com.hb.common.livedata.SingleLiveData;
import com.hb.common.viewmodel.BaseViewModel;

import app.api.ContainerControlApi;

import app.util.UserInfoManager;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.net.ResultsObserver;
import app.net.ApiClient;

import log.Logger;

/**
 * 云手机授权管理 ViewModel
 */
public class PhoneAccreditViewModel extends BaseViewModel<ContainerControlApi> {


    // 存储容器角色授权结果
    public SingleLiveData<String> containerRoleResult = new SingleLiveData<>();
    // 存储账号授权结果
    public SingleLiveData<String> accountAuthResult = new SingleLiveData<>();

    public PhoneAccreditViewModel(@NonNull Application application) {
        super(application);
        api = new ContainerControlApi();
    }


    // 批量授权账号
    public void authorizeAccounts( List<String> accountId,String ctrIdList) {

        Map<String, Object> params = new HashMap<>();
        // A null list throws NullPointerException here before any request is made. An empty list
        // is sent as an empty array.
        params.put("accountId", accountId.toArray(new String[0])); // 转换为数组
        // ctrIdList is a single String. Wrapping it gives a one-element sid array, the same shape
        // authorizeContainerRole sends.
        params.put("sid", new String[]{ctrIdList}); // 单容器ID数组
        String token = UserInfoManager.getInstance().getToken();

        api.accountBatchAuth(token,ApiClient.mapToRequestBody(params)).subscribe(new ResultsObserver<String>() {
            @Override
            public void showError(int code, String msg) {
                Logger.log("cccccc", "accountBatchAuth-onFailError-------------->" + msg);
            }

            @Override
            public void onSuccess(String result) {
                Logger.log("cccccc", "accountBatchAuth-onSuccessResult-------------->" );
                accountAuthResult.setValue(result);
            }
        });
    }

    // 授权容器角色
    public void authorizeContainerRole(String roleSId, String ctrlId) {

        Map<String, Object> params = new HashMap<>();
        // The role id goes out as a single value under roleSId, while the container still goes as
        // an array.
        params.put("roleSId", roleSId);
        params.put("sid", new String[]{ctrlId});
        String token = UserInfoManager.getInstance().getToken();

        api.containerRoleAuth(token,ApiClient.mapToRequestBody(params)).subscribe(new ResultsObserver<String>() {
            @Override
            public void showError(int code, String msg) {
                Logger.log("cccccc", "containerRoleAuth-onFailError-------------->" + msg);
            }

            @Override
            public void onSuccess(String result) {
                Logger.log("cccccc", "containerRoleAuth-onSuccessResult-------------->" );
                containerRoleResult.setValue(result);
            }
        });
    }



}
