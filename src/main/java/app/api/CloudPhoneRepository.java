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
 * ioMainTransformer via compose. All go to CloudPhoneApi except queryFilePageByFile, which uses
 * CloudPhoneApi2.
 */
public class CloudPhoneRepository extends BaseApi {
    public Observable<Results<PageContainerBean>> queryPageContainers(String token, RequestBody params) {
        return ApiClient.createService(CloudPhoneApi.class).getContainerPage(token, params).compose(SchedulerTransformers.ioMainTransformer());
    }

    public Observable<Results<GetPushingVideoBean>> queryPushingVideo(String token, String param) {
        // The parameter is a plain String here, not an RequestBody body.
        return ApiClient.createService(CloudPhoneApi.class).getPushingVideo(token, param).compose(SchedulerTransformers.ioMainTransformer());
    }

    public Observable<Results<ScreenCapBean>> queryScreenCapByDevice(String host, String token, RequestBody params) {
        // Passes an explicit host to createService. CastScreenApi.queryScreenCap does the same
        // through ContainerBatchApi.
        return ApiClient.createService(CloudPhoneApi.class, host).getScreenCap(token, params).compose(SchedulerTransformers.ioMainTransformer());
    }

    public Observable<Results<List<ScreenHotBean>>> queryScreenHot(String token, RequestBody params) {
        // The request sent is batchScreenshot, which returns one ScreenHotBean per entry.
        return ApiClient.createService(CloudPhoneApi.class).batchScreenshot(token, params).compose(SchedulerTransformers.ioMainTransformer());
    }

    public Observable<Results<UserInfoBean>> queryUserInfo(String token) {
        return ApiClient.createService(CloudPhoneApi.class).getUserInfo(token).compose(SchedulerTransformers.ioMainTransformer());
    }

    public Observable<Results<List<TeamListBean>>> queryTeamList(String token) {
        return ApiClient.createService(CloudPhoneApi.class).getUserTeamList(token).compose(SchedulerTransformers.ioMainTransformer());
    }

    public Observable<Results<VersionInfo>> queryVersionInfo(String token, String param) {
        // getVersionInfo also takes a plain String parameter.
        return ApiClient.createService(CloudPhoneApi.class).getVersionInfo(token, param).compose(SchedulerTransformers.ioMainTransformer());
    }

    public Observable<Results<ContainerRoleListBean>> queryContainerRoles(String token, RequestBody params) {
        // The request sent is getWebRoleList. queryContainerRole reaches getContainerRoleList with
        // the same result type.
        return ApiClient.createService(CloudPhoneApi.class).getWebRoleList(token, params).compose(SchedulerTransformers.ioMainTransformer());
    }

    public Observable<Results<String>> queryTeamUpdate(String token, RequestBody params) {
        return ApiClient.createService(CloudPhoneApi.class).updateUserTeam(token, params).compose(SchedulerTransformers.ioMainTransformer());
    }

    public Observable<Results<String>> leaveTeam(String token, RequestBody params) {
        return ApiClient.createService(CloudPhoneApi.class).leaveTeam(token, params).compose(SchedulerTransformers.ioMainTransformer());
    }

    public Observable<Results<String>> moveContainer(String token, RequestBody params) {
        return ApiClient.createService(CloudPhoneApi.class).moveContainer(token, params).compose(SchedulerTransformers.ioMainTransformer());
    }


    public Observable<Results<ArrayList<SkuResourceListBean>>> querySkuResources(String token) {
        // Uses getNoExpireSkuResourceList. queryResourceIds uses getSkuResourceList, and both
        // return an ArrayList.
        return ApiClient.createService(CloudPhoneApi.class).getNoExpireSkuResourceList(token).compose(SchedulerTransformers.ioMainTransformer());
    }

    public Observable<Results<List<PhoneReStartBean>>> queryRestartList(String token, RequestBody params) {
        // The request sent is batchQuickNew through CloudPhoneApi.
        return ApiClient.createService(CloudPhoneApi.class).batchQuickNew(token, params).compose(SchedulerTransformers.ioMainTransformer());
    }

    public Observable<Results<List<PhoneReStartBean>>> queryPhoneStates(String token, RequestBody params) {
        // The request sent is batchChangeModel through CloudPhoneApi.
        return ApiClient.createService(CloudPhoneApi.class).batchChangeModel(token, params).compose(SchedulerTransformers.ioMainTransformer());
    }

    public Observable<Results<List<PhoneReStartBean>>> queryPhoneNotes(String token, RequestBody params) {
        // The request sent is batchReset through CloudPhoneApi.
        return ApiClient.createService(CloudPhoneApi.class).batchReset(token, params).compose(SchedulerTransformers.ioMainTransformer());
    }

    public Observable<Results<List<PhoneReStartBean>>> queryPhoneTags(String token, RequestBody params) {
        // The request sent is batchRestart through CloudPhoneApi.
        return ApiClient.createService(CloudPhoneApi.class).batchRestart(token, params).compose(SchedulerTransformers.ioMainTransformer());
    }

    public Observable<Results<ArrayList<SkuResourceListBean>>> queryResourceIds(String token) {
        return ApiClient.createService(CloudPhoneApi.class).getSkuResourceList(token).compose(SchedulerTransformers.ioMainTransformer());
    }

    public Observable<Results<String>> queryContainerSetting(String token, RequestBody params) {
        // The request sent is startGps.
        return ApiClient.createService(CloudPhoneApi.class).startGps(token, params).compose(SchedulerTransformers.ioMainTransformer());
    }

    public Observable<Results<String>> queryPushFile(String token, RequestBody params) {
        // The request sent is startPushFile. queryContainerByIndex sends the matching endPushFile.
        return ApiClient.createService(CloudPhoneApi.class).startPushFile(token, params).compose(SchedulerTransformers.ioMainTransformer());
    }

    public Observable<Results<List<String>>> queryPushTags(String token) {
        // Takes only the token. The request sent is getCountryTimeZones, and it returns a list of
        // Strings.
        return ApiClient.createService(CloudPhoneApi.class).getCountryTimeZones(token).compose(SchedulerTransformers.ioMainTransformer());
    }

    public Observable<Results<String>> queryContainerSync(String token, RequestBody params) {
        // The request sent is updateContainer.
        return ApiClient.createService(CloudPhoneApi.class).updateContainer(token, params).compose(SchedulerTransformers.ioMainTransformer());
    }

    public Observable<Results<String>> queryContainerQuota(String token, RequestBody params) {
        // The request sent is updateResource.
        return ApiClient.createService(CloudPhoneApi.class).updateResource(token, params).compose(SchedulerTransformers.ioMainTransformer());
    }

    public Observable<Results<String>> queryContainerToken(String token, RequestBody params) {
        // The request sent is transferTeam.
        return ApiClient.createService(CloudPhoneApi.class).transferTeam(token, params).compose(SchedulerTransformers.ioMainTransformer());
    }

    public Observable<Results<ContainerRoleListBean>> queryContainerRole(String token, RequestBody params) {
        return ApiClient.createService(CloudPhoneApi.class).getContainerRoleList(token, params).compose(SchedulerTransformers.ioMainTransformer());
    }

    public Observable<Results<List<AccountListBean>>> queryAccountList(String token, RequestBody params) {
        return ApiClient.createService(CloudPhoneApi.class).getWebRoleCanAuthAccount(token, params).compose(SchedulerTransformers.ioMainTransformer());
    }

    public Observable<Results<String>> queryContainerSave(String token, RequestBody params) {
        // The request sent is editContainer.
        return ApiClient.createService(CloudPhoneApi.class).editContainer(token, params).compose(SchedulerTransformers.ioMainTransformer());
    }

    public Observable<Results<String>> queryContainerUpdate(String token, RequestBody params) {
        // The request sent is addWebUserGroup, the same call GroupAccreditApi.queryAccreditResult
        // makes.
        return ApiClient.createService(CloudPhoneApi.class).addWebUserGroup(token, params).compose(SchedulerTransformers.ioMainTransformer());
    }

    public Observable<Results<String>> queryContainerDelete(String token, RequestBody params) {
        // The request sent is changeTeam.
        return ApiClient.createService(CloudPhoneApi.class).changeTeam(token, params).compose(SchedulerTransformers.ioMainTransformer());
    }

    public Observable<Results<NewUserGiftBean>> queryNewUserGift(String token) {
        return ApiClient.createService(CloudPhoneApi.class).getNewUserGiftInfo(token).compose(SchedulerTransformers.ioMainTransformer());
    }

    public Observable<Results<ContainerAccountListBean>> queryContainerAccounts(String token, RequestBody params) {
        return ApiClient.createService(CloudPhoneApi.class).getContainerAccountList(token, params).compose(SchedulerTransformers.ioMainTransformer());
    }

    public Observable<Results<String>> queryContainerPush(String token, RequestBody params) {
        // The request sent is containerAuth.
        return ApiClient.createService(CloudPhoneApi.class).containerAuth(token, params).compose(SchedulerTransformers.ioMainTransformer());
    }

    public Observable<Results<String>> queryContainerStatus(String token, RequestBody params) {
        // The request sent is containerRolesAuth.
        return ApiClient.createService(CloudPhoneApi.class).containerRolesAuth(token, params).compose(SchedulerTransformers.ioMainTransformer());
    }

    public Observable<Results<ContainerShareCreateBean>> createContainerShare(String token, RequestBody params) {
        return ApiClient.createService(CloudPhoneApi.class).createContainerShare(token, params).compose(SchedulerTransformers.ioMainTransformer());
    }

    public Observable<Results<ContainerShareDetailBean>> queryContainerShare(String token, RequestBody params) {
        return ApiClient.createService(CloudPhoneApi.class).getContainerShareDetail(token, params).compose(SchedulerTransformers.ioMainTransformer());
    }

    public Observable<Results<List<CountryListBean>>> queryCountryList(String token) {
        return ApiClient.createService(CloudPhoneApi.class).getCountryList(token).compose(SchedulerTransformers.ioMainTransformer());
    }

    public Observable<Results<String>> queryContainerMeta(String token, RequestBody params) {
        // The request sent is createResourceGroup.
        return ApiClient.createService(CloudPhoneApi.class).createResourceGroup(token, params).compose(SchedulerTransformers.ioMainTransformer());
    }

    public Observable<Results<String>> queryContainerLog(String token, RequestBody params) {
        // The request sent is deleteResourceGroup.
        return ApiClient.createService(CloudPhoneApi.class).deleteResourceGroup(token, params).compose(SchedulerTransformers.ioMainTransformer());
    }

    public Observable<Results<String>> queryContainerByIndex(String token, int index) {
        // The index is passed to endPushFile as an int, not inside a body.
        return ApiClient.createService(CloudPhoneApi.class).endPushFile(token, index).compose(SchedulerTransformers.ioMainTransformer());
    }

    public Observable<Results<FileContainerPushPageResult>> queryFileContainerPush(String token, RequestBody params) {
        return ApiClient.createService(CloudPhoneApi.class).getFilePushPage(token, params).compose(SchedulerTransformers.ioMainTransformer());
    }

    public Observable<Results<FilePageResult>> queryFilePageByFile(String token, RequestBody params) {
        // The only method in this class that uses CloudPhoneApi2. It has the same endpoint as
        // CloudPhoneBuyApi.queryFilePage.
        return ApiClient.createService(CloudPhoneApi2.class).getFilePage(token, params).compose(SchedulerTransformers.ioMainTransformer());
    }


    public Observable<Results<Map<String, String>>> queryDictMap(String token) {
        // The request sent is getCurrencyList. Its result arrives as a String-to-String map.
        return ApiClient.createService(CloudPhoneApi.class).getCurrencyList(token).compose(SchedulerTransformers.ioMainTransformer());
    }


    public Observable<Results<List<DictDataByTypeBean>>> queryDictByType(String token, RequestBody params) {
        return ApiClient.createService(CloudPhoneApi.class).getDictDataByType(token, params).compose(SchedulerTransformers.ioMainTransformer());
    }

    public Observable<Results<String>> queryContainerInfo(String token) {
        // Takes only the token. The request sent is getFpSign.
        return ApiClient.createService(CloudPhoneApi.class).getFpSign(token).compose(SchedulerTransformers.ioMainTransformer());
    }

    public Observable<Results<List<ContainerBean>>> queryContainerList(String token, RequestBody params) {
        return ApiClient.createService(CloudPhoneApi.class).getAllContainer(token, params).compose(SchedulerTransformers.ioMainTransformer());
    }

    public Observable<Results<List<GroupBean>>> queryGroups(String token) {
        return ApiClient.createService(CloudPhoneApi.class).getGroupList(token).compose(SchedulerTransformers.ioMainTransformer());
    }

    public Observable<Results<List<GroupTreeBean>>> queryGroupTree(String token) {
        return ApiClient.createService(CloudPhoneApi.class).getGroupTree(token).compose(SchedulerTransformers.ioMainTransformer());
    }

    public Observable<Results<List<ModelBean>>> queryModelList(String token, RequestBody params) {
        return ApiClient.createService(CloudPhoneApi.class).getContainerModel(token, params).compose(SchedulerTransformers.ioMainTransformer());
    }

    public Observable<Results<String>> queryContainerDetail(String token) {
        // Takes only the token. The request sent is claimNewUserGift.
        return ApiClient.createService(CloudPhoneApi.class).claimNewUserGift(token).compose(SchedulerTransformers.ioMainTransformer());
    }

    public Observable<Results<List<ContainerBean>>> queryContainerByGroup(String token) {
        // Takes only the token. No group parameter is passed.
        return ApiClient.createService(CloudPhoneApi.class).getNotGroupedContainer(token).compose(SchedulerTransformers.ioMainTransformer());
    }
}
