package api;

import com.hb.common.net.Results;
import com.hb.zhiwenshouji.bean.login.UserInfoBean;
import com.hb.zhiwenshouji.bean.mine.SubstationGetInfoBean;

import app.net.ApiClient;
import app.net.SchedulerTransformers;
import io.reactivex.rxjava3.core.Observable;

/**
 * 启动页接口：用户信息与分站信息
 */
public class UserInfoApi {

    /**获取用户信息*/
    public Observable<Results<UserInfoBean>> getUserInfo(String token) {
        return ApiClient.createService(SiteApi.class).getUserInfo(token)
                .compose(SchedulerTransformers.ioMainTransformer());
    }

    /**获取分站信息*/
    public Observable<Results<SubstationGetInfoBean>> getWebsiteInfo(String token) {
        return ApiClient.createService(SiteApi.class).getWebsiteInfo(token)
                .compose(SchedulerTransformers.ioMainTransformer());
    }
}
