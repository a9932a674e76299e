package api;

import com.hb.common.net.Results;
import com.hb.zhiwenshouji.bean.cloudphone.UserAccreditPageBean;

import app.net.ApiClient;
import app.net.SchedulerTransformers;
import io.reactivex.rxjava3.core.Observable;
import okhttp3.RequestBody;

/**
 * 授权接口：可授权的账号
 */
public class AccreditApi {

    /**分页获取账号*/
    public Observable<Results<UserAccreditPageBean>> getAccountPage(String token, RequestBody params) {
        return ApiClient.createService(CloudPhoneApi.class).getAccountPage(token, params)
                .compose(SchedulerTransformers.ioMainTransformer());
    }
}
