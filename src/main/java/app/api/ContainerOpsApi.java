package app.api;

import com.hb.common.net.Results;

import okhttp3.e0_2;

import base.BaseApi;
import app.net.ApiClient;
import app.net.SchedulerTransformers;
import api.CloudPhoneApi;
import q7.g0_2;

/**
 * 容器操作接口
 */

public class ContainerOpsApi extends BaseApi {
    /**
     * 调整容器大小
     */
    public g0_2<Results<String>> resizeContainer(String token, e0_2 params) {
        // All three methods pass token and params unchanged to CloudPhoneApi and return a body
        // typed as String. None of them checks its inputs.
        return ApiClient.createService(CloudPhoneApi.class).sendEmail(token, params)
                .w0(SchedulerTransformers.ioMainTransformer());
    }
    /**
     * 重置容器
     */
    public g0_2<Results<String>> resetContainer(String token, e0_2 params) {
        return ApiClient.createService(CloudPhoneApi.class).sendSms(token, params)
                .w0(SchedulerTransformers.ioMainTransformer());
    }
    /**
     * 备份容器
     */
    public g0_2<Results<String>> backupContainer(String token, e0_2 params) {
        return ApiClient.createService(CloudPhoneApi.class).transferTeam(token, params)
                .w0(SchedulerTransformers.ioMainTransformer());
    }

}
