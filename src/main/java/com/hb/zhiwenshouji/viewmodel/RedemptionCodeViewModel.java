/*
 * Each public method reads the current token, builds a CdKeyApi request and subscribes, posting
 * the reply to one live-data field. Requests with parameters first put them in a key map and
 * convert it with ApiClient.mapToRequestBody. Most failures are toasted. The two check requests
 * post their message to cdkeyError instead, and loadRedemptionSkuResourceList only logs. Only
 * redeemCdKeys and checkRenewalCdKeys show a WaitDialog. loadCdKeyDetail, loadCdKeyRecords,
 * renewCdKeys and checkCdKeys dismiss one without showing it, so any dialog for those calls must
 * be shown by the caller.
 */
package com.hb.zhiwenshouji.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;

import com.hb.common.livedata.SingleLiveData;
import com.hb.common.viewmodel.BaseViewModel;
import com.hb.zhiwenshouji.bean.cloudphone.SkuResourceListBean;
import com.hb.zhiwenshouji.bean.cloudphonebuy.ContainerPackageResult;
import com.hb.zhiwenshouji.bean.mine.CheckCreateCdkeyBean;
import com.hb.zhiwenshouji.bean.redemption_code.CdKeyDetailBean;
import com.hb.zhiwenshouji.bean.redemption_code.CdKeyRecordResult;
import com.hjq.toast.Toaster;
import com.kongzue.dialogx.dialogs.WaitDialog;

import app.api.CdKeyApi;

import app.util.UserInfoManager;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.net.ResultsObserver;
import app.net.ApiClient;

import log.Logger;

/**
 * Redeems, checks and renews CD keys, and loads records, details, packages and SKUs for them.
 */
public class RedemptionCodeViewModel extends BaseViewModel<CdKeyApi> {
    /**
     * Filled only by loadRedemptionSkuResourceList.
     */
    public SingleLiveData<List<SkuResourceListBean>> skuResourceList = new SingleLiveData<>();
    /**
     * Receives the String reply of redeemCdKeys.
     */
    public SingleLiveData<String> redeemResult = new SingleLiveData<>();
    public SingleLiveData<CdKeyRecordResult> cdKeyRecordResult = new SingleLiveData<>();
    public SingleLiveData<CdKeyDetailBean> cdKeyDetail = new SingleLiveData<>();
    public SingleLiveData<String> cdKeyRenewResult = new SingleLiveData<>();
    /**
     * List result of checkCdKeys. It is distinct from the single checkCdkeyResult of
     * checkRenewalCdKeys.
     */
    public SingleLiveData<List<CheckCreateCdkeyBean>> checkCdkeyList = new SingleLiveData<>();
    public SingleLiveData<String> cdkeyError = new SingleLiveData<>();
    /**
     * Packages for one SKU code, from loadContainerPackageByCode.
     */
    public SingleLiveData<ContainerPackageResult> cdkeyPackageResult = new SingleLiveData<>();
    public SingleLiveData<CheckCreateCdkeyBean> checkCdkeyResult = new SingleLiveData<>();
    public SingleLiveData<String> cdkeyMessage = new SingleLiveData<>();

    public RedemptionCodeViewModel(@NonNull Application application) {
        super(application);
        api = new CdKeyApi();
    }

    /**
     * cdkey is passed straight to getCdKeyDetail as its own argument, not inside a body map. Both
     * callbacks dismiss a WaitDialog that this method never shows.
     */
    public void loadCdKeyDetail(String cdkey) {
        String token = UserInfoManager.getInstance().getToken();
        api.getCdKeyDetail(token, cdkey)
                .subscribe(new ResultsObserver<CdKeyDetailBean>() {
                    @Override
                    public void showError(int errorCode, String errorMessage) {
                        WaitDialog.dismiss();
                        Toaster.show(errorMessage);
                    }

                    @Override
                    public void onSuccess(CdKeyDetailBean result) {
                        WaitDialog.dismiss();
                        cdKeyDetail.setValue(result);
                    }
                });
    }


    /**
     * The list goes out as is under "cdkList". The dialog shown here is dismissed on both the
     * success and the failure path.
     */
    public void redeemCdKeys(List<String> cdkList) {
        WaitDialog.show("");
        Map<String, Object> maps = new HashMap<>();
        maps.put("cdkList", cdkList);

        String token = UserInfoManager.getInstance().getToken();
        api.exchangeCdkey(token, ApiClient.mapToRequestBody(maps))
                .subscribe(new ResultsObserver<String>() {
                    @Override
                    public void showError(int errorCode, String errorMessage) {
                        WaitDialog.dismiss();
                        Toaster.show(errorMessage);
                    }

                    @Override
                    public void onSuccess(String s) {
                        WaitDialog.dismiss();
                        redeemResult.setValue(s);
                    }
                });
    }

    /**
     * pageIndex is sent unchanged as "pageNo", with no conversion between zero-based and one-based
     * numbering. Each reply replaces cdKeyRecordResult with a single page, so joining pages
     * together is up to the observer.
     */
    public void loadCdKeyRecords(int pageIndex, int pageSize) {
        Map<String, Object> maps = new HashMap<>();
        maps.put("pageNo", pageIndex);
        maps.put("pageSize", pageSize);

        String token = UserInfoManager.getInstance().getToken();
        api.getCdKeyRecordPage(token, ApiClient.mapToRequestBody(maps))
                .subscribe(new ResultsObserver<CdKeyRecordResult>() {
                    @Override
                    public void showError(int errorCode, String errorMessage) {
                        WaitDialog.dismiss();
                        Toaster.show(errorMessage);
                    }

                    @Override
                    public void onSuccess(CdKeyRecordResult result) {
                        WaitDialog.dismiss();
                        cdKeyRecordResult.setValue(result);
                    }
                });
    }

    /**
     * Sent through renewCdkey, and the String reply lands in cdKeyRenewResult. Takes the same
     * four fields as checkRenewalCdKeys but shows no WaitDialog of its own.
     */
    public void renewCdKeys(List<String> cdkList, List<String> containerList, String skuCode, int periodCount) {
        // containerList goes out under "containerSids" and periodCount under "period", the same
        // keys checkRenewalCdKeys uses. This lets one set of values be checked first and then
        // renewed.
        Map<String, Object> maps = new HashMap<>();
        maps.put("cdkList", cdkList);
        maps.put("containerSids", containerList);
        maps.put("skuCode", skuCode);
        maps.put("period", periodCount);

        String token = UserInfoManager.getInstance().getToken();
        api.renewCdkey(token, ApiClient.mapToRequestBody(maps))
                .subscribe(new ResultsObserver<String>() {
                    @Override
                    public void showError(int errorCode, String errorMessage) {
                        WaitDialog.dismiss();
                        Toaster.show(errorMessage);
                    }

                    @Override
                    public void onSuccess(String s) {
                        WaitDialog.dismiss();
                        cdKeyRenewResult.setValue(s);
                    }
                });
    }

    /**
     * checkCdKeys and checkRenewalCdKeys both report failure through cdkeyError, so an observer
     * cannot tell which request failed.
     */
    public void checkCdKeys(List<String> cdkList) {
        // Shows no WaitDialog of its own, but dismisses one on both paths.
        Map<String, Object> maps = new HashMap<>();
        maps.put("cdkList", cdkList);

        String token = UserInfoManager.getInstance().getToken();
        api.checkCreateCdkey(token, ApiClient.mapToRequestBody(maps))
                .subscribe(new ResultsObserver<List<CheckCreateCdkeyBean>>() {
                    @Override
                    public void showError(int errorCode, String errorMessage) {
                        WaitDialog.dismiss();
                        cdkeyError.setValue(errorMessage);
                    }

                    @Override
                    public void onSuccess(List<CheckCreateCdkeyBean> result) {
                        WaitDialog.dismiss();
                        checkCdkeyList.setValue(result);
                    }
                });
    }

    /**
     * Sent through checkRenewalCdkey, and the reply lands in checkCdkeyResult. Shows its own WaitDialog,
     * and both paths dismiss it.
     */
    public void checkRenewalCdKeys(List<String> cdkList, List<String> containerSids, String skuCode, int period) {
        // The dialog with an empty message is shown before the map is built, so it is up while the
        // request is prepared and sent.
        WaitDialog.show("");
        Map<String, Object> maps = new HashMap<>();
        maps.put("cdkList", cdkList);
        maps.put("containerSids", containerSids);
        maps.put("skuCode", skuCode);
        maps.put("period", period);

        String token = UserInfoManager.getInstance().getToken();
        api.checkRenewalCdkey(token, ApiClient.mapToRequestBody(maps))
                .subscribe(new ResultsObserver<CheckCreateCdkeyBean>() {
                    @Override
                    public void showError(int errorCode, String errorMessage) {
                        WaitDialog.dismiss();
                        cdkeyError.setValue(errorMessage);
                    }

                    @Override
                    public void onSuccess(CheckCreateCdkeyBean result) {
                        WaitDialog.dismiss();
                        checkCdkeyResult.setValue(result);
                    }
                });
    }

    /**
     * Uses the same "code" key as PhoneVipViewModel.loadContainerPackageList, but through
     * CdKeyApi, with no WaitDialog handling. The reply goes to cdkeyPackageResult.
     */
    public void loadContainerPackageByCode(String skuCode) {
        Map<String, Object> maps = new HashMap<>();
        maps.put("code", skuCode);

        String token = UserInfoManager.getInstance().getToken();
        api.getContainerPackageList(token, ApiClient.mapToRequestBody(maps))
                .subscribe(new ResultsObserver<ContainerPackageResult>() {
                    @Override
                    public void showError(int errorCode, String errorMessage) {
                        Toaster.show(errorMessage);
                    }

                    @Override
                    public void onSuccess(ContainerPackageResult result) {
                        cdkeyPackageResult.setValue(result);
                    }
                });
    }

    /**
     * Failures are only logged, so skuResourceList keeps its previous value. The reply is typed as
     * a List here, while PhoneVipViewModel types the same call as an ArrayList.
     */
    public void loadRedemptionSkuResourceList() {
        String token = UserInfoManager.getInstance().getToken();
        api.getSkuResourceList(token)
                .subscribe(new ResultsObserver<List<SkuResourceListBean>>() {
                    @Override
                    public void showError(int errorCode, String errorMessage) {
                        Logger.log("cccccc", "skuResourceList-onFailError-------------->" + errorMessage);
                    }

                    @Override
                    public void onSuccess(List<SkuResourceListBean> result) {
                        Logger.log("cccccc", "skuResourceList-onSuccessResult-------------->");

                        skuResourceList.setValue(result);
                    }
                });
    }
}
