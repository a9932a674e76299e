/*
 * Loads pricing data for container purchases: SKU lists, package lists, refresh-count packages and
 * SKU resources, plus prices calculated by the server. Every method reads the current token, makes
 * one CloudPhonePriceApi request and publishes the reply into its own live-data field, so views
 * observe fields rather than receiving return values. Error handling differs by method. Some loads
 * toast the message and some only log it, while the two batch price calls send the message to
 * renewalError or upgradeError. calculateRenewalPrice and calculateUpgradePrice show a WaitDialog
 * themselves. calculatePrice only dismisses one.
 */
package com.hb.zhiwenshouji.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;

import com.hb.common.livedata.SingleLiveData;
import com.hb.common.viewmodel.BaseViewModel;
import com.hb.zhiwenshouji.bean.cloudphone.SkuResourceListBean;
import com.hb.zhiwenshouji.bean.cloudphonebuy.ContainerPackageResult;
import com.hb.zhiwenshouji.bean.cloudphonebuy.ContainerSkuListResult;
import com.hb.zhiwenshouji.bean.cloudphonebuy.PhoneRenewPriceBean;
import com.hb.zhiwenshouji.bean.cloudphonebuy.PriceCalcBean;
import com.hb.zhiwenshouji.bean.cloudphonebuy.RefreshCountPackageListBean;
import com.hb.zhiwenshouji.bean.cloudphonebuy.RenewalPriceBean;
import com.hb.zhiwenshouji.bean.cloudphonebuy.UpgradePriceBean;
import com.hb.zhiwenshouji.bean.cloudphonebuy.containerAllPackageListBean;
import com.hjq.toast.Toaster;
import com.kongzue.dialogx.dialogs.WaitDialog;

import app.api.CloudPhonePriceApi;

import app.util.UserInfoManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.net.ResultsObserver;
import app.net.ApiClient;

import log.Logger;

public class PhoneVipViewModel extends BaseViewModel<CloudPhonePriceApi> {
    /**
     * Filled by loadContainerSkuList. Its failures are toasted and leave this field unchanged.
     */
    public SingleLiveData<ContainerSkuListResult> skuListResult = new SingleLiveData<>();
    /**
     * Filled by loadContainerPackageList with the packages for one SKU code.
     */
    public SingleLiveData<ContainerPackageResult> packageListResult = new SingleLiveData<>();
    /**
     * Filled by calculatePrice with the server-calculated price.
     */
    public SingleLiveData<PriceCalcBean> priceCalcResult = new SingleLiveData<>();
    /**
     * Set by loadRefreshCountPackageList, whose failures are only logged, so an observer may never
     * receive a value.
     */
    public SingleLiveData<RefreshCountPackageListBean> refreshCountResult = new SingleLiveData<>();
    /**
     * Set by loadAllPackageList. On failure nothing is posted and no toast is shown.
     */
    public SingleLiveData<List<containerAllPackageListBean>> allPackageList = new SingleLiveData<>();
    public SingleLiveData<PhoneRenewPriceBean> renewPriceResult = new SingleLiveData<>();
    /**
     * Carries only the error message from calculateRenewalPrice. The success value goes to
     * renewPriceResult.
     */
    public SingleLiveData<String> renewalError = new SingleLiveData<>();
    public SingleLiveData<UpgradePriceBean> upgradePriceResult = new SingleLiveData<>();
    /**
     * Carries only the error message from calculateUpgradePrice. The success value goes to
     * upgradePriceResult.
     */
    public SingleLiveData<String> upgradeError = new SingleLiveData<>();
    /**
     * Written by both loadSkuResourceList and loadNoExpireSkuResourceList. If both requests are in
     * flight, the value set last is the one that remains.
     */
    public SingleLiveData<ArrayList<SkuResourceListBean>> skuResourceListResult = new SingleLiveData<>();

    public PhoneVipViewModel(@NonNull Application application) {
        super(application);
        api = new CloudPhonePriceApi();
    }

    /**
     * Takes no parameters, so the request is selected by the token alone.
     */
    public void loadAllPackageList() {
        String token = UserInfoManager.getInstance().getToken();
        api.getContainerAllPackageList(token)
                .subscribe(new ResultsObserver<List<containerAllPackageListBean>>() {
                    @Override
                    public void showError(int errorCode, String errorMessage) {
                        Logger.log("cccccc", "containerAllPackageList-onFailError-------------->" + errorMessage);

                    }

                    @Override
                    public void onSuccess(List<containerAllPackageListBean> result) {
                        Logger.log("cccccc", "containerAllPackageList-onSuccessResult-------------->");

                        allPackageList.setValue(result);
                    }
                });
    }

    public void loadContainerPackageList(String skuCode) {
        Map<String, Object> paraMap = new HashMap<>();
        // The SKU code is sent under the key "code", not "skuCode".
        paraMap.put("code", skuCode);

        String token = UserInfoManager.getInstance().getToken();
        api.getContainerPackageList(token, ApiClient.mapToRequestBody(paraMap))
                .subscribe(new ResultsObserver<ContainerPackageResult>() {
                    @Override
                    public void showError(int errorCode, String errorMessage) {
                        Logger.log("cccccc", "containerPackageList-onFailError-------------->" + errorMessage);
                        Toaster.show(errorMessage);
                    }

                    @Override
                    public void onSuccess(ContainerPackageResult result) {
                        Logger.log("cccccc", "containerPackageList-onSuccessResult-------------->");
                        packageListResult.setValue(result);
                    }
                });
    }

    /**
     * Takes no parameters. The result goes to skuListResult, and any failure is toasted.
     */
    public void loadContainerSkuList() {
        String token = UserInfoManager.getInstance().getToken();
        api.getContainerSkuList(token)
                .subscribe(new ResultsObserver<ContainerSkuListResult>() {
                    @Override
                    public void showError(int errorCode, String errorMessage) {
                        Logger.log("cccccc", "containerSkuList-onFailError-------------->" + errorMessage);
                        Toaster.show(errorMessage);
                    }

                    @Override
                    public void onSuccess(ContainerSkuListResult result) {
                        Logger.log("cccccc", "containerSkuList-onSuccessResult-------------->");
                        skuListResult.setValue(result);
                    }
                });
    }

    /**
     * Same result field as loadSkuResourceList, but fed from getNoExpireSkuResourceList. Failures are only
     * logged.
     */
    public void loadNoExpireSkuResourceList() {
        String token = UserInfoManager.getInstance().getToken();
        api.getNoExpireSkuResourceList(token)
                .subscribe(new ResultsObserver<ArrayList<SkuResourceListBean>>() {
                    @Override
                    public void showError(int errorCode, String errorMessage) {
                        Logger.log("cccccc", "noExpireSkuResourceList-onFailError-------------->" + errorMessage);
                    }

                    @Override
                    public void onSuccess(ArrayList<SkuResourceListBean> result) {
                        Logger.log("cccccc", "noExpireSkuResourceList-onSuccessResult-------------->");

                        skuResourceListResult.setValue(result);
                    }
                });
    }


    /**
     * The four values go out in one key map, with period sent under "quantity". This method
     * dismisses a WaitDialog on both paths but never shows one, so a dialog the caller showed
     * before calling is closed when the reply arrives.
     */
    public void calculatePrice(String productCode, String skuCode, String packageCode, int period) {
        Map<String, Object> paraMap = new HashMap<>();
        paraMap.put("productCode", productCode);
        paraMap.put("skuCode", skuCode);
        paraMap.put("packageCode", packageCode);
        paraMap.put("quantity", period);

        String token = UserInfoManager.getInstance().getToken();
        api.calcPrice(token, ApiClient.mapToRequestBody(paraMap))
                .subscribe(new ResultsObserver<PriceCalcBean>() {
                    @Override
                    public void showError(int errorCode, String errorMessage) {
                        Logger.log("cccccc", "priceCalc-onFailError-------------->" + errorMessage);
                        // The dismiss runs on failure too, so a dialog the caller showed does not
                        // stay up after an error.
                        WaitDialog.dismiss();
                        Toaster.show(errorMessage);
                    }

                    @Override
                    public void onSuccess(PriceCalcBean result) {
                        Logger.log("cccccc", "priceCalc-onSuccessResult-------------->");
                        WaitDialog.dismiss();
                        // The dialog is dismissed before the value is posted, so observers run
                        // with the dialog already closed.
                        priceCalcResult.setValue(result);
                    }
                });
    }

    /**
     * Failures are only logged and leave refreshCountResult unchanged.
     */
    public void loadRefreshCountPackageList() {
        String token = UserInfoManager.getInstance().getToken();
        api.refreshCountPackageList(token)
                .subscribe(new ResultsObserver<RefreshCountPackageListBean>() {
                    @Override
                    public void showError(int errorCode, String errorMessage) {
                        Logger.log("cccccc", "refreshCountPackageList-onFailError-------------->" + errorMessage);

                    }

                    @Override
                    public void onSuccess(RefreshCountPackageListBean result) {
                        Logger.log("cccccc", "refreshCountPackageList-onSuccessResult-------------->");

                        refreshCountResult.setValue(result);
                    }
                });
    }

    /**
     * The list itself goes to ApiClient.toJsonRequestBody rather than being wrapped in a key map
     * like the other requests. A dialog with an empty message is shown first, and both callbacks
     * dismiss it.
     */
    public void calculateRenewalPrice(List<RenewalPriceBean> list) {
        WaitDialog.show("");

        String token = UserInfoManager.getInstance().getToken();
        api.calcRenewalPrice(token, ApiClient.toJsonRequestBody(list))
                .subscribe(new ResultsObserver<PhoneRenewPriceBean>() {
                    @Override
                    public void showError(int errorCode, String errorMessage) {
                        Logger.log("cccccc", "renewalPrice-onFailError-------------->" + errorMessage);
                        WaitDialog.dismiss();
                        // The message goes to the view rather than to a toast, and the view
                        // decides how to show it.
                        renewalError.setValue(errorMessage);
                    }

                    @Override
                    public void onSuccess(PhoneRenewPriceBean result) {
                        Logger.log("cccccc", "renewalPrice-onSuccessResult-------------->");
                        WaitDialog.dismiss();
                        renewPriceResult.setValue(result);
                    }
                });
    }

    /**
     * The same request shape as loadNoExpireSkuResourceList but through getSkuResourceList.
     * Failures are only logged.
     */
    public void loadSkuResourceList() {
        String token = UserInfoManager.getInstance().getToken();
        api.getSkuResourceList(token)
                .subscribe(new ResultsObserver<ArrayList<SkuResourceListBean>>() {
                    @Override
                    public void showError(int errorCode, String errorMessage) {
                        Logger.log("cccccc", "skuResourceList-onFailError-------------->" + errorMessage);
                    }

                    @Override
                    public void onSuccess(ArrayList<SkuResourceListBean> result) {
                        Logger.log("cccccc", "skuResourceList-onSuccessResult-------------->");

                        skuResourceListResult.setValue(result);
                    }
                });
    }

    /**
     * Takes the same RenewalPriceBean list and JSON body as calculateRenewalPrice, but calls
     * calcUpgradePrice and reports to upgradePriceResult or upgradeError. It shows and dismisses
     * its own WaitDialog in the same way.
     */
    public void calculateUpgradePrice(List<RenewalPriceBean> list) {
        WaitDialog.show("");

        String token = UserInfoManager.getInstance().getToken();
        api.calcUpgradePrice(token, ApiClient.toJsonRequestBody(list))
                .subscribe(new ResultsObserver<UpgradePriceBean>() {
                    @Override
                    public void showError(int errorCode, String errorMessage) {
                        Logger.log("cccccc", "upgradePrice-onFailError-------------->" + errorMessage);
                        WaitDialog.dismiss();
                        upgradeError.setValue(errorMessage);
                    }

                    @Override
                    public void onSuccess(UpgradePriceBean result) {
                        Logger.log("cccccc", "upgradePrice-onSuccessResult-------------->");
                        WaitDialog.dismiss();
                        upgradePriceResult.setValue(result);
                    }
                });
    }
}
