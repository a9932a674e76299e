/*
 * Maps the app's cloud-device, pricing, file, sub-account and role, redemption-code, help, notice,
 * app-store and version calls onto one Retrofit interface. Each method becomes a single HTTP
 * request relative to the base URL and returns an RxJava3 Observable that sends it only on
 * subscription. POST calls with parameters carry a RequestBody the caller builds, so field names
 * and encoding are decided entirely outside this interface. The type inside Results fixes how each
 * response is decoded, ranging from String and Integer through single beans to Lists.
 */
package api;

import com.hb.common.net.Results;
import com.hb.zhiwenshouji.bean.cloudphone.ContainerBean;
import com.hb.zhiwenshouji.bean.cloudphone.SkuResourceListBean;
import com.hb.zhiwenshouji.bean.cloudphone.UserGroupAccreditPageBean;
import com.hb.zhiwenshouji.bean.cloudphonebuy.ContainerPackageResult;
import com.hb.zhiwenshouji.bean.cloudphonebuy.ContainerSkuListResult;
import com.hb.zhiwenshouji.bean.cloudphonebuy.PriceCalcBean;
import com.hb.zhiwenshouji.bean.login.UserInfoBean;
import com.hb.zhiwenshouji.bean.mine.CheckCreateCdkeyBean;
import com.hb.zhiwenshouji.bean.mine.CloudInfoBean;
import com.hb.zhiwenshouji.bean.mine.OverCapacityResult;
import com.hb.zhiwenshouji.bean.mine.app_store.AppPageResult;
import com.hb.zhiwenshouji.bean.mine.app_store.AppTagBean;
import com.hb.zhiwenshouji.bean.mine.cloud_drive.CloudDriveBean;
import com.hb.zhiwenshouji.bean.mine.cloud_drive.FilePageResult;
import com.hb.zhiwenshouji.bean.mine.help.HelpCenterBean;
import com.hb.zhiwenshouji.bean.mine.help.HelpCenterGetBean;
import com.hb.zhiwenshouji.bean.mine.member.AccountBean;
import com.hb.zhiwenshouji.bean.mine.member.AccountPageBean;
import com.hb.zhiwenshouji.bean.mine.member.WebAccountDetailBean;
import com.hb.zhiwenshouji.bean.mine.member.WebAccountMenuAuthBean;
import com.hb.zhiwenshouji.bean.mine.message.NoticePageItem;
import com.hb.zhiwenshouji.bean.mine.message.NoticePageResult;
import com.hb.zhiwenshouji.bean.mine.setting.VersionInfo;
import com.hb.zhiwenshouji.bean.redemption_code.CdKeyDetailBean;
import com.hb.zhiwenshouji.bean.redemption_code.CdKeyRecordResult;

import java.util.List;

import io.reactivex.rxjava3.core.Observable;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * Device, file, member, role, cdkey, notice and app endpoints. Every method takes X-Token first.
 * Seven take nothing else: the SKU list, cloud disk, pre-install count, user info, SKU resources,
 * unread count and cloud info. Only getCdKeyDetail and getVersionInfo use @GET with a @Query string
 * in place of a body.
 */
public interface CloudPhoneApi2 {
    /**
     * With only the header parameter, Retrofit still sends a POST, using an empty request body,
     * and the same holds for the other token-only methods below.
     */
    @POST("app-api/product/cloudDeviceSkuList")
    Observable<Results<ContainerSkuListResult>> getCloudDeviceSkuList(@Header("X-Token") String xToken);
    @POST("app-api/file/cloudDisk")
    Observable<Results<CloudDriveBean>> getCloudDisk(@Header("X-Token") String xToken);
    @POST("app-api/account/getWebAccountDetail")
    Observable<Results<WebAccountDetailBean>> getWebAccountDetail(@Header("X-Token") String xToken, @Body okhttp3.RequestBody body);
    /**
     * stopApp, startApp and uninstallApp further down share this exact signature, so only the path
     * tells them apart. Swapping their annotations still compiles but reaches another endpoint.
     */
    @POST("app-api/container/operate/stopApp")
    Observable<Results<String>> stopApp(@Header("X-Token") String xToken, @Body okhttp3.RequestBody body);
    @POST("app-api/application/getPreInstallCount")
    Observable<Results<String>> getPreInstallCount(@Header("X-Token") String xToken);
    /**
     * The payload here is a List of CheckCreateCdkeyBean, while checkRenewalCdkey further down
     * decodes a single CheckCreateCdkeyBean, so callers must unpack the two differently.
     */
    @POST("app-api/container/cdkey/checkCreateCdkey")
    Observable<Results<List<CheckCreateCdkeyBean>>> checkCreateCdkey(@Header("X-Token") String xToken, @Body okhttp3.RequestBody body);
    @POST("app-api/application/updatePreinstalledFlag")
    Observable<Results<String>> updatePreinstalledFlag(@Header("X-Token") String xToken, @Body okhttp3.RequestBody body);
    @POST("app-api/role-define/WebRoleAuthAccountRemove")
    Observable<Results<String>> webRoleAuthAccountRemove(@Header("X-Token") String xToken, @Body okhttp3.RequestBody body);
    /**
     * getRoleMenuList and getWebAccountMenuAuth both decode into a List of WebAccountMenuAuthBean,
     * so the same list-handling code can consume either response.
     */
    @POST("app-api/role-define/GetRoleMenuList")
    Observable<Results<List<WebAccountMenuAuthBean>>> getRoleMenuList(@Header("X-Token") String xToken, @Body okhttp3.RequestBody body);
    /**
     * The Observable is cold, so each subscription posts the exchange again, and a retry operator
     * or a second subscriber resends the redemption request.
     */
    @POST("app-api/container/cdkey/exchange")
    Observable<Results<String>> exchangeCdkey(@Header("X-Token") String xToken, @Body okhttp3.RequestBody body);
    @POST("app-api/account/WebAccountRole")
    Observable<Results<String>> webAccountRole(@Header("X-Token") String xToken, @Body okhttp3.RequestBody body);
    @POST("app-api/file/batch/delete")
    Observable<Results<String>> batchDeleteFiles(@Header("X-Token") String xToken, @Body okhttp3.RequestBody body);
    @POST("app-api/system/faq/get")
    Observable<Results<HelpCenterGetBean>> getFaq(@Header("X-Token") String xToken, @Body okhttp3.RequestBody body);
    @POST("app-api/feedback/create")
    Observable<Results<String>> createFeedback(@Header("X-Token") String xToken, @Body okhttp3.RequestBody body);
    @POST("app-api/application/getApplicationPage")
    Observable<Results<AppPageResult>> getApplicationPage(@Header("X-Token") String xToken, @Body okhttp3.RequestBody body);
    @POST("app-api/file-container-push/asyncUploadContainersPushFiles")
    Observable<Results<String>> asyncUploadContainersPushFiles(@Header("X-Token") String xToken, @Body okhttp3.RequestBody body);
    /**
     * Its payload is a List of ContainerBean, not the String returned by removal paths such as
     * WebRoleAuthContainerRemove.
     */
    @POST("app-api/role-define/roleAuthContainer")
    Observable<Results<List<ContainerBean>>> roleAuthContainer(@Header("X-Token") String xToken, @Body okhttp3.RequestBody body);
    @POST("app-api/account/addWebAccount")
    Observable<Results<String>> addWebAccount(@Header("X-Token") String xToken, @Body okhttp3.RequestBody body);
    @POST("app-api/role-define/WebRoleAuthContainerRemove")
    Observable<Results<String>> webRoleAuthContainerRemove(@Header("X-Token") String xToken, @Body okhttp3.RequestBody body);
    /**
     * getCloudDevicePackageList and getContainerPackageList below post to different paths but
     * decode into the same ContainerPackageResult type.
     */
    @POST("app-api/product/cloudDevicePackageList")
    Observable<Results<ContainerPackageResult>> getCloudDevicePackageList(@Header("X-Token") String xToken, @Body okhttp3.RequestBody body);
    @POST("app-api/file/overCapacityPage")
    Observable<Results<OverCapacityResult>> getOverCapacityPage(@Header("X-Token") String xToken, @Body okhttp3.RequestBody body);
    @POST("app-api/system/notice/page")
    Observable<Results<NoticePageResult>> getNoticePage(@Header("X-Token") String xToken, @Body okhttp3.RequestBody body);
    @POST("app-api/role-define/batchDelWebUserGroup")
    Observable<Results<String>> batchDelWebUserGroup(@Header("X-Token") String xToken, @Body okhttp3.RequestBody body);
    /**
     * Paging calls such as this one carry their page parameters only in the RequestBody, and
     * nothing in the signature constrains page number or size.
     */
    @POST("app-api/container/cdkey-record/page")
    Observable<Results<CdKeyRecordResult>> getCdKeyRecordPage(@Header("X-Token") String xToken, @Body okhttp3.RequestBody body);
    @POST("app-api/account/getWebAccountMenuAuth")
    Observable<Results<List<WebAccountMenuAuthBean>>> getWebAccountMenuAuth(@Header("X-Token") String xToken, @Body okhttp3.RequestBody body);
    @POST("app-api/role-define/AppRoleAuthAccount")
    Observable<Results<String>> appRoleAuthAccount(@Header("X-Token") String xToken, @Body okhttp3.RequestBody body);
    /**
     * AccountApi and SiteApi also declare this path and signature, and all three decode a
     * UserInfoBean, so any of the interfaces can serve the call.
     */
    @POST("app-api/userInfo/getUserInfo")
    Observable<Results<UserInfoBean>> getUserInfo(@Header("X-Token") String xToken);
    @POST("app-api/system/faq/list")
    Observable<Results<List<HelpCenterBean>>> getFaqList(@Header("X-Token") String xToken, @Body okhttp3.RequestBody body);
    /**
     * This call is token-only like getCloudDeviceSkuList, but its payload is a List of
     * SkuResourceListBean rather than a single result object.
     */
    @POST("app-api/container/skuResourceList")
    Observable<Results<List<SkuResourceListBean>>> getSkuResourceList(@Header("X-Token") String xToken);
    /**
     * accountBatchAuth, accountBatchContainersAuth and accountBatchMenusAuth share one signature
     * and a String payload, so which batch call is made depends only on the method chosen.
     */
    @POST("app-api/account/accountBatchContainersAuth")
    Observable<Results<String>> accountBatchContainersAuth(@Header("X-Token") String xToken, @Body okhttp3.RequestBody body);
    @POST("app-api/account/delWebAccount")
    Observable<Results<String>> delWebAccount(@Header("X-Token") String xToken, @Body okhttp3.RequestBody body);
    @POST("app-api/role-define/WebRoleAuth")
    Observable<Results<String>> webRoleAuth(@Header("X-Token") String xToken, @Body okhttp3.RequestBody body);
    /**
     * This call decodes one AccountPageBean, whereas webRoleAuthAccountList further down decodes a
     * bare List of AccountBean.
     */
    @POST("app-api/account/getAccountPage")
    Observable<Results<AccountPageBean>> getAccountPage(@Header("X-Token") String xToken, @Body okhttp3.RequestBody body);
    /**
     * The cdkey is passed under the name "cdkey" as a @Query string, not inside a body.
     */
    @GET("app-api/container/cdkey/detail")
    Observable<Results<CdKeyDetailBean>> getCdKeyDetail(@Header("X-Token") String xToken, @Query("cdkey") String cdkey);
    /**
     * Each change of parameters needs a fresh RequestBody and a new subscription, because the
     * returned Observable does not post again on its own.
     */
    @POST("app-api/product/price-calc")
    Observable<Results<PriceCalcBean>> getPriceCalc(@Header("X-Token") String xToken, @Body okhttp3.RequestBody body);
    /**
     * batch/installPkg here and install-pkg further down are separate server paths with identical
     * Java signatures, so choosing the wrong method still compiles.
     */
    @POST("app-api/container/operate/batch/installPkg")
    Observable<Results<String>> installPkg(@Header("X-Token") String xToken, @Body okhttp3.RequestBody body);
    @GET("app-api/versionManage/getVersionInfo")
    Observable<Results<VersionInfo>> getVersionInfo(@Header("X-Token") String xToken, @Query("versionName") String versionName);
    @POST("app-api/role-define/putWebUserGroup")
    Observable<Results<String>> putWebUserGroup(@Header("X-Token") String xToken, @Body okhttp3.RequestBody body);
    @POST("app-api/product/containerPackageList")
    Observable<Results<ContainerPackageResult>> getContainerPackageList(@Header("X-Token") String xToken, @Body okhttp3.RequestBody body);
    @POST("app-api/container/cdkey/checkRenewalCdkey")
    Observable<Results<CheckCreateCdkeyBean>> checkRenewalCdkey(@Header("X-Token") String xToken, @Body okhttp3.RequestBody body);
    /**
     * The payload here is an Integer, while getPreInstallCount above declares a String payload, so
     * callers must convert the two differently.
     */
    @POST("app-api/system/notice/unread-count")
    Observable<Results<Integer>> getUnreadNoticeCount(@Header("X-Token") String xToken);
    /**
     * This call decodes the same AppPageResult as getApplicationPage above, and only the path
     * differs between the two.
     */
    @POST("app-api/application/getTeamApplicationPage")
    Observable<Results<AppPageResult>> getTeamApplicationPage(@Header("X-Token") String xToken, @Body okhttp3.RequestBody body);
    /**
     * As with the exchange call, each subscription posts the renewal again, so retries resend it.
     */
    @POST("app-api/container/cdkey/renewal")
    Observable<Results<String>> renewCdkey(@Header("X-Token") String xToken, @Body okhttp3.RequestBody body);
    @POST("app-api/role-define/WebRoleAuthAccountList")
    Observable<Results<List<AccountBean>>> webRoleAuthAccountList(@Header("X-Token") String xToken, @Body okhttp3.RequestBody body);
    @POST("app-api/role-define/addWebUserGroup")
    Observable<Results<String>> addWebUserGroup(@Header("X-Token") String xToken, @Body okhttp3.RequestBody body);
    @POST("app-api/account/updateWebAccount")
    Observable<Results<String>> updateWebAccount(@Header("X-Token") String xToken, @Body okhttp3.RequestBody body);
    @POST("app-api/file/uploadContainersFiles")
    Observable<Results<String>> uploadContainersFiles(@Header("X-Token") String xToken, @Body okhttp3.RequestBody body);
    @POST("app-api/file/page")
    Observable<Results<FilePageResult>> getFilePage(@Header("X-Token") String xToken, @Body okhttp3.RequestBody body);
    @POST("app-api/account/accountBatchAuth")
    Observable<Results<String>> accountBatchAuth(@Header("X-Token") String xToken, @Body okhttp3.RequestBody body);
    @POST("app-api/container/operate/install-pkg")
    Observable<Results<String>> installPkgFile(@Header("X-Token") String xToken, @Body okhttp3.RequestBody body);
    @POST("app-api/role-define/pageWebRole")
    Observable<Results<UserGroupAccreditPageBean>> pageWebRole(@Header("X-Token") String xToken, @Body okhttp3.RequestBody body);
    @POST("app-api/application/getAppTags")
    Observable<Results<List<AppTagBean>>> getAppTags(@Header("X-Token") String xToken, @Body okhttp3.RequestBody body);
    @POST("app-api/container/containerRoleAuth")
    Observable<Results<String>> containerRoleAuth(@Header("X-Token") String xToken, @Body okhttp3.RequestBody body);
    @POST("app-api/container/operate/startApp")
    Observable<Results<String>> startApp(@Header("X-Token") String xToken, @Body okhttp3.RequestBody body);
    @POST("app-api/account/accountBatchMenusAuth")
    Observable<Results<String>> accountBatchMenusAuth(@Header("X-Token") String xToken, @Body okhttp3.RequestBody body);
    @POST("app-api/container/operate/uninstallApp")
    Observable<Results<String>> uninstallApp(@Header("X-Token") String xToken, @Body okhttp3.RequestBody body);
    /**
     * This call decodes a single NoticePageItem, not the NoticePageResult that getNoticePage
     * returns for the system/notice/page path.
     */
    @POST("app-api/system/notice/get")
    Observable<Results<NoticePageItem>> getNoticeItem(@Header("X-Token") String xToken, @Body okhttp3.RequestBody body);
    /**
     * Like getPreInstallCount and getUnreadNoticeCount, this call sends only the token, and its
     * payload decodes into CloudInfoBean.
     */
    @POST("app-api/container/getCloudInfo")
    Observable<Results<CloudInfoBean>> getCloudInfo(@Header("X-Token") String xToken);
}
