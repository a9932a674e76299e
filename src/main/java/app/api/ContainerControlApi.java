package app.api;

import com.hb.common.net.Results;

import okhttp3.e0_2;

import base.BaseApi;
import app.net.ApiClient;
import app.net.SchedulerTransformers;
import api.CloudPhoneApi;
import q7.g0_2;

/**
 * 容器控制接口
 */
public class ContainerControlApi extends BaseApi {
    /**启动容器*/
    public g0_2<Results<String>> startContainer(String token, e0_2 params) {
        // Both methods send token and params to CloudPhoneApi and return a body typed as String.
        return ApiClient.createService(CloudPhoneApi.class).accountBatchAuth(token, params)
                .w0(SchedulerTransformers.ioMainTransformer());
    }
    /**停止容器*/
    public g0_2<Results<String>> stopContainer(String token, e0_2 params) {
        return ApiClient.createService(CloudPhoneApi.class).containerRoleAuth(token, params)
                .w0(SchedulerTransformers.ioMainTransformer());
    }
}
