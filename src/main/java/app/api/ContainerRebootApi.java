/*
 * Submits a fault report through CloudPhoneApi.createFaultReport, forwarding token and params
 * unchanged; the result holds only a String body, and the Observable is composed with
 * SchedulerTransformers.ioMainTransformer().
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
 * 故障报告接口
 */
public class ContainerRebootApi extends BaseApi {
    /**提交故障报告*/
    public Observable<Results<String>> createFaultReport(String token, RequestBody params) {
        return ApiClient.createService(CloudPhoneApi.class).createFaultReport(token, params)
                .compose(SchedulerTransformers.ioMainTransformer());
    }
}
