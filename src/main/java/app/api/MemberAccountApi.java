/*
 * Wraps the account, role and user-group calls of CloudPhoneApi2: adding, editing, deleting and
 * paging accounts, assigning roles, granting and removing container and menu permissions, managing
 * user groups, and reading version information. Each method forwards its arguments unchanged to
 * the service method of the same name and composes the Observable with
 * SchedulerTransformers.ioMainTransformer(). The class has no fields, so a change such as granting
 * permissions and then reading the account detail is ordered only by the caller's subscriptions.
 * The calls that change data return only a String body, while the reads return beans or lists of
 * beans.
 */
package app.api;

import com.hb.common.net.Results;
import com.hb.zhiwenshouji.bean.cloudphone.ContainerBean;
import com.hb.zhiwenshouji.bean.cloudphone.UserGroupAccreditPageBean;
import com.hb.zhiwenshouji.bean.mine.member.AccountBean;
import com.hb.zhiwenshouji.bean.mine.member.AccountPageBean;
import com.hb.zhiwenshouji.bean.mine.member.WebAccountDetailBean;
import com.hb.zhiwenshouji.bean.mine.member.WebAccountMenuAuthBean;
import com.hb.zhiwenshouji.bean.mine.setting.VersionInfo;

import java.util.List;

import okhttp3.RequestBody;

import base.BaseApi;
import app.net.ApiClient;
import app.net.SchedulerTransformers;
import api.CloudPhoneApi2;
import io.reactivex.rxjava3.core.Observable;

/**
 * 成员子账号接口
 */
public class MemberAccountApi extends BaseApi {
    /**角色授权账号*/
    public Observable<Results<String>> appRoleAuthAccount(String token, RequestBody params) {
        // No account data comes back, so a caller that needs the accounts now tied to the role
        // must request them separately, for example through webRoleAuthAccountList.
        return ApiClient.createService(CloudPhoneApi2.class).appRoleAuthAccount(token, params)
                .compose(SchedulerTransformers.ioMainTransformer());
    }
    /**设置账号角色*/
    public Observable<Results<String>> webAccountRole(String token, RequestBody params) {
        // This sets the accounts' role through CloudPhoneApi2. It is not the same call as
        // LoginApi.sendAuthSms, which goes through AccountApi.
        return ApiClient.createService(CloudPhoneApi2.class).webAccountRole(token, params)
                .compose(SchedulerTransformers.ioMainTransformer());
    }
    /**设置角色菜单权限*/
    public Observable<Results<String>> webRoleAuth(String token, RequestBody params) {
        // Like accountBatchContainersAuth below, this takes the same token and params shape and
        // returns a String body.
        return ApiClient.createService(CloudPhoneApi2.class).webRoleAuth(token, params)
                .compose(SchedulerTransformers.ioMainTransformer());
    }
    /**获取账号列表*/
    public Observable<Results<List<AccountBean>>> webRoleAuthAccountList(String token, RequestBody params) {
        // This returns a plain List of AccountBean with no page wrapper, unlike the
        // AccountPageBean that getAccountPage returns.
        return ApiClient.createService(CloudPhoneApi2.class).webRoleAuthAccountList(token, params)
                .compose(SchedulerTransformers.ioMainTransformer());
    }

    /**移除角色授权账号*/
    public Observable<Results<String>> webRoleAuthAccountRemove(String token, RequestBody params) {
        // This call and webRoleAuthContainerRemove are independent; removing both accounts and
        // containers from a role takes two calls, each subscribed separately.
        return ApiClient.createService(CloudPhoneApi2.class).webRoleAuthAccountRemove(token, params)
                .compose(SchedulerTransformers.ioMainTransformer());
    }

    /**移除角色授权容器*/
    public Observable<Results<String>> webRoleAuthContainerRemove(String token, RequestBody params) {
        return ApiClient.createService(CloudPhoneApi2.class).webRoleAuthContainerRemove(token, params)
                .compose(SchedulerTransformers.ioMainTransformer());
    }
    /**设置账号容器和菜单权限*/
    public Observable<Results<String>> accountBatchAuth(String token, RequestBody params) {
        // This sets container and menu permissions in one call, while accountBatchContainersAuth
        // and accountBatchMenusAuth each set one kind; all three take the same arguments and
        // return a String body.
        return ApiClient.createService(CloudPhoneApi2.class).accountBatchAuth(token, params)
                .compose(SchedulerTransformers.ioMainTransformer());
    }
    /**设置账号容器权限*/
    public Observable<Results<String>> accountBatchContainersAuth(String token, RequestBody params) {
        return ApiClient.createService(CloudPhoneApi2.class).accountBatchContainersAuth(token, params)
                .compose(SchedulerTransformers.ioMainTransformer());
    }


    /**设置账号菜单权限*/
    public Observable<Results<String>> accountBatchMenusAuth(String token, RequestBody params) {
        return ApiClient.createService(CloudPhoneApi2.class).accountBatchMenusAuth(token, params)
                .compose(SchedulerTransformers.ioMainTransformer());
    }

    /**添加账号*/
    public Observable<Results<String>> addWebAccount(String token, RequestBody params) {
        // No AccountBean comes back from this call, so a caller that shows the new account has to
        // request a list again.
        return ApiClient.createService(CloudPhoneApi2.class).addWebAccount(token, params)
                .compose(SchedulerTransformers.ioMainTransformer());
    }

    /**添加用户组*/
    public Observable<Results<String>> addWebUserGroup(String token, RequestBody params) {
        // The result body is typed as String, unlike webRoleAuthAccountList and getAccountPage,
        // which return beans.
        return ApiClient.createService(CloudPhoneApi2.class).addWebUserGroup(token, params)
                .compose(SchedulerTransformers.ioMainTransformer());
    }

    /**删除用户组*/
    public Observable<Results<String>> batchDelWebUserGroup(String token, RequestBody params) {
        // Like containerRoleAuth, this sends token and params and gets back a String
        // body.
        return ApiClient.createService(CloudPhoneApi2.class).batchDelWebUserGroup(token, params)
                .compose(SchedulerTransformers.ioMainTransformer());
    }
    /**角色授权容器*/
    public Observable<Results<String>> containerRoleAuth(String token, RequestBody params) {
        // ContainerControlApi.containerRoleAuth has the same name and signature but goes through
        // CloudPhoneApi instead of CloudPhoneApi2.
        return ApiClient.createService(CloudPhoneApi2.class).containerRoleAuth(token, params)
                .compose(SchedulerTransformers.ioMainTransformer());
    }

    /**删除账号*/
    public Observable<Results<String>> delWebAccount(String token, RequestBody params) {
        return ApiClient.createService(CloudPhoneApi2.class).delWebAccount(token, params)
                .compose(SchedulerTransformers.ioMainTransformer());
    }
/**分页获取账号*/
    public Observable<Results<AccountPageBean>> getAccountPage(String token, RequestBody params) {
        // The page position comes only from params, and the result is wrapped in one
        // AccountPageBean.
        return ApiClient.createService(CloudPhoneApi2.class).getAccountPage(token, params)
                .compose(SchedulerTransformers.ioMainTransformer());
    }
    /**获取角色菜单权限*/
    public Observable<Results<List<WebAccountMenuAuthBean>>> getRoleMenuList(String token, RequestBody params) {
        // This returns the same List<WebAccountMenuAuthBean> type as getWebAccountMenuAuth, but through a
        // different service method.
        return ApiClient.createService(CloudPhoneApi2.class).getRoleMenuList(token, params)
                .compose(SchedulerTransformers.ioMainTransformer());
    }
    /**获取用户组授权*/
    public Observable<Results<UserGroupAccreditPageBean>> pageWebRole(String token, RequestBody params) {
        // The result type UserGroupAccreditPageBean comes from the cloudphone bean package, not
        // from the mine.member package used by the account beans.
        return ApiClient.createService(CloudPhoneApi2.class).pageWebRole(token, params)
                .compose(SchedulerTransformers.ioMainTransformer());
    }
    /**获取版本信息*/
    public Observable<Results<VersionInfo>> getVersionInfo(String token, String type) {
        // This takes a plain String type rather than params. The wrapper has the same name as the
        // service method getVersionInfo.
        return ApiClient.createService(CloudPhoneApi2.class).getVersionInfo(token, type)
                .compose(SchedulerTransformers.ioMainTransformer());
    }

    /**获取账号详情*/
    public Observable<Results<WebAccountDetailBean>> getWebAccountDetail(String token, RequestBody params) {
        // This returns one WebAccountDetailBean for the account chosen in params; that account's
        // menu permissions are read separately through getWebAccountMenuAuth.
        return ApiClient.createService(CloudPhoneApi2.class).getWebAccountDetail(token, params)
                .compose(SchedulerTransformers.ioMainTransformer());
    }
    /**获取网页菜单权限*/
    public Observable<Results<List<WebAccountMenuAuthBean>>> getWebAccountMenuAuth(String token, RequestBody params) {
        return ApiClient.createService(CloudPhoneApi2.class).getWebAccountMenuAuth(token, params)
                .compose(SchedulerTransformers.ioMainTransformer());
    }
    /**修改用户组*/
    public Observable<Results<String>> putWebUserGroup(String token, RequestBody params) {
        // Group creation goes through addWebUserGroup and deletion through batchDelWebUserGroup;
        // all three return only a String body.
        return ApiClient.createService(CloudPhoneApi2.class).putWebUserGroup(token, params)
                .compose(SchedulerTransformers.ioMainTransformer());
    }
    /**获取角色授权容器*/
    public Observable<Results<List<ContainerBean>>> roleAuthContainer(String token, RequestBody params) {
        // This returns the same List<ContainerBean> type as ContainerListApi.getAllContainer, but
        // through CloudPhoneApi2 rather than CloudPhoneApi.
        return ApiClient.createService(CloudPhoneApi2.class).roleAuthContainer(token, params)
                .compose(SchedulerTransformers.ioMainTransformer());
    }
    /**修改账号信息*/
    public Observable<Results<String>> updateWebAccount(String token, RequestBody params) {
        // Like putWebUserGroup, this sends token and params and returns only a String body, so the
        // edited values are not echoed back.
        return ApiClient.createService(CloudPhoneApi2.class).updateWebAccount(token, params)
                .compose(SchedulerTransformers.ioMainTransformer());
    }
}
