package app.api;

import com.hb.common.net.Results;
import com.hb.zhiwenshouji.bean.login.LoginBean;
import com.hb.zhiwenshouji.bean.login.RegisterBean;
import com.hb.zhiwenshouji.bean.login.TeamListBean;
import com.hb.zhiwenshouji.bean.login.UserInfoBean;

import java.util.List;

import okhttp3.RequestBody;
import okhttp3.MultipartBody;

import base.BaseApi;
import app.net.ApiClient;
import app.net.SchedulerTransformers;
import api.AccountApi;
import io.reactivex.rxjava3.core.Observable;

/**
 * 登录模块接口
 * Each wrapper has the name of the AccountApi method it calls (e.g. teamLogin, webLogin), which
 * is the request its caller in LoginViewModel means.
 */
public class LoginApi extends BaseApi {
    /**上传文件*/
    public Observable<Results<String>> updateAvatar(String token, MultipartBody.Part file) {
        // This class holds no fields. Every method builds a fresh AccountApi service through
        // ApiClient.createService and passes the stream through
        // SchedulerTransformers.ioMainTransformer() before returning it.
        return ApiClient.createService(AccountApi.class).updateAvatar(token, file)
                .compose(SchedulerTransformers.ioMainTransformer());
    }
    /**更新用户团队*/
    public Observable<Results<String>> updateUserTeam(String token, RequestBody params) {
        // The token and params are handed on as given. No wrapper in this class checks either of
        // them for null or empty.
        return ApiClient.createService(AccountApi.class).updateUserTeam(token, params)
                .compose(SchedulerTransformers.ioMainTransformer());
    }
    /**绑定邮箱*/
    public Observable<Results<String>> bindEmail(String token, RequestBody params) {
        return ApiClient.createService(AccountApi.class).bindEmail(token, params)
                .compose(SchedulerTransformers.ioMainTransformer());
    }
    /**绑定手机号*/
    public Observable<Results<String>> bindMobile(String token, RequestBody params) {
        return ApiClient.createService(AccountApi.class).bindMobile(token, params)
                .compose(SchedulerTransformers.ioMainTransformer());
    }
    /**注销账号*/
    public Observable<Results<String>> cancelAccount(String token, RequestBody params) {
        return ApiClient.createService(AccountApi.class).cancelAccount(token, params)
                .compose(SchedulerTransformers.ioMainTransformer());
    }
    /**更换绑定邮箱*/
    public Observable<Results<String>> changeBindEmail(String token, RequestBody params) {
        return ApiClient.createService(AccountApi.class).changeBindEmail(token, params)
                .compose(SchedulerTransformers.ioMainTransformer());
    }
    /**更换绑定手机号*/
    public Observable<Results<String>> changeBindMobile(String token, RequestBody params) {
        // This changes the signed-in user's own bound mobile number through AccountApi.
        // MemberAccountApi.webRoleAuthAccountRemove posts to role-define/WebRoleAuthAccountRemove instead.
        return ApiClient.createService(AccountApi.class).changeBindMobile(token, params)
                .compose(SchedulerTransformers.ioMainTransformer());
    }
    /**切换团队*/
    public Observable<Results<String>> changeTeam(String token, RequestBody params) {
        return ApiClient.createService(AccountApi.class).changeTeam(token, params)
                .compose(SchedulerTransformers.ioMainTransformer());
    }
    /**验证码修改密码*/
    public Observable<Results<String>> editPasswordByCode(String token, RequestBody params) {
        return ApiClient.createService(AccountApi.class).editPasswordByCode(token, params)
                .compose(SchedulerTransformers.ioMainTransformer());
    }
    /**邮箱验证码登录*/
    public Observable<Results<LoginBean>> emailSmsLogin(RequestBody params) {  // 邮箱验证码登录
        // This method, emailRegister, webLogin, smsLogin and webRegister take no
        // token, so the request carries only params.
        return ApiClient.createService(AccountApi.class).emailSmsLogin(params)
                .compose(SchedulerTransformers.ioMainTransformer());
    }
    /**邮箱注册*/
    public Observable<Results<RegisterBean>> emailRegister(RequestBody params) {
        return ApiClient.createService(AccountApi.class).emailRegister(params)
                .compose(SchedulerTransformers.ioMainTransformer());
    }
    /**邮箱找回密码*/
    public Observable<Results<String>> emailForgetPassword(RequestBody params) {
        // This reset takes no token argument, unlike emailSetUpPassword and leaveTeam. Only params reach
        // the service.
        return ApiClient.createService(AccountApi.class).emailForgetPassword(params)
                .compose(SchedulerTransformers.ioMainTransformer());
    }
    /**邮箱设置密码*/
    public Observable<Results<String>> emailSetUpPassword(String token, RequestBody params) {
        return ApiClient.createService(AccountApi.class).emailSetUpPassword(token, params)
                .compose(SchedulerTransformers.ioMainTransformer());
    }
    /**获取用户信息*/
    public Observable<Results<UserInfoBean>> getUserInfo(String token) {
        // This returns the same UserInfoBean type as CloudInfoApi.getUserInfo and
        // CloudPhoneBuyApi2.getUserInfo, but it reads it through AccountApi.
        return ApiClient.createService(AccountApi.class).getUserInfo(token)
                .compose(SchedulerTransformers.ioMainTransformer());
    }
    /**获取团队列表*/
    public Observable<Results<List<TeamListBean>>> getUserTeamList(String token) {
        // The wrapper has the same name as the service method getUserTeamList. Search for that name
        // when tracing callers.
        return ApiClient.createService(AccountApi.class).getUserTeamList(token)
                .compose(SchedulerTransformers.ioMainTransformer());
    }
    /**退出团队*/
    public Observable<Results<String>> leaveTeam(String token, RequestBody params) {
        return ApiClient.createService(AccountApi.class).leaveTeam(token, params)
                .compose(SchedulerTransformers.ioMainTransformer());
    }
    /**密码登录*/
    public Observable<Results<LoginBean>> webLogin(RequestBody params) {
        return ApiClient.createService(AccountApi.class).webLogin(params)
                .compose(SchedulerTransformers.ioMainTransformer());
    }
    /**手机验证码登录*/
    public Observable<Results<LoginBean>> smsLogin(RequestBody params) {
        return ApiClient.createService(AccountApi.class).smsLogin(params)
                .compose(SchedulerTransformers.ioMainTransformer());
    }
    /**手机注册*/
    public Observable<Results<RegisterBean>> webRegister(RequestBody params) {
        return ApiClient.createService(AccountApi.class).webRegister(params)
                .compose(SchedulerTransformers.ioMainTransformer());
    }
    /**手机找回密码*/
    public Observable<Results<String>> forgetPassword(RequestBody params) {
        return ApiClient.createService(AccountApi.class).forgetPassword(params)
                .compose(SchedulerTransformers.ioMainTransformer());
    }
    /**修改密码*/
    public Observable<Results<String>> putPassword(String token, RequestBody params) {
        return ApiClient.createService(AccountApi.class).putPassword(token, params)
                .compose(SchedulerTransformers.ioMainTransformer());
    }
    /**修改用户信息*/
    public Observable<Results<String>> putUserInfo(String token, RequestBody params) {
        return ApiClient.createService(AccountApi.class).putUserInfo(token, params)
                .compose(SchedulerTransformers.ioMainTransformer());
    }
    /**发送邮箱验证码*/
    public Observable<Results<String>> sendAuthEmail(RequestBody params) {
        return ApiClient.createService(AccountApi.class).sendAuthEmail(params)
                .compose(SchedulerTransformers.ioMainTransformer());
    }
    /**发送短信验证码*/
    public Observable<Results<String>> sendAuthSms(RequestBody params) {
        // This posts to auth/sendSms through AccountApi with params only. sendSms below posts to
        // userInfo/sendSms and takes a token as well.
        return ApiClient.createService(AccountApi.class).sendAuthSms(params)
                .compose(SchedulerTransformers.ioMainTransformer());
    }
    /**发送用户邮箱验证码*/
    public Observable<Results<String>> sendEmail(String token, RequestBody params) {
        return ApiClient.createService(AccountApi.class).sendEmail(token, params)
                .compose(SchedulerTransformers.ioMainTransformer());
    }
    /**发送用户手机验证码*/
    public Observable<Results<String>> sendSms(String token, RequestBody params) {
        return ApiClient.createService(AccountApi.class).sendSms(token, params)
                .compose(SchedulerTransformers.ioMainTransformer());
    }


    /**设置密码*/
    public Observable<Results<String>> setUpPassword(String token, RequestBody params) {
        return ApiClient.createService(AccountApi.class).setUpPassword(token, params)
                .compose(SchedulerTransformers.ioMainTransformer());
    }

    /**团队登录*/
    public Observable<Results<LoginBean>> teamLogin(RequestBody params) {
        // The team login is typed as Results<LoginBean>, the same body type as the other login
        // calls.
        return ApiClient.createService(AccountApi.class).teamLogin(params)
                .compose(SchedulerTransformers.ioMainTransformer());
    }

}
