/*
 * Wraps a remote cloud-phone service for the home screens. Each public method reads the current
 * token from UserInfoManager at the moment it is called and builds its request, usually as a
 * HashMap that ApiClient.mapToRequestBody turns into the body. It then calls the matching
 * CloudPhoneRepository method through the inherited api field and subscribes a ResultsObserver. A
 * success is published on one SingleLiveData field that a screen observes; a failure is logged
 * only, shown as a toast, published as an error code or message, or published as null, depending
 * on the method. Methods that show the WaitDialog dismiss it in both callbacks, and fetchScreenCap
 * and fetchFpSign share retryCount so that a signature is refetched once after a 458 error.
 */
package com.hb.zhiwenshouji.viewmodel;

import android.app.Application;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.hb.common.livedata.SingleLiveData;
import com.hb.common.viewmodel.BaseViewModel;
import com.hb.zhiwenshouji.bean.cloudphone.AccountListBean;
import com.hb.zhiwenshouji.bean.cloudphone.ContainerAccountListBean;
import com.hb.zhiwenshouji.bean.cloudphone.ContainerBean;
import com.hb.zhiwenshouji.bean.cloudphone.ContainerRoleListBean;
import com.hb.zhiwenshouji.bean.cloudphone.ContainerShareCreateBean;
import com.hb.zhiwenshouji.bean.cloudphone.ContainerShareDetailBean;
import com.hb.zhiwenshouji.bean.cloudphone.CountryListBean;
import com.hb.zhiwenshouji.bean.cloudphone.DictDataByTypeBean;
import com.hb.zhiwenshouji.bean.cloudphone.FileContainerPushPageResult;
import com.hb.zhiwenshouji.bean.cloudphone.GetPushingVideoBean;
import com.hb.zhiwenshouji.bean.cloudphone.GroupBean;
import com.hb.zhiwenshouji.bean.cloudphone.GroupTreeBean;
import com.hb.zhiwenshouji.bean.cloudphone.ModelBean;
import com.hb.zhiwenshouji.bean.cloudphone.NewUserGiftBean;
import com.hb.zhiwenshouji.bean.cloudphone.PageContainerBean;
import com.hb.zhiwenshouji.bean.cloudphone.PhoneReStartBean;
import com.hb.zhiwenshouji.bean.cloudphone.ScreenCapBean;
import com.hb.zhiwenshouji.bean.cloudphone.ScreenCapParam;
import com.hb.zhiwenshouji.bean.cloudphone.ScreenHotBean;
import com.hb.zhiwenshouji.bean.cloudphone.SkuResourceListBean;
import com.hb.zhiwenshouji.bean.login.TeamListBean;
import com.hb.zhiwenshouji.bean.login.UserInfoBean;
import com.hb.zhiwenshouji.bean.mine.cloud_drive.FilePageResult;
import com.hb.zhiwenshouji.bean.mine.setting.VersionInfo;
import com.hjq.toast.Toaster;
import com.kongzue.dialogx.dialogs.WaitDialog;

import app.api.CloudPhoneRepository;

import app.util.UserInfoManager;
import app.util.CommonUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.net.ResultsObserver;
import app.net.ApiClient;

import log.Logger;

/**
 * Requests are independent and may overlap, and a result is published whenever its response
 * arrives. If two calls write the same field, the value that stays is the response that came back
 * last, not the call made last; for example, fetchPageContainers for page 1 and then page 2 leaves
 * page 1 if page 1 answers later. A field is never cleared before a request, so after a
 * logged-only failure it still holds the previous result.
 */
public class HomeViewModel extends BaseViewModel<CloudPhoneRepository> {

    /** 所有容器 */
    public SingleLiveData<List<ContainerBean>> allContainers = new SingleLiveData<>();
    /**
     * Filled by fetchPageContainers on success; failures of that call go to pageContainerError
     * instead, so a screen observes both fields to learn how a page request ended.
     */
    public SingleLiveData<PageContainerBean> pageContainers = new SingleLiveData<>();
    /**
     * Receives errMsg when fetchPageContainers fails; no other method in this class writes it.
     */
    public SingleLiveData<String> pageContainerError = new SingleLiveData<>();
    /** 容器分组列表 */
    public SingleLiveData<List<GroupTreeBean>> groupTrees = new SingleLiveData<>();
    /** 分组列表响应码 */
    public SingleLiveData<Integer> groupTreeErrorCode = new SingleLiveData<>();
    /** 资源分组列表 */
    public SingleLiveData<List<GroupBean>> groups = new SingleLiveData<>();
    /** 当前容器更名结果 */
    public SingleLiveData<String> containerNewName = new SingleLiveData<>();
    /**
     * Filled by fetchScreenHot, which only sends a request when it is given more than one
     * container, so this field is not updated for a one-container list.
     */
    public SingleLiveData<List<ScreenHotBean>> screenHotList = new SingleLiveData<>();
    /** 分组创建结果 */
    public SingleLiveData<String> groupCreateResult = new SingleLiveData<>();
    /** 资源分组删除结果 */
    public SingleLiveData<String> resourceGroupDeleteResult = new SingleLiveData<>();
    /** 资源分组更新结果 */
    public SingleLiveData<String> resourceGroupUpdateResult = new SingleLiveData<>();
    /** 当前容器移动至某分组结果 */
    public SingleLiveData<String> containerMoveResult = new SingleLiveData<>();
    /** 容器分组包含容器信息 */
    public SingleLiveData<List<ContainerBean>> groupContainers = new SingleLiveData<>();
    /** 所有无分组容器列表 */
    public SingleLiveData<List<ContainerBean>> noGroupContainers = new SingleLiveData<>();
    /** 为分组添加容器结果 */
    public SingleLiveData<String> addGroupContainerResult = new SingleLiveData<>();
    /**
     * Result list of reStartPhone for the single container it was given.
     */
    public SingleLiveData<List<PhoneReStartBean>> restartPhoneList = new SingleLiveData<>();
    /**
     * Result list of reSetPhone; reSetModel writes resetModelList instead, so the two operations
     * are observed separately.
     */
    public SingleLiveData<List<PhoneReStartBean>> resetPhoneList = new SingleLiveData<>();
    /**
     * Filled by fetchVersionInfo; a failure only logs, so the previous value stays.
     */
    public SingleLiveData<VersionInfo> versionInfo = new SingleLiveData<>();
    /**
     * Filled by fetchModels, which queries one container id per call.
     */
    public SingleLiveData<List<ModelBean>> modelList = new SingleLiveData<>();
    /**
     * Result list of quickNew; its failures are toasted rather than published here.
     */
    public SingleLiveData<List<PhoneReStartBean>> quickNewList = new SingleLiveData<>();
    /**
     * Written by both fetchNoExpireSkuResources and fetchSkuResources. An observer gets whichever
     * list arrived last and cannot tell from the value which of the two queries produced it.
     */
    public SingleLiveData<ArrayList<SkuResourceListBean>> skuResourceList = new SingleLiveData<>();
    /**
     * Filled by fetchContainerAccounts.
     */
    public SingleLiveData<ContainerAccountListBean> containerAccountList = new SingleLiveData<>();
    /**
     * Success string of addWebUserGroup; its failures are toasted.
     */
    public SingleLiveData<String> addWebUserGroupResult = new SingleLiveData<>();
    /**
     * Written by both fetchWebRoles and fetchContainerRoles. A screen that runs both sees one
     * combined stream and has to know which call it made last.
     */
    public SingleLiveData<ContainerRoleListBean> containerRoleList = new SingleLiveData<>();
    /**
     * Success string of authorizeContainer; its failures only dismiss the dialog and log.
     */
    public SingleLiveData<String> containerAuthResult = new SingleLiveData<>();
    /**
     * Success string of updateContainerRolesAuth; its failures only dismiss the dialog and log.
     */
    public SingleLiveData<String> containerRolesAuthResult = new SingleLiveData<>();
    /** 当前角色可以授权的 web 用户列表结果 */
    public SingleLiveData<List<AccountListBean>> webRoleAccountList = new SingleLiveData<>();
    /** 容器截图信息 */
    public SingleLiveData<ScreenCapBean> screenCap = new SingleLiveData<>();
    /**
     * Signature string published by fetchFpSign. fetchScreenCap never reads this field, because
     * its own parameter with the same name shadows it inside that method.
     */
    public SingleLiveData<String> fpSign = new SingleLiveData<>();
    /**
     * Gift information bean from checkNewUserGift; claimNewUserGift reports through
     * newUserGiftMessage instead.
     */
    public SingleLiveData<NewUserGiftBean> newUserGift = new SingleLiveData<>();
    /**
     * String result of claimNewUserGift; kept separate from the bean in newUserGift.
     */
    public SingleLiveData<String> newUserGiftMessage = new SingleLiveData<>();
    /** 重置型号 */
    public SingleLiveData<List<PhoneReStartBean>> resetModelList = new SingleLiveData<>();
    /**
     * Filled by fetchCountryList; a failure only logs.
     */
    public SingleLiveData<List<CountryListBean>> countryList = new SingleLiveData<>();
    /**
     * List of time zone names from fetchCountryTimeZones.
     */
    public SingleLiveData<List<String>> countryTimeZones = new SingleLiveData<>();
    /**
     * Success string of updatePhoneSettings; its failures are toasted.
     */
    public SingleLiveData<String> phoneSettingsResult = new SingleLiveData<>();
    /**
     * Filled by fetchUserTeamList; its failures are toasted.
     */
    public SingleLiveData<List<TeamListBean>> userTeamList = new SingleLiveData<>();
    /**
     * Success string of leaveTeam.
     */
    public SingleLiveData<String> leaveTeamResult = new SingleLiveData<>();
    /**
     * Success string of updateUserTeam.
     */
    public SingleLiveData<String> updateUserTeamResult = new SingleLiveData<>();
    /**
     * Holds the string that changeTeam received, which is the same value it has just saved as the
     * token.
     */
    public SingleLiveData<String> changeTeamResult = new SingleLiveData<>();
    /**
     * Set by fetchUserInfo only for a non-null bean, and only after that bean has been stored
     * through UserInfoManager.saveUserInfo.
     */
    public SingleLiveData<UserInfoBean> userInfo = new SingleLiveData<>();
    /**
     * Filled by fetchDictData for the type string it was called with.
     */
    public SingleLiveData<List<DictDataByTypeBean>> dictDataList = new SingleLiveData<>();
    /** 容器分享详情 */
    public SingleLiveData<ContainerShareDetailBean> containerShareDetail = new SingleLiveData<>();
    /**
     * Result of createShare, carrying the caller's type value copied onto the bean before it is
     * published.
     */
    public SingleLiveData<ContainerShareCreateBean> containerShareCreate = new SingleLiveData<>();
    /**
     * Page of push records from fetchFilePushPage; its failures are toasted.
     */
    public SingleLiveData<FileContainerPushPageResult> filePushPage = new SingleLiveData<>();
    /**
     * Page from fetchFileCloudPage, or null after a failure, so observers have to treat null as
     * the failure signal.
     */
    public SingleLiveData<FilePageResult> fileCloudPage = new SingleLiveData<>();
    /**
     * Filled by fetchPushingVideo for the id it was given.
     */
    public SingleLiveData<GetPushingVideoBean> pushingVideo = new SingleLiveData<>();
    /**
     * Success string of startPushFile; its failures are toasted.
     */
    public SingleLiveData<String> startPushResult = new SingleLiveData<>();
    /**
     * Raw string result of endPushFile.
     */
    public SingleLiveData<String> endPushResult = new SingleLiveData<>();

    public HomeViewModel(@NonNull Application application) {
        super(application);
        // Every method dereferences api, so it must be set here before any fetch call is
        // made.
        api = new CloudPhoneRepository();
    }

    // 截图失败后重新获取 fp_sign 的次数
    public int retryCount;
    /**
     * Publishes the string returned by getFpSign to fpSign. It is also called from the
     * 458 branch of fetchScreenCap, so observers of fpSign see both first loads and refetches. A
     * failure is only logged, and fpSign keeps its old value.
     */
    public void fetchFpSign() {
        // The token is read on every call rather than cached in a field, so a token replaced by
        // changeTeam is used by every request made afterwards.
        String tok = UserInfoManager.getInstance().getToken();
        api.getFpSign(tok)
                .subscribe(new ResultsObserver<String>() {
                    @Override
                    public void showError(int errCode, String errMsg) {
                        Logger.d("cccccc", "getFpSign-onFailError-------------->" + errMsg);
                    }
                    @Override
                    public void onSuccess(String s) {
                        Logger.d("cccccc", "getFpSign-onSuccessResult-------------->");
                        fpSign.setValue(s);
                    }
                });
    }

    /**
     * Claims the gift and reports the server's text on newUserGiftMessage. A failure is logged and
     * toasted. newUserGift is not refreshed here; only checkNewUserGift writes it.
     */
    public void claimNewUserGift() {
        String tok = UserInfoManager.getInstance().getToken();
        api.claimNewUserGift(tok)
                .subscribe(new ResultsObserver<String>() {
                    @Override
                    public void showError(int errCode, String errMsg) {
                        Logger.d("cccccc", "getNewUserGift-onFailError-------------->" + errMsg);
                        Toaster.show(errMsg);
                    }
                    @Override
                    public void onSuccess(String s) {
                        Logger.d("cccccc", "getNewUserGift-onSuccessResult-------------->");
                        newUserGiftMessage.setValue(s);
                    }
                });
    }

    /**
     * Requests screenshots for the entries in data. The fpSign parameter shadows the field of the
     * same name, so the body gets the caller's string and the LiveData field is reachable here
     * only as this.fpSign. deviceList goes to getScreenCap as its own argument, outside the body.
     */
    public void fetchScreenCap(String deviceList, String fpSign, List<ScreenCapParam> data) {
        /** 获取截图，需要 fp_sign */
        Map<String, Object> param = new HashMap<>();
        param.put("fp_sign", fpSign);
        // batch_scrcap holds the list object as given, and it is turned into the body together
        // with fp_sign.
        param.put("batch_scrcap", data);
        String tok = UserInfoManager.getInstance().getToken();
        api.getScreenCap(deviceList, tok, ApiClient.mapToRequestBody(param))
                .subscribe(new ResultsObserver<ScreenCapBean>() {
                    @Override
                    public void showError(int errCode, String errMsg) {
                        Logger.d("cccccc", "getScreenCap-onFailError-------------->" + errMsg);
                        // 返回 458 时重新获取一次 fp_sign
                        if (errCode == 458 && retryCount < 1) {
                            retryCount++;
                            fetchFpSign();
                        }
                    }
                    @Override
                    public void onSuccess(ScreenCapBean s) {
                        Logger.d("cccccc", "getScreenCap-onSuccessResult-------------->");
                        // Only a successful screenshot result reaches screenCap; every error path
                        // leaves its previous value.
                        screenCap.setValue(s);
                    }
                });
    }

    /**
     * Loads the containers of one group into groupContainers. A failure is logged only, so the
     * list from an earlier group stays published.
     */
    public void fetchGroupContainers(String groupSid) {
        Map<String, Object> param = new HashMap<>();
        param.put("groupSid", groupSid); // groupSid 容器分组 id
        String tok = UserInfoManager.getInstance().getToken();
        // Uses the same getAllContainer call as fetchAllContainers; only the groupSid key
        // differs.
        api.getAllContainer(tok, ApiClient.mapToRequestBody(param))
                .subscribe(new ResultsObserver<List<ContainerBean>>() {
                    @Override
                    public void showError(int errCode, String errMsg) {
                        Logger.d("cccccc", "getGroupAllContainer-onFailError-------------->" + errMsg);
                    }
                    @Override
                    public void onSuccess(List<ContainerBean> s) {
                        Logger.d("cccccc", "getGroupAllContainer-onSuccessResult-------------->");
                        groupContainers.setValue(s);
                    }
                });
    }

    /**
     * Loads the resource groups into groups; a failure only logs, so screens keep the last list
     * they received.
     */
    public void fetchGroupList() {
        /** 查询分组列表 */
        String tok = UserInfoManager.getInstance().getToken();
        api.getGroupList(tok)
                .subscribe(new ResultsObserver<List<GroupBean>>() {
                    @Override
                    public void showError(int errCode, String errMsg) {
                        Logger.d("cccccc", "getGroupList-onFailError-------------->" + errMsg);
                    }
                    @Override
                    public void onSuccess(List<GroupBean> s) {
                        Logger.d("cccccc", "getGroupList-onSuccessResult-------------->");
                        groups.setValue(s);
                    }
                });
    }

    public void fetchGroupTree() {
        /** 1、getGroupTree 容器树列表; */
        WaitDialog.show("");
        String tok = UserInfoManager.getInstance().getToken();
        api.getGroupTree(tok)
                .subscribe(new ResultsObserver<List<GroupTreeBean>>() {
                    @Override
                    public void showError(int errCode, String errMsg) {
                        Logger.d("cccccc", "getGroupTree-onFailError-------------->" + errMsg);
                        WaitDialog.dismiss();
                        // A failure publishes the numeric errCode, not the message, so observers
                        // decide what to show from the code alone.
                        groupTreeErrorCode.setValue(errCode);
                    }
                    @Override
                    public void onSuccess(List<GroupTreeBean> s) {
                        Logger.d("cccccc", "getGroupTree-onSuccessResult-------------->");
                        WaitDialog.dismiss();
                        groupTrees.setValue(s);
                    }
                });
    }

    /**
     * Looks up the model of one container; the result and nothing else goes to modelList, and a
     * failure only logs.
     */
    public void fetchModels(String ctrId) {
        /** 批量查询容器型号 */
        Map<String, Object> param = new HashMap<>();
        // The single id is wrapped in a one-element String[] because the endpoint takes a
        // ctrIdList; for example, "c1" becomes {"c1"}.
        param.put("ctrIdList", new String[]{ctrId});
        String tok = UserInfoManager.getInstance().getToken();
        api.getContainerModel(tok, ApiClient.mapToRequestBody(param))
                .subscribe(new ResultsObserver<List<ModelBean>>() {
                    @Override
                    public void showError(int errCode, String errMsg) {
                        Logger.d("cccccc", "getModel-onFailError-------------->" + errMsg);
                    }
                    @Override
                    public void onSuccess(List<ModelBean> s) {
                        Logger.d("cccccc", "getModel-onSuccessResult-------------->");
                        modelList.setValue(s);
                    }
                });
    }

    /**
     * Loads containers that belong to no group into noGroupContainers; a failure only logs.
     */
    public void fetchNoGroupContainers() {
        /** 查询无分组的容器 */
        String tok = UserInfoManager.getInstance().getToken();
        api.getNotGroupedContainer(tok)
                .subscribe(new ResultsObserver<List<ContainerBean>>() {
                    @Override
                    public void showError(int errCode, String errMsg) {
                        Logger.d("cccccc", "getNoGroupAllContainer-onFailError-------------->" + errMsg);
                    }
                    @Override
                    public void onSuccess(List<ContainerBean> s) {
                        Logger.d("cccccc", "getNoGroupAllContainer-onSuccessResult-------------->");
                        noGroupContainers.setValue(s);
                    }
                });
    }

    public void fetchPageContainers(String groupSid, String search, int pageNo, int pageSize) {
        /** 分页查询分组内的容器 */
        WaitDialog.show("");
        Map<String, Object> param = new HashMap<>();
        param.put("groupSid", groupSid); // groupSid 容器分组 id ; pageNo 页数 ; pageSize ...
        param.put("pageNo", pageNo);
        param.put("pageSize", pageSize);
        // TextUtils.isEmpty is true for both null and "", so either one leaves the name key out.
        // For example, fetchPageContainers("g1", null, 1, 20) sends only groupSid, pageNo and
        // pageSize, while a search of "abc" adds name.
        if(!TextUtils.isEmpty(search)){
            param.put("name", search);
        }
        String tok = UserInfoManager.getInstance().getToken();
        api.getContainerPage(tok, ApiClient.mapToRequestBody(param))
                .subscribe(new ResultsObserver<PageContainerBean>() {
                    @Override
                    public void showError(int errCode, String errMsg) {
                        Logger.d("cccccc", "getPageContainer-onFailError-------------->" + errMsg);
                        WaitDialog.dismiss();
                        // The message text is published, not the code, which is the opposite of
                        // what fetchGroupTree does with groupTreeErrorCode.
                        pageContainerError.setValue(errMsg);
                    }
                    @Override
                    public void onSuccess(PageContainerBean s) {
                        Logger.d("cccccc", "getPageContainer-onSuccessResult-------------->");
                        WaitDialog.dismiss();
                        pageContainers.setValue(s);
                    }
                });
    }

    public void fetchScreenHot(List<ContainerBean> data) {
        /** 批量查询容器截图 */
        if (data.size() > 1) {
            List<String> ctrIdList = new ArrayList<>();
            // 遍历容器列表
            for (ContainerBean containerBean : data) {
                // 检查 ctrId 是否为空
                if (!TextUtils.isEmpty(containerBean.getCtrId())) {
                    ctrIdList.add(containerBean.getCtrId());
                }
            }
            Map<String, Object> param = new HashMap<>();
            param.put("ctrIdList", ctrIdList);
            String tok = UserInfoManager.getInstance().getToken();
            api.batchScreenshot(tok, ApiClient.mapToRequestBody(param))
                    .subscribe(new ResultsObserver<List<ScreenHotBean>>() {
                        @Override
                        public void showError(int errCode, String errMsg) {
                            Logger.d("cccccc", "getScreenHot-onFailError-------------->" + errMsg);
                        }

                        @Override
                        public void onSuccess(List<ScreenHotBean> s) {
                            Logger.d("cccccc", "getScreenHot-onSuccessResult-------------->");
                            screenHotList.setValue(s);
                        }
                    });
        }
    }

    /**
     * versionName is passed to getVersionInfo as its own argument rather than in a body; a failure
     * only logs.
     */
    public void fetchVersionInfo(String versionName) {
        /** 查询 app 版本信息 */
        String tok = UserInfoManager.getInstance().getToken();
        api.getVersionInfo(tok, versionName)
                .subscribe(new ResultsObserver<VersionInfo>() {
                    @Override
                    public void showError(int errCode, String errMsg) {
                        Logger.d("cccccc", "getVersionInfo-onFailError-------------->" + errMsg);
                    }
                    @Override
                    public void onSuccess(VersionInfo s) {
                        Logger.d("cccccc", "getVersionInfo-onSuccessResult-------------->");
                        versionInfo.setValue(s);
                    }
                });
    }


    /**
     * Publishes to skuResourceList, the same field fetchSkuResources writes, so the last response
     * of either call is what observers hold.
     */
    public void fetchNoExpireSkuResources() {
        /** 查询未过期的 SKU 资源列表 */
        String tok = UserInfoManager.getInstance().getToken();
        api.getNoExpireSkuResourceList(tok)
                .subscribe(new ResultsObserver<ArrayList<SkuResourceListBean>>() {
                    @Override
                    public void showError(int errCode, String errMsg) {
                        Logger.d("cccccc", "noExpireSkuResourceList-onFailError-------------->" + errMsg);
                    }
                    @Override
                    public void onSuccess(ArrayList<SkuResourceListBean> s) {
                        Logger.d("cccccc", "noExpireSkuResourceList-onSuccessResult-------------->");
                        skuResourceList.setValue(s);
                    }
                });
    }

    public void fetchWebRoles(String groupName) {
        /** 所有 web 角色管理 - 角色列表 */
        Map<String, Object> param = new HashMap<>();
        // groupName is sent under the key sid when it is non-empty. A null or empty groupName
        // sends an empty map as the body.
        if(!TextUtils.isEmpty(groupName)){
            param.put("sid", groupName);
        }
        String tok = UserInfoManager.getInstance().getToken();
        api.getWebRoleList(tok, ApiClient.mapToRequestBody(param))
                .subscribe(new ResultsObserver<ContainerRoleListBean>() {
                    @Override
                    public void showError(int errCode, String errMsg) {
                        Logger.d("cccccc", "getWebRoleList-onFailError-------------->" + errMsg);
                    }
                    @Override
                    public void onSuccess(ContainerRoleListBean s) {
                        Logger.d("cccccc", "getWebRoleList-onSuccessResult-------------->");
                        // Shares containerRoleList with fetchContainerRoles, so observers of that
                        // field receive both kinds of result.
                        containerRoleList.setValue(s);
                    }
                });
    }

    /**
     * Applies to one container by wrapping its ctrId in a one-element array; modelId and keepProxy
     * are sent as given. A failure dismisses the dialog and shows the server message as a toast.
     */
    public void quickNew(ContainerBean containerBean, String modelId, boolean keepProxy) {
        /** 一键新机 */
        WaitDialog.show("");
        Map<String, Object> param = new HashMap<>();
        param.put("modelId", modelId);
        param.put("keepProxy", keepProxy);
        param.put("ctrIdList", new String[]{containerBean.getCtrId()});
        String tok = UserInfoManager.getInstance().getToken();
        api.batchQuickNew(tok, ApiClient.mapToRequestBody(param))
                .subscribe(new ResultsObserver<List<PhoneReStartBean>>() {
                    @Override
                    public void showError(int errCode, String errMsg) {
                        Logger.d("cccccc", "quickNew-onFailError-------------->" + errMsg);
                        WaitDialog.dismiss();
                        Toaster.show(errMsg);
                    }
                    @Override
                    public void onSuccess(List<PhoneReStartBean> s) {
                        Logger.d("cccccc", "quickNew-onSuccessResult-------------->");
                        WaitDialog.dismiss();
                        quickNewList.setValue(s);
                    }
                });
    }

    /**
     * Single-container form of batchChangeModel. A failure only logs, and the result goes to
     * resetModelList, not resetPhoneList.
     */
    public void reSetModel(ContainerBean containerBean, String modelId) {
        /** 重置容器型号 */
        Map<String, Object> param = new HashMap<>();
        param.put("modelId", modelId);
        param.put("ctrIdList", new String[]{containerBean.getCtrId()});
        String tok = UserInfoManager.getInstance().getToken();
        api.batchChangeModel(tok, ApiClient.mapToRequestBody(param))
                .subscribe(new ResultsObserver<List<PhoneReStartBean>>() {
                    @Override
                    public void showError(int errCode, String errMsg) {
                        Logger.d("cccccc", "reSetModel-onFailError-------------->" + errMsg);
                    }
                    @Override
                    public void onSuccess(List<PhoneReStartBean> s) {
                        Logger.d("cccccc", "reSetModel-onSuccessResult-------------->");
                        resetModelList.setValue(s);
                    }
                });
    }

    /**
     * Single-container form of batchReset; the result goes to resetPhoneList and a failure only
     * logs.
     */
    public void reSetPhone(ContainerBean containerBean) {
        /** 重置容器 */
        Map<String, Object> param = new HashMap<>();
        param.put("ctrIdList", new String[]{containerBean.getCtrId()});
        String tok = UserInfoManager.getInstance().getToken();
        api.batchReset(tok, ApiClient.mapToRequestBody(param))
                .subscribe(new ResultsObserver<List<PhoneReStartBean>>() {
                    @Override
                    public void showError(int errCode, String errMsg) {
                        Logger.d("cccccc", "reSetPhone-onFailError-------------->" + errMsg);
                    }
                    @Override
                    public void onSuccess(List<PhoneReStartBean> s) {
                        Logger.d("cccccc", "reSetPhone-onSuccessResult-------------->");
                        resetPhoneList.setValue(s);
                    }
                });
    }

    /**
     * Single-container form of batchRestart; the result goes to restartPhoneList and a failure
     * only logs.
     */
    public void reStartPhone(ContainerBean containerBean) {
        /** 重启容器 */
        Map<String, Object> param = new HashMap<>();
        param.put("ctrIdList", new String[]{containerBean.getCtrId()});
        String tok = UserInfoManager.getInstance().getToken();
        api.batchRestart(tok, ApiClient.mapToRequestBody(param))
                .subscribe(new ResultsObserver<List<PhoneReStartBean>>() {
                    @Override
                    public void showError(int errCode, String errMsg) {
                        Logger.d("cccccc", "reStartPhone-onFailError-------------->" + errMsg);
                    }
                    @Override
                    public void onSuccess(List<PhoneReStartBean> s) {
                        Logger.d("cccccc", "reStartPhone-onSuccessResult-------------->");
                        restartPhoneList.setValue(s);
                    }
                });
    }

    /**
     * Writes the same skuResourceList field as fetchNoExpireSkuResources.
     */
    public void fetchSkuResources() {
        /** 查询 SKU 资源列表 */
        String tok = UserInfoManager.getInstance().getToken();
        api.getSkuResourceList(tok)
                .subscribe(new ResultsObserver<ArrayList<SkuResourceListBean>>() {
                    @Override
                    public void showError(int errCode, String errMsg) {
                        Logger.d("cccccc", "skuResourceList-onFailError-------------->" + errMsg);
                    }
                    @Override
                    public void onSuccess(ArrayList<SkuResourceListBean> s) {
                        Logger.d("cccccc", "skuResourceList-onSuccessResult-------------->");
                        skuResourceList.setValue(s);
                    }
                });
    }

    public void updatePhoneSettings(List<String> ctrId, boolean autoFlag,
                                     double longitude, double latitude, String country,
                                     String timezone, String language) {
        /** 修改容器基础设置 */
        WaitDialog.show("");
        Map<String, Object> param = new HashMap<>();
        // The caller's list is put in unchanged, unlike the single-container methods, which build
        // a String[] themselves.
        param.put("ctrIdList", ctrId); // ctrId
        param.put("autoFlag", autoFlag); // autoFlag
        // Coordinates are sent only when autoFlag is false, and then both are sent even if they
        // are 0.0. For example, (ids, false, 0.0, 0.0, "", null, "en") sends ctrIdList, autoFlag,
        // longitude, latitude and language only; country and timezone are dropped because they are
        // empty.
        if (!autoFlag) {
            param.put("longitude", longitude); // longitude
            param.put("latitude", latitude); // latitude
        }
        if (!TextUtils.isEmpty(country)) {
            param.put("country", country); // country
        }
        if (!TextUtils.isEmpty(timezone)) {
            param.put("timezone", timezone); // timezone
        }
        if (!TextUtils.isEmpty(language)) {
            param.put("language", language); // language
        }
        String tok = UserInfoManager.getInstance().getToken();
        api.startGps(tok, ApiClient.mapToRequestBody(param))
                .subscribe(new ResultsObserver<String>() {
                    @Override
                    public void showError(int errCode, String errMsg) {
                        WaitDialog.dismiss();
                        // A failure dismisses the dialog and toasts; phoneSettingsResult changes
                        // only on success.
                        Toaster.show(errMsg);
                    }

                    @Override
                    public void onSuccess(String s) {
                        WaitDialog.dismiss();
                        phoneSettingsResult.setValue(s);
                    }
                });
    }

    public void startPushFile(String ctrId, String md5, boolean minorFlag, String minorMd5) {
        WaitDialog.show("");
        Map<String, Object> param = new HashMap<>();
        param.put("ctrId", ctrId); // ctrId
        param.put("md5", md5); // md5
        param.put("minorFlag", minorFlag); // minorFlag
        // minorMd5 is added only when minorFlag is true; with false, the body has ctrId, md5 and
        // minorFlag=false, and whatever minorMd5 holds is ignored.
        if (minorFlag) {
            param.put("minorMd5", minorMd5); // minorMd5
        }
        String tok = UserInfoManager.getInstance().getToken();
        api.startPushFile(tok, ApiClient.mapToRequestBody(param))
                .subscribe(new ResultsObserver<String>() {
                    @Override
                    public void showError(int errCode, String errMsg) {
                        WaitDialog.dismiss();
                        Toaster.show(errMsg);
                    }

                    @Override
                    public void onSuccess(String s) {
                        WaitDialog.dismiss();
                        startPushResult.setValue(s);
                    }
                });
    }

    /**
     * Publishes the time zone list from getCountryTimeZones on countryTimeZones.
     */
    public void fetchCountryTimeZones() {
        String tok = UserInfoManager.getInstance().getToken();
        // A failure only logs, so countryTimeZones keeps whatever list it had before.
        api.getCountryTimeZones(tok)
                .subscribe(new ResultsObserver<List<String>>() {
                    @Override
                    public void showError(int errCode, String errMsg) {
                        Logger.d("cccccc", "noExpireSkuResourceList-onFailError-------------->" + errMsg);
                    }
                    @Override
                    public void onSuccess(List<String> s) {
                        Logger.d("cccccc", "noExpireSkuResourceList-onSuccessResult-------------->");
                        countryTimeZones.setValue(s);
                    }
                });
    }

    /**
     * Loads the country list into countryList; a failure only logs.
     */
    public void fetchCountryList() {
        /** 查询国家列表 */
        String tok = UserInfoManager.getInstance().getToken();
        api.getCountryList(tok)
                .subscribe(new ResultsObserver<List<CountryListBean>>() {
                    @Override
                    public void showError(int errCode, String errMsg) {
                        Logger.d("cccccc", "noExpireSkuResourceList-onFailError-------------->" + errMsg);
                    }
                    @Override
                    public void onSuccess(List<CountryListBean> s) {
                        Logger.d("cccccc", "noExpireSkuResourceList-onSuccessResult-------------->");
                        countryList.setValue(s);
                    }
                });
    }

    public void updateContainerName(String newName, ContainerBean data) {
        /** 修改容器名称 */
        Map<String, Object> param = new HashMap<>();
        // The container is identified by data.getSid(), not by its ctrId, so data must not be null
        // and must carry a sid.
        param.put("sid", data.getSid()); // 容器 sid
        param.put("name", newName); // 新容器名称
        String tok = UserInfoManager.getInstance().getToken();
        api.updateContainer(tok, ApiClient.mapToRequestBody(param))
                .subscribe(new ResultsObserver<String>() {
                    @Override
                    public void showError(int errCode, String errMsg) {
                        Logger.d("cccccc", "updateContainerName-onFailError-------------->" + errMsg);
                    }
                    @Override
                    public void onSuccess(String s) {
                        Logger.d("cccccc", "updateContainerName-onSuccessResult-------------->");
                        // Observers receive the server's response string, not newName, so a screen
                        // that wants to show the new name has to keep newName itself.
                        containerNewName.setValue(s);
                    }
                });
    }

    public void updateResourceGroup(String sid, String newName) {
        /** 修改分组信息 */
        Map<String, Object> param = new HashMap<>();
        param.put("groupName", newName); // 新组名称
        // sort is always sent as 1, the same fixed value createGroup uses.
        param.put("sort", 1);
        param.put("sid", sid); // 分组 sid
        String tok = UserInfoManager.getInstance().getToken();
        api.updateResource(tok, ApiClient.mapToRequestBody(param))
                .subscribe(new ResultsObserver<String>() {
                    @Override
                    public void showError(int errCode, String errMsg) {
                        Logger.d("cccccc", "updateResource-onFailError-------------->" + errMsg);
                    }
                    @Override
                    public void onSuccess(String s) {
                        Logger.d("cccccc", "updateResource-onSuccessResult-------------->");
                        resourceGroupUpdateResult.setValue(s);
                    }
                });
    }

    public void updateUserTeam(String teamName) {
        /** 更名团队名称 */
        Map<String, Object> param = new HashMap<>();
        // The body names no team; only teamName is sent along with the token.
        param.put("teamName", teamName); // 新团队名称
        String tok = UserInfoManager.getInstance().getToken();
        api.updateUserTeam(tok, ApiClient.mapToRequestBody(param))
                .subscribe(new ResultsObserver<String>() {
                    @Override
                    public void showError(int errCode, String errMsg) {
                        Logger.d("cccccc", "updateUserTeam-onFailError-------------->" + errMsg);
                        // A failure is toasted as well as logged, so the user sees the server
                        // message.
                        Toaster.show(errMsg);
                    }
                    @Override
                    public void onSuccess(String s) {
                        Logger.d("cccccc", "updateUserTeam-onSuccessResult-------------->");
                        updateUserTeamResult.setValue(s);
                    }
                });
    }

    public void fetchContainerRoles(String sid) {
        /** 查询容器绑定角色列表*/
        Map<String, Object> param = new HashMap<>();
        // The container sid is the only key sent; the result shares containerRoleList with
        // fetchWebRoles.
        param.put("sid", sid);
        String tok = UserInfoManager.getInstance().getToken();
        api.getContainerRoleList(tok, ApiClient.mapToRequestBody(param))
                .subscribe(new ResultsObserver<ContainerRoleListBean>() {
                    @Override
                    public void showError(int errCode, String errMsg) {
                        Logger.d("cccccc", "ContainerRoleList-onFailError-------------->" + errMsg);
                    }
                    @Override
                    public void onSuccess(ContainerRoleListBean s) {
                        Logger.d("cccccc", "ContainerRoleList-onSuccessResult-------------->");
                        containerRoleList.setValue(s);
                    }
                });
    }

    public void fetchAuthorizableAccounts(String sid) {
        /** web 角色可授权的账号列表 */
        Map<String, Object> param = new HashMap<>();
        // Loads the accounts that can be authorized for sid into webRoleAccountList; a failure
        // only logs.
        param.put("sid", sid);
        String tok = UserInfoManager.getInstance().getToken();
        api.getWebRoleCanAuthAccount(tok, ApiClient.mapToRequestBody(param))
                .subscribe(new ResultsObserver<List<AccountListBean>>() {
                    @Override
                    public void showError(int errCode, String errMsg) {
                        Logger.d("cccccc", "WebRoleCanAuthAccount-onFailError-------------->" + errMsg);
                    }
                    @Override
                    public void onSuccess(List<AccountListBean> s) {
                        Logger.d("cccccc", "WebRoleCanAuthAccount-onSuccessResult-------------->");
                        webRoleAccountList.setValue(s);
                    }
                });
    }

    public void endPushFile(int id) {
        WaitDialog.show("");
        String tok = UserInfoManager.getInstance().getToken();
        // id is passed through unchanged; a failure dismisses the dialog and shows a toast.
        api.endPushFile(tok, id)
                .subscribe(new ResultsObserver<String>() {
                    @Override
                    public void showError(int errCode, String errMsg) {
                        WaitDialog.dismiss();
                        Toaster.show(errMsg);
                        Logger.d("cccccc", "getAccountPage-onFailError-------------->" + errMsg);
                    }
                    @Override
                    public void onSuccess(String s) {
                        WaitDialog.dismiss();
                        // endPushResult is set only on success; a failure does not touch it.
                        endPushResult.setValue(s);
                    }
                });
    }

    public void fetchAllContainers() {
        /** 查询所有容器 */
        HashMap<String, Object> param = new HashMap<>();
        String tok = UserInfoManager.getInstance().getToken();
        api.getAllContainer(tok, ApiClient.mapToRequestBody(param))
                .subscribe(new ResultsObserver<List<ContainerBean>>() {
                    @Override
                    public void showError(int errCode, String errMsg) {
                        Logger.d("cccccc", "getAllContainer-onFailError-------------->" + errMsg);
                        // This method calls WaitDialog.dismiss in both callbacks but never shows
                        // the dialog itself.
                        WaitDialog.dismiss();
                    }
                    @Override
                    public void onSuccess(List<ContainerBean> s) {
                        WaitDialog.dismiss();
                        Logger.d("cccccc", "getAllContainer-onSuccessResult-------------->");
                        allContainers.setValue(s);
                    }
                });
    }

    // 获取货币列表并保存
    public void fetchCurrencyList() {
        String tok = UserInfoManager.getInstance().getToken();
        // The result is not published on any field. A non-null map is handed to
        // CommonUtils.saveCurrencyMap, a null map is skipped, and a failure is toasted.
        api.getCurrencyList(tok)
                .subscribe(new ResultsObserver<Map<String, String>>() {
                    @Override
                    public void showError(int errCode, String errMsg) {
                        Toaster.show(errMsg);
                    }
                    @Override
                    public void onSuccess(Map<String, String> s) {
                        if (s != null) {
                            CommonUtils.saveCurrencyMap(s);
                        }
                    }
                });
    }

    /**
     * Creates a group with a fixed sort of 1 and publishes the success string on
     * groupCreateResult; a failure only logs.
     */
    public void createGroup(String groupName) {
        Map<String, Object> param = new HashMap<>();
        param.put("groupName", groupName); // 组名称
        param.put("sort", 1);
        String tok = UserInfoManager.getInstance().getToken();
        api.createResourceGroup(tok, ApiClient.mapToRequestBody(param))
                .subscribe(new ResultsObserver<String>() {
                    @Override
                    public void showError(int errCode, String errMsg) {
                        Logger.d("cccccc", "createGroup-onFailError-------------->" + errMsg);
                    }
                    @Override
                    public void onSuccess(String s) {
                        Logger.d("cccccc", "createGroup-onSuccessResult-------------->");
                        groupCreateResult.setValue(s);
                    }
                });
    }

    public void addContainersToGroup(String groupSid, List<String> containerIds) {
        Map<String, Object> param = new HashMap<>();
        param.put("sid", groupSid); // 分组 sid
        // The list is copied into a String[]; an empty list sends an empty array. The body has the
        // same shape as in moveContainer, but it goes to editContainer.
        param.put("containerIds", containerIds.toArray(new String[0])); // 容器 id 列表
        String tok = UserInfoManager.getInstance().getToken();
        api.editContainer(tok, ApiClient.mapToRequestBody(param))
                .subscribe(new ResultsObserver<String>() {
                    @Override
                    public void showError(int errCode, String errMsg) {
                        Logger.d("cccccc", "addGroupContainer-onFailError-------------->" + errMsg);
                        Toaster.show(errMsg);
                    }
                    @Override
                    public void onSuccess(String s) {
                        Logger.d("cccccc", "addGroupContainer-onSuccessResult-------------->");
                        addGroupContainerResult.setValue(s);
                    }
                });
    }

    /**
     * Deletes the group identified by groupSid and publishes the success string on
     * resourceGroupDeleteResult; a failure only logs.
     */
    public void deleteResourceGroup(String groupSid) {
        Map<String, Object> param = new HashMap<>();
        param.put("sid", groupSid); // 分组 sid
        String tok = UserInfoManager.getInstance().getToken();
        api.deleteResourceGroup(tok, ApiClient.mapToRequestBody(param))
                .subscribe(new ResultsObserver<String>() {
                    @Override
                    public void showError(int errCode, String errMsg) {
                        Logger.d("cccccc", "delResourceGroup-onFailError-------------->" + errMsg);
                    }
                    @Override
                    public void onSuccess(String s) {
                        Logger.d("cccccc", "delResourceGroup-onSuccessResult-------------->");
                        resourceGroupDeleteResult.setValue(s);
                    }
                });
    }

    /**
     * Sends the same sid and containerIds body as addContainersToGroup to a different endpoint. A
     * failure here is only logged, while addContainersToGroup also toasts.
     */
    public void moveContainer(String groupSid, List<String> containerIds) {
        Map<String, Object> param = new HashMap<>();
        param.put("sid", groupSid); // 目标分组 sid
        param.put("containerIds", containerIds.toArray(new String[0])); // 容器 id 列表
        String tok = UserInfoManager.getInstance().getToken();
        api.moveContainer(tok, ApiClient.mapToRequestBody(param))
                .subscribe(new ResultsObserver<String>() {
                    @Override
                    public void showError(int errCode, String errMsg) {
                        Logger.d("cccccc", "moveContainer-onFailError-------------->" + errMsg);
                    }
                    @Override
                    public void onSuccess(String s) {
                        Logger.d("cccccc", "moveContainer-onSuccessResult-------------->");
                        containerMoveResult.setValue(s);
                    }
                });
    }

    public void updateContainerRolesAuth(List<String> roleSids, String sid) {
        WaitDialog.show("");
        Map<String, Object> param = new HashMap<>();
        // The role sids are copied into a String[] under roleSidList. A failure dismisses the
        // dialog and logs without a toast.
        param.put("roleSidList", roleSids.toArray(new String[0]));
        param.put("sid", sid);
        String tok = UserInfoManager.getInstance().getToken();
        api.containerRolesAuth(tok, ApiClient.mapToRequestBody(param))
                .subscribe(new ResultsObserver<String>() {
                    @Override
                    public void showError(int errCode, String errMsg) {
                        Logger.d("cccccc", "containerRolesAuth-onFailError-------------->" + errMsg);
                        WaitDialog.dismiss();
                    }
                    @Override
                    public void onSuccess(String s) {
                        Logger.d("cccccc", "containerRolesAuth-onSuccessResult-------------->");
                        WaitDialog.dismiss();
                        containerRolesAuthResult.setValue(s);
                    }
                });
    }

    /**
     * Reads the gift state into newUserGift; a failure only logs, so newUserGift keeps its
     * previous bean.
     */
    public void checkNewUserGift() {
        String tok = UserInfoManager.getInstance().getToken();
        api.getNewUserGiftInfo(tok)
                .subscribe(new ResultsObserver<NewUserGiftBean>() {
                    @Override
                    public void showError(int errCode, String errMsg) {
                        Logger.d("cccccc", "checkNewUserGift-onFailError-------------->" + errMsg);
                    }

                    @Override
                    public void onSuccess(NewUserGiftBean s) {
                        Logger.d("cccccc", "checkNewUserGift-onSuccessResult-------------->");
                        newUserGift.setValue(s);
                    }
                });
    }

    public void fetchContainerAccounts(String ctrId) {
        Map<String, Object> param = new HashMap<>();
        // The ctrId argument is sent under the key sid, not ctrId.
        param.put("sid", ctrId);
        String tok = UserInfoManager.getInstance().getToken();
        api.getContainerAccountList(tok, ApiClient.mapToRequestBody(param))
                .subscribe(new ResultsObserver<ContainerAccountListBean>() {
                    @Override
                    public void showError(int errCode, String errMsg) {
                        Logger.d("cccccc", "containerAccountList-onFailError-------------->" + errMsg);
                    }
                    @Override
                    public void onSuccess(ContainerAccountListBean s) {
                        Logger.d("cccccc", "containerAccountList-onSuccessResult-------------->");
                        containerAccountList.setValue(s);
                    }
                });
    }

    public void authorizeContainer(List<String> accountSids, String sid) {
        WaitDialog.show("");
        Map<String, Object> param = new HashMap<>();
        // The account sids are copied into a String[] under accountSids; an empty list sends an
        // empty array.
        param.put("accountSids", accountSids.toArray(new String[0]));
        param.put("sid", sid);
        String tok = UserInfoManager.getInstance().getToken();
        api.containerAuth(tok, ApiClient.mapToRequestBody(param))
                .subscribe(new ResultsObserver<String>() {
                    @Override
                    public void showError(int errCode, String errMsg) {
                        Logger.d("cccccc", "containerAuth-onFailError-------------->" + errMsg);
                        WaitDialog.dismiss();
                    }
                    @Override
                    public void onSuccess(String s) {
                        Logger.d("cccccc", "containerAuth-onSuccessResult-------------->");
                        WaitDialog.dismiss();
                        containerAuthResult.setValue(s);
                    }
                });
    }

    public void addWebUserGroup(String groupName) {
        Map<String, Object> param = new HashMap<>();
        // The groupName argument is sent under the key roleName.
        param.put("roleName", groupName); // 角色名称
        String tok = UserInfoManager.getInstance().getToken();
        api.addWebUserGroup(tok, ApiClient.mapToRequestBody(param))
                .subscribe(new ResultsObserver<String>() {
                    @Override
                    public void showError(int errCode, String errMsg) {
                        Logger.d("cccccc", "addWebUserGroup-onFailError-------------->" + errMsg);
                        Toaster.show(errMsg);
                    }
                    @Override
                    public void onSuccess(String s) {
                        Logger.d("cccccc", "addWebUserGroup-onSuccessResult-------------->");
                        addWebUserGroupResult.setValue(s);
                    }
                });
    }

    /**
     * A failure is toasted and leaveTeamResult is left unchanged; a success publishes the server
     * string.
     */
    public void leaveTeam(String teamId) {
        /** 退出团队 */
        Map<String, Object> param = new HashMap<>();
        param.put("teamId", teamId); // 团队 teamId
        String tok = UserInfoManager.getInstance().getToken();
        api.leaveTeam(tok, ApiClient.mapToRequestBody(param))
                .subscribe(new ResultsObserver<String>() {
                    @Override
                    public void showError(int errCode, String errMsg) {
                        Logger.d("cccccc", "leaveTeam-onFailError-------------->" + errMsg);
                        Toaster.show(errMsg);
                    }

                    @Override
                    public void onSuccess(String s) {
                        Logger.d("cccccc", "leaveTeam-onSuccessResult-------------->");
                        leaveTeamResult.setValue(s);
                    }
                });
    }

    public void changeTeam(String teamId) {
        /** 切换团队 */
        WaitDialog.show("");
        Map<String, Object> param = new HashMap<>();
        param.put("teamId", teamId); // 团队 teamId
        String tok = UserInfoManager.getInstance().getToken();
        api.changeTeam(tok, ApiClient.mapToRequestBody(param))
                .subscribe(new ResultsObserver<String>() {
                    @Override
                    public void showError(int errCode, String errMsg) {
                        Logger.d("cccccc", "changeTeam-onFailError-------------->" + errMsg);
                        WaitDialog.dismiss();
                        Toaster.show(errMsg);
                    }

                    @Override
                    public void onSuccess(String s) {
                        Logger.d("cccccc", "changeTeam-onSuccessResult-------------->");
                        WaitDialog.dismiss();
                        // The token is saved before the result is published, so any request an
                        // observer of changeTeamResult starts already reads the new token through
                        // getToken.
                        UserInfoManager.getInstance().saveToken(s);
                        changeTeamResult.setValue(s);
                    }
                });
    }

    public void fetchUserInfo() {
        /** 查询当前用户信息 */
        String tok = UserInfoManager.getInstance().getToken();
        api.getUserInfo(tok)
                .subscribe(new ResultsObserver<UserInfoBean>() {
                    @Override
                    public void showError(int errCode, String errMsg) {
                        Logger.d("cccccc", "getUserInfo-onFailError-------------->" + errMsg);
                        WaitDialog.dismiss();
                        Toaster.show(errMsg);
                    }
                    @Override
                    public void onSuccess(UserInfoBean s) {
                        WaitDialog.dismiss();
                        // A null bean passes the dialog dismissal but saves and publishes nothing,
                        // so userInfo changes only for a non-null result.
                        if (s != null) {
                            Logger.d("cccccc", "getUserInfo-onSuccessResult-------------->" + s.getEmail() + "---" + s.getMobile());
                            // The bean is stored in UserInfoManager before userInfo is set, so
                            // observers that read UserInfoManager see the same data.
                            UserInfoManager.getInstance().saveUserInfo(s);
                            userInfo.setValue(s);
                        }
                    }
                });
    }

    /**
     * Loads the user's teams into userTeamList; a failure is toasted as well as logged.
     */
    public void fetchUserTeamList() {
        /** 查询用户的团队列表 */
        String tok = UserInfoManager.getInstance().getToken();
        api.getUserTeamList(tok)
                .subscribe(new ResultsObserver<List<TeamListBean>>() {
                    @Override
                    public void showError(int errCode, String errMsg) {
                        Logger.d("cccccc", "getUserTeamList-onFailError-------------->" + errMsg);
                        Toaster.show(errMsg);
                    }
                    @Override
                    public void onSuccess(List<TeamListBean> s) {
                        Logger.d("cccccc", "getUserTeamList-onSuccessResult-------------->");
                        userTeamList.setValue(s);
                    }
                });
    }

    public void fetchDictData(String data) {
        WaitDialog.show("");
        Map<String, Object> param = new HashMap<>();
        // The caller's string is sent as type; the dialog is dismissed in both callbacks and a
        // failure is toasted.
        param.put("type", data);
        String tok = UserInfoManager.getInstance().getToken();
        api.getDictDataByType(tok, ApiClient.mapToRequestBody(param))
                .subscribe(new ResultsObserver<List<DictDataByTypeBean>>() {
                    @Override
                    public void showError(int errCode, String errMsg) {
                        WaitDialog.dismiss();
                        Toaster.show(errMsg);
                    }
                    @Override
                    public void onSuccess(List<DictDataByTypeBean> s) {
                        WaitDialog.dismiss();
                        dictDataList.setValue(s);
                    }
                });
    }

    // ------------------------------- 容器分享 ------------------------------------------
    public void fetchShareDetail(String ctrId) {
        WaitDialog.show("");
        Map<String, Object> param = new HashMap<>();
        param.put("ctrId", ctrId);
        String tok = UserInfoManager.getInstance().getToken();
        api.getContainerShareDetail(tok, ApiClient.mapToRequestBody(param))
                .subscribe(new ResultsObserver<ContainerShareDetailBean>() {
                    @Override
                    public void showError(int errCode, String errMsg) {
                        WaitDialog.dismiss();
                        // A failure publishes null instead of showing a toast, so observers of
                        // containerShareDetail must handle null as the failure signal.
                        containerShareDetail.setValue(null);
                    }
                    @Override
                    public void onSuccess(ContainerShareDetailBean s) {
                        WaitDialog.dismiss();
                        containerShareDetail.setValue(s);
                    }
                });
    }

    /**
     * The type argument is not sent in the body; only password, shareEnabled, days and sid are
     * sent.
     */
    public void createShare(String password, boolean shareEnabled, String days, String sid, int type) {
        WaitDialog.show("");
        Map<String, Object> param = new HashMap<>();
        param.put("password", password);
        param.put("shareEnabled", shareEnabled);
        param.put("days", days);
        param.put("sid", sid);
        String tok = UserInfoManager.getInstance().getToken();
        api.createContainerShare(tok, ApiClient.mapToRequestBody(param))
                .subscribe(new ResultsObserver<ContainerShareCreateBean>() {
                    @Override
                    public void showError(int errCode, String errMsg) {
                        WaitDialog.dismiss();
                        Toaster.show(errMsg);
                    }

                    @Override
                    public void onSuccess(ContainerShareCreateBean s) {
                        WaitDialog.dismiss();
                        // The caller's type is copied onto the returned bean before it is
                        // published, so the observer receives it together with the share result.
                        s.setType(type);
                        containerShareCreate.setValue(s);
                    }
                });
    }

    // 查询正在推送的视频
    public void fetchPushingVideo(String id) {
        WaitDialog.show("");
        String tok = UserInfoManager.getInstance().getToken();
        // id is passed to getPushingVideo as its own argument rather than inside a map body.
        api.getPushingVideo(tok, id)
                .subscribe(new ResultsObserver<GetPushingVideoBean>() {
                    @Override
                    public void showError(int errCode, String errMsg) {
                        WaitDialog.dismiss();
                        Toaster.show(errMsg);
                        Logger.d("cccccc", "getAccountPage-onFailError-------------->" + errMsg);
                    }

                    @Override
                    public void onSuccess(GetPushingVideoBean s) {
                        WaitDialog.dismiss();
                        pushingVideo.setValue(s);
                    }
                });
    }

    public void fetchFilePushPage(String ctrId, int index, int size) {
        WaitDialog.show("");
        Map<String, Object> param = new HashMap<>();
        param.put("ctrId", ctrId);
        // pageNo and pageSize are sent exactly as given, with no range check here.
        param.put("pageNo", index);
        param.put("pageSize", size);
        String tok = UserInfoManager.getInstance().getToken();
        api.getFilePushPage(tok, ApiClient.mapToRequestBody(param))
                .subscribe(new ResultsObserver<FileContainerPushPageResult>() {
                    @Override
                    public void showError(int errCode, String errMsg) {
                        WaitDialog.dismiss();
                        Toaster.show(errMsg);
                    }

                    @Override
                    public void onSuccess(FileContainerPushPageResult s) {
                        WaitDialog.dismiss();
                        filePushPage.setValue(s);
                    }
                });
    }

    public void fetchFileCloudPage(int index, int size) {
        Map<String, Object> param = new HashMap<>();
        // type is always sent as 3 whatever the caller passes, and this method shows no wait
        // dialog.
        param.put("type", 3);
        param.put("pageNo", index);
        param.put("pageSize", size);
        String tok = UserInfoManager.getInstance().getToken();
        api.getFilePage(tok, ApiClient.mapToRequestBody(param))
                .subscribe(new ResultsObserver<FilePageResult>() {
                    @Override
                    public void showError(int errCode, String errMsg) {
                        Toaster.show(errMsg);
                        Logger.d("cccccc", "getAccountPage-onFailError-------------->" + errMsg);
                        // After the toast, null is published so an observer can end its loading
                        // state without waiting for a page.
                        fileCloudPage.setValue(null);
                    }

                    @Override
                    public void onSuccess(FilePageResult s) {
                        fileCloudPage.setValue(s);
                    }
                });
    }
}
