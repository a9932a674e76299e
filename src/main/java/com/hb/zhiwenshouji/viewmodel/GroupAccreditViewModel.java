/*
 * Loads the user's group list: loadUserGroups requests one fixed page through
 * GroupAccreditApi.pageWebRole with the current token and publishes the page bean to
 * groupAccreditPage. Failures are logged only, with no toast.
 */
package com.hb.zhiwenshouji.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;

import com.hb.common.livedata.SingleLiveData;
import com.hb.common.viewmodel.BaseViewModel;
import com.hb.zhiwenshouji.bean.cloudphone.UserGroupAccreditPageBean;

import app.api.GroupAccreditApi;

import app.util.UserInfoManager;

import java.util.HashMap;
import java.util.Map;

import app.net.ApiClient;
import app.net.ResultsObserver;

import log.Logger;

public class GroupAccreditViewModel extends BaseViewModel<GroupAccreditApi> {

    public SingleLiveData<String> groupMessage = new SingleLiveData<>();
    public SingleLiveData<UserGroupAccreditPageBean> groupAccreditPage = new SingleLiveData<>();

    public GroupAccreditViewModel(@NonNull Application application) {
        super(application);
        api = new GroupAccreditApi();
    }

    /**
     * 获取个人分组
     */
    public void loadUserGroups() {
        Map<String, Object> params = new HashMap<>();
        // pageNo 1 with pageSize 100 is fixed; this method never asks for a second page.
        params.put("pageNo", 1);
        params.put("pageSize", 100);

        String token = UserInfoManager.getInstance().getToken();
        api.pageWebRole(token,ApiClient.mapToRequestBody(params))
                .subscribe(new ResultsObserver<UserGroupAccreditPageBean>() {
                    @Override
                    public void showError(int code, String errMessage) {

                        // On failure groupAccreditPage is not set, so observers receive nothing
                        // for this call.
                        Logger.log("cccccc","getUserGroupList-onFailError-------------->" + errMessage);
                    }

                    @Override
                    public void onSuccess(UserGroupAccreditPageBean accreditPage) {
                        Logger.log("cccccc","getUserGroupList-onSuccessResult-------------->" );
                        groupAccreditPage.setValue(accreditPage);
                    }

                });
    }

}
