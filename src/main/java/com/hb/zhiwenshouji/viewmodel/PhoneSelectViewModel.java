/*
 * Loads the container group tree through GroupTreeApi and sets it on groupTree. The request sends
 * only the token. Failures are only logged, leaving groupTree unset.
 */
package com.hb.zhiwenshouji.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;

import com.hb.common.livedata.SingleLiveData;
import com.hb.common.viewmodel.BaseViewModel;
import com.hb.zhiwenshouji.bean.cloudphone.GroupTreeBean;

import app.api.GroupTreeApi;

import app.util.UserInfoManager;

import java.util.List;

import app.net.ResultsObserver;

import log.Logger;

public class PhoneSelectViewModel extends BaseViewModel<GroupTreeApi> {


    // 存储分组树数据
    public SingleLiveData<List<GroupTreeBean>> groupTree = new SingleLiveData<>();


    public PhoneSelectViewModel(@NonNull Application application) {
        super(application);
        api = new GroupTreeApi();
    }



    // 获取容器分组树
    public void getGroupTree() {

        String token = UserInfoManager.getInstance().getToken();

        // No body is built; the token is the only input sent.
        api.getGroupTree(token).subscribe(new ResultsObserver<List<GroupTreeBean>>() {
            @Override
            public void showError(int code, String msg) {
                Logger.log("cccccc", "getGroupTree-onFailError-------------->" + msg);
            }

            @Override
            public void onSuccess(List<GroupTreeBean> result) {
                Logger.log("cccccc", "getGroupTree-onSuccessResult-------------->" );
               // The whole list is set as returned, including when it is empty.
               groupTree.setValue(result);
            }
        });
    }



}
