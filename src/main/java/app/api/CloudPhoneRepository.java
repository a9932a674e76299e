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

import okhttp3.e0_2;

import q7.g0_2;

import api.CloudPhoneApi;
import api.CloudPhoneApi2;

import app.net.ApiClient;
import app.net.SchedulerTransformers;

import app.base.BaseApi;

/**
 * Each method asks ApiClient.createService for a service on every call and applies
 * ioMainTransformer via w0. All go to CloudPhoneApi except queryFilePageByFile, which uses
 * CloudPhoneApi2.
 */
public class CloudPhoneRepository extends BaseApi {
    public g0_2<Results<PageContainerBean>> queryPageContainers(String token, e0_2 params) {
        return ApiClient.createService(CloudPhoneApi.class).getContainerPage(token, params).w0(SchedulerTransformers.ioMainTransformer());
    }

    public g0_2<Results<GetPushingVideoBean>> queryPushingVideo(String token, String param) {
        // The parameter is a plain String here, not an e0_2 body.
        return ApiClient.createService(CloudPhoneApi.class).getPushingVideo(token, param).w0(SchedulerTransformers.ioMainTransformer());
    }

    public g0_2<Results<ScreenCapBean>> queryScreenCapByDevice(String host, String token, e0_2 params) {
        // Passes an explicit host to createService. CastScreenApi.queryScreenCap does the same
        // through ContainerBatchApi.
        return ApiClient.createService(CloudPhoneApi.class, host).getScreenCap(token, params).w0(SchedulerTransformers.ioMainTransformer());
    }

    public g0_2<Results<List<ScreenHotBean>>> queryScreenHot(String token, e0_2 params) {
        // The request sent is batchScreenshot, which returns one ScreenHotBean per entry.
        return ApiClient.createService(CloudPhoneApi.class).batchScreenshot(token, params).w0(SchedulerTransformers.ioMainTransformer());
    }

    public g0_2<Results<UserInfoBean>> queryUserInfo(String token) {
        return ApiClient.createService(CloudPhoneApi.class).getUserInfo(token).w0(SchedulerTransformers.ioMainTransformer());
    }

    public g0_2<Results<List<TeamListBean>>> queryTeamList(String token) {
        return ApiClient.createService(CloudPhoneApi.class).getUserTeamList(token).w0(SchedulerTransformers.ioMainTransformer());
    }

    public g0_2<Results<VersionInfo>> queryVersionInfo(String token, String param) {
        // getVersionInfo also takes a plain String parameter.
        return ApiClient.createService(CloudPhoneApi.class).getVersionInfo(token, param).w0(SchedulerTransformers.ioMainTransformer());
    }

    public g0_2<Results<ContainerRoleListBean>> queryContainerRoles(String token, e0_2 params) {
        // The request sent is getWebRoleList. queryContainerRole reaches getContainerRoleList with
        // the same result type.
        return ApiClient.createService(CloudPhoneApi.class).getWebRoleList(token, params).w0(SchedulerTransformers.ioMainTransformer());
    }

    public g0_2<Results<String>> leaveTeam(String token, e0_2 params) {
        return ApiClient.createService(CloudPhoneApi.class).leaveTeam(token, params).w0(SchedulerTransformers.ioMainTransformer());
    }

    public g0_2<Results<String>> moveContainer(String token, e0_2 params) {
        return ApiClient.createService(CloudPhoneApi.class).moveContainer(token, params).w0(SchedulerTransformers.ioMainTransformer());
    }


    public g0_2<Results<ArrayList<SkuResourceListBean>>> querySkuResources(String token) {
        // Uses getNoExpireSkuResourceList. queryResourceIds uses getSkuResourceList, and both
        // return an ArrayList.
        return ApiClient.createService(CloudPhoneApi.class).getNoExpireSkuResourceList(token).w0(SchedulerTransformers.ioMainTransformer());
    }

    public g0_2<Results<List<PhoneReStartBean>>> queryRestartList(String token, e0_2 params) {
        // The request sent is batchQuickNew through CloudPhoneApi.
        return ApiClient.createService(CloudPhoneApi.class).batchQuickNew(token, params).w0(SchedulerTransformers.ioMainTransformer());
    }

    public g0_2<Results<List<PhoneReStartBean>>> queryPhoneStates(String token, e0_2 params) {
        // The request sent is batchChangeModel through CloudPhoneApi.
        return ApiClient.createService(CloudPhoneApi.class).batchChangeModel(token, params).w0(SchedulerTransformers.ioMainTransformer());
    }

    public g0_2<Results<List<PhoneReStartBean>>> queryPhoneNotes(String token, e0_2 params) {
        // The request sent is batchReset through CloudPhoneApi.
        return ApiClient.createService(CloudPhoneApi.class).batchReset(token, params).w0(SchedulerTransformers.ioMainTransformer());
    }

    public g0_2<Results<List<PhoneReStartBean>>> queryPhoneTags(String token, e0_2 params) {
        // The request sent is batchRestart through CloudPhoneApi.
        return ApiClient.createService(CloudPhoneApi.class).batchRestart(token, params).w0(SchedulerTransformers.ioMainTransformer());
    }

    public g0_2<Results<ArrayList<SkuResourceListBean>>> queryResourceIds(String token) {
        return ApiClient.createService(CloudPhoneApi.class).getSkuResourceList(token).w0(SchedulerTransformers.ioMainTransformer());
    }

    public g0_2<Results<String>> queryContainerSetting(String token, e0_2 params) {
        // The request sent is startGps.
        return ApiClient.createService(CloudPhoneApi.class).startGps(token, params).w0(SchedulerTransformers.ioMainTransformer());
    }

    public g0_2<Results<String>> queryPushFile(String token, e0_2 params) {
        // The request sent is startPushFile. queryContainerByIndex sends the matching endPushFile.
        return ApiClient.createService(CloudPhoneApi.class).startPushFile(token, params).w0(SchedulerTransformers.ioMainTransformer());
    }

    public g0_2<Results<List<String>>> queryPushTags(String token) {
        // Takes only the token. The request sent is getCountryTimeZones, and it returns a list of
        // Strings.
        return ApiClient.createService(CloudPhoneApi.class).getCountryTimeZones(token).w0(SchedulerTransformers.ioMainTransformer());
    }

    public g0_2<Results<String>> queryContainerSync(String token, e0_2 params) {
        // The request sent is updateContainer.
        return ApiClient.createService(CloudPhoneApi.class).updateContainer(token, params).w0(SchedulerTransformers.ioMainTransformer());
    }

    public g0_2<Results<String>> queryContainerQuota(String token, e0_2 params) {
        // The request sent is updateResource.
        return ApiClient.createService(CloudPhoneApi.class).updateResource(token, params).w0(SchedulerTransformers.ioMainTransformer());
    }

    public g0_2<Results<String>> queryContainerToken(String token, e0_2 params) {
        // The request sent is transferTeam.
        return ApiClient.createService(CloudPhoneApi.class).transferTeam(token, params).w0(SchedulerTransformers.ioMainTransformer());
    }

    public g0_2<Results<ContainerRoleListBean>> queryContainerRole(String token, e0_2 params) {
        return ApiClient.createService(CloudPhoneApi.class).getContainerRoleList(token, params).w0(SchedulerTransformers.ioMainTransformer());
    }

    public g0_2<Results<List<AccountListBean>>> queryAccountList(String token, e0_2 params) {
        return ApiClient.createService(CloudPhoneApi.class).getWebRoleCanAuthAccount(token, params).w0(SchedulerTransformers.ioMainTransformer());
    }

    public g0_2<Results<String>> queryContainerSave(String token, e0_2 params) {
        // The request sent is editContainer.
        return ApiClient.createService(CloudPhoneApi.class).editContainer(token, params).w0(SchedulerTransformers.ioMainTransformer());
    }

    public g0_2<Results<String>> queryContainerUpdate(String token, e0_2 params) {
        // The request sent is addWebUserGroup, the same call GroupAccreditApi.queryAccreditResult
        // makes.
        return ApiClient.createService(CloudPhoneApi.class).addWebUserGroup(token, params).w0(SchedulerTransformers.ioMainTransformer());
    }

    public g0_2<Results<String>> queryContainerDelete(String token, e0_2 params) {
        // The request sent is changeTeam.
        return ApiClient.createService(CloudPhoneApi.class).changeTeam(token, params).w0(SchedulerTransformers.ioMainTransformer());
    }

    public g0_2<Results<NewUserGiftBean>> queryNewUserGift(String token) {
        return ApiClient.createService(CloudPhoneApi.class).getNewUserGiftInfo(token).w0(SchedulerTransformers.ioMainTransformer());
    }

    public g0_2<Results<ContainerAccountListBean>> queryContainerAccounts(String token, e0_2 params) {
        return ApiClient.createService(CloudPhoneApi.class).getContainerAccountList(token, params).w0(SchedulerTransformers.ioMainTransformer());
    }

    public g0_2<Results<String>> queryContainerPush(String token, e0_2 params) {
        // The request sent is containerAuth.
        return ApiClient.createService(CloudPhoneApi.class).containerAuth(token, params).w0(SchedulerTransformers.ioMainTransformer());
    }

    public g0_2<Results<String>> queryContainerStatus(String token, e0_2 params) {
        // The request sent is containerRolesAuth.
        return ApiClient.createService(CloudPhoneApi.class).containerRolesAuth(token, params).w0(SchedulerTransformers.ioMainTransformer());
    }

    public g0_2<Results<ContainerShareCreateBean>> createContainerShare(String token, e0_2 params) {
        return ApiClient.createService(CloudPhoneApi.class).createContainerShare(token, params).w0(SchedulerTransformers.ioMainTransformer());
    }

    public g0_2<Results<ContainerShareDetailBean>> queryContainerShare(String token, e0_2 params) {
        return ApiClient.createService(CloudPhoneApi.class).getContainerShareDetail(token, params).w0(SchedulerTransformers.ioMainTransformer());
    }

    public g0_2<Results<List<CountryListBean>>> queryCountryList(String token) {
        return ApiClient.createService(CloudPhoneApi.class).getCountryList(token).w0(SchedulerTransformers.ioMainTransformer());
    }

    public g0_2<Results<String>> queryContainerMeta(String token, e0_2 params) {
        // The request sent is createResourceGroup.
        return ApiClient.createService(CloudPhoneApi.class).createResourceGroup(token, params).w0(SchedulerTransformers.ioMainTransformer());
    }

    public g0_2<Results<String>> queryContainerLog(String token, e0_2 params) {
        // The request sent is deleteResourceGroup.
        return ApiClient.createService(CloudPhoneApi.class).deleteResourceGroup(token, params).w0(SchedulerTransformers.ioMainTransformer());
    }

    public g0_2<Results<String>> queryContainerByIndex(String token, int index) {
        // The index is passed to endPushFile as an int, not inside a body.
        return ApiClient.createService(CloudPhoneApi.class).endPushFile(token, index).w0(SchedulerTransformers.ioMainTransformer());
    }

    public g0_2<Results<FileContainerPushPageResult>> queryFileContainerPush(String token, e0_2 params) {
        return ApiClient.createService(CloudPhoneApi.class).getFilePushPage(token, params).w0(SchedulerTransformers.ioMainTransformer());
    }

    public g0_2<Results<FilePageResult>> queryFilePageByFile(String token, e0_2 params) {
        // The only method in this class that uses CloudPhoneApi2. It has the same endpoint as
        // CloudPhoneBuyApi.queryFilePage.
        return ApiClient.createService(CloudPhoneApi2.class).queryFilePage(token, params).w0(SchedulerTransformers.ioMainTransformer());
    }


    public g0_2<Results<Map<String, String>>> queryDictMap(String token) {
        // The request sent is getCurrencyList. Its result arrives as a String-to-String map.
        return ApiClient.createService(CloudPhoneApi.class).getCurrencyList(token).w0(SchedulerTransformers.ioMainTransformer());
    }


    public g0_2<Results<List<DictDataByTypeBean>>> queryDictByType(String token, e0_2 params) {
        return ApiClient.createService(CloudPhoneApi.class).getDictDataByType(token, params).w0(SchedulerTransformers.ioMainTransformer());
    }

    public g0_2<Results<String>> queryContainerInfo(String token) {
        // Takes only the token. The request sent is getFpSign.
        return ApiClient.createService(CloudPhoneApi.class).getFpSign(token).w0(SchedulerTransformers.ioMainTransformer());
    }

    public g0_2<Results<List<ContainerBean>>> queryContainerList(String token, e0_2 params) {
        return ApiClient.createService(CloudPhoneApi.class).getAllContainer(token, params).w0(SchedulerTransformers.ioMainTransformer());
    }

    public g0_2<Results<List<GroupBean>>> queryGroups(String token) {
        return ApiClient.createService(CloudPhoneApi.class).getGroupList(token).w0(SchedulerTransformers.ioMainTransformer());
    }

    public g0_2<Results<List<GroupTreeBean>>> queryGroupTree(String token) {
        return ApiClient.createService(CloudPhoneApi.class).getGroupTree(token).w0(SchedulerTransformers.ioMainTransformer());
    }

    public g0_2<Results<List<ModelBean>>> queryModelList(String token, e0_2 params) {
        return ApiClient.createService(CloudPhoneApi.class).getContainerModel(token, params).w0(SchedulerTransformers.ioMainTransformer());
    }

    public g0_2<Results<String>> queryContainerDetail(String token) {
        // Takes only the token. The request sent is claimNewUserGift.
        return ApiClient.createService(CloudPhoneApi.class).claimNewUserGift(token).w0(SchedulerTransformers.ioMainTransformer());
    }

    public g0_2<Results<List<ContainerBean>>> queryContainerByGroup(String token) {
        // Takes only the token. No group parameter is passed.
        return ApiClient.createService(CloudPhoneApi.class).queryContainerByGroup(token).w0(SchedulerTransformers.ioMainTransformer());
    }
}
