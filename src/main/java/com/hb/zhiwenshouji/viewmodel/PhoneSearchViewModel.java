/*
 * Requests the container list through the getAllContainer endpoint of ContainerListApi and sets
 * the result on containerList. Failures are only logged, leaving containerList unset.
 */
package com.hb.zhiwenshouji.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;

import com.hb.common.livedata.SingleLiveData;
import com.hb.common.viewmodel.BaseViewModel;
import com.hb.zhiwenshouji.bean.cloudphone.ContainerBean;
import com.kongzue.dialogx.dialogs.WaitDialog;

import app.api.ContainerListApi;

import app.util.UserInfoManager;

import java.util.HashMap;
import java.util.List;

import app.net.ResultsObserver;
import app.net.ApiClient;

import log.Logger;

public class PhoneSearchViewModel extends BaseViewModel<ContainerListApi> {

    public SingleLiveData<List<ContainerBean>> containerList  = new SingleLiveData<>();


    public PhoneSearchViewModel(@NonNull Application application) {
        super(application);
        api  = new ContainerListApi();

    }


    public void getAllContainers() {

        // The body is an empty map, so this request sends no filters or paging.
        HashMap<String, Object> params = new HashMap<>();

        String token = UserInfoManager.getInstance().getToken();

        api.getAllContainer(token,ApiClient.mapToRequestBody(params)).subscribe(new ResultsObserver<List<ContainerBean>>() {
            @Override
            public void showError(int code, String msg) {
                Logger.log("cccccc", "getAllContainer-onFailError-------------->" + msg);
               // Both outcomes close the DialogX wait dialog, which this method does not open
               // itself.
               WaitDialog.dismiss();
            }

            @Override
            public void onSuccess(List<ContainerBean> result) {
               WaitDialog.dismiss();
                Logger.log("cccccc", "getAllContainer-onSuccessResult-------------->" );
               containerList.setValue(result);
            }
        });
    }
}
