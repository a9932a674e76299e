package app.api;

import com.hb.common.net.Results;
import com.hb.zhiwenshouji.bean.login.LoginBean;
import com.hb.zhiwenshouji.bean.login.RegisterBean;
import com.hb.zhiwenshouji.bean.login.TeamListBean;
import com.hb.zhiwenshouji.bean.login.UserInfoBean;

import java.util.List;

import okhttp3.e0_2;
import okhttp3.y_2;

import base.BaseApi;
import app.net.ApiClient;
import app.net.SchedulerTransformers;
import api.AccountApi;
import q7.g0_2;

/**
 * 登录模块接口
 */
public class LoginApi extends BaseApi {
    /**上传文件*/
    public g0_2<Results<String>> uploadFile(String token, y_2.c file) {
        // This class holds no fields. Every method builds a fresh AccountApi service through
        // ApiClient.createService and passes the stream through
        // SchedulerTransformers.ioMainTransformer() before returning it.
        return ApiClient.createService(AccountApi.class).uploadFile(token, file)
                .w0(SchedulerTransformers.ioMainTransformer());
    }
    /**修改用户信息*/
    public g0_2<Results<String>> updateUserInfo(String token, e0_2 params) {
        // The token and params are handed on as given. No wrapper in this class checks either of
        // them for null or empty.
        return ApiClient.createService(AccountApi.class).updateUserInfo(token, params)
                .w0(SchedulerTransformers.ioMainTransformer());
    }
    /**绑定手机号*/
    public g0_2<Results<String>> bindPhone(String token, e0_2 params) {
        return ApiClient.createService(AccountApi.class).bindPhone(token, params)
                .w0(SchedulerTransformers.ioMainTransformer());
    }
    /**修改密码*/
    public g0_2<Results<String>> changePassword(String token, e0_2 params) {
        return ApiClient.createService(AccountApi.class).changePassword(token, params)
                .w0(SchedulerTransformers.ioMainTransformer());
    }
    /**修改昵称*/
    public g0_2<Results<String>> modifyNickname(String token, e0_2 params) {
        return ApiClient.createService(AccountApi.class).modifyNickname(token, params)
                .w0(SchedulerTransformers.ioMainTransformer());
    }
    /**解绑账号*/
    public g0_2<Results<String>> unbindAccount(String token, e0_2 params) {
        return ApiClient.createService(AccountApi.class).unbindAccount(token, params)
                .w0(SchedulerTransformers.ioMainTransformer());
    }
    /**重置密码*/
    public g0_2<Results<String>> resetPassword(String token, e0_2 params) {
        // This resets the signed-in user's own password through AccountApi.
        // MemberAccountApi.resetAccountPassword resets a member's password through CloudPhoneApi2.
        return ApiClient.createService(AccountApi.class).resetPassword(token, params)
                .w0(SchedulerTransformers.ioMainTransformer());
    }
    /**验证验证码*/
    public g0_2<Results<String>> verifyCode(String token, e0_2 params) {
        return ApiClient.createService(AccountApi.class).verifyCode(token, params)
                .w0(SchedulerTransformers.ioMainTransformer());
    }
    /**发送短信验证码*/
    public g0_2<Results<String>> sendSmsCode(String token, e0_2 params) {
        return ApiClient.createService(AccountApi.class).sendSmsCode(token, params)
                .w0(SchedulerTransformers.ioMainTransformer());
    }
    /**密码登录*/
    public g0_2<Results<LoginBean>> loginByPassword(e0_2 params) {  // 密码登录
        // This method, registerByPhone, loginByCode, loginByThirdParty and registerByEmail take no
        // token, so the request carries only params.
        return ApiClient.createService(AccountApi.class).loginByPassword(params)
                .w0(SchedulerTransformers.ioMainTransformer());
    }
    /**手机注册*/
    public g0_2<Results<RegisterBean>> registerByPhone(e0_2 params) {
        return ApiClient.createService(AccountApi.class).registerByPhone(params)
                .w0(SchedulerTransformers.ioMainTransformer());
    }
    /**登出*/
    public g0_2<Results<String>> logout(e0_2 params) {
        // Logout takes no token argument, unlike checkToken and refreshToken. Only params reach
        // the service.
        return ApiClient.createService(AccountApi.class).logout(params)
                .w0(SchedulerTransformers.ioMainTransformer());
    }
    /**检查Token*/
    public g0_2<Results<String>> checkToken(String token, e0_2 params) {
        return ApiClient.createService(AccountApi.class).checkToken(token, params)
                .w0(SchedulerTransformers.ioMainTransformer());
    }
    /**获取用户信息*/
    public g0_2<Results<UserInfoBean>> getUserInfo(String token) {
        // This returns the same UserInfoBean type as CloudInfoApi.getCloudUserInfo and
        // CloudPhoneBuyApi2.getBuyerInfo, but it reads it through AccountApi.
        return ApiClient.createService(AccountApi.class).getUserInfo(token)
                .w0(SchedulerTransformers.ioMainTransformer());
    }
    /**获取团队列表*/
    public g0_2<Results<List<TeamListBean>>> getTeamList(String token) {
        // The wrapper name differs from the service method getUserTeamList. Search for both names
        // when tracing callers.
        return ApiClient.createService(AccountApi.class).getUserTeamList(token)
                .w0(SchedulerTransformers.ioMainTransformer());
    }
    /**刷新Token*/
    public g0_2<Results<String>> refreshToken(String token, e0_2 params) {
        return ApiClient.createService(AccountApi.class).refreshToken(token, params)
                .w0(SchedulerTransformers.ioMainTransformer());
    }
    /**验证码登录*/
    public g0_2<Results<LoginBean>> loginByCode(e0_2 params) {
        return ApiClient.createService(AccountApi.class).loginByCode(params)
                .w0(SchedulerTransformers.ioMainTransformer());
    }
    /**第三方登录*/
    public g0_2<Results<LoginBean>> loginByThirdParty(e0_2 params) {
        return ApiClient.createService(AccountApi.class).loginByThirdParty(params)
                .w0(SchedulerTransformers.ioMainTransformer());
    }
    /**邮箱注册*/
    public g0_2<Results<RegisterBean>> registerByEmail(e0_2 params) {
        return ApiClient.createService(AccountApi.class).registerByEmail(params)
                .w0(SchedulerTransformers.ioMainTransformer());
    }
    /**提交反馈*/
    public g0_2<Results<String>> submitFeedback(e0_2 params) {
        return ApiClient.createService(AccountApi.class).submitFeedback(params)
                .w0(SchedulerTransformers.ioMainTransformer());
    }
    /**更新头像*/
    public g0_2<Results<String>> updateAvatar(String token, e0_2 params) {
        return ApiClient.createService(AccountApi.class).updateAvatar(token, params)
                .w0(SchedulerTransformers.ioMainTransformer());
    }
    /**查询记录*/
    public g0_2<Results<String>> queryRecord(String token, e0_2 params) {
        return ApiClient.createService(AccountApi.class).queryRecord(token, params)
                .w0(SchedulerTransformers.ioMainTransformer());
    }
    /**签到*/
    public g0_2<Results<String>> signIn(e0_2 params) {
        return ApiClient.createService(AccountApi.class).signIn(params)
                .w0(SchedulerTransformers.ioMainTransformer());
    }
    /**删除账号*/
    public g0_2<Results<String>> deleteAccount(e0_2 params) {
        // This deletes through AccountApi with params only. Removing a member account is
        // MemberAccountApi.deleteAccountMember, which uses CloudPhoneApi2 and a token.
        return ApiClient.createService(AccountApi.class).deleteAccount(params)
                .w0(SchedulerTransformers.ioMainTransformer());
    }
    /**检查手机号*/
    public g0_2<Results<String>> checkPhone(String token, e0_2 params) {
        return ApiClient.createService(AccountApi.class).checkPhone(token, params)
                .w0(SchedulerTransformers.ioMainTransformer());
    }
    /**绑定微信*/
    public g0_2<Results<String>> bindWechat(String token, e0_2 params) {
        return ApiClient.createService(AccountApi.class).bindWechat(token, params)
                .w0(SchedulerTransformers.ioMainTransformer());
    }


    /**验证密码*/
    public g0_2<Results<String>> verifyPassword(String token, e0_2 params) {
        return ApiClient.createService(AccountApi.class).verifyPassword(token, params)
                .w0(SchedulerTransformers.ioMainTransformer());
    }

    /**拿登录二维码*/
    public g0_2<Results<LoginBean>> getLoginQrCode(e0_2 params) {
        // The QR code request is typed as Results<LoginBean>, the same body type as the login
        // calls.
        return ApiClient.createService(AccountApi.class).getLoginQrCode(params)
                .w0(SchedulerTransformers.ioMainTransformer());
    }

}
