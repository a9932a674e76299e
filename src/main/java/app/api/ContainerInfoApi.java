/*
 * Fetches one ContainerInfoBean from CloudPhoneApi by forwarding the token and the caller's params
 * body, then composes the Observable with SchedulerTransformers.ioMainTransformer().
 */
package app.api;

import com.hb.common.net.Results;
import com.hb.zhiwenshouji.bean.cloudphone.ContainerInfoBean;

import okhttp3.RequestBody;

import base.BaseApi;
import app.net.ApiClient;
import app.net.SchedulerTransformers;
import api.CloudPhoneApi;
import io.reactivex.rxjava3.core.Observable;

/**
 * 容器信息接口
 */

public class ContainerInfoApi extends BaseApi {
    /**获取容器信息*/
    public Observable<Results<ContainerInfoBean>> getContainerInfo(String token, RequestBody params) {
        // Which container is read depends only on params, which the caller builds.
        return ApiClient.createService(CloudPhoneApi.class).getContainerInfo(token, params)
                .compose(SchedulerTransformers.ioMainTransformer());
    }
}
