/*
 * Gathers remote calls for containers, screenshots, users and teams, roles and authorisation,
 * groups, SKU resources, file pushes, sharing, dictionaries and the new-user gift, each returned
 * as an Observable of Results. Most methods take a token and a RequestBody and some take only the
 * token. getPushingVideo and getVersionInfo take a String and endPushFile takes an int, all
 * forwarded as given. The class has no fields, so calls share no state and can run in any order.
 * Several methods have the same names and result types as ones in CastScreenApi but reach
 * CloudPhoneApi rather than ContainerBatchApi.
 */
package app.api;

import com.hb.common.net.Results;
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
import com.hb.zhiwenshouji.bean.cloudphone.ScreenHotBean;
import com.hb.zhiwenshouji.bean.cloudphone.SkuResourceListBean;
import com.hb.zhiwenshouji.bean.login.TeamListBean;
import com.hb.zhiwenshouji.bean.login.UserInfoBean;
import com.hb.zhiwenshouji.bean.mine.cloud_drive.FilePageResult;
import com.hb.zhiwenshouji.bean.mine.setting.VersionInfo;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

import io.reactivex.rxjava3.core.Observable;

import api.CloudPhoneApi;
import api.CloudPhoneApi2;

import app.net.ApiClient;
import app.net.SchedulerTransformers;

import base.BaseApi;

/**
 * Each method asks ApiClient.createService for a service on every call and applies
 * ioMainTransformer via compose. All go to CloudPhoneApi except getFilePage, which uses
 * CloudPhoneApi2.
 */
public class CloudPhoneRepository extends BaseApi {
    /**
     * Returns one PageContainerBean rather than a list. getAllContainer and getNotGroupedContainer
     * below return List<ContainerBean> directly.
     */
    public Observable<Results<PageContainerBean>> getContainerPage(String token, RequestBody params) {
        return ApiClient.createService(CloudPhoneApi.class).getContainerPage(token, params).compose(SchedulerTransformers.ioMainTransformer());
    }

    public Observable<Results<GetPushingVideoBean>> getPushingVideo(String token, String param) {
        // The parameter is a plain String here, not an RequestBody body.
        return ApiClient.createService(CloudPhoneApi.class).getPushingVideo(token, param).compose(SchedulerTransformers.ioMainTransformer());
    }

    public Observable<Results<ScreenCapBean>> getScreenCap(String host, String token, RequestBody params) {
        // Passes an explicit host to createService. CastScreenApi.getScreenCap does the same
        // through ContainerBatchApi.
        return ApiClient.createService(CloudPhoneApi.class, host).getScreenCap(token, params).compose(SchedulerTransformers.ioMainTransformer());
    }

    /**
     * There is no host argument here, so the service comes from the plain createService overload.
     * The result is a List<ScreenHotBean> instead of the single ScreenCapBean returned by
     * getScreenCap.
     */
    public Observable<Results<List<ScreenHotBean>>> batchScreenshot(String token, RequestBody params) {
        return ApiClient.createService(CloudPhoneApi.class).batchScreenshot(token, params).compose(SchedulerTransformers.ioMainTransformer());
    }

    /**
     * Takes only the token and sends no request body. getUserTeamList, getCountryList and the
     * other token-only calls follow the same shape.
     */
    public Observable<Results<UserInfoBean>> getUserInfo(String token) {
        return ApiClient.createService(CloudPhoneApi.class).getUserInfo(token).compose(SchedulerTransformers.ioMainTransformer());
    }

    /**
     * Returns the team list as List<TeamListBean>. The team changes in this class (updateUserTeam,
     * leaveTeam, transferTeam, changeTeam) return only a String, so a caller that needs the new
     * list fetches it here again.
     */
    public Observable<Results<List<TeamListBean>>> getUserTeamList(String token) {
        return ApiClient.createService(CloudPhoneApi.class).getUserTeamList(token).compose(SchedulerTransformers.ioMainTransformer());
    }

    /**
     * param travels as a String, not a RequestBody, and is not checked or encoded in this class
     * before CloudPhoneApi receives it.
     */
    public Observable<Results<VersionInfo>> getVersionInfo(String token, String param) {
        return ApiClient.createService(CloudPhoneApi.class).getVersionInfo(token, param).compose(SchedulerTransformers.ioMainTransformer());
    }

    public Observable<Results<ContainerRoleListBean>> getWebRoleList(String token, RequestBody params) {
        // The request sent is getWebRoleList. getContainerRoleList reaches getContainerRoleList with
        // the same result type.
        return ApiClient.createService(CloudPhoneApi.class).getWebRoleList(token, params).compose(SchedulerTransformers.ioMainTransformer());
    }

    /**
     * The result is Results<String>, so any detail beyond the Results wrapper is left to the
     * caller to read from that String.
     */
    public Observable<Results<String>> updateUserTeam(String token, RequestBody params) {
        return ApiClient.createService(CloudPhoneApi.class).updateUserTeam(token, params).compose(SchedulerTransformers.ioMainTransformer());
    }

    public Observable<Results<String>> leaveTeam(String token, RequestBody params) {
        return ApiClient.createService(CloudPhoneApi.class).leaveTeam(token, params).compose(SchedulerTransformers.ioMainTransformer());
    }

    /**
     * Moving a container returns only a String. Group contents already read through getGroupList
     * or getGroupTree are not refreshed by this call.
     */
    public Observable<Results<String>> moveContainer(String token, RequestBody params) {
        return ApiClient.createService(CloudPhoneApi.class).moveContainer(token, params).compose(SchedulerTransformers.ioMainTransformer());
    }


    public Observable<Results<ArrayList<SkuResourceListBean>>> getNoExpireSkuResourceList(String token) {
        // Uses getNoExpireSkuResourceList. getSkuResourceList uses getSkuResourceList, and both
        // return an ArrayList.
        return ApiClient.createService(CloudPhoneApi.class).getNoExpireSkuResourceList(token).compose(SchedulerTransformers.ioMainTransformer());
    }

    /**
     * batchQuickNew, batchChangeModel, batchReset and batchRestart share List<PhoneReStartBean>
     * and differ only in the CloudPhoneApi method called. CastScreenApi has the same four through
     * ContainerBatchApi.
     */
    public Observable<Results<List<PhoneReStartBean>>> batchQuickNew(String token, RequestBody params) {
        return ApiClient.createService(CloudPhoneApi.class).batchQuickNew(token, params).compose(SchedulerTransformers.ioMainTransformer());
    }

    public Observable<Results<List<PhoneReStartBean>>> batchChangeModel(String token, RequestBody params) {
        return ApiClient.createService(CloudPhoneApi.class).batchChangeModel(token, params).compose(SchedulerTransformers.ioMainTransformer());
    }

    public Observable<Results<List<PhoneReStartBean>>> batchReset(String token, RequestBody params) {
        return ApiClient.createService(CloudPhoneApi.class).batchReset(token, params).compose(SchedulerTransformers.ioMainTransformer());
    }

    public Observable<Results<List<PhoneReStartBean>>> batchRestart(String token, RequestBody params) {
        return ApiClient.createService(CloudPhoneApi.class).batchRestart(token, params).compose(SchedulerTransformers.ioMainTransformer());
    }

    /**
     * The result type is declared with ArrayList rather than List, matching
     * getNoExpireSkuResourceList, so callers can use the value as an ArrayList without copying it.
     */
    public Observable<Results<ArrayList<SkuResourceListBean>>> getSkuResourceList(String token) {
        return ApiClient.createService(CloudPhoneApi.class).getSkuResourceList(token).compose(SchedulerTransformers.ioMainTransformer());
    }

    /**
     * Token and params are forwarded as given with no null check here, so a null body reaches
     * CloudPhoneApi unchanged.
     */
    public Observable<Results<String>> startGps(String token, RequestBody params) {
        return ApiClient.createService(CloudPhoneApi.class).startGps(token, params).compose(SchedulerTransformers.ioMainTransformer());
    }

    public Observable<Results<String>> startPushFile(String token, RequestBody params) {
        // The request sent is startPushFile. endPushFile sends the matching endPushFile.
        return ApiClient.createService(CloudPhoneApi.class).startPushFile(token, params).compose(SchedulerTransformers.ioMainTransformer());
    }

    /**
     * The time zones come back as bare Strings in a List, with no bean wrapping each entry.
     */
    public Observable<Results<List<String>>> getCountryTimeZones(String token) {
        return ApiClient.createService(CloudPhoneApi.class).getCountryTimeZones(token).compose(SchedulerTransformers.ioMainTransformer());
    }

    /**
     * updateContainer, updateResource and editContainer each return only a String. None returns
     * the changed object, so a screen showing it must fetch it again.
     */
    public Observable<Results<String>> updateContainer(String token, RequestBody params) {
        return ApiClient.createService(CloudPhoneApi.class).updateContainer(token, params).compose(SchedulerTransformers.ioMainTransformer());
    }

    public Observable<Results<String>> updateResource(String token, RequestBody params) {
        return ApiClient.createService(CloudPhoneApi.class).updateResource(token, params).compose(SchedulerTransformers.ioMainTransformer());
    }

    /**
     * As with the other team changes, the outcome is only a String inside Results.
     */
    public Observable<Results<String>> transferTeam(String token, RequestBody params) {
        return ApiClient.createService(CloudPhoneApi.class).transferTeam(token, params).compose(SchedulerTransformers.ioMainTransformer());
    }

    public Observable<Results<ContainerRoleListBean>> getContainerRoleList(String token, RequestBody params) {
        return ApiClient.createService(CloudPhoneApi.class).getContainerRoleList(token, params).compose(SchedulerTransformers.ioMainTransformer());
    }

    /**
     * Returns the accounts as List<AccountListBean>. getContainerAccountList further down returns
     * a single ContainerAccountListBean instead of a list.
     */
    public Observable<Results<List<AccountListBean>>> getWebRoleCanAuthAccount(String token, RequestBody params) {
        return ApiClient.createService(CloudPhoneApi.class).getWebRoleCanAuthAccount(token, params).compose(SchedulerTransformers.ioMainTransformer());
    }

    public Observable<Results<String>> editContainer(String token, RequestBody params) {
        return ApiClient.createService(CloudPhoneApi.class).editContainer(token, params).compose(SchedulerTransformers.ioMainTransformer());
    }

    public Observable<Results<String>> addWebUserGroup(String token, RequestBody params) {
        // The request sent is addWebUserGroup, the same call GroupAccreditApi.addWebUserGroup
        // makes.
        return ApiClient.createService(CloudPhoneApi.class).addWebUserGroup(token, params).compose(SchedulerTransformers.ioMainTransformer());
    }

    public Observable<Results<String>> changeTeam(String token, RequestBody params) {
        return ApiClient.createService(CloudPhoneApi.class).changeTeam(token, params).compose(SchedulerTransformers.ioMainTransformer());
    }

    /**
     * Reads the gift info using only the token. claimNewUserGift further down is a separate call
     * that returns a String.
     */
    public Observable<Results<NewUserGiftBean>> getNewUserGiftInfo(String token) {
        return ApiClient.createService(CloudPhoneApi.class).getNewUserGiftInfo(token).compose(SchedulerTransformers.ioMainTransformer());
    }

    public Observable<Results<ContainerAccountListBean>> getContainerAccountList(String token, RequestBody params) {
        return ApiClient.createService(CloudPhoneApi.class).getContainerAccountList(token, params).compose(SchedulerTransformers.ioMainTransformer());
    }

    /**
     * containerAuth and containerRolesAuth differ only in the CloudPhoneApi method called, and
     * both return a String.
     */
    public Observable<Results<String>> containerAuth(String token, RequestBody params) {
        return ApiClient.createService(CloudPhoneApi.class).containerAuth(token, params).compose(SchedulerTransformers.ioMainTransformer());
    }

    public Observable<Results<String>> containerRolesAuth(String token, RequestBody params) {
        return ApiClient.createService(CloudPhoneApi.class).containerRolesAuth(token, params).compose(SchedulerTransformers.ioMainTransformer());
    }

    /**
     * Creating a share returns a ContainerShareCreateBean, while getContainerShareDetail returns a
     * ContainerShareDetailBean, so create and detail results are read with different types.
     */
    public Observable<Results<ContainerShareCreateBean>> createContainerShare(String token, RequestBody params) {
        return ApiClient.createService(CloudPhoneApi.class).createContainerShare(token, params).compose(SchedulerTransformers.ioMainTransformer());
    }

    public Observable<Results<ContainerShareDetailBean>> getContainerShareDetail(String token, RequestBody params) {
        return ApiClient.createService(CloudPhoneApi.class).getContainerShareDetail(token, params).compose(SchedulerTransformers.ioMainTransformer());
    }

    public Observable<Results<List<CountryListBean>>> getCountryList(String token) {
        return ApiClient.createService(CloudPhoneApi.class).getCountryList(token).compose(SchedulerTransformers.ioMainTransformer());
    }

    /**
     * createResourceGroup and deleteResourceGroup return only a String. The group list is read
     * separately through getGroupList or getGroupTree.
     */
    public Observable<Results<String>> createResourceGroup(String token, RequestBody params) {
        return ApiClient.createService(CloudPhoneApi.class).createResourceGroup(token, params).compose(SchedulerTransformers.ioMainTransformer());
    }

    public Observable<Results<String>> deleteResourceGroup(String token, RequestBody params) {
        return ApiClient.createService(CloudPhoneApi.class).deleteResourceGroup(token, params).compose(SchedulerTransformers.ioMainTransformer());
    }

    /**
     * index is sent as a plain int with no request body and is not range-checked here, so zero or
     * a negative value goes to CloudPhoneApi as given.
     */
    public Observable<Results<String>> endPushFile(String token, int index) {
        return ApiClient.createService(CloudPhoneApi.class).endPushFile(token, index).compose(SchedulerTransformers.ioMainTransformer());
    }

    /**
     * Push pages come back as FileContainerPushPageResult, a different type from the
     * FilePageResult returned by getFilePage below.
     */
    public Observable<Results<FileContainerPushPageResult>> getFilePushPage(String token, RequestBody params) {
        return ApiClient.createService(CloudPhoneApi.class).getFilePushPage(token, params).compose(SchedulerTransformers.ioMainTransformer());
    }

    public Observable<Results<FilePageResult>> getFilePage(String token, RequestBody params) {
        // The only method in this class that uses CloudPhoneApi2. It has the same endpoint as
        // CloudPhoneBuyApi.getFilePage.
        return ApiClient.createService(CloudPhoneApi2.class).getFilePage(token, params).compose(SchedulerTransformers.ioMainTransformer());
    }


    /**
     * The currencies arrive as a Map<String, String>, so looking up a code that is missing returns
     * null from the map.
     */
    public Observable<Results<Map<String, String>>> getCurrencyList(String token) {
        return ApiClient.createService(CloudPhoneApi.class).getCurrencyList(token).compose(SchedulerTransformers.ioMainTransformer());
    }


    /**
     * params is forwarded unchanged, and the whole result arrives as one List<DictDataByTypeBean>
     * per call.
     */
    public Observable<Results<List<DictDataByTypeBean>>> getDictDataByType(String token, RequestBody params) {
        return ApiClient.createService(CloudPhoneApi.class).getDictDataByType(token, params).compose(SchedulerTransformers.ioMainTransformer());
    }

    /**
     * Takes only the token and returns the value as a String inside Results.
     */
    public Observable<Results<String>> getFpSign(String token) {
        return ApiClient.createService(CloudPhoneApi.class).getFpSign(token).compose(SchedulerTransformers.ioMainTransformer());
    }

    /**
     * Same name and result type as CastScreenApi.getAllContainer, but this one reaches
     * CloudPhoneApi rather than ContainerBatchApi.
     */
    public Observable<Results<List<ContainerBean>>> getAllContainer(String token, RequestBody params) {
        return ApiClient.createService(CloudPhoneApi.class).getAllContainer(token, params).compose(SchedulerTransformers.ioMainTransformer());
    }

    /**
     * getGroupList returns a flat List<GroupBean>, while getGroupTree just below returns
     * List<GroupTreeBean>. Both take only the token.
     */
    public Observable<Results<List<GroupBean>>> getGroupList(String token) {
        return ApiClient.createService(CloudPhoneApi.class).getGroupList(token).compose(SchedulerTransformers.ioMainTransformer());
    }

    public Observable<Results<List<GroupTreeBean>>> getGroupTree(String token) {
        return ApiClient.createService(CloudPhoneApi.class).getGroupTree(token).compose(SchedulerTransformers.ioMainTransformer());
    }

    /**
     * Mirrors CastScreenApi.getContainerModel with the same List<ModelBean> result, but goes
     * through CloudPhoneApi.
     */
    public Observable<Results<List<ModelBean>>> getContainerModel(String token, RequestBody params) {
        return ApiClient.createService(CloudPhoneApi.class).getContainerModel(token, params).compose(SchedulerTransformers.ioMainTransformer());
    }

    public Observable<Results<String>> claimNewUserGift(String token) {
        return ApiClient.createService(CloudPhoneApi.class).claimNewUserGift(token).compose(SchedulerTransformers.ioMainTransformer());
    }

    /**
     * Takes only the token, unlike getAllContainer, which also sends params. Both return
     * List<ContainerBean>.
     */
    public Observable<Results<List<ContainerBean>>> getNotGroupedContainer(String token) {
        return ApiClient.createService(CloudPhoneApi.class).getNotGroupedContainer(token).compose(SchedulerTransformers.ioMainTransformer());
    }
}
