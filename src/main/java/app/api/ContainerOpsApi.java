/*
 * Wraps three CloudPhoneApi calls: sending an email code, sending an SMS code, and transferring
 * containers to another team. Each forwards token and params unchanged and composes
 * SchedulerTransformers.ioMainTransformer(); all three return only a String body.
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
 * 容器操作接口
 */

public class ContainerOpsApi extends BaseApi {
    /**
     * 发送用户邮箱验证码
     */
    public Observable<Results<String>> sendEmail(String token, RequestBody params) {
        // LoginApi.sendEmail and LoginApi.sendSms have the same names and signatures but go
        // through AccountApi rather than CloudPhoneApi.
        return ApiClient.createService(CloudPhoneApi.class).sendEmail(token, params)
                .compose(SchedulerTransformers.ioMainTransformer());
    }
    /**
     * 发送用户手机验证码
     */
    public Observable<Results<String>> sendSms(String token, RequestBody params) {
        return ApiClient.createService(CloudPhoneApi.class).sendSms(token, params)
                .compose(SchedulerTransformers.ioMainTransformer());
    }
    /**
     * 转移容器到其他团队
     */
    public Observable<Results<String>> transferTeam(String token, RequestBody params) {
        return ApiClient.createService(CloudPhoneApi.class).transferTeam(token, params)
                .compose(SchedulerTransformers.ioMainTransformer());
    }

}
