/*
 * Submits a fault report for one or more cloud phone containers through ContainerRebootApi.
 * submitProblemReport packs the problem type, container ids, attachments and three step texts into
 * one request body and shows a DialogX wait dialog. On success it sets the server's string on
 * submitResult. On failure it closes the dialog and shows the message with Toaster.
 */
package com.hb.zhiwenshouji.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;

import com.hb.common.livedata.SingleLiveData;
import com.hb.common.viewmodel.BaseViewModel;
import com.hb.zhiwenshouji.bean.cloudphone.FaultReportsBean;
import com.hjq.toast.Toaster;
import com.kongzue.dialogx.dialogs.WaitDialog;

import app.api.ContainerRebootApi;

import app.util.UserInfoManager;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.net.ResultsObserver;
import app.net.ApiClient;

import log.Logger;

public class PhoneProblemSendViewModel extends BaseViewModel<ContainerRebootApi> {

    // 存储提交问题报告的结果
    public SingleLiveData<String> submitResult = new SingleLiveData<>();


    public PhoneProblemSendViewModel(@NonNull Application application) {
        super(application);
        api = new ContainerRebootApi();
    }

    // 提交问题报告
    public void submitProblemReport(String problemType,
                                    List<String> selectedContainers,
                                    List<FaultReportsBean> reportFiles,
                                    String step1,
                                    String step2,
                                    String step3) {
        WaitDialog.show("");
        Map<String, Object> params = new HashMap<>();
        // The problem type is sent under the ctrName key.
        params.put("ctrName", problemType);
        // Both lists are put into the map as list objects, so how they appear in the body depends
        // on ApiClient.mapToRequestBody.
        params.put("ctrIdList", selectedContainers); // 问题容器ID列表
        params.put("attachmentList", reportFiles); // 附件列表
        // The three step texts are sent as given. Null or empty strings are not checked.
        params.put("step1", step1);
        params.put("step2", step2);
        params.put("step3", step3);


        String token = UserInfoManager.getInstance().getToken();


        api.createFaultReport(token, ApiClient.mapToRequestBody(params)).subscribe(new ResultsObserver<String>() {
            @Override
            public void showError(int code, String msg) {
                Logger.log("cccccc", "create-onFailError-------------->" + msg);
               WaitDialog.dismiss();
               Toaster.show(msg);
            }

            @Override
            public void onSuccess(String result) {
               WaitDialog.dismiss();
                Logger.log("cccccc", "create-onSuccessResult-------------->" );
                submitResult.setValue(result);
            }
        });
    }


}
