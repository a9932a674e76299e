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

import okhttp3.e0_2;

import base.BaseApi;
import app.net.ApiClient;
import app.net.SchedulerTransformers;
import api.CloudPhoneApi2;
import q7.g0_2;

/**
 * 成员子账号接口
 */
public class MemberAccountApi extends BaseApi {
    /**添加账号*/
    public g0_2<Results<String>> addAccount(String token, e0_2 params) {
        // Every method here builds a fresh CloudPhoneApi2 service and passes token then params
        // through unchanged. The class keeps no state between calls.
        return ApiClient.createService(CloudPhoneApi2.class).addAccount(token, params)
                .w0(SchedulerTransformers.ioMainTransformer());
    }
    /**删除成员*/
    public g0_2<Results<String>> deleteAccountMember(String token, e0_2 params) {
        // This removes a member through CloudPhoneApi2. It is not the same call as
        // LoginApi.deleteAccount, which goes through AccountApi.
        return ApiClient.createService(CloudPhoneApi2.class).deleteAccountMember(token, params)
                .w0(SchedulerTransformers.ioMainTransformer());
    }
    /**禁用账号*/
    public g0_2<Results<String>> disableAccount(String token, e0_2 params) {
        // This pairs with enableAccount below. Both take the same token and params shape and
        // return a String body.
        return ApiClient.createService(CloudPhoneApi2.class).disableAccount(token, params)
                .w0(SchedulerTransformers.ioMainTransformer());
    }
    /**获取账号列表*/
    public g0_2<Results<List<AccountBean>>> getAccountList(String token, e0_2 params) {
        // This returns a plain List<AccountBean>. getAccountPage returns the paged AccountPageBean
        // instead.
        return ApiClient.createService(CloudPhoneApi2.class).getAccountList(token, params)
                .w0(SchedulerTransformers.ioMainTransformer());
    }

    /**重置账号密码*/
    public g0_2<Results<String>> resetAccountPassword(String token, e0_2 params) {
        return ApiClient.createService(CloudPhoneApi2.class).resetAccountPassword(token, params)
                .w0(SchedulerTransformers.ioMainTransformer());
    }

    /**更新账号角色*/
    public g0_2<Results<String>> updateAccountRole(String token, e0_2 params) {
        return ApiClient.createService(CloudPhoneApi2.class).updateAccountRole(token, params)
                .w0(SchedulerTransformers.ioMainTransformer());
    }
    /**设置账号菜单权限*/
    public g0_2<Results<String>> setAccountMenuAuth(String token, e0_2 params) {
        return ApiClient.createService(CloudPhoneApi2.class).setAccountMenuAuth(token, params)
                .w0(SchedulerTransformers.ioMainTransformer());
    }
    /**启用账号*/
    public g0_2<Results<String>> enableAccount(String token, e0_2 params) {
        return ApiClient.createService(CloudPhoneApi2.class).enableAccount(token, params)
                .w0(SchedulerTransformers.ioMainTransformer());
    }


    /**修改账号信息*/
    public g0_2<Results<String>> editAccount(String token, e0_2 params) {
        return ApiClient.createService(CloudPhoneApi2.class).editAccount(token, params)
                .w0(SchedulerTransformers.ioMainTransformer());
    }

    /**更新账号信息*/
    public g0_2<Results<String>> updateAccountInfo(String token, e0_2 params) {
        return ApiClient.createService(CloudPhoneApi2.class).updateAccountInfo(token, params)
                .w0(SchedulerTransformers.ioMainTransformer());
    }

    /**搜索账号*/
    public g0_2<Results<String>> searchAccount(String token, e0_2 params) {
        // The search result body is typed as String, unlike getAccountList and getAccountPage,
        // which return beans.
        return ApiClient.createService(CloudPhoneApi2.class).searchAccount(token, params)
                .w0(SchedulerTransformers.ioMainTransformer());
    }

    /**分配账号分组*/
    public g0_2<Results<String>> assignAccountGroup(String token, e0_2 params) {
        // This pairs with removeAccountGroup. Both send token and params and get back a String
        // body.
        return ApiClient.createService(CloudPhoneApi2.class).assignAccountGroup(token, params)
                .w0(SchedulerTransformers.ioMainTransformer());
    }
    /**移除账号分组*/
    public g0_2<Results<String>> removeAccountGroup(String token, e0_2 params) {
        return ApiClient.createService(CloudPhoneApi2.class).removeAccountGroup(token, params)
                .w0(SchedulerTransformers.ioMainTransformer());
    }

    /**导出账号*/
    public g0_2<Results<String>> exportAccounts(String token, e0_2 params) {
        return ApiClient.createService(CloudPhoneApi2.class).exportAccounts(token, params)
                .w0(SchedulerTransformers.ioMainTransformer());
    }
/**分页获取账号*/
    public g0_2<Results<AccountPageBean>> getAccountPage(String token, e0_2 params) {
        return ApiClient.createService(CloudPhoneApi2.class).getAccountPage(token, params)
                .w0(SchedulerTransformers.ioMainTransformer());
    }
    /**获取账号菜单权限*/
    public g0_2<Results<List<WebAccountMenuAuthBean>>> getAccountMenuAuth(String token, e0_2 params) {
        // This returns the same List<WebAccountMenuAuthBean> type as getWebMenuAuth, but through a
        // different service method.
        return ApiClient.createService(CloudPhoneApi2.class).getAccountMenuAuth(token, params)
                .w0(SchedulerTransformers.ioMainTransformer());
    }
    /**获取用户组授权*/
    public g0_2<Results<UserGroupAccreditPageBean>> getUserGroupAccredit(String token, e0_2 params) {
        return ApiClient.createService(CloudPhoneApi2.class).getUserGroupAccredit(token, params)
                .w0(SchedulerTransformers.ioMainTransformer());
    }
    /**获取版本信息*/
    public g0_2<Results<VersionInfo>> checkVersion(String token, String type) {
        // This takes a plain String type rather than params. The wrapper name differs from the
        // service method getVersionInfo.
        return ApiClient.createService(CloudPhoneApi2.class).getVersionInfo(token, type)
                .w0(SchedulerTransformers.ioMainTransformer());
    }

    /**获取账号详情*/
    public g0_2<Results<WebAccountDetailBean>> getAccountDetail(String token, e0_2 params) {
        return ApiClient.createService(CloudPhoneApi2.class).getAccountDetail(token, params)
                .w0(SchedulerTransformers.ioMainTransformer());
    }
    /**获取网页菜单权限*/
    public g0_2<Results<List<WebAccountMenuAuthBean>>> getWebMenuAuth(String token, e0_2 params) {
        return ApiClient.createService(CloudPhoneApi2.class).getWebMenuAuth(token, params)
                .w0(SchedulerTransformers.ioMainTransformer());
    }
    /**保存网页菜单权限*/
    public g0_2<Results<String>> saveWebMenuAuth(String token, e0_2 params) {
        return ApiClient.createService(CloudPhoneApi2.class).saveWebMenuAuth(token, params)
                .w0(SchedulerTransformers.ioMainTransformer());
    }
    /**获取账号容器*/
    public g0_2<Results<List<ContainerBean>>> getAccountContainers(String token, e0_2 params) {
        // This returns the same List<ContainerBean> type as ContainerListApi.getContainerList, but
        // through CloudPhoneApi2 rather than CloudPhoneApi.
        return ApiClient.createService(CloudPhoneApi2.class).getAccountContainers(token, params)
                .w0(SchedulerTransformers.ioMainTransformer());
    }
    /**转让账号*/
    public g0_2<Results<String>> transferAccount(String token, e0_2 params) {
        return ApiClient.createService(CloudPhoneApi2.class).transferAccount(token, params)
                .w0(SchedulerTransformers.ioMainTransformer());
    }
}
