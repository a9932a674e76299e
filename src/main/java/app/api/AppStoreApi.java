package app.api;

import com.hb.common.net.Results;
import com.hb.zhiwenshouji.bean.mine.app_store.AppPageResult;
import com.hb.zhiwenshouji.bean.mine.app_store.AppTagBean;

import java.util.List;

import okhttp3.e0_2;

import q7.g0_2;

import api.CloudPhoneApi2;

import app.net.ApiClient;
import app.net.SchedulerTransformers;

import app.base.BaseApi;

/**
 * Every method asks ApiClient.createService for a CloudPhoneApi2 service on each call. It passes
 * token and params through unchanged and applies ioMainTransformer via w0.
 */
public class AppStoreApi extends BaseApi {

    public g0_2<Results<List<AppTagBean>>> queryAppTags(String token, e0_2 params) {
        return ApiClient.createService(CloudPhoneApi2.class).queryAppTags(token, params).w0(SchedulerTransformers.ioMainTransformer());
    }
    public g0_2<Results<AppPageResult>> queryAppPage(String token, e0_2 params) {
        return ApiClient.createService(CloudPhoneApi2.class).queryAppPage(token, params).w0(SchedulerTransformers.ioMainTransformer());
    }

    /**
     * Takes only the token. The request sent is getPreInstallCount, and its result arrives as a
     * String.
     */
    public g0_2<Results<String>> queryAppDetail(String token) {
        return ApiClient.createService(CloudPhoneApi2.class).getPreInstallCount(token).w0(SchedulerTransformers.ioMainTransformer());
    }
    public g0_2<Results<AppPageResult>> queryAppRecommendPage(String token, e0_2 params) {
        return ApiClient.createService(CloudPhoneApi2.class).queryAppRecommendPage(token, params).w0(SchedulerTransformers.ioMainTransformer());
    }
    /**
     * String result types here leave any parsing of the response to the caller.
     */
    public g0_2<Results<String>> queryAppComments(String token, e0_2 params) {
        return ApiClient.createService(CloudPhoneApi2.class).queryAppComments(token, params).w0(SchedulerTransformers.ioMainTransformer());
    }
    public g0_2<Results<String>> queryAppVersions(String token, e0_2 params) {
        return ApiClient.createService(CloudPhoneApi2.class).queryAppVersions(token, params).w0(SchedulerTransformers.ioMainTransformer());
    }

    /**
     * Like the comment, version and ranking calls, this returns a raw String payload.
     */
    public g0_2<Results<String>> queryAppCategories(String token, e0_2 params) {
        return ApiClient.createService(CloudPhoneApi2.class).queryAppCategories(token, params).w0(SchedulerTransformers.ioMainTransformer());
    }
    public g0_2<Results<String>> queryAppBanners(String token, e0_2 params) {
        return ApiClient.createService(CloudPhoneApi2.class).queryAppBanners(token, params).w0(SchedulerTransformers.ioMainTransformer());
    }
    public g0_2<Results<String>> queryAppRanking(String token, e0_2 params) {
        return ApiClient.createService(CloudPhoneApi2.class).queryAppRanking(token, params).w0(SchedulerTransformers.ioMainTransformer());
    }
}
