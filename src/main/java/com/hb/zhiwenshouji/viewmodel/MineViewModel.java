/*
 * Loads the signed-in user's profile, cloud account info and unread notice count through a
 * CloudInfoApi built in the constructor. Each of the three methods reads the current token from
 * UserInfoManager and starts its request. On success it writes the response into the matching
 * SingleLiveData field for the UI to observe. Failures are only logged, so the matching field
 * receives no value when a request fails. The three requests do not depend on each other and may
 * be called in any order.
 */
package com.hb.zhiwenshouji.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;

import com.hb.common.livedata.SingleLiveData;
import com.hb.common.viewmodel.BaseViewModel;
import com.hb.zhiwenshouji.bean.login.UserInfoBean;
import com.hb.zhiwenshouji.bean.mine.CloudInfoBean;

import app.api.CloudInfoApi;

import app.util.UserInfoManager;

import app.net.ResultsObserver;

import log.Logger;

public class MineViewModel extends BaseViewModel<CloudInfoApi> {

    public SingleLiveData<UserInfoBean> userInfo = new SingleLiveData<>();
    public SingleLiveData<Integer> unreadCount = new SingleLiveData<>();
    public SingleLiveData<CloudInfoBean> cloudInfo = new SingleLiveData<>();

    public MineViewModel(@NonNull Application application) {
        super(application);
        api  = new CloudInfoApi();
    }

    public void getCloudInfo(){
        // The token is read on every call rather than cached, so a login change between calls is
        // picked up by the next request.
        String token = UserInfoManager.getInstance().getToken();
        api.getCloudInfo(token).subscribe(new ResultsObserver<CloudInfoBean>() {
            @Override
            public void showError(int code,String msg) {
                // The failure is only logged, so cloudInfo is not updated.
                Logger.log("cccccc", "getCloudInfo-onFailError-------------->" + msg);
            }

            @Override
            public void onSuccess(CloudInfoBean cloudInfoBean) {
                Logger.log("cccccc", "getCloudInfo-onSuccessResult-------------->" );
            cloudInfo.setValue(cloudInfoBean);

            }
        });
    }

    public void getUserInfo(){
        String token = UserInfoManager.getInstance().getToken();
        api.getUserInfo(token).subscribe(new ResultsObserver<UserInfoBean>() {
            @Override
            public void showError(int code,String msg) {
                Logger.log("cccccc", "getUserInfo-onFailError-------------->" + msg);
            }

            @Override
            public void onSuccess(UserInfoBean userInfoBean) {
                // A null body is ignored: nothing is saved and userInfo is not updated.
                if(userInfoBean!=null){
                    Logger.log("cccccc", "getUserInfo-onSuccessResult-------------->" + userInfoBean.getEmail() + "---" + userInfoBean.getMobile());
                    // The bean is saved before userInfo is set, so the copy held by
                    // UserInfoManager is already current when observers of userInfo are notified.
                    UserInfoManager.getInstance().saveUserInfo(userInfoBean);
                    userInfo.setValue(userInfoBean);
                }
            }
        });
    }

    public void getUnreadCount(){
        String token = UserInfoManager.getInstance().getToken();

        api.getUnreadNoticeCount(token).subscribe(new ResultsObserver<Integer>() {
            @Override
            public void showError(int code,String msg) {
                Logger.log("cccccc", "unreadCount-onFailError-------------->" + msg);
            }

            @Override
            public void onSuccess(Integer unreadCount1) {
                Logger.log("cccccc", "unreadCount-onSuccessResult-------------->" );
              unreadCount.setValue(unreadCount1);

            }
        });
    }




}
