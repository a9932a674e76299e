/*
 * Sends a verification code by email or SMS, and submits a transfer of a list of sids to another
 * account. Each method builds a key map, turns it into a body with ApiClient.mapToRequestBody,
 * adds the current token from UserInfoManager and subscribes a ResultsObserver. Each reply is
 * posted to a live-data field. Both code senders post to codeSendResult, so an observer cannot
 * tell the email reply from the SMS reply. transferTeam reports through transferResult or
 * transferErrorCode.
 */
package com.hb.zhiwenshouji.viewmodel;

import android.app.Application;
import android.content.Context;

import androidx.annotation.NonNull;

import com.hb.common.livedata.SingleLiveData;
import com.hb.common.viewmodel.BaseViewModel;
import com.hb.zhiwenshouji.R;
import com.hjq.toast.Toaster;

import app.api.ContainerOpsApi;

import app.util.UserInfoManager;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.net.ResultsObserver;
import app.net.ApiClient;

import log.Logger;

public class PhoneTransferViewModel extends BaseViewModel<ContainerOpsApi> {
    /**
     * Receives the String reply of a successful transferTeam call.
     */
    public SingleLiveData<String> transferResult = new SingleLiveData<>();
    /**
     * Set only for the one error code singled out in transferTeam. Every other transfer failure is
     * toasted and leaves this field untouched.
     */
    public SingleLiveData<Integer> transferErrorCode = new SingleLiveData<>();
    /**
     * Written by both sendEmailCode and sendPhoneCode on success. On failure a toast is shown and
     * this field is not written.
     */
    public SingleLiveData<String> codeSendResult = new SingleLiveData<>();

    public PhoneTransferViewModel(@NonNull Application application) {
        super(application);
        // Every request method below goes through this api, so it must be assigned here before any
        // of them runs.
        api = new ContainerOpsApi();
    }

    /**
     * type goes out unchanged under "type". context is read only on failure, to fetch the
     * send_code_fail string for the toast, so it must still have usable resources when the reply
     * arrives.
     */
    public void sendEmailCode(final Context context, int type, String email) {
        Map<String, Object> maps = new HashMap<>();
        maps.put("type", type);
        maps.put("email", email);

        // The token is read at call time, so each request carries whatever token is stored at that
        // moment.
        String token = UserInfoManager.getInstance().getToken();
        api.sendEmail(token, ApiClient.mapToRequestBody(maps))
                .subscribe(new ResultsObserver<String>() {
                    @Override
                    public void showError(int errorCode, String errorMessage) {
                        Logger.log("cccccc", "sendUserEmailCode-onFailError-------------->" + errorMessage);
                        // The toast joins the localized failure text, a full-width colon and the
                        // server message, for example prefix + "：" + errorMessage.
                        Toaster.show(context.getResources().getString(R.string.send_code_fail) + "：" + errorMessage);
                    }

                    @Override
                    public void onSuccess(String s) {
                        Logger.log("cccccc", "sendUserEmailCode-onSuccessResult-------------->" + s);
                        codeSendResult.setValue(s);
                    }
                });
    }

    /**
     * areaCode must not be null, because replace is called on it before the request is built.
     */
    public void sendPhoneCode(final Context context, int type, String phone, String areaCode) {
        Map<String, Object> maps = new HashMap<>();
        maps.put("type", type);
        // Every plus sign is removed, so "+86" goes out as "86" under "areaCode".
        maps.put("areaCode", areaCode.replace("+", ""));
        maps.put("mobile", phone);

        String token = UserInfoManager.getInstance().getToken();
        api.sendSms(token, ApiClient.mapToRequestBody(maps))
                .subscribe(new ResultsObserver<String>() {
                    @Override
                    public void showError(int errorCode, String errorMessage) {
                        Logger.log("cccccc", "sendUserPhoneCode-onFailError-------------->" + errorMessage);
                        Toaster.show(context.getResources().getString(R.string.send_code_fail) + "：" + errorMessage);
                    }

                    @Override
                    public void onSuccess(String s) {
                        Logger.log("cccccc", "sendUserPhoneCode-onSuccessResult-------------->" + s);
                        codeSendResult.setValue(s);
                    }
                });
    }

    /**
     * sids must not be null. It is converted with toArray into a String array under "sids", and an
     * empty list gives an empty array. The code is sent as given under "code".
     */
    public void transferTeam(int type, String code, String account, List<String> sids) {
        Map<String, Object> maps = new HashMap<>();
        maps.put("type", type);
        maps.put("code", code);
        maps.put("account", account);
        maps.put("sids", sids.toArray(new String[]{}));

        String token = UserInfoManager.getInstance().getToken();
        api.transferTeam(token, ApiClient.mapToRequestBody(maps))
                .subscribe(new ResultsObserver<String>() {
                    @Override
                    public void showError(int errorCode, String errorMessage) {
                        Logger.log("cccccc", "transferTeam-onFailError-------------->" + errorMessage);
                        // this error code is passed on to the view instead of being toasted
                        if (errorCode == 1004001014) {
                            transferErrorCode.setValue(errorCode);
                        } else {
                            // The toast shows the server message alone, without the send_code_fail
                            // prefix the code senders add.
                            Toaster.show(errorMessage);
                        }
                    }

                    @Override
                    public void onSuccess(String s) {
                        // The success log omits the reply body, unlike the two code senders.
                        Logger.log("cccccc", "transferTeam-onSuccessResult-------------->");
                        transferResult.setValue(s);
                    }
                });
    }
}
