/*
 * Sends the account and team requests behind the sign-in and profile screens. Each public method
 * puts its arguments in a map, turns the map into a request body through ApiClient, calls the
 * matching LoginApi endpoint and subscribes a ResultsObserver. On failure the observer logs the
 * message, closes the wait dialog where that method uses one, and shows a toast; emailLogin,
 * passLogin and phoneLogin instead route one specific code to errorCode. On success the result
 * goes to a SingleLiveData field for that action, and the sign-in, registration and team-switch
 * methods first store a token through UserInfoManager. Methods that need a session read the token
 * from UserInfoManager when they are called, so a login or registration must have saved one
 * earlier.
 */
package com.hb.zhiwenshouji.viewmodel;

import android.app.Application;
import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.hb.common.livedata.SingleLiveData;
import com.hb.common.viewmodel.BaseViewModel;
import com.hb.zhiwenshouji.R;
import com.hb.zhiwenshouji.bean.login.LoginBean;
import com.hb.zhiwenshouji.bean.login.RegisterBean;
import com.hb.zhiwenshouji.bean.login.TeamListBean;
import com.hb.zhiwenshouji.bean.login.UserInfoBean;
import com.hjq.toast.Toaster;
import com.kongzue.dialogx.dialogs.WaitDialog;

import app.api.LoginApi;

import app.util.UserInfoManager;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.net.ResultsObserver;
import app.net.ApiClient;

import log.Logger;

/**
 * Results are split into one field per action, so an observer of one action's field does not
 * receive another action's result; a few fields are shared between related actions, as noted on
 * those fields.
 */
public class LoginViewModel extends BaseViewModel<LoginApi> {


    public LoginViewModel(@NonNull Application application) {
        super(application);
        // Each request method below calls through api, so it is assigned here, in the constructor,
        // before any of them can run.
        api = new LoginApi();
    }

    /**
     * Shared by sendUserEmailCode, sendUserPhoneCode, sendEmailCode and sendPhoneCode, so this
     * field alone does not tell an observer which of the four sent the code.
     */
    public SingleLiveData<String> codeSent = new SingleLiveData<>();
    /**
     * Shared by emailRegister and phoneRegister; each sets it only for a non-null bean, after
     * saving that bean's access_token.
     */
    public SingleLiveData<RegisterBean> registerResult = new SingleLiveData<>();
    /**
     * Shared by teamLogin, emailLogin, passLogin and phoneLogin; each sets it only after saving
     * the new access token, and never for a null bean.
     */
    public SingleLiveData<LoginBean> loginResult = new SingleLiveData<>();
    /**
     * Set only when emailLogin, passLogin or phoneLogin fails with the one code they single out;
     * every other failure of those calls becomes a toast and leaves this field untouched.
     */
    public SingleLiveData<Integer> errorCode = new SingleLiveData<>();
    public SingleLiveData<String> userInfoUpdated = new SingleLiveData<>();
    /**
     * Shared by emailReset and phoneReset, and set only when the response string is non-null.
     */
    public SingleLiveData<String> passwordResetResult = new SingleLiveData<>();
    /**
     * Set by getUserInfo after the same bean has been stored in UserInfoManager.
     */
    public SingleLiveData<UserInfoBean> userInfo = new SingleLiveData<>();
    public SingleLiveData<String> passwordEditedByCode = new SingleLiveData<>();
    public SingleLiveData<String> emailPasswordSetResult = new SingleLiveData<>();
    public SingleLiveData<String> passwordSetResult = new SingleLiveData<>();
    public SingleLiveData<String> passwordChanged = new SingleLiveData<>();
    public SingleLiveData<String> mobileChangeResult = new SingleLiveData<>();
    public SingleLiveData<String> mobileBindResult = new SingleLiveData<>();
    public SingleLiveData<String> emailBindResult = new SingleLiveData<>();
    public SingleLiveData<String> emailChangeResult = new SingleLiveData<>();
    /**
     * Set by getUserTeamList with the list exactly as received, with no null or empty check.
     */
    public SingleLiveData<List<TeamListBean>> teamList = new SingleLiveData<>();
    /**
     * Carries the same string that changeTeam has just saved as the token.
     */
    public SingleLiveData<String> teamChangeResult = new SingleLiveData<>();
    public SingleLiveData<String> cancelAccountResult = new SingleLiveData<>();
    public SingleLiveData<String> avatarUpdateResult = new SingleLiveData<>();
    public SingleLiveData<String> leaveTeamResult = new SingleLiveData<>();
    public SingleLiveData<String> userTeamUpdateResult = new SingleLiveData<>();

    /**
     * 发送用户邮箱验证码
     * @param context
     * @param type
     * @param email
     */
    public void sendUserEmailCode(Context context, int type, String email) {
        // The token is sent here, whereas sendEmailCode calls a separate endpoint without one;
        // type is passed through as given, with no check in this method.
        Map<String, Object> map = new HashMap<>();
        map.put("type", type);
        map.put("email", email);
        String token = UserInfoManager.getInstance().getToken();
        api.sendEmail(token,ApiClient.mapToRequestBody(map)).subscribe(new ResultsObserver<String>() {
            @Override
            public void showError(int code, String msg) {
                Logger.debug("cccccc", "sendUserEmailCode-onFailError-------------->" + msg);
                // The toast puts the localized send-failure text, a full-width colon and then the
                // server message together; context is used only for this resource lookup.
                Toaster.show(context.getResources().getString(R.string.login_send_code_fail)+"："+msg);
            }

            @Override
            public void onSuccess(String bean) {
                Logger.debug("cccccc", "sendUserEmailCode-onSuccessResult-------------->" + bean);

                // Neither branch of this method uses a wait dialog; success only posts the
                // response string to codeSent.
                codeSent.setValue(bean);
            }
        });
    }

    /**
     * 发送用户手机验证码
     * @param context
     * @param type
     * @param mobile
     * @param areaCode
     */
    public void sendUserPhoneCode(Context context, int type, String mobile, String areaCode) {
        Map<String, Object> map = new HashMap<>();
        map.put("type", type);
        // Removes every plus sign from the dialing code, so "+86" becomes "86"; a null areaCode
        // throws NullPointerException here, before any request is made.
        map.put("areaCode", areaCode.replace("+", ""));
        map.put("mobile", mobile);
        String token = UserInfoManager.getInstance().getToken();

        api.sendSms(token,ApiClient.mapToRequestBody(map)).subscribe(new ResultsObserver<String>() {
            @Override
            public void showError(int code, String msg) {
                Logger.debug("cccccc", "sendUserPhoneCode-onFailError-------------->" + msg);

                // Unlike the email variant, this toast shows only the fixed localized text; the
                // server message appears only in the log line above.
                Toaster.show(context.getResources().getString(R.string.login_send_code_fail));
            }

            @Override
            public void onSuccess(String bean) {
                Logger.debug("cccccc", "sendUserPhoneCode-onSuccessResult-------------->" + bean);
                codeSent.setValue(bean);
            }
        });
    }

    /**
     * 设置密码
     * @param pwd
     */
    public void setUpPassword(String pwd) {
        // The wait dialog opens before the request, and both observer branches dismiss it, so it
        // stays up until the call ends in success or error.
        WaitDialog.show("");
        Map<String, Object> map = new HashMap<>();
        map.put("password", pwd);
        String token = UserInfoManager.getInstance().getToken();

        api.setUpPassword(token,ApiClient.mapToRequestBody(map)).subscribe(new ResultsObserver<String>() {
            @Override
            public void showError(int code, String msg) {
                Logger.debug("cccccc", "setUpPassword-onFailError-------------->" + msg);
                WaitDialog.dismiss();

                Toaster.show(msg);
            }

            @Override
            public void onSuccess(String bean) {
                Logger.debug("cccccc", "setUpPassword-onSuccessResult-------------->");
                WaitDialog.dismiss();

                // The response string is posted without a null check, unlike emailReset and
                // phoneReset.
                passwordSetResult.setValue(bean);
            }
        });
    }

    /**
     * 团队登录
     * @param authKey
     * @param teamId
     */
    public void teamLogin(String teamId,String authKey) {

        WaitDialog.show("");
        Map<String, Object> map = new HashMap<>();
        map.put("authKey", authKey);
        map.put("teamId", teamId);

        // No token is passed, because this call is the one that produces a token; authKey and
        // teamId travel in the body.
        api.teamLogin(ApiClient.mapToRequestBody(map)).subscribe(new ResultsObserver<LoginBean>() {
            @Override
            public void showError(int code, String msg) {
                Logger.debug("cccccc", "teamLogin-onFailError-------------->" + msg);
                WaitDialog.dismiss();

                Toaster.show(msg);
            }

            @Override
            public void onSuccess(LoginBean bean) {
                WaitDialog.dismiss();

                // A null bean after success still closes the dialog above, but posts nothing and
                // shows no toast, so observers get no signal in that case.
                if (bean != null) {
                    Logger.debug("cccccc", "teamLogin-onSuccessResult-------------->");
                    // The token is saved before loginResult fires, so an observer that at once
                    // calls a token-reading method such as getUserInfo sends the new token, not
                    // the previous one.
                    UserInfoManager.getInstance().saveToken(bean.getAccess_token());//保存token
                    loginResult.setValue(bean);
                }
            }
        });
    }

    /**
     * 修改头像
     * @param filePath
     */
    public void updateAvatar(String filePath) {

        WaitDialog.show("");
        String token = UserInfoManager.getInstance().getToken();

        // The file at filePath goes as an image part built by ApiClient instead of a map body; the
        // path is not checked here.
        api.updateAvatar(token,ApiClient.buildImagePart(filePath)).subscribe(new ResultsObserver<String>() {
            @Override
            public void showError(int code, String msg) {
                Logger.debug("cccccc", "updateAvatar-onFailError-------------->" + msg);
                WaitDialog.dismiss();

                Toaster.show(msg);
            }

            @Override
            public void onSuccess(String bean) {
                Logger.debug("cccccc", "updateAvatar-onSuccessResult-------------->");
                WaitDialog.dismiss();

                avatarUpdateResult.setValue(bean);
            }
        });
    }

    /**
     * 更新用户团队
     * @param teamName
     */
    public void updateUserTeam(String teamName) {
        // No wait dialog is used, so the screen stays usable during the request; a failure only
        // shows a toast.
        Map<String, Object> map = new HashMap<>();
        map.put("teamName", teamName);
        String token = UserInfoManager.getInstance().getToken();
        api.updateUserTeam(token,ApiClient.mapToRequestBody(map)).subscribe(new ResultsObserver<String>() {
            @Override
            public void showError(int code, String msg) {
                Logger.debug("cccccc", "updateUserTeam-onFailError-------------->" + msg);

                Toaster.show(msg);
            }

            @Override
            public void onSuccess(String bean) {
                Logger.debug("cccccc", "updateUserTeam-onSuccessResult-------------->");
                userTeamUpdateResult.setValue(bean);
            }
        });
    }

    /**
     * 绑定邮箱
     * @param code
     * @param email
     */
    public void bindEmail(String code, String email) {

        WaitDialog.show("");
        Map<String, Object> map = new HashMap<>();
        map.put("email", email);
        map.put("code", code);
        String token = UserInfoManager.getInstance().getToken();
        // Needs a saved token; code and email are sent together, and a rejected code comes back
        // through showError as a toast.
        api.bindEmail(token,ApiClient.mapToRequestBody(map)).subscribe(new ResultsObserver<String>() {
            @Override
            public void showError(int code, String msg) {
                Logger.debug("cccccc", "bindEmail-onFailError-------------->" + msg);
                WaitDialog.dismiss();

                Toaster.show(msg);
            }

            @Override
            public void onSuccess(String bean) {
                Logger.debug("cccccc", "bindEmail-onSuccessResult-------------->");
                WaitDialog.dismiss();

                emailBindResult.setValue(bean);
            }
        });
    }

    /**
     * 绑定手机号
     * @param code
     * @param mobile
     * @param areaCode
     */
    public void bindMobile(String code, String mobile, String areaCode) {

        WaitDialog.show("");
        Map<String, Object> map = new HashMap<>();
        map.put("mobile", mobile);
        // Applies the same plus-stripping as the other phone methods; a null areaCode throws
        // NullPointerException after the wait dialog above has been shown.
        map.put("areaCode", areaCode.replace("+", ""));
        map.put("code", code);
        String token = UserInfoManager.getInstance().getToken();

        api.bindMobile(token,ApiClient.mapToRequestBody(map)).subscribe(new ResultsObserver<String>() {
            @Override
            public void showError(int code, String msg) {
                Logger.debug("cccccc", "bindMobile-onFailError-------------->" + msg);
                WaitDialog.dismiss();

                Toaster.show(msg);
            }

            @Override
            public void onSuccess(String bean) {
                Logger.debug("cccccc", "bindMobile-onSuccessResult-------------->");
                WaitDialog.dismiss();

                mobileBindResult.setValue(bean);
            }
        });
    }

    /**
     * 注销账号
     * @param code
     */
    public void cancelAccount(String code) {

        WaitDialog.show("");
        Map<String, Object> map = new HashMap<>();
        // Only the verification code goes in the body; the token read below is the other input to
        // the call.
        map.put("code", code);
        String token = UserInfoManager.getInstance().getToken();
        api.cancelAccount(token,ApiClient.mapToRequestBody(map)).subscribe(new ResultsObserver<String>() {
            @Override
            public void showError(int code, String msg) {
                Logger.debug("cccccc", "cancelAccount-onFailError-------------->" + msg);
                WaitDialog.dismiss();

                Toaster.show(msg);
            }

            @Override
            public void onSuccess(String bean) {
                Logger.debug("cccccc", "cancelAccount-onSuccessResult-------------->");
                WaitDialog.dismiss();

                // The stored token is not changed here; the result string is simply posted to
                // cancelAccountResult.
                cancelAccountResult.setValue(bean);
            }
        });
    }

    /**
     * 修改绑定邮箱
     * @param code
     * @param newEmail
     * @param changeCode
     */
    public void changeBindEmail(String code, String changeCode,String newEmail) {

        WaitDialog.show("");
        Map<String, Object> map = new HashMap<>();
        // The parameters come in the order code, changeCode, newEmail, and each is put under its
        // own key, so swapping the two code arguments at a call site sends them under the wrong
        // keys.
        map.put("newEmail", newEmail);
        map.put("code", code);
        map.put("changeCode", changeCode);
        String token = UserInfoManager.getInstance().getToken();

        api.changeBindEmail(token,ApiClient.mapToRequestBody(map)).subscribe(new ResultsObserver<String>() {
            @Override
            public void showError(int code, String msg) {
                Logger.debug("cccccc", "changeBindEmail-onFailError-------------->" + msg);
                WaitDialog.dismiss();

                Toaster.show(msg);
            }

            @Override
            public void onSuccess(String bean) {
                Logger.debug("cccccc", "changeBindEmail-onSuccessResult-------------->");
                WaitDialog.dismiss();

                emailChangeResult.setValue(bean);
            }
        });
    }

    /**
     * 修改绑定手机
     * @param code
     * @param newMobile
     * @param changeCode
     * @param areaCode
     */
    public void changeBindMobile(String code,String changeCode, String newMobile,  String areaCode) {

        WaitDialog.show("");
        Map<String, Object> map = new HashMap<>();
        // The parameters come in the order code, changeCode, newMobile, areaCode; the dialing code
        // loses its plus signs as in the other phone methods.
        map.put("newMobile", newMobile);
        map.put("areaCode", areaCode.replace("+", ""));
        map.put("code", code);
        map.put("changeCode", changeCode);
        String token = UserInfoManager.getInstance().getToken();

        api.changeBindMobile(token,ApiClient.mapToRequestBody(map)).subscribe(new ResultsObserver<String>() {
            @Override
            public void showError(int code, String msg) {
                Logger.debug("cccccc", "changeBindMobile-onFailError-------------->" + msg);
                WaitDialog.dismiss();

                Toaster.show(msg);
            }

            @Override
            public void onSuccess(String bean) {
                Logger.debug("cccccc", "changeBindMobile-onSuccessResult-------------->");
                WaitDialog.dismiss();

                mobileChangeResult.setValue(bean);
            }
        });
    }

    /**
     * 切换团队
     * @param teamId
     */
    public void changeTeam(String teamId) {

        WaitDialog.show("");
        Map<String, Object> map = new HashMap<>();
        map.put("teamId", teamId);
        String token = UserInfoManager.getInstance().getToken();

        api.changeTeam(token,ApiClient.mapToRequestBody(map)).subscribe(new ResultsObserver<String>() {
            @Override
            public void showError(int code, String msg) {
                Logger.debug("cccccc", "changeTeam-onFailError-------------->" + msg);
                WaitDialog.dismiss();

                Toaster.show(msg);
            }

            @Override
            public void onSuccess(String bean) {
                Logger.debug("cccccc", "changeTeam-onSuccessResult-------------->");
                WaitDialog.dismiss();
                // The success string itself is stored as the token, replacing the current one
                // before teamChangeResult fires, so token-reading calls made afterwards send this
                // returned value.
                UserInfoManager.getInstance().saveToken(bean);

                teamChangeResult.setValue(bean);
            }
        });
    }

    /**
     * 修改密码（验证码方式）
     * @param code
     * @param newPwd
     */
    public void editPasswordByCode(String code,String newPwd) {

        WaitDialog.show("");
        Map<String, Object> map = new HashMap<>();
        // The keys here are code and newPassword; setUpPassword sends password, and putPassword
        // sends oldPassword together with newPassword.
        map.put("code", code);
        map.put("newPassword", newPwd);
        String token = UserInfoManager.getInstance().getToken();
        api.editPasswordByCode(token,ApiClient.mapToRequestBody(map)).subscribe(new ResultsObserver<String>() {
            @Override
            public void showError(int code, String msg) {
                Logger.debug("cccccc", "editPasswordByCode-onFailError-------------->" + msg);
                WaitDialog.dismiss();

                Toaster.show(msg);
            }

            @Override
            public void onSuccess(String bean) {
                Logger.debug("cccccc", "editPasswordByCode-onSuccessResult-------------->");
                WaitDialog.dismiss();

                passwordEditedByCode.setValue(bean);
            }
        });
    }

    /**
     * 邮箱登录
     * @param email
     * @param code
     */
    public void emailLogin(String email, String code) {

        WaitDialog.show("");
        Map<String, Object> map = new HashMap<>();
        map.put("email", email);
        map.put("code", code);
        // No token is read or sent; the body holds only the email and the code.
        api.emailSmsLogin(ApiClient.mapToRequestBody(map)).subscribe(new ResultsObserver<LoginBean>() {
            @Override
            public void showError(int code, String msg) {
                Logger.debug("cccccc", "emailLogin-onFailError-------------->" + msg);
                WaitDialog.dismiss();
                // Each failure leads to exactly one outcome: the one singled-out code is posted to
                // errorCode with no toast, and any other code shows the server message as a toast.
                if (code == 1004001014) {
                    errorCode.setValue(code);
                } else {
                    Toaster.show(msg);
                }
            }

            @Override
            public void onSuccess(LoginBean bean) {
                WaitDialog.dismiss();

                if (bean != null) {
                    Logger.debug("cccccc", "emailLogin-onSuccessResult-------------->");
                    UserInfoManager.getInstance().saveToken(bean.getAccess_token());//保存token
                    loginResult.setValue(bean);
                }
            }
        });
    }

    /**
     * 邮箱注册
     * @param email
     * @param code
     * @param pwd
     */
    public void emailRegister(String email, String code,String pwd) {

        WaitDialog.show("");
        // Like phoneRegister, both reset methods and putUserInfo, this builds its body with
        // toJsonRequestBody instead of mapToRequestBody.
        Map map = new HashMap<>();
        map.put("email", email);
        map.put("code", code);
        map.put("password", pwd);

        api.emailRegister(ApiClient.toJsonRequestBody(map)).subscribe(new ResultsObserver<RegisterBean>() {
            @Override
            public void showError(int code, String msg) {
                Logger.debug("cccccc", "emailRegister-onFailError-------------->" + msg);
                WaitDialog.dismiss();

                Toaster.show(msg);
            }

            @Override
            public void onSuccess(RegisterBean bean) {
                WaitDialog.dismiss();

                if (bean != null) {
                    Logger.debug("cccccc", "emailRegister-onSuccessResult-------------->");
                    // Reads the public access_token field directly, while the login methods call
                    // getAccess_token(); the token is saved before registerResult fires.
                    UserInfoManager.getInstance().saveToken(bean.access_token);//保存token
                    registerResult.setValue(bean);
                }
            }
        });
    }

    /**
     * 邮箱设置新密码
     * @param email
     * @param code
     * @param pwd
     */
    public void emailReset(String email, String code,String pwd) {

        WaitDialog.show("");
        Map map = new HashMap<>();
        map.put("email", email);
        map.put("code", code);
        map.put("password", pwd);

        // No token is read or sent, unlike the token-based password methods such as setUpPassword
        // and putPassword.
        api.emailForgetPassword(ApiClient.toJsonRequestBody(map)).subscribe(new ResultsObserver<String>() {
            @Override
            public void showError(int code, String msg) {
                Logger.debug("cccccc", "emailReset-onFailError-------------->" + msg);
                WaitDialog.dismiss();

                Toaster.show(msg);
            }

            @Override
            public void onSuccess(String bean) {
                WaitDialog.dismiss();

                // A null response string counts as no result: the dialog closes and nothing is
                // posted.
                if (bean != null) {
                    Logger.debug("cccccc", "emailReset-onSuccessResult-------------->" + bean);
                    passwordResetResult.setValue(bean);
                }
            }
        });
    }

    /**
     * 邮箱设置密码
     * @param code
     * @param newPwd
     */
    public void emailSetUpPassword(String code,String newPwd) {

        WaitDialog.show("");
        Map<String, Object> map = new HashMap<>();
        map.put("code", code);
        map.put("newPassword", newPwd);
        String token = UserInfoManager.getInstance().getToken();

        // Sends the token with code and newPassword, and posts to its own field,
        // emailPasswordSetResult, not to passwordSetResult.
        api.emailSetUpPassword(token,ApiClient.mapToRequestBody(map)).subscribe(new ResultsObserver<String>() {
            @Override
            public void showError(int code, String msg) {
                Logger.debug("cccccc", "emailSetUpPassword-onFailError-------------->" + msg);
                WaitDialog.dismiss();

                Toaster.show(msg);
            }

            @Override
            public void onSuccess(String bean) {
                Logger.debug("cccccc", "emailSetUpPassword-onSuccessResult-------------->");
                WaitDialog.dismiss();

                emailPasswordSetResult.setValue(bean);
            }
        });
    }

    /**
     * 获取用户信息
     */
    public void getUserInfo() {
        // The token is read when this method is called, so a call made from a loginResult observer
        // sends the token that login has just saved.
        String token = UserInfoManager.getInstance().getToken();
        api.getUserInfo(token).subscribe(new ResultsObserver<UserInfoBean>() {
            @Override
            public void showError(int code, String msg) {
                Logger.debug("cccccc", "getUserInfo-onFailError-------------->" + msg);
                WaitDialog.dismiss();

                Toaster.show(msg);
            }

            @Override
            public void onSuccess(UserInfoBean bean) {
                WaitDialog.dismiss();

                if (bean != null) {
                    Logger.debug("cccccc", "getUserInfo-onSuccessResult-------------->" + bean.getEmail() + "---" + bean.getMobile());
                    // The bean is saved to UserInfoManager before userInfo fires, so code that
                    // reads the manager inside the observer sees the same data.
                    UserInfoManager.getInstance().saveUserInfo(bean);//保存
                    userInfo.setValue(bean);
                }
            }
        });
    }

    /**
     * 获取团队列表
     */
    public void getUserTeamList() {

        // Unlike leaveTeam and updateUserTeam, this request shows the wait dialog until it ends.
        WaitDialog.show("");
        String token = UserInfoManager.getInstance().getToken();
        api.getUserTeamList(token).subscribe(new ResultsObserver<List<TeamListBean>>() {
            @Override
            public void showError(int code, String msg) {
                Logger.debug("cccccc", "getUserTeamList-onFailError-------------->" + msg);
                WaitDialog.dismiss();

                Toaster.show(msg);
            }

            @Override
            public void onSuccess(List<TeamListBean> bean) {
                Logger.debug("cccccc", "getUserTeamList-onSuccessResult-------------->");
                WaitDialog.dismiss();

                teamList.setValue(bean);
            }
        });
    }

    /**
     * 离开团队
     * @param teamId
     */
    public void leaveTeam(String teamId) {
        // Runs without a wait dialog and leaves the stored token unchanged on success; teamId is
        // sent as given.
        Map<String, Object> map = new HashMap<>();
        map.put("teamId", teamId);
        String token = UserInfoManager.getInstance().getToken();
        api.leaveTeam(token,ApiClient.mapToRequestBody(map)).subscribe(new ResultsObserver<String>() {
            @Override
            public void showError(int code, String msg) {
                Logger.debug("cccccc", "leaveTeam-onFailError-------------->" + msg);
                Toaster.show(msg);
            }

            @Override
            public void onSuccess(String bean) {
                Logger.debug("cccccc", "leaveTeam-onSuccessResult-------------->");
                leaveTeamResult.setValue(bean);
            }
        });
    }

    /**
     * 密码登录
     * @param name
     * @param areaCode
     * @param code
     */
    public void passLogin(String name, String areaCode, String code) {

        WaitDialog.show("");
        Map<String, Object> map = new HashMap<>();
        // The third parameter, code, is sent under the password key, and name is sent as given
        // under name.
        map.put("name", name);
        map.put("password", code);
        // areaCode is optional here, since TextUtils.isEmpty is true for null and for an empty
        // string: "+86" adds areaCode "86", while null or "" leaves the key out and avoids the
        // NullPointerException the other phone methods would raise.
        if(!TextUtils.isEmpty(areaCode)) {
            map.put("areaCode", areaCode.replace("+", ""));
        }
        api.webLogin(ApiClient.mapToRequestBody(map)).subscribe(new ResultsObserver<LoginBean>() {
            @Override
            public void showError(int code, String msg) {
                Logger.debug("cccccc", "passLogin-onFailError-------------->" + msg);
                WaitDialog.dismiss();
                // Uses the same split as emailLogin: the one singled-out code goes to errorCode,
                // and every other code becomes a toast.
                if (code == 1004001014) {
                    errorCode.setValue(code);
                } else {
                    Toaster.show(msg);
                }
            }

            @Override
            public void onSuccess(LoginBean bean) {
                WaitDialog.dismiss();

                if (bean != null) {
                    Logger.debug("cccccc", "passLogin-onSuccessResult-------------->");
                    UserInfoManager.getInstance().saveToken(bean.getAccess_token());//保存token
                    loginResult.setValue(bean);
                }
            }
        });
    }

    /**
     * 手机号登录
     * @param mobile
     * @param areaCode
     * @param code
     */
    public void phoneLogin(String mobile, String areaCode, String code) {

        WaitDialog.show("");
        Map<String, Object> map = new HashMap<>();
        map.put("mobile", mobile);
        // Unlike passLogin, areaCode is required; a null value throws NullPointerException after
        // the wait dialog has been shown.
        map.put("areaCode", areaCode.replace("+", ""));
        map.put("code", code);
        // Uses the SMS login endpoint with no token, and succeeds through the same
        // token-save-then-post order as the other login methods.
        api.smsLogin(ApiClient.mapToRequestBody(map)).subscribe(new ResultsObserver<LoginBean>() {
            @Override
            public void showError(int code, String msg) {
                Logger.debug("cccccc", "phoneLogin-onFailError-------------->" + msg);
                WaitDialog.dismiss();
                if (code == 1004001014) {
                    errorCode.setValue(code);
                } else {
                    Toaster.show(msg);
                }
            }

            @Override
            public void onSuccess(LoginBean bean) {
                WaitDialog.dismiss();

                if (bean != null) {
                    Logger.debug("cccccc", "phoneLogin-onSuccessResult-------------->");
                    UserInfoManager.getInstance().saveToken(bean.getAccess_token());//保存token
                    loginResult.setValue(bean);
                }
            }
        });
    }

    /**
     * 手机注册
     * @param mobile
     * @param areaCode
     * @param code
     * @param pwd
     */
    public void phoneRegister(String mobile, String areaCode, String code,String pwd) {

        WaitDialog.show("");
        // The body adds mobile and areaCode where emailRegister has email, and is built with the
        // same JSON body helper.
        Map map = new HashMap<>();
        map.put("mobile", mobile);
        map.put("areaCode", areaCode.replace("+", ""));
        map.put("code", code);
        map.put("password", pwd);
        api.webRegister(ApiClient.toJsonRequestBody(map)).subscribe(new ResultsObserver<RegisterBean>() {
            @Override
            public void showError(int code, String msg) {
                Logger.debug("cccccc", "phoneRegister-onFailError-------------->" + msg);
                WaitDialog.dismiss();

                Toaster.show(msg);
            }

            @Override
            public void onSuccess(RegisterBean bean) {
                WaitDialog.dismiss();

                if (bean != null) {
                    Logger.debug("cccccc", "phoneRegister-onSuccessResult-------------->");
                    // The token is saved before registerResult fires, so observers can make
                    // token-reading calls straight away.
                    UserInfoManager.getInstance().saveToken(bean.access_token);//保存token
                    registerResult.setValue(bean);
                }
            }
        });
    }

    /**
     * 手机重置密码
     * @param mobile
     * @param areaCode
     * @param code
     * @param pwd
     */
    public void phoneReset(String mobile, String areaCode, String code,String pwd) {

        WaitDialog.show("");
        Map map = new HashMap<>();
        map.put("mobile", mobile);
        map.put("areaCode", areaCode.replace("+", ""));
        map.put("code", code);
        map.put("password", pwd);

        // Posts to passwordResetResult, the same field emailReset uses, so one observer covers
        // both reset paths.
        api.forgetPassword(ApiClient.toJsonRequestBody(map)).subscribe(new ResultsObserver<String>() {
            @Override
            public void showError(int code, String msg) {
                Logger.debug("cccccc", "phoneReset-onFailError-------------->" + msg);
                WaitDialog.dismiss();

                Toaster.show(msg);
            }

            @Override
            public void onSuccess(String bean) {
                WaitDialog.dismiss();

                if (bean != null) {
                    Logger.debug("cccccc", "phoneReset-onSuccessResult-------------->" + bean);
                    passwordResetResult.setValue(bean);
                }
            }
        });
    }

    /**
     * 修改密码
     * @param oldPwd
     * @param newPwd
     */
    public void putPassword(String oldPwd, String newPwd) {

        WaitDialog.show("");
        // Sends the old and new password with the token; no comparison or validation happens here,
        // and a server rejection arrives as a toast through showError.
        Map<String, Object> map = new HashMap<>();
        map.put("oldPassword", oldPwd);
        map.put("newPassword", newPwd);
        String token = UserInfoManager.getInstance().getToken();

        api.putPassword(token,ApiClient.mapToRequestBody(map)).subscribe(new ResultsObserver<String>() {
            @Override
            public void showError(int code, String msg) {
                Logger.debug("cccccc", "putPassword-onFailError-------------->" + msg);
                WaitDialog.dismiss();

                Toaster.show(msg);
            }

            @Override
            public void onSuccess(String bean) {
                Logger.debug("cccccc", "putPassword-onSuccessResult-------------->");
                WaitDialog.dismiss();

                passwordChanged.setValue(bean);
            }
        });
    }

    /**
     * 更新用户信息
     * @param nickname
     */
    public void putUserInfo(String nickname) {

        // Only nickname is sent, with no wait dialog, and the body is built by toJsonRequestBody.
        Map map = new HashMap<>();
        map.put("nickname", nickname);
        String token = UserInfoManager.getInstance().getToken();

        api.putUserInfo(token,ApiClient.toJsonRequestBody(map)).subscribe(new ResultsObserver<String>() {
            @Override
            public void showError(int code, String msg) {
                Logger.debug("cccccc", "putUserInfo-onFailError-------------->" + msg);
                Toaster.show(msg);
            }

            @Override
            public void onSuccess(String bean) {
                Logger.debug("cccccc", "putUserInfo-onSuccessResult-------------->" + bean);
                // UserInfoManager is not updated here; a later getUserInfo call is what stores
                // fresh user info.
                userInfoUpdated.setValue(bean);
            }
        });
    }

    /**
     * 邮箱验证码
     * @param type
     * @param email
     */
    public void sendEmailCode(int type, String email) {

        Map<String, Object> map = new HashMap<>();
        map.put("type", type);
        map.put("email", email);
        // Calls sendAuthEmail without reading or sending a token, unlike sendUserEmailCode, and
        // needs no context because its toast shows msg directly.
        api.sendAuthEmail(ApiClient.mapToRequestBody(map)).subscribe(new ResultsObserver<String>() {
            @Override
            public void showError(int code, String msg) {
                Logger.debug("cccccc", "sendEmailCode-onFailError-------------->" + msg);
                Toaster.show(msg);
            }

            @Override
            public void onSuccess(String bean) {
                Logger.debug("cccccc", "sendEmailCode-onSuccessResult-------------->" + bean);
                codeSent.setValue(bean);
            }
        });
    }

    /**
     * 手机号验证码
     * @param type
     * @param mobile
     * @param areaCode
     */
    public void sendPhoneCode(int type, String mobile, String areaCode) {

        Map<String, Object> map = new HashMap<>();
        map.put("type", type);
        // Strips plus signs as sendUserPhoneCode does; the differences are the token-free
        // sendAuthSms endpoint and a failure toast that carries the server message.
        map.put("areaCode", areaCode.replace("+", ""));
        map.put("mobile", mobile);
        api.sendAuthSms(ApiClient.mapToRequestBody(map)).subscribe(new ResultsObserver<String>() {
            @Override
            public void showError(int code, String msg) {
                Logger.debug("cccccc", "sendPhoneCode-onFailError-------------->" + msg);
                Toaster.show(msg);
            }

            @Override
            public void onSuccess(String bean) {
                Logger.debug("cccccc", "sendPhoneCode-onSuccessResult-------------->" + bean);
                // Posting here, as the other three send methods also do, means an observer of
                // codeSent reacts to whichever of them succeeded last.
                codeSent.setValue(bean);
            }
        });
    }
}
