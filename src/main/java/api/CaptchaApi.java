/*
 * Declares two Retrofit POST calls for captcha handling. Each call sends the session token in the
 * X-Token header and a body the caller builds. Each returns a cold Observable that emits the
 * server's Results wrapper once subscribed.
 */
package api;

import com.hb.common.net.Results;
import com.hb.zhiwenshouji.bean.login.CaptchaCheckItBean;
import com.hb.zhiwenshouji.bean.login.CaptchaGetItBean;

import okhttp3.RequestBody;

import io.reactivex.rxjava3.core.Observable;

import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Body;

public interface CaptchaApi {

    @POST("app-api/zw/captcha/get")
    Observable<Results<CaptchaGetItBean>> getCaptcha(@Header("X-Token") String token, @Body RequestBody body);

    @POST("app-api/zw/captcha/check")
    Observable<Results<CaptchaCheckItBean>> checkCaptcha(@Header("X-Token") String token, @Body RequestBody body);

}
