/*
 * Forwards start and stop proxy requests to CloudPhoneApi, each returning a String result inside
 * Results.
 */
package app.api;

import com.hb.common.net.Results;

import okhttp3.RequestBody;

import io.reactivex.rxjava3.core.Observable;

import api.CloudPhoneApi;

import app.net.ApiClient;
import app.net.SchedulerTransformers;

import base.BaseApi;

public class TeamApi extends BaseApi {

    public Observable<Results<String>> startProxy(String token, RequestBody params) {
        return ApiClient.createService(CloudPhoneApi.class).startProxy(token, params).compose(SchedulerTransformers.ioMainTransformer());
    }

    /**
     * Token and params pass through unchanged. stopProxy does not depend on startProxy having run,
     * because this class keeps no state.
     */
    public Observable<Results<String>> stopProxy(String token, RequestBody params) {
        return ApiClient.createService(CloudPhoneApi.class).stopProxy(token, params).compose(SchedulerTransformers.ioMainTransformer());
    }
}
