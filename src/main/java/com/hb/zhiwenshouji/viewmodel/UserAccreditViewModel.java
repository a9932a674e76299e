/*
 * Loads one page of accreditation entries for the current token and publishes it to accreditPage.
 * Failures are only logged, so accreditPage keeps its previous value.
 */
package com.hb.zhiwenshouji.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;

import com.hb.common.livedata.SingleLiveData;
import com.hb.common.viewmodel.BaseViewModel;
import com.hb.zhiwenshouji.bean.cloudphone.UserAccreditPageBean;

import api.AccreditApi;

import app.util.UserInfoManager;

import java.util.HashMap;
import java.util.Map;

import app.net.ResultsObserver;
import app.net.ApiClient;

import log.Logger;

public class UserAccreditViewModel extends BaseViewModel<AccreditApi> {
    public SingleLiveData<UserAccreditPageBean> accreditPage = new SingleLiveData<>();

    public UserAccreditViewModel(@NonNull Application application) {
        super(application);
        api = new AccreditApi();
    }

    public void loadAccreditPage() {
        Map<String, Object> maps = new HashMap<>();
        // The request is fixed at page 1 with a page size of 100. This method has no parameters,
        // so a caller cannot ask for another page.
        maps.put("pageNo", 1);
        maps.put("pageSize", 100);

        String token = UserInfoManager.getInstance().getToken();
        api.getAccountPage(token, ApiClient.mapToRequestBody(maps))
                .subscribe(new ResultsObserver<UserAccreditPageBean>() {
                    @Override
                    public void showError(int errorCode, String errorMessage) {
                        Logger.log("cccccc", "getAccountPage-onFailError-------------->" + errorMessage);
                    }

                    @Override
                    public void onSuccess(UserAccreditPageBean result) {
                        Logger.log("cccccc", "getAccountPage-onSuccessResult-------------->");

                        accreditPage.setValue(result);
                    }
                });
    }
}
