package app.api;

import com.hb.common.net.Results;

import okhttp3.e0_2;

import q7.g0_2;

import api.CloudPhoneApi;

import app.net.ApiClient;
import app.net.SchedulerTransformers;

import app.base.BaseApi;

/**
 * Both methods go to CloudPhoneApi and pass params through unchanged.
 */
public class TeamApi extends BaseApi {

    public g0_2<Results<String>> queryTeamMembers(String token, e0_2 params) {
        // The request sent is startProxy.
        return ApiClient.createService(CloudPhoneApi.class).startProxy(token, params).w0(SchedulerTransformers.ioMainTransformer());
    }

    public g0_2<Results<String>> queryTeamInvites(String token, e0_2 params) {
        // The request sent is stopProxy.
        return ApiClient.createService(CloudPhoneApi.class).stopProxy(token, params).w0(SchedulerTransformers.ioMainTransformer());
    }
}
