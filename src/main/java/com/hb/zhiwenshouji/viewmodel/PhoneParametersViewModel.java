/*
 * Fetches details for one cloud phone container through ContainerInfoApi and sets them on
 * containerInfo. getContainerInfo takes a ContainerBean and sends only its ctrId plus the current
 * token. It keeps a DialogX wait dialog open until either callback runs. Failures are logged but
 * not shown to the user, and containerInfo is left unset.
 */
package com.hb.zhiwenshouji.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;

import com.hb.common.livedata.SingleLiveData;
import com.hb.common.viewmodel.BaseViewModel;
import com.hb.zhiwenshouji.bean.cloudphone.ContainerBean;
import com.hb.zhiwenshouji.bean.cloudphone.ContainerInfoBean;
import com.kongzue.dialogx.dialogs.WaitDialog;

import app.api.ContainerInfoApi;

import app.util.UserInfoManager;

import java.util.HashMap;
import java.util.Map;

import app.net.ResultsObserver;
import app.net.ApiClient;

import log.Logger;

public class PhoneParametersViewModel extends BaseViewModel<ContainerInfoApi> {

    public SingleLiveData<ContainerInfoBean> containerInfo = new SingleLiveData<>();



    public PhoneParametersViewModel(@NonNull Application application) {
        super(application);
        api  = new ContainerInfoApi();

    }

    // 获取容器详细信息
    public void getContainerInfo(ContainerBean containerBean) {
        WaitDialog.show("");
        Map<String, Object> params = new HashMap<>();
        // Only the ctrId from the bean is sent; no other field of the ContainerBean is used.
        params.put("ctrId", containerBean.getCtrId()); // 容器ID

        String token = UserInfoManager.getInstance().getToken();

        api.getContainerInfo(token,ApiClient.mapToRequestBody(params)).subscribe(new ResultsObserver<ContainerInfoBean>() {
            @Override
            public void showError(int code, String msg) {
                Logger.log("cccccc", "getContainerInfo-onFailError-------------->" + msg);
               // Dismissing on failure stops the dialog from staying on screen. No toast is shown
               // here, unlike the order screens.
               WaitDialog.dismiss();
            }

            @Override
            public void onSuccess(ContainerInfoBean result) {
                Logger.log("cccccc", "getContainerInfo-onSuccessResult-------------->" );
               WaitDialog.dismiss();
               containerInfo.setValue(result);
            }
        });
    }


}
