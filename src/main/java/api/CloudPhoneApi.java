/*
 * Describes the app's cloud-phone endpoints as a Retrofit interface. Retrofit turns each method
 * into an HTTP call resolved against its base URL, and the RxJava Observable it returns sends that
 * call only on subscription, once per subscriber. Every method passes the session token as the
 * X-Token header, which Retrofit leaves out when the token is null. Most calls are POSTs whose
 * RequestBody the caller builds, so the caller also sets the content type and field names. Replies
 * are parsed by the Retrofit instance's converter into the Results wrapper around the type in each
 * signature.
 */
package api;

import com.hb.common.net.Results;
import com.hb.zhiwenshouji.bean.cloudphone.AccountListBean;
import com.hb.zhiwenshouji.bean.cloudphone.ContainerAccountListBean;
import com.hb.zhiwenshouji.bean.cloudphone.ContainerBean;
import com.hb.zhiwenshouji.bean.cloudphone.ContainerInfoBean;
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
import com.hb.zhiwenshouji.bean.cloudphone.UserAccreditPageBean;
import com.hb.zhiwenshouji.bean.cloudphone.UserGroupAccreditPageBean;
import com.hb.zhiwenshouji.bean.login.TeamListBean;
import com.hb.zhiwenshouji.bean.login.UserInfoBean;
import com.hb.zhiwenshouji.bean.mine.setting.VersionInfo;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

import io.reactivex.rxjava3.core.Observable;

import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface CloudPhoneApi {

    /**
     * The reply data is a plain String rather than a bean, so callers get only the Results status
     * plus that string.
     */
    @POST("app-api/container/operate/startGps")
    Observable<Results<String>> startGps(@Header("X-Token") String token, @Body RequestBody startGpsBean);

    /**
     * The dictionary type to look up travels in the body, not the URL, so this one path serves
     * every type.
     */
    @POST("app-api/common/dict/getDictDataByType")
    Observable<Results<List<DictDataByTypeBean>>> getDictDataByType(@Header("X-Token") String token, @Body RequestBody requestBody);

    @POST("app-api/new-user-gift/get-info")
    Observable<Results<NewUserGiftBean>> getNewUserGiftInfo(@Header("X-Token") String token);

    /**
     * One of three GET calls here. The reply is parsed as a string-to-string map rather than a
     * bean, so extra keys from the server need no new client type.
     */
    @GET("app-api/order/getCurrencyList")
    Observable<Results<Map<String, String>>> getCurrencyList(@Header("X-Token") String token);

    /**
     * Shares its ContainerRoleListBean result with getWebRoleList, which posts to an account path
     * instead of this role-define one.
     */
    @POST("app-api/role-define/ContainerRoleList")
    Observable<Results<ContainerRoleListBean>> getContainerRoleList(@Header("X-Token") String token, @Body RequestBody body);

    @POST("app-api/container-share/detail")
    Observable<Results<ContainerShareDetailBean>> getContainerShareDetail(@Header("X-Token") String token, @Body RequestBody body);

    /**
     * Sends no body, like getNewUserGiftInfo. The token alone selects what is claimed, and the
     * reply is only a status string.
     */
    @POST("app-api/new-user-gift/claim")
    Observable<Results<String>> claimNewUserGift(@Header("X-Token") String token);

    @POST("app-api/resource-group/createGroup")
    Observable<Results<String>> createResourceGroup(@Header("X-Token") String token, @Body RequestBody body);

    /**
     * One request carries every target in its body, and the reply comes back as a single list of
     * ScreenHotBean rather than one call per container.
     */
    @POST("app-api/container/operate/batch/screenshot")
    Observable<Results<List<ScreenHotBean>>> batchScreenshot(@Header("X-Token") String token, @Body RequestBody requestBody);

    @POST("app-api/role-define/WebRoleCanAuthAccount")
    Observable<Results<List<AccountListBean>>> getWebRoleCanAuthAccount(@Header("X-Token") String token, @Body RequestBody body);

    @POST("app-api/container/containerAccountList")
    Observable<Results<ContainerAccountListBean>> getContainerAccountList(@Header("X-Token") String token, @Body RequestBody body);

    @POST("app-api/resource-group/delResourceGroup")
    Observable<Results<String>> deleteResourceGroup(@Header("X-Token") String token, @Body RequestBody body);

    /**
     * Takes no body, so the server returns the same group tree for a given token on every call.
     */
    @POST("app-api/container/group-tree")
    Observable<Results<List<GroupTreeBean>>> getGroupTree(@Header("X-Token") String token);

    @POST("app-api/resource-group/editContainer")
    Observable<Results<String>> editContainer(@Header("X-Token") String token, @Body RequestBody body);

    @POST("app-api/container/page")
    Observable<Results<PageContainerBean>> getContainerPage(@Header("X-Token") String token, @Body RequestBody dd);

    @POST("app-api/country/timeZones")
    Observable<Results<List<String>>> getCountryTimeZones(@Header("X-Token") String token);

    @POST("app-api/file-container-push/startPushFile")
    Observable<Results<String>> startPushFile(@Header("X-Token") String token, @Body RequestBody requestBody);

    /**
     * No body is sent. The list covers whatever the server treats as ungrouped for this token.
     */
    @POST("app-api/container/getNotGroupedContainer")
    Observable<Results<List<ContainerBean>>> getNotGroupedContainer(@Header("X-Token") String token);

    @POST("app-api/container-share/create")
    Observable<Results<ContainerShareCreateBean>> createContainerShare(@Header("X-Token") String token, @Body RequestBody body);

    @POST("app-api/container/getFpSign")
    Observable<Results<String>> getFpSign(@Header("X-Token") String token);

    @POST("app-api/resource-group/updateResource")
    Observable<Results<String>> updateResource(@Header("X-Token") String token, @Body RequestBody body);

    @POST("app-api/container/transferTeam")
    Observable<Results<String>> transferTeam(@Header("X-Token") String token, @Body RequestBody requestBody);

    @POST("app-api/country/list")
    Observable<Results<List<CountryListBean>>> getCountryList(@Header("X-Token") String token);

    @POST("app-api/container/containerAuth")
    Observable<Results<String>> containerAuth(@Header("X-Token") String token, @Body RequestBody body);

    @POST("app-api/fault-reports/create")
    Observable<Results<String>> createFaultReport(@Header("X-Token") String token, @Body RequestBody body);

    @POST("app-api/container/operate/stopProxy")
    Observable<Results<String>> stopProxy(@Header("X-Token") String token, @Body RequestBody body);

    /**
     * The same path and result type are declared in CloudPhoneOrderApi, so both interfaces fetch
     * identical user info.
     */
    @POST("app-api/userInfo/getUserInfo")
    Observable<Results<UserInfoBean>> getUserInfo(@Header("X-Token") String token);

    @POST("app-api/container/updateContainer")
    Observable<Results<String>> updateContainer(@Header("X-Token") String token, @Body RequestBody body);

    /**
     * Declared as ArrayList rather than List, so the converter builds an ArrayList and callers get
     * one without copying. getNoExpireSkuResourceList uses the same declared type on another path.
     */
    @POST("app-api/container/skuResourceList")
    Observable<Results<ArrayList<SkuResourceListBean>>> getSkuResourceList(@Header("X-Token") String token);

    /**
     * The only input besides the token is an int sent as the id query parameter on the URL, so
     * Retrofit posts an empty body. Because the value is a primitive, it is always present, unlike
     * a null query value.
     */
    @POST("app-api/file-container-push/endPushFile")
    Observable<Results<String>> endPushFile(@Header("X-Token") String token, @Query("id") int id);

    @POST("app-api/container/noExpireSkuResourceList")
    Observable<Results<ArrayList<SkuResourceListBean>>> getNoExpireSkuResourceList(@Header("X-Token") String token);

    @POST("app-api/account/getWebRoleList")
    Observable<Results<ContainerRoleListBean>> getWebRoleList(@Header("X-Token") String token, @Body RequestBody body);

    @POST("app-api/account/getAccountPage")
    Observable<Results<UserAccreditPageBean>> getAccountPage(@Header("X-Token") String token, @Body RequestBody body);

    @POST("app-api/file-container-push/page")
    Observable<Results<FileContainerPushPageResult>> getFilePushPage(@Header("X-Token") String token, @Body RequestBody requestBody);

    /**
     * The same path and types appear in ContainerBatchApi.getContainerModel.
     */
    @POST("app-api/container/model")
    Observable<Results<List<ModelBean>>> getContainerModel(@Header("X-Token") String token, @Body RequestBody requestBody);

    /**
     * A GET with ctrId as a query parameter. If ctrId is null, Retrofit drops the parameter
     * entirely, so the server sees no ctrId at all rather than an empty one.
     */
    @GET("app-api/file-container-push/getPushingVideo")
    Observable<Results<GetPushingVideoBean>> getPushingVideo(@Header("X-Token") String token, @Query("ctrId") String ctrId);

    /**
     * The version name goes in the query string. A null value removes the parameter, as with
     * getPushingVideo.
     */
    @GET("app-api/versionManage/getVersionInfo")
    Observable<Results<VersionInfo>> getVersionInfo(@Header("X-Token") String token, @Query("versionName") String versionName);

    @POST("app-api/container/operate/startProxy")
    Observable<Results<String>> startProxy(@Header("X-Token") String token, @Body RequestBody requestBody);

    /**
     * The leading slash makes Retrofit resolve this path from the host root, dropping any path
     * segment of the base URL, while the slash-less app-api paths are appended to it. For a base
     * URL ending in /x/, this call skips /x/ but the others keep it.
     */
    @POST("/bapi/v1/cloud-phone/screencap")
    Observable<Results<ScreenCapBean>> getScreenCap(@Header("X-Token") String token, @Body RequestBody body);

    /**
     * The same path and types are declared in ContainerBatchApi, so either interface can issue
     * this call.
     */
    @POST("app-api/container/all-container")
    Observable<Results<List<ContainerBean>>> getAllContainer(@Header("X-Token") String token, @Body RequestBody requestBody);

    @POST("app-api/account-team/leaveTeam")
    Observable<Results<String>> leaveTeam(@Header("X-Token") String token, @Body RequestBody body);

    /**
     * This call and batchReset, batchRestart and batchQuickNew share the List<PhoneReStartBean>
     * reply, one path each. All four are also declared in ContainerBatchApi.
     */
    @POST("app-api/container/operate/batch/changeModel")
    Observable<Results<List<PhoneReStartBean>>> batchChangeModel(@Header("X-Token") String token, @Body RequestBody requestBody);

    @POST("app-api/account-team/getUserTeamList")
    Observable<Results<List<TeamListBean>>> getUserTeamList(@Header("X-Token") String token);

    @POST("app-api/userInfo/sendEmail")
    Observable<Results<String>> sendEmail(@Header("X-Token") String token, @Body RequestBody requestBody);

    @POST("app-api/role-define/addWebUserGroup")
    Observable<Results<String>> addWebUserGroup(@Header("X-Token") String token, @Body RequestBody requestBody);

    @POST("app-api/container/operate/batch/reset")
    Observable<Results<List<PhoneReStartBean>>> batchReset(@Header("X-Token") String token, @Body RequestBody requestBody);

    @POST("app-api/container/operate/batch/restart")
    Observable<Results<List<PhoneReStartBean>>> batchRestart(@Header("X-Token") String token, @Body RequestBody requestBody);

    @POST("app-api/account-team/changeTeam")
    Observable<Results<String>> changeTeam(@Header("X-Token") String token, @Body RequestBody requestBody);

    @POST("app-api/account/accountBatchAuth")
    Observable<Results<String>> accountBatchAuth(@Header("X-Token") String token, @Body RequestBody body);

    @POST("app-api/userInfo/sendSms")
    Observable<Results<String>> sendSms(@Header("X-Token") String token, @Body RequestBody body);


    /**
     * Returns UserGroupAccreditPageBean, while getAccountPage returns UserAccreditPageBean, so the
     * two paged lists need different parsing.
     */
    @POST("app-api/role-define/pageWebRole")
    Observable<Results<UserGroupAccreditPageBean>> pageWebRole(@Header("X-Token") String token,@Body RequestBody body);

    @POST("app-api/account-team/updateUserTeam")
    Observable<Results<String>> updateUserTeam(@Header("X-Token") String token,@Body RequestBody body);

    /**
     * This path differs from containerRolesAuth only by the s in Roles, so check which one a
     * caller needs.
     */
    @POST("app-api/container/containerRoleAuth")
    Observable<Results<String>> containerRoleAuth(@Header("X-Token") String token,@Body RequestBody body);

    @POST("app-api/container/operate/batch/quickNew")
    Observable<Results<List<PhoneReStartBean>>> batchQuickNew(@Header("X-Token") String token, @Body RequestBody requestBody);

    @POST("app-api/container/operate/getContainerInfo")
    Observable<Results<ContainerInfoBean>> getContainerInfo(@Header("X-Token") String token, @Body RequestBody requestBody);

    @POST("app-api/resource-group/getGroupList")
    Observable<Results<List<GroupBean>>> getGroupList(@Header("X-Token") String token);

    @POST("app-api/resource-group/moveContainer")
    Observable<Results<String>> moveContainer(@Header("X-Token") String token, @Body RequestBody body);

    @POST("app-api/container/containerRolesAuth")
    Observable<Results<String>> containerRolesAuth(@Header("X-Token") String token, @Body RequestBody body);

}
