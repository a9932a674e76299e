package api;

import com.hb.common.net.Results;
import com.hb.zhiwenshouji.bean.login.UserInfoBean;
import com.hb.zhiwenshouji.bean.mine.SubstationGetInfoBean;

import io.reactivex.rxjava3.core.Observable;

import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;

/**
 * This declares the same getUserInfo path as the other interfaces, plus a token-only
 * getWebsiteInfo using @GET.
 */
public interface SiteApi {

    @POST("app-api/userInfo/getUserInfo")
    Observable<Results<UserInfoBean>> getUserInfo(@Header("X-Token") String xToken);

    @GET("app-api/website/getInfo")
    Observable<Results<SubstationGetInfoBean>> getWebsiteInfo(@Header("X-Token") String xToken);
}
