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

import q7.g0_2;

import rd.i_2;
import rd.o_2;
import rd.t_2;

/**
 * Device, file, member, role, cdkey, notice and app endpoints. Every method takes X-Token first.
 * Seven take nothing else: the SKU list, cloud disk, pre-install count, user info, SKU resources,
 * unread count and cloud info. Only getCdKeyDetail and getVersionInfo use rd.f_2 with a t_2 string
 * in place of a body.
 */
public interface CloudPhoneApi2 {
    @o_2("app-api/product/cloudDeviceSkuList")
    g0_2<Results<ContainerSkuListResult>> getCloudDeviceSkuList(@i_2("X-Token") String xToken);
    @o_2("app-api/file/cloudDisk")
    g0_2<Results<CloudDriveBean>> getCloudDisk(@i_2("X-Token") String xToken);
    @o_2("app-api/account/getWebAccountDetail")
    g0_2<Results<WebAccountDetailBean>> getWebAccountDetail(@i_2("X-Token") String xToken, @rd.a_2 okhttp3.e0_2 body);
    @o_2("app-api/container/operate/stopApp")
    g0_2<Results<String>> stopApp(@i_2("X-Token") String xToken, @rd.a_2 okhttp3.e0_2 body);
    /**
     * The count comes back as Results<String> here, while getUnreadNoticeCount returns
     * Results<Integer>.
     */
    @o_2("app-api/application/getPreInstallCount")
    g0_2<Results<String>> getPreInstallCount(@i_2("X-Token") String xToken);
    /**
     * This returns a list of CheckCreateCdkeyBean, while checkRenewalCdkey returns a single bean
     * of the same type.
     */
    @o_2("app-api/container/cdkey/checkCreateCdkey")
    g0_2<Results<List<CheckCreateCdkeyBean>>> checkCreateCdkey(@i_2("X-Token") String xToken, @rd.a_2 okhttp3.e0_2 body);
    @o_2("app-api/application/updatePreinstalledFlag")
    g0_2<Results<String>> updatePreinstalledFlag(@i_2("X-Token") String xToken, @rd.a_2 okhttp3.e0_2 body);
    /**
     * Paths under role-define and account mix a leading capital (WebRoleAuthAccountRemove,
     * WebAccountRole) with lower camel case (pageWebRole). Keep each string exactly as written,
     * because the method names do not mirror that casing.
     */
    @o_2("app-api/role-define/WebRoleAuthAccountRemove")
    g0_2<Results<String>> webRoleAuthAccountRemove(@i_2("X-Token") String xToken, @rd.a_2 okhttp3.e0_2 body);
    /**
     * This shares its result type with getWebAccountMenuAuth, but it is served from role-define,
     * not account.
     */
    @o_2("app-api/role-define/GetRoleMenuList")
    g0_2<Results<List<WebAccountMenuAuthBean>>> getRoleMenuList(@i_2("X-Token") String xToken, @rd.a_2 okhttp3.e0_2 body);
    @o_2("app-api/container/cdkey/exchange")
    g0_2<Results<String>> exchangeCdkey(@i_2("X-Token") String xToken, @rd.a_2 okhttp3.e0_2 body);
    @o_2("app-api/account/WebAccountRole")
    g0_2<Results<String>> webAccountRole(@i_2("X-Token") String xToken, @rd.a_2 okhttp3.e0_2 body);
    @o_2("app-api/file/batch/delete")
    g0_2<Results<String>> batchDeleteFiles(@i_2("X-Token") String xToken, @rd.a_2 okhttp3.e0_2 body);
    @o_2("app-api/system/faq/get")
    g0_2<Results<HelpCenterGetBean>> getFaq(@i_2("X-Token") String xToken, @rd.a_2 okhttp3.e0_2 body);
    @o_2("app-api/feedback/create")
    g0_2<Results<String>> createFeedback(@i_2("X-Token") String xToken, @rd.a_2 okhttp3.e0_2 body);
    @o_2("app-api/application/getApplicationPage")
    g0_2<Results<AppPageResult>> getApplicationPage(@i_2("X-Token") String xToken, @rd.a_2 okhttp3.e0_2 body);
    /**
     * This path sits under file-container-push, whereas uploadContainersFiles uses
     * file/uploadContainersFiles. The two are separate endpoints.
     */
    @o_2("app-api/file-container-push/asyncUploadContainersPushFiles")
    g0_2<Results<String>> asyncUploadContainersPushFiles(@i_2("X-Token") String xToken, @rd.a_2 okhttp3.e0_2 body);
    @o_2("app-api/role-define/roleAuthContainer")
    g0_2<Results<List<ContainerBean>>> roleAuthContainer(@i_2("X-Token") String xToken, @rd.a_2 okhttp3.e0_2 body);
    @o_2("app-api/account/addWebAccount")
    g0_2<Results<String>> addWebAccount(@i_2("X-Token") String xToken, @rd.a_2 okhttp3.e0_2 body);
    @o_2("app-api/role-define/WebRoleAuthContainerRemove")
    g0_2<Results<String>> webRoleAuthContainerRemove(@i_2("X-Token") String xToken, @rd.a_2 okhttp3.e0_2 body);
    /**
     * This has the same ContainerPackageResult as getContainerPackageList but comes from
     * product/cloudDevicePackageList, a different path.
     */
    @o_2("app-api/product/cloudDevicePackageList")
    g0_2<Results<ContainerPackageResult>> getCloudDevicePackageList(@i_2("X-Token") String xToken, @rd.a_2 okhttp3.e0_2 body);
    @o_2("app-api/file/overCapacityPage")
    g0_2<Results<OverCapacityResult>> getOverCapacityPage(@i_2("X-Token") String xToken, @rd.a_2 okhttp3.e0_2 body);
    @o_2("app-api/system/notice/page")
    g0_2<Results<NoticePageResult>> getNoticePage(@i_2("X-Token") String xToken, @rd.a_2 okhttp3.e0_2 body);
    @o_2("app-api/role-define/batchDelWebUserGroup")
    g0_2<Results<String>> batchDelWebUserGroup(@i_2("X-Token") String xToken, @rd.a_2 okhttp3.e0_2 body);
    @o_2("app-api/container/cdkey-record/page")
    g0_2<Results<CdKeyRecordResult>> getCdKeyRecordPage(@i_2("X-Token") String xToken, @rd.a_2 okhttp3.e0_2 body);
    @o_2("app-api/account/getWebAccountMenuAuth")
    g0_2<Results<List<WebAccountMenuAuthBean>>> getWebAccountMenuAuth(@i_2("X-Token") String xToken, @rd.a_2 okhttp3.e0_2 body);
    @o_2("app-api/role-define/AppRoleAuthAccount")
    g0_2<Results<String>> appRoleAuthAccount(@i_2("X-Token") String xToken, @rd.a_2 okhttp3.e0_2 body);
    @o_2("app-api/userInfo/getUserInfo")
    g0_2<Results<UserInfoBean>> getUserInfo(@i_2("X-Token") String xToken);
    @o_2("app-api/system/faq/list")
    g0_2<Results<List<HelpCenterBean>>> getFaqList(@i_2("X-Token") String xToken, @rd.a_2 okhttp3.e0_2 body);
    @o_2("app-api/container/skuResourceList")
    g0_2<Results<List<SkuResourceListBean>>> getSkuResourceList(@i_2("X-Token") String xToken);
    @o_2("app-api/account/accountBatchContainersAuth")
    g0_2<Results<String>> accountBatchContainersAuth(@i_2("X-Token") String xToken, @rd.a_2 okhttp3.e0_2 body);
    @o_2("app-api/account/delWebAccount")
    g0_2<Results<String>> delWebAccount(@i_2("X-Token") String xToken, @rd.a_2 okhttp3.e0_2 body);
    @o_2("app-api/role-define/WebRoleAuth")
    g0_2<Results<String>> webRoleAuth(@i_2("X-Token") String xToken, @rd.a_2 okhttp3.e0_2 body);
    @o_2("app-api/account/getAccountPage")
    g0_2<Results<AccountPageBean>> getAccountPage(@i_2("X-Token") String xToken, @rd.a_2 okhttp3.e0_2 body);
    /**
     * The cdkey is passed under the name "cdkey" as a t_2 string, not inside a body.
     */
    @rd.f_2("app-api/container/cdkey/detail")
    g0_2<Results<CdKeyDetailBean>> getCdKeyDetail(@i_2("X-Token") String xToken, @t_2("cdkey") String cdkey);
    @o_2("app-api/product/price-calc")
    g0_2<Results<PriceCalcBean>> getPriceCalc(@i_2("X-Token") String xToken, @rd.a_2 okhttp3.e0_2 body);
    /**
     * This is the batch path (operate/batch/installPkg). installPkgFile uses operate/install-pkg,
     * so the near-identical names point to different endpoints.
     */
    @o_2("app-api/container/operate/batch/installPkg")
    g0_2<Results<String>> installPkg(@i_2("X-Token") String xToken, @rd.a_2 okhttp3.e0_2 body);
    /**
     * The version is passed under the name "versionName", alongside the token and without a body.
     */
    @rd.f_2("app-api/versionManage/getVersionInfo")
    g0_2<Results<VersionInfo>> getVersionInfo(@i_2("X-Token") String xToken, @t_2("versionName") String versionName);
    @o_2("app-api/role-define/putWebUserGroup")
    g0_2<Results<String>> putWebUserGroup(@i_2("X-Token") String xToken, @rd.a_2 okhttp3.e0_2 body);
    @o_2("app-api/product/containerPackageList")
    g0_2<Results<ContainerPackageResult>> getContainerPackageList(@i_2("X-Token") String xToken, @rd.a_2 okhttp3.e0_2 body);
    /**
     * This returns one CheckCreateCdkeyBean, unlike the list from checkCreateCdkey.
     */
    @o_2("app-api/container/cdkey/checkRenewalCdkey")
    g0_2<Results<CheckCreateCdkeyBean>> checkRenewalCdkey(@i_2("X-Token") String xToken, @rd.a_2 okhttp3.e0_2 body);
    @o_2("app-api/system/notice/unread-count")
    g0_2<Results<Integer>> getUnreadNoticeCount(@i_2("X-Token") String xToken);
    @o_2("app-api/application/getTeamApplicationPage")
    g0_2<Results<AppPageResult>> getTeamApplicationPage(@i_2("X-Token") String xToken, @rd.a_2 okhttp3.e0_2 body);
    @o_2("app-api/container/cdkey/renewal")
    g0_2<Results<String>> renewCdkey(@i_2("X-Token") String xToken, @rd.a_2 okhttp3.e0_2 body);
    @o_2("app-api/role-define/WebRoleAuthAccountList")
    g0_2<Results<List<AccountBean>>> webRoleAuthAccountList(@i_2("X-Token") String xToken, @rd.a_2 okhttp3.e0_2 body);
    @o_2("app-api/role-define/addWebUserGroup")
    g0_2<Results<String>> addWebUserGroup(@i_2("X-Token") String xToken, @rd.a_2 okhttp3.e0_2 body);
    @o_2("app-api/account/updateWebAccount")
    g0_2<Results<String>> updateWebAccount(@i_2("X-Token") String xToken, @rd.a_2 okhttp3.e0_2 body);
    @o_2("app-api/file/uploadContainersFiles")
    g0_2<Results<String>> uploadContainersFiles(@i_2("X-Token") String xToken, @rd.a_2 okhttp3.e0_2 body);
    @o_2("app-api/file/page")
    g0_2<Results<FilePageResult>> getFilePage(@i_2("X-Token") String xToken, @rd.a_2 okhttp3.e0_2 body);
    @o_2("app-api/account/accountBatchAuth")
    g0_2<Results<String>> accountBatchAuth(@i_2("X-Token") String xToken, @rd.a_2 okhttp3.e0_2 body);
    @o_2("app-api/container/operate/install-pkg")
    g0_2<Results<String>> installPkgFile(@i_2("X-Token") String xToken, @rd.a_2 okhttp3.e0_2 body);
    @o_2("app-api/role-define/pageWebRole")
    g0_2<Results<UserGroupAccreditPageBean>> pageWebRole(@i_2("X-Token") String xToken, @rd.a_2 okhttp3.e0_2 body);
    @o_2("app-api/application/getAppTags")
    g0_2<Results<List<AppTagBean>>> getAppTags(@i_2("X-Token") String xToken, @rd.a_2 okhttp3.e0_2 body);
    @o_2("app-api/container/containerRoleAuth")
    g0_2<Results<String>> containerRoleAuth(@i_2("X-Token") String xToken, @rd.a_2 okhttp3.e0_2 body);
    @o_2("app-api/container/operate/startApp")
    g0_2<Results<String>> startApp(@i_2("X-Token") String xToken, @rd.a_2 okhttp3.e0_2 body);
    @o_2("app-api/account/accountBatchMenusAuth")
    g0_2<Results<String>> accountBatchMenusAuth(@i_2("X-Token") String xToken, @rd.a_2 okhttp3.e0_2 body);
    @o_2("app-api/container/operate/uninstallApp")
    g0_2<Results<String>> uninstallApp(@i_2("X-Token") String xToken, @rd.a_2 okhttp3.e0_2 body);
    @o_2("app-api/system/notice/get")
    g0_2<Results<NoticePageItem>> getNoticeItem(@i_2("X-Token") String xToken, @rd.a_2 okhttp3.e0_2 body);
    @o_2("app-api/container/getCloudInfo")
    g0_2<Results<CloudInfoBean>> getCloudInfo(@i_2("X-Token") String xToken);
}
