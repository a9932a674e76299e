/*
 * Declares the account, login, registration, verification, team and profile endpoints as a
 * Retrofit interface, so each method is one HTTP POST whose response reaches the caller through an
 * RxJava3 Observable that sends nothing until it is subscribed. Only the two forget-password
 * calls, the auth code senders, the logins and the registrations leave out the X-Token header, and
 * every other call sends it. Apart from the multipart avatar upload and the token-only getUserInfo
 * and getUserTeamList, every call posts a RequestBody that the caller builds.
 */
package api;

import com.hb.common.net.Results;
import com.hb.zhiwenshouji.bean.login.CaptchaCheckItBean;
import com.hb.zhiwenshouji.bean.login.CaptchaGetItBean;
import com.hb.zhiwenshouji.bean.login.LoginBean;
import com.hb.zhiwenshouji.bean.login.RegisterBean;
import com.hb.zhiwenshouji.bean.login.TeamListBean;
import com.hb.zhiwenshouji.bean.login.UserInfoBean;

import java.util.List;

import okhttp3.MultipartBody;

import io.reactivex.rxjava3.core.Observable;

import retrofit2.http.Body;
import retrofit2.http.Header;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;

/**
 * Calling these methods needs a Retrofit instance with an RxJava3 call adapter, since Retrofit has
 * no built-in support for Observable. No path starts with a slash, so each one resolves under the
 * base URL, and Retrofit requires that URL to end in a slash.
 */
public interface AccountApi {
    @POST("app-api/auth/forgetPassword")
    Observable<Results<String>> forgetPassword(@Body okhttp3.RequestBody body);

    @POST("app-api/auth/sendSms")
    Observable<Results<String>> sendAuthSms(@Body okhttp3.RequestBody body);

    /**
     * A null xToken makes Retrofit leave the X-Token header out rather than send an empty value,
     * and the request still goes out.
     */
    @POST("app-api/userInfo/bindMobile")
    Observable<Results<String>> bindMobile(@Header("X-Token") String xToken, @Body okhttp3.RequestBody body);

    @POST("app-api/userInfo/bindEmail")
    Observable<Results<String>> bindEmail(@Header("X-Token") String xToken, @Body okhttp3.RequestBody body);

    /**
     * With only the header parameter, Retrofit posts an empty request body. CloudPhoneApi2 and
     * SiteApi declare this same path with the same UserInfoBean payload.
     */
    @POST("app-api/userInfo/getUserInfo")
    Observable<Results<UserInfoBean>> getUserInfo(@Header("X-Token") String xToken);

    /**
     * Unlike the auth/sendSms and auth/sendEmail code senders, both captcha calls carry the
     * X-Token header, and each decodes into its own bean type.
     */
    @POST("app-api/zw/captcha/get")
    Observable<Results<CaptchaGetItBean>> getCaptcha(@Header("X-Token") String xToken, @Body okhttp3.RequestBody body);

    @POST("app-api/zw/captcha/check")
    Observable<Results<CaptchaCheckItBean>> checkCaptcha(@Header("X-Token") String xToken, @Body okhttp3.RequestBody body);

    @POST("app-api/auth/emailForgetPassword")
    Observable<Results<String>> emailForgetPassword(@Body okhttp3.RequestBody body);

    @POST("app-api/auth/sendEmail")
    Observable<Results<String>> sendAuthEmail(@Body okhttp3.RequestBody body);

    /**
     * All four login calls decode into LoginBean and both register calls into RegisterBean, so the
     * fields sent are decided only by the RequestBody the caller builds.
     */
    @POST("app-api/auth/teamLogin")
    Observable<Results<LoginBean>> teamLogin(@Body okhttp3.RequestBody body);

    @POST("app-api/userInfo/putUserInfo")
    Observable<Results<String>> putUserInfo(@Header("X-Token") String xToken, @Body okhttp3.RequestBody body);

    @POST("app-api/userInfo/setUpPassword")
    Observable<Results<String>> setUpPassword(@Header("X-Token") String xToken, @Body okhttp3.RequestBody body);

    /**
     * The returned Observable is cold, so each subscription posts the request again, and a retry
     * on leaveTeam, changeTeam or cancelAccount resends that change.
     */
    @POST("app-api/account-team/leaveTeam")
    Observable<Results<String>> leaveTeam(@Header("X-Token") String xToken, @Body okhttp3.RequestBody body);

    @POST("app-api/auth/emailRegister")
    Observable<Results<RegisterBean>> emailRegister(@Body okhttp3.RequestBody body);

    /**
     * This call is token-only like getUserInfo, but its payload is a List of TeamListBean rather
     * than a single bean.
     */
    @POST("app-api/account-team/getUserTeamList")
    Observable<Results<List<TeamListBean>>> getUserTeamList(@Header("X-Token") String xToken);

    @POST("app-api/userInfo/sendEmail")
    Observable<Results<String>> sendEmail(@Header("X-Token") String xToken, @Body okhttp3.RequestBody body);

    /**
     * This is the only method here carrying @Multipart, and the only one whose data argument is a MultipartBody.Part
     * marked @Part rather than a RequestBody marked @Body.
     */
    @Multipart
    @POST("app-api/userInfo/update-avatar")
    Observable<Results<String>> updateAvatar(@Header("X-Token") String xToken, @Part MultipartBody.Part file);

    @POST("app-api/auth/webRegister")
    Observable<Results<RegisterBean>> webRegister(@Body okhttp3.RequestBody body);

    @POST("app-api/auth/emailSmsLogin")
    Observable<Results<LoginBean>> emailSmsLogin(@Body okhttp3.RequestBody body);

    @POST("app-api/account-team/changeTeam")
    Observable<Results<String>> changeTeam(@Header("X-Token") String xToken, @Body okhttp3.RequestBody body);

    @POST("app-api/userInfo/cancelAccount")
    Observable<Results<String>> cancelAccount(@Header("X-Token") String xToken, @Body okhttp3.RequestBody body);

    @POST("app-api/userInfo/sendSms")
    Observable<Results<String>> sendSms(@Header("X-Token") String xToken, @Body okhttp3.RequestBody body);

    @POST("app-api/userInfo/emailSetUpPassword")
    Observable<Results<String>> emailSetUpPassword(@Header("X-Token") String xToken, @Body okhttp3.RequestBody body);

    @POST("app-api/account-team/updateUserTeam")
    Observable<Results<String>> updateUserTeam(@Header("X-Token") String xToken, @Body okhttp3.RequestBody body);

    @POST("app-api/userInfo/changeBindEmail")
    Observable<Results<String>> changeBindEmail(@Header("X-Token") String xToken, @Body okhttp3.RequestBody body);

    @POST("app-api/userInfo/putPassword")
    Observable<Results<String>> putPassword(@Header("X-Token") String xToken, @Body okhttp3.RequestBody body);

    @POST("app-api/auth/webLogin")
    Observable<Results<LoginBean>> webLogin(@Body okhttp3.RequestBody body);

    @POST("app-api/auth/smsLogin")
    Observable<Results<LoginBean>> smsLogin(@Body okhttp3.RequestBody body);

    @POST("app-api/userInfo/changeBindMobile")
    Observable<Results<String>> changeBindMobile(@Header("X-Token") String xToken, @Body okhttp3.RequestBody body);

    @POST("app-api/userInfo/editPasswordByCode")
    Observable<Results<String>> editPasswordByCode(@Header("X-Token") String xToken, @Body okhttp3.RequestBody body);
}
