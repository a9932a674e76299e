/*
 * Runs the cloud-drive screens' server calls: file actions (transfer out, batch delete, push to
 * containers, install), lookups for drive info, file pages and over-capacity pages, and purchase
 * lookups for packages, SKUs and price. Each method builds a parameter map, reads the current
 * token from UserInfoManager, calls CloudPhoneBuyApi, and on success publishes the response into
 * one of the public SingleLiveData fields; errors are shown as toasts. Methods that open a
 * WaitDialog close it in both callbacks. Nothing here cancels an earlier request, so repeated
 * calls each publish their own result when their callback runs.
 */
package com.hb.zhiwenshouji.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;

import com.hb.common.livedata.SingleLiveData;
import com.hb.common.viewmodel.BaseViewModel;
import com.hb.zhiwenshouji.bean.cloudphonebuy.ContainerPackageResult;
import com.hb.zhiwenshouji.bean.cloudphonebuy.ContainerSkuListResult;
import com.hb.zhiwenshouji.bean.cloudphonebuy.PriceCalcBean;
import com.hb.zhiwenshouji.bean.mine.OverCapacityResult;
import com.hb.zhiwenshouji.bean.mine.cloud_drive.CloudDriveBean;
import com.hb.zhiwenshouji.bean.mine.cloud_drive.FilePageResult;
import com.hjq.toast.Toaster;
import com.kongzue.dialogx.dialogs.WaitDialog;

import app.api.CloudPhoneBuyApi;

import app.util.UserInfoManager;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.net.ApiClient;
import app.net.ResultsObserver;

import log.Logger;

public class CloudDriveModelView extends BaseViewModel<CloudPhoneBuyApi> {
    /**
     * Output of loadFilePage; each field below is written by the request method that fills it, and
     * observers subscribe to these fields to receive results.
     */
    public SingleLiveData<FilePageResult> filePageResult = new SingleLiveData<>();
    public SingleLiveData<String> installResult = new SingleLiveData<>();
    public SingleLiveData<String> deleteResult = new SingleLiveData<>();
    public SingleLiveData<String> pushResult = new SingleLiveData<>();
    public SingleLiveData<CloudDriveBean> driveInfo = new SingleLiveData<>();
    public SingleLiveData<ContainerSkuListResult> skuList = new SingleLiveData<>();
    public SingleLiveData<ContainerPackageResult> packageResult = new SingleLiveData<>();
    public SingleLiveData<PriceCalcBean> priceCalc = new SingleLiveData<>();
    public SingleLiveData<Integer> count = new SingleLiveData<>();
    public SingleLiveData<OverCapacityResult> overCapacity = new SingleLiveData<>();
    /**
     * Filled by uploadContainersFiles, the transfer-out call, not by a method named after this
     * field.
     */
    public SingleLiveData<String> transferResult = new SingleLiveData<>();


    /**
     * The api instance created here is used by every request method, so it exists before any of
     * them can be called.
     */
    public CloudDriveModelView(@NonNull Application application) {
        super(application);
        api = new CloudPhoneBuyApi();
    }

    /**
     * 转出文件
     */
    public void uploadContainersFiles(List<String> md5List, String targetPath,List<String> ctrIdList) {

        // Opens the wait dialog for the whole request; showError and onSuccess each dismiss it, so
        // any new callback path must also dismiss or the dialog stays up.
        WaitDialog.show("");

        // The map keys are the field names handed to mapToRequestBody; md5List names the files and
        // ctrIdList the target containers.
        Map<String, Object> params = new HashMap<>();
        params.put("md5List", md5List);
        params.put("targetPath", targetPath);
        params.put("ctrIdList", ctrIdList);

        // The token is read when the method runs, so each request uses whatever token
        // UserInfoManager holds at that moment.
        String token = UserInfoManager.getInstance().getToken();
        api.uploadContainersFiles(token,ApiClient.mapToRequestBody(params))
                .subscribe(new ResultsObserver<String>() {
                    @Override
                    public void showError(int code, String errMessage) {
                        WaitDialog.dismiss();

                        // On failure transferResult is left unchanged; the only feedback is the
                        // toast with the server's message.
                        Toaster.show(errMessage);
                    }

                    @Override
                    public void onSuccess(String trBean) {
                        WaitDialog.dismiss();

                       // The reply string is passed on as is to observers of transferResult.
                       transferResult.setValue(trBean);
                    }

                });
    }

    /**
     * 批量删除文件
     */
    public void deleteFiles(List<String> md5List) {

        // Same dialog rule as uploadContainersFiles: both callbacks must dismiss it.
        WaitDialog.show("");

        // The whole md5List goes out in a single request rather than one request per file.
        Map<String, Object> params = new HashMap<>();
        params.put("md5List", md5List);

        String token = UserInfoManager.getInstance().getToken();
        api.batchDeleteFiles(token,ApiClient.mapToRequestBody(params))
                .subscribe(new ResultsObserver<String>() {
                    @Override
                    public void showError(int code, String errMessage) {
                        WaitDialog.dismiss();

                        Toaster.show(errMessage);
                        Logger.log("cccccc","getAccountPage-onFailError-------------->" + errMessage);
                    }

                    @Override
                    public void onSuccess(String trBean) {
                        WaitDialog.dismiss();

                        // deleteResult receives the server's reply only on success; failures go to
                        // the toast and log above.
                        deleteResult.setValue(trBean);
                    }

                });
    }

    /**
     * Requests that the files in md5List be pushed to the containers in ctrIdList via
     * asyncUploadContainersPushFiles; unlike uploadContainersFiles no targetPath is sent. The
     * reply string goes to pushResult.
     */
    public void pushFilesToContainers(List<String> md5List,List<String> ctrIdList) {

        WaitDialog.show("");

        Map<String, Object> params = new HashMap<>();
        params.put("md5List", md5List);
        params.put("ctrIdList", ctrIdList);

        String token = UserInfoManager.getInstance().getToken();
        api.asyncUploadContainersPushFiles(token,ApiClient.mapToRequestBody(params))
                .subscribe(new ResultsObserver<String>() {
                    @Override
                    public void showError(int code, String errMessage) {
                        WaitDialog.dismiss();

                        Toaster.show(errMessage);
                        Logger.log("cccccc","getAccountPage-onFailError-------------->" + errMessage);
                    }

                    @Override
                    public void onSuccess(String trBean) {
                        WaitDialog.dismiss();

                        pushResult.setValue(trBean);
                    }

                });
    }

    /**
     * Fetches the packages for one code through getCloudDevicePackageList and publishes them to
     * packageResult, with the same wait-dialog handling as the file actions.
     */
    public void loadPackageByCode(String code) {

        WaitDialog.show("");

        Map<String, Object> params = new HashMap<>();
        params.put("code", code);

        String token = UserInfoManager.getInstance().getToken();
        api.getCloudDevicePackageList(token,ApiClient.mapToRequestBody(params))
                .subscribe(new ResultsObserver<ContainerPackageResult>() {
                    // Inside this callback the int parameter named code is the error code and
                    // hides the package code passed to loadPackageByCode.
                    @Override
                    public void showError(int code, String errMessage) {
                        WaitDialog.dismiss();

                        Toaster.show(errMessage);
                        Logger.log("cccccc","getAccountPage-onFailError-------------->" + errMessage);
                    }

                    @Override
                    public void onSuccess(ContainerPackageResult trBean) {
                        WaitDialog.dismiss();

                        packageResult.setValue(trBean);
                    }

                });
    }

    /**
     * Fetches the SKU list with only the token as argument, so no request body is built; the
     * result goes to skuList. Unlike loadPackageByCode it shows no wait dialog before the call.
     */
    public void loadSkuList() {
        String token = UserInfoManager.getInstance().getToken();
        api.getCloudDeviceSkuList(token)
                .subscribe(new ResultsObserver<ContainerSkuListResult>() {
                    @Override
                    public void showError(int code, String errMessage) {
                        WaitDialog.dismiss();

                        Toaster.show(errMessage);
                        Logger.log("cccccc","getAccountPage-onFailError-------------->" + errMessage);
                    }

                    @Override
                    public void onSuccess(ContainerSkuListResult trBean) {
                        skuList.setValue(trBean);

                    }

                });
    }

    /**
     * 查询云硬盘
     */
    public void loadCloudDrive() {
        // Reads the cloud disk information through getCloudDisk with only the token and publishes
        // it to driveInfo; failures produce a toast.
        String token = UserInfoManager.getInstance().getToken();
        api.getCloudDisk(token)
                .subscribe(new ResultsObserver<CloudDriveBean>() {
                    @Override
                    public void showError(int code, String errMessage) {
                        WaitDialog.dismiss();

                        Toaster.show(errMessage);
                        Logger.log("cccccc","getAccountPage-onFailError-------------->" + errMessage);
                    }

                    @Override
                    public void onSuccess(CloudDriveBean driveBean) {
                        driveInfo.setValue(driveBean);
                    }

                });
    }

    /**
     * 获取分页数据
     */
    public void loadFilePage(int type, int pageNo, int pageSize,String key) {

        // type 0 means no filter: the type key is left out entirely, so for type 0 the body holds
        // only name, pageNo and pageSize, while type 3 adds type set to 3.
        Map<String, Object> params = new HashMap<>();
        if (type!=0){
            params.put("type", type);
        }
        // The search text goes under name; HashMap accepts null values, so a null search string is
        // stored as null.
        params.put("name", key);
        params.put("pageNo", pageNo);
        params.put("pageSize", pageSize);

        String token = UserInfoManager.getInstance().getToken();
        api.getFilePage(token,ApiClient.mapToRequestBody(params))
                .subscribe(new ResultsObserver<FilePageResult>() {
                    // No dialog is shown for page loads, so this callback only toasts and logs;
                    // filePageResult is not set on failure.
                    @Override
                    public void showError(int code, String errMessage) {

                        Toaster.show(errMessage);
                        Logger.log("cccccc","getAccountPage-onFailError-------------->" + errMessage);
                    }

                    @Override
                    public void onSuccess(FilePageResult trBean) {

                       filePageResult.setValue(trBean);
                    }

                });
    }

    /**
     * 获取超容账号分页数据
     */
    public void loadOverCapacity(int type, int pageNum, int pageSize) {

        // Same type rule as loadFilePage, but this request names its page field pageNum rather
        // than pageNo; keep each name as written.
        Map<String, Object> params = new HashMap<>();
        if (type!=0){
            params.put("type", type);
        }
        params.put("pageNum", pageNum);
        params.put("pageSize", pageSize);

        String token = UserInfoManager.getInstance().getToken();
        api.getOverCapacityPage(token,ApiClient.mapToRequestBody(params))
                .subscribe(new ResultsObserver<OverCapacityResult>() {
                    @Override
                    public void showError(int code, String errMessage) {
                        WaitDialog.dismiss();

                        Toaster.show(errMessage);
                        Logger.log("cccccc","getAccountPage-onFailError-------------->" + errMessage);
                    }

                    @Override
                    public void onSuccess(OverCapacityResult trBean) {
                        WaitDialog.dismiss();

                        overCapacity.setValue(trBean);
                    }

                });
    }

    /**
     * 计算价格
     */
    public void calcPrice(String productCode, String skuCode, String packageCode, int quantity) {

        // The price comes from the server: the four inputs are sent to getPriceCalc and the
        // returned PriceCalcBean is published to priceCalc unchanged.
        WaitDialog.show("");

        Map<String, Object> params = new HashMap<>();
        params.put("productCode", productCode);
        params.put("skuCode", skuCode);
        params.put("packageCode", packageCode);
        params.put("quantity", quantity);

        String token = UserInfoManager.getInstance().getToken();
        api.getPriceCalc(token,ApiClient.mapToRequestBody(params))
                .subscribe(new ResultsObserver<PriceCalcBean>() {
                    @Override
                    public void showError(int code, String errMessage) {
                        WaitDialog.dismiss();

                        Toaster.show(errMessage);
                        Logger.log("cccccc","getAccountPage-onFailError-------------->" + errMessage);
                    }

                    @Override
                    public void onSuccess(PriceCalcBean trBean) {
                        WaitDialog.dismiss();

                        priceCalc.setValue(trBean);

                    }

                });
    }
    /**
     * 安装文件
     */
    public void installFiles(List<String> md5List,int installFlag,List<String> ctrIdList) {

        WaitDialog.show("");

        Map<String, Object> params = new HashMap<>();
        params.put("md5List", md5List);
        // The int flag is sent as a boolean: installFlag 1 gives true, while 0, 2 or any other
        // value gives false.
        params.put("installFlag", installFlag==1);
        params.put("ctrIdList", ctrIdList);

        String token = UserInfoManager.getInstance().getToken();
        api.installPkgFile(token,ApiClient.mapToRequestBody(params))
                .subscribe(new ResultsObserver<String>() {
                    @Override
                    public void showError(int code, String errMessage) {
                        WaitDialog.dismiss();

                        Toaster.show(errMessage);
                        Logger.log("cccccc","getAccountPage-onFailError-------------->" + errMessage);
                    }

                    @Override
                    public void onSuccess(String trBean) {
                        WaitDialog.dismiss();

                        // installResult receives the reply string after the dialog is dismissed.
                        installResult.setValue(trBean);
                    }

                });
    }


}
