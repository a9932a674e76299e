/*
 * Submits a feedback entry: submitFeedback shows a wait dialog, sends contact, attachments, text
 * and work type with the current token through FeedbackApi, dismisses the dialog in both
 * callbacks, and on success publishes the reply to submitResult; failures are toasted.
 */
package com.hb.zhiwenshouji.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;

import com.hb.common.livedata.SingleLiveData;
import com.hb.common.viewmodel.BaseViewModel;
import com.hjq.toast.Toaster;
import com.kongzue.dialogx.dialogs.WaitDialog;

import app.api.FeedbackApi;

import app.util.UserInfoManager;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.net.ApiClient;
import app.net.ResultsObserver;

import log.Logger;

public class FeedbackViewModel extends BaseViewModel<FeedbackApi> {

    public SingleLiveData<String> submitResult = new SingleLiveData<>();

    public FeedbackViewModel(@NonNull Application application) {
        super(application);
        api = new FeedbackApi();
    }

    public void submitFeedback(String contact, List<String> attachList, String feedback, int workType) {

        WaitDialog.show("");

        Map<String, Object> params = new HashMap<>();
        params.put("contact", contact);
        // The attachList argument is sent under the key attachmentList; the body carries these key
        // names, not the parameter names.
        params.put("attachmentList", attachList);
        params.put("feedback", feedback);
        params.put("workType", workType);

        String token = UserInfoManager.getInstance().getToken();
        api.createFeedback(token,ApiClient.mapToRequestBody(params))
                .subscribe(new ResultsObserver<String>() {
                    @Override
                    public void showError(int code, String errMessage) {
                        Logger.log("cccccc","feedback-onFailError-------------->" + errMessage);
                        // The dialog is dismissed before the toast here, and onSuccess dismisses
                        // it too, so a reply through either callback closes it.
                        WaitDialog.dismiss();
                        Toaster.show(errMessage);
                    }

                    @Override
                    public void onSuccess(String feedback) {
                        WaitDialog.dismiss();
                        Logger.log("cccccc","feedback-onSuccessResult-------------->" );
                        submitResult.setValue(feedback);
                    }

                });
    }

}
