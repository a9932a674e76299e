/*
 * Wraps the app-store calls of CloudPhoneApi2 as Observables: tag lists, paged app lists for the
 * user and for the team, the preinstall count, and app install, uninstall, start, stop and
 * preinstall-flag changes. The class holds no fields, so its calls share no state and need no
 * order among themselves.
 */
package app.api;

import com.hb.common.net.Results;
import com.hb.zhiwenshouji.bean.mine.app_store.AppPageResult;
import com.hb.zhiwenshouji.bean.mine.app_store.AppTagBean;

import java.util.List;

import okhttp3.RequestBody;

import io.reactivex.rxjava3.core.Observable;

import api.CloudPhoneApi2;

import app.net.ApiClient;
import app.net.SchedulerTransformers;

import base.BaseApi;

/**
 * Every method asks ApiClient.createService for a CloudPhoneApi2 service on each call. It passes
 * token and params through unchanged and applies ioMainTransformer via compose.
 */
public class AppStoreApi extends BaseApi {

    /**
     * Unlike the two page calls, this result is a plain List<AppTagBean> rather than a page
     * object.
     */
    public Observable<Results<List<AppTagBean>>> getAppTags(String token, RequestBody params) {
        return ApiClient.createService(CloudPhoneApi2.class).getAppTags(token, params).compose(SchedulerTransformers.ioMainTransformer());
    }
    /**
     * getApplicationPage and getTeamApplicationPage share the AppPageResult type, so one page
     * handler can read both. They differ only in the CloudPhoneApi2 method called.
     */
    public Observable<Results<AppPageResult>> getApplicationPage(String token, RequestBody params) {
        return ApiClient.createService(CloudPhoneApi2.class).getApplicationPage(token, params).compose(SchedulerTransformers.ioMainTransformer());
    }

    /**
     * Takes only the token and sends no request body. The count comes back typed as a String, so a
     * caller that needs a number must parse it and handle text that does not parse.
     */
    public Observable<Results<String>> getPreInstallCount(String token) {
        return ApiClient.createService(CloudPhoneApi2.class).getPreInstallCount(token).compose(SchedulerTransformers.ioMainTransformer());
    }
    public Observable<Results<AppPageResult>> getTeamApplicationPage(String token, RequestBody params) {
        return ApiClient.createService(CloudPhoneApi2.class).getTeamApplicationPage(token, params).compose(SchedulerTransformers.ioMainTransformer());
    }
    public Observable<Results<String>> installPkg(String token, RequestBody params) {
        return ApiClient.createService(CloudPhoneApi2.class).installPkg(token, params).compose(SchedulerTransformers.ioMainTransformer());
    }
    public Observable<Results<String>> uninstallApp(String token, RequestBody params) {
        return ApiClient.createService(CloudPhoneApi2.class).uninstallApp(token, params).compose(SchedulerTransformers.ioMainTransformer());
    }

    /**
     * Like installPkg, uninstallApp and stopApp, this returns a raw String payload.
     */
    public Observable<Results<String>> startApp(String token, RequestBody params) {
        return ApiClient.createService(CloudPhoneApi2.class).startApp(token, params).compose(SchedulerTransformers.ioMainTransformer());
    }
    public Observable<Results<String>> stopApp(String token, RequestBody params) {
        return ApiClient.createService(CloudPhoneApi2.class).stopApp(token, params).compose(SchedulerTransformers.ioMainTransformer());
    }
    /**
     * params is forwarded unchanged and is not checked in this layer, so an empty or null body
     * reaches CloudPhoneApi2 as given.
     */
    public Observable<Results<String>> updatePreinstalledFlag(String token, RequestBody params) {
        return ApiClient.createService(CloudPhoneApi2.class).updatePreinstalledFlag(token, params).compose(SchedulerTransformers.ioMainTransformer());
    }
}
