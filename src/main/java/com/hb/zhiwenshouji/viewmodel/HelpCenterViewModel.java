/*
 * Loads help-center FAQ content: loadHelpCenterList fetches the list of entries and
 * loadHelpCenterDetail fetches one entry by id, each through HelpCenterApi with the current token.
 * Results go to helpCenterList and helpCenterDetail; failures of either call show the server
 * message as a toast. Neither call shows a wait dialog, and the detail call takes its id as an
 * argument and reads no state set by the list call.
 */
package com.hb.zhiwenshouji.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;

import com.hb.common.livedata.SingleLiveData;
import com.hb.common.viewmodel.BaseViewModel;
import com.hb.zhiwenshouji.bean.mine.help.HelpCenterBean;
import com.hb.zhiwenshouji.bean.mine.help.HelpCenterGetBean;
import com.hjq.toast.Toaster;

import app.api.HelpCenterApi;

import app.util.UserInfoManager;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.net.ApiClient;
import app.net.ResultsObserver;

public class HelpCenterViewModel extends BaseViewModel<HelpCenterApi> {

    public SingleLiveData<List<HelpCenterBean>> helpCenterList = new SingleLiveData<>();
    public SingleLiveData<HelpCenterGetBean> helpCenterDetail = new SingleLiveData<>();


    public HelpCenterViewModel(@NonNull Application application) {
        super(application);
        api = new HelpCenterApi();
    }

    public void loadHelpCenterDetail(String contactId) {
        String token = UserInfoManager.getInstance().getToken();
        Map<String, Object> params = new HashMap<>();
        // The id passed as contactId is sent under the key sid.
        params.put("sid", contactId);

        api.getFaq(token,ApiClient.mapToRequestBody(params))
                .subscribe(new ResultsObserver<HelpCenterGetBean>() {
                    @Override
                    public void showError(int code, String errMessage) {
                        Toaster.show( errMessage);
                    }

                    @Override
                    public void onSuccess(HelpCenterGetBean category) {
                        helpCenterDetail.setValue(category);
                    }

                });
    }

    public void loadHelpCenterList() {

        String token = UserInfoManager.getInstance().getToken();
        // The list endpoint is called with an empty map as its body.
        HashMap<String, Object> params = new HashMap<>();
        api.getFaqList(token,ApiClient.mapToRequestBody(params))
                .subscribe(new ResultsObserver<List<HelpCenterBean>>() {
                    @Override
                    public void showError(int code, String errMessage) {
                        Toaster.show(errMessage);
                    }

                    @Override
                    public void onSuccess(List<HelpCenterBean> categories) {
                        // The list is published as received; no sorting or filtering is applied
                        // here.
                        helpCenterList.setValue(categories);
                    }

                });
    }
}
