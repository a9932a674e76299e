/*
 * Wraps two CloudPhoneApi authorization calls, batch account authorization and role authorization
 * of containers, each forwarding token and params unchanged and composing
 * SchedulerTransformers.ioMainTransformer(); both results carry only a String body.
 */
package app.api;

import com.hb.common.net.Results;

import okhttp3.RequestBody;

import base.BaseApi;
import app.net.ApiClient;
import app.net.SchedulerTransformers;
import api.CloudPhoneApi;
import io.reactivex.rxjava3.core.Observable;

/**
 * 容器授权接口
 */
public class ContainerControlApi extends BaseApi {
    /**批量授权账号*/
    public Observable<Results<String>> accountBatchAuth(String token, RequestBody params) {
        // MemberAccountApi.accountBatchAuth has the same name and signature but goes through
        // CloudPhoneApi2.
        return ApiClient.createService(CloudPhoneApi.class).accountBatchAuth(token, params)
                .compose(SchedulerTransformers.ioMainTransformer());
    }
    /**角色授权容器*/
    public Observable<Results<String>> containerRoleAuth(String token, RequestBody params) {
        return ApiClient.createService(CloudPhoneApi.class).containerRoleAuth(token, params)
                .compose(SchedulerTransformers.ioMainTransformer());
    }
}
