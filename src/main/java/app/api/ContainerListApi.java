/*
 * Fetches a List of ContainerBean from CloudPhoneApi by forwarding the token and params unchanged,
 * then composes the Observable with SchedulerTransformers.ioMainTransformer().
 */
package app.api;

import com.hb.common.net.Results;
import com.hb.zhiwenshouji.bean.cloudphone.ContainerBean;

import java.util.List;

import okhttp3.RequestBody;

import base.BaseApi;
import app.net.ApiClient;
import app.net.SchedulerTransformers;
import api.CloudPhoneApi;
import io.reactivex.rxjava3.core.Observable;

/**
 * 容器列表接口
 */
public class ContainerListApi extends BaseApi {
    /**
     * This returns the same List<ContainerBean> type as MemberAccountApi.roleAuthContainer, but
     * through CloudPhoneApi.
     */
    public Observable<Results<List<ContainerBean>>> getAllContainer(String token, RequestBody params) {
        // Any filtering or paging must be carried in params, since no other argument is sent.
        return ApiClient.createService(CloudPhoneApi.class).getAllContainer(token, params)
                .compose(SchedulerTransformers.ioMainTransformer());
    }
}
