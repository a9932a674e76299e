/*
 * Loads the user's profile and the site contact configuration, each with the stored token. A
 * non-null profile is saved through UserInfoManager before it is posted to userInfo. The
 * configuration is saved through SubstationInfoManager before it is posted to contactConfig. In
 * both cases the store is updated before observers are notified. A profile failure posts the
 * numeric code to userInfoErrorCode, and a configuration failure posts the message to
 * contactConfigError. The two loads share no state and can be called in either order.
 */
package com.hb.zhiwenshouji.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;

import com.hb.common.livedata.SingleLiveData;
import com.hb.common.viewmodel.BaseViewModel;
import com.hb.zhiwenshouji.bean.login.UserInfoBean;
import com.hb.zhiwenshouji.bean.mine.SubstationGetInfoBean;
import com.kongzue.dialogx.dialogs.WaitDialog;

import api.UserInfoApi;

import app.util.UserInfoManager;
import app.util.SubstationInfoManager;

import app.net.ResultsObserver;

import log.Logger;

public class SplashViewModel extends BaseViewModel<UserInfoApi> {
    /**
     * Set only when the reply body is non-null, and only after the profile has been saved.
     */
    public SingleLiveData<UserInfoBean> userInfo = new SingleLiveData<>();
    /**
     * Carries only the numeric error code, so the view can branch on it without parsing text.
     */
    public SingleLiveData<Integer> userInfoErrorCode = new SingleLiveData<>();
    public SingleLiveData<SubstationGetInfoBean> contactConfig = new SingleLiveData<>();
    public SingleLiveData<String> contactConfigError = new SingleLiveData<>();

    public SplashViewModel(@NonNull Application application) {
        super(application);
        api = new UserInfoApi();
    }

    public void loadUserInfo() {
        Logger.log("cccccc", "getUserInfo--------------->");

        String token = UserInfoManager.getInstance().getToken();
        api.getUserInfo(token)
                .subscribe(new ResultsObserver<UserInfoBean>() {
                    @Override
                    public void showError(int errorCode, String errorMessage) {
                        Logger.log("cccccc", "getUserInfo-onFailError-------------->" + errorMessage);
                        WaitDialog.dismiss();
                        userInfoErrorCode.setValue(errorCode);
                    }

                    @Override
                    public void onSuccess(UserInfoBean result) {
                        WaitDialog.dismiss();

                        // A successful reply with a null body still dismisses the dialog, but it
                        // saves nothing and posts nothing. Observers of userInfo and
                        // userInfoErrorCode then receive no value.
                        if(result != null) {
                            Logger.log("cccccc", "getUserInfo-onSuccessResult-------------->" + result.getEmail() + "---" + result.getMobile());

                            UserInfoManager.getInstance().saveUserInfo(result);
                            userInfo.setValue(result);
                        }
                    }
                });
    }

    /**
     * Neither callback touches WaitDialog here, unlike loadUserInfo. The result is saved and
     * posted without a null check.
     */
    public void loadContactConfig() {
        String token = UserInfoManager.getInstance().getToken();
        api.getWebsiteInfo(token)
                .subscribe(new ResultsObserver<SubstationGetInfoBean>() {
                    @Override
                    public void showError(int errorCode, String errorMessage) {
                        Logger.log("cccccc", "getContactConfig-onFailError-------------->" + errorMessage);

                        contactConfigError.setValue(errorMessage);
                    }

                    @Override
                    public void onSuccess(SubstationGetInfoBean result) {
                        Logger.log("cccccc", "getContactConfig-onSuccessResult-------------->");

                        SubstationInfoManager.getInstance().saveSubstationInfo(result);
                        contactConfig.setValue(result);
                    }
                });
    }
}
