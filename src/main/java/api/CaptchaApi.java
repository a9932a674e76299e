package api;

import com.hb.common.net.Results;
import com.hb.zhiwenshouji.bean.login.CaptchaCheckItBean;
import com.hb.zhiwenshouji.bean.login.CaptchaGetItBean;

import okhttp3.RequestBody;

import rx.Observable;

import http.Header;
import http.POST;
import http.Body;

/**
 * Both calls send the caller's token in the X-Token header and a request body built by the caller.
 */
public interface CaptchaApi {

    @POST("app-api/zw/captcha/get")
    Observable<Results<CaptchaGetItBean>> getCaptcha(@Header("X-Token") String token, @Body RequestBody body);

    @POST("app-api/zw/captcha/check")
    Observable<Results<CaptchaCheckItBean>> checkCaptcha(@Header("X-Token") String token, @Body RequestBody body);

}
