package api;

import com.hb.common.net.Results;
import com.hb.zhiwenshouji.bean.login.CaptchaCheckItBean;
import com.hb.zhiwenshouji.bean.login.CaptchaGetItBean;
import com.hb.zhiwenshouji.bean.login.LoginBean;
import com.hb.zhiwenshouji.bean.login.RegisterBean;
import com.hb.zhiwenshouji.bean.login.TeamListBean;
import com.hb.zhiwenshouji.bean.login.UserInfoBean;

import java.util.List;

import okhttp3.y_2;

import q7.g0_2;

import rd.i_2;
import rd.l_2;
import rd.o_2;
import rd.q_2;

/**
 * Account, login and team endpoints. Every method under app-api/auth/ takes only a body with no
 * X-Token argument. Every other method here takes the token as its first argument.
 */
public interface AccountApi {
    @o_2("app-api/auth/forgetPassword")
    g0_2<Results<String>> forgetPassword(@rd.a_2 okhttp3.e0_2 body);

    /**
     * This goes to auth/sendSms with no token. sendSms below goes to userInfo/sendSms with a
     * token, so the two are not interchangeable despite the similar names.
     */
    @o_2("app-api/auth/sendSms")
    g0_2<Results<String>> sendAuthSms(@rd.a_2 okhttp3.e0_2 body);

    @o_2("app-api/userInfo/bindMobile")
    g0_2<Results<String>> bindMobile(@i_2("X-Token") String xToken, @rd.a_2 okhttp3.e0_2 body);

    @o_2("app-api/userInfo/bindEmail")
    g0_2<Results<String>> bindEmail(@i_2("X-Token") String xToken, @rd.a_2 okhttp3.e0_2 body);

    /**
     * The same path and UserInfoBean result are declared in CloudPhoneApi2 and SiteApi as well.
     * Keep the three declarations in step if the result type changes.
     */
    @o_2("app-api/userInfo/getUserInfo")
    g0_2<Results<UserInfoBean>> getUserInfo(@i_2("X-Token") String xToken);

    @o_2("app-api/zw/captcha/get")
    g0_2<Results<CaptchaGetItBean>> getCaptcha(@i_2("X-Token") String xToken, @rd.a_2 okhttp3.e0_2 body);

    @o_2("app-api/zw/captcha/check")
    g0_2<Results<CaptchaCheckItBean>> checkCaptcha(@i_2("X-Token") String xToken, @rd.a_2 okhttp3.e0_2 body);

    @o_2("app-api/auth/emailForgetPassword")
    g0_2<Results<String>> emailForgetPassword(@rd.a_2 okhttp3.e0_2 body);

    /**
     * This goes to auth/sendEmail with no token. sendEmail below goes to userInfo/sendEmail and
     * needs the token.
     */
    @o_2("app-api/auth/sendEmail")
    g0_2<Results<String>> sendAuthEmail(@rd.a_2 okhttp3.e0_2 body);

    /**
     * All four login calls (teamLogin, emailSmsLogin, webLogin, smsLogin) share the LoginBean
     * result. The two register calls share RegisterBean instead.
     */
    @o_2("app-api/auth/teamLogin")
    g0_2<Results<LoginBean>> teamLogin(@rd.a_2 okhttp3.e0_2 body);

    @o_2("app-api/userInfo/putUserInfo")
    g0_2<Results<String>> putUserInfo(@i_2("X-Token") String xToken, @rd.a_2 okhttp3.e0_2 body);

    @o_2("app-api/userInfo/setUpPassword")
    g0_2<Results<String>> setUpPassword(@i_2("X-Token") String xToken, @rd.a_2 okhttp3.e0_2 body);

    @o_2("app-api/account-team/leaveTeam")
    g0_2<Results<String>> leaveTeam(@i_2("X-Token") String xToken, @rd.a_2 okhttp3.e0_2 body);

    @o_2("app-api/auth/emailRegister")
    g0_2<Results<RegisterBean>> emailRegister(@rd.a_2 okhttp3.e0_2 body);

    @o_2("app-api/account-team/getUserTeamList")
    g0_2<Results<List<TeamListBean>>> getUserTeamList(@i_2("X-Token") String xToken);

    @o_2("app-api/userInfo/sendEmail")
    g0_2<Results<String>> sendEmail(@i_2("X-Token") String xToken, @rd.a_2 okhttp3.e0_2 body);

    /**
     * This is the only method here carrying l_2, and the only one whose data argument is a y_2.c
     * marked q_2 rather than an e0_2 marked rd.a_2.
     */
    @l_2
    @o_2("app-api/userInfo/update-avatar")
    g0_2<Results<String>> updateAvatar(@i_2("X-Token") String xToken, @q_2 y_2.c file);

    @o_2("app-api/auth/webRegister")
    g0_2<Results<RegisterBean>> webRegister(@rd.a_2 okhttp3.e0_2 body);

    @o_2("app-api/auth/emailSmsLogin")
    g0_2<Results<LoginBean>> emailSmsLogin(@rd.a_2 okhttp3.e0_2 body);

    @o_2("app-api/account-team/changeTeam")
    g0_2<Results<String>> changeTeam(@i_2("X-Token") String xToken, @rd.a_2 okhttp3.e0_2 body);

    @o_2("app-api/userInfo/cancelAccount")
    g0_2<Results<String>> cancelAccount(@i_2("X-Token") String xToken, @rd.a_2 okhttp3.e0_2 body);

    @o_2("app-api/userInfo/sendSms")
    g0_2<Results<String>> sendSms(@i_2("X-Token") String xToken, @rd.a_2 okhttp3.e0_2 body);

    @o_2("app-api/userInfo/emailSetUpPassword")
    g0_2<Results<String>> emailSetUpPassword(@i_2("X-Token") String xToken, @rd.a_2 okhttp3.e0_2 body);

    @o_2("app-api/account-team/updateUserTeam")
    g0_2<Results<String>> updateUserTeam(@i_2("X-Token") String xToken, @rd.a_2 okhttp3.e0_2 body);

    @o_2("app-api/userInfo/changeBindEmail")
    g0_2<Results<String>> changeBindEmail(@i_2("X-Token") String xToken, @rd.a_2 okhttp3.e0_2 body);

    @o_2("app-api/userInfo/putPassword")
    g0_2<Results<String>> putPassword(@i_2("X-Token") String xToken, @rd.a_2 okhttp3.e0_2 body);

    @o_2("app-api/auth/webLogin")
    g0_2<Results<LoginBean>> webLogin(@rd.a_2 okhttp3.e0_2 body);

    @o_2("app-api/auth/smsLogin")
    g0_2<Results<LoginBean>> smsLogin(@rd.a_2 okhttp3.e0_2 body);

    @o_2("app-api/userInfo/changeBindMobile")
    g0_2<Results<String>> changeBindMobile(@i_2("X-Token") String xToken, @rd.a_2 okhttp3.e0_2 body);

    @o_2("app-api/userInfo/editPasswordByCode")
    g0_2<Results<String>> editPasswordByCode(@i_2("X-Token") String xToken, @rd.a_2 okhttp3.e0_2 body);
}
