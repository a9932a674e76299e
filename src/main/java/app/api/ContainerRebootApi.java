package app.api;

import com.hb.common.net.Results;

import okhttp3.e0_2;

import base.BaseApi;
import app.net.ApiClient;
import app.net.SchedulerTransformers;
import api.CloudPhoneApi;
import q7.g0_2;

/**
 * 容器重启接口
 */
public class ContainerRebootApi extends BaseApi {
    /**重启容器*/
    public g0_2<Results<String>> rebootContainer(String token, e0_2 params) {
        // Token and params pass through unchanged, and the body is typed as String.
        return ApiClient.createService(CloudPhoneApi.class).createFaultReport(token, params)
                .w0(SchedulerTransformers.ioMainTransformer());
    }
}
