/*
 * Forwards screen-casting and batch container calls to ContainerBatchApi, returning each as an
 * Observable composed with ioMainTransformer. Each method builds its service from
 * ApiClient.createService on every call and passes token and params through unchanged. The class
 * keeps no fields, so no call depends on another having run first.
 */
package app.api;

import com.hb.common.net.Results;
import com.hb.zhiwenshouji.bean.castscreen.ConnectConfigBean;
import com.hb.zhiwenshouji.bean.cloudphone.ContainerBean;
import com.hb.zhiwenshouji.bean.cloudphone.ModelBean;
import com.hb.zhiwenshouji.bean.cloudphone.PhoneReStartBean;
import com.hb.zhiwenshouji.bean.cloudphone.ScreenCapBean;

import java.util.List;

import okhttp3.RequestBody;

import io.reactivex.rxjava3.core.Observable;

import api.ContainerBatchApi;

import app.net.ApiClient;
import app.net.SchedulerTransformers;

import base.BaseApi;

public class CastScreenApi extends BaseApi {

    /**
     * This is the only call here that returns a ConnectConfigBean. The other methods return
     * container, model, screenshot or restart data.
     */
    public Observable<Results<ConnectConfigBean>> getConnectConfig(String token, RequestBody params) {
        return ApiClient.createService(ContainerBatchApi.class).getConnectConfig(token,params).compose(SchedulerTransformers.ioMainTransformer());
    }

    public Observable<Results<List<ContainerBean>>> getAllContainer(String token, RequestBody params) {
        return ApiClient.createService(ContainerBatchApi.class).getAllContainer(token,params).compose(SchedulerTransformers.ioMainTransformer());
    }

    public Observable<Results<List<ModelBean>>> getContainerModel(String token, RequestBody params) {
        return ApiClient.createService(ContainerBatchApi.class).getContainerModel(token,params).compose(SchedulerTransformers.ioMainTransformer());
    }

    /**
     * The host argument selects the createService overload that takes a host, so this one request
     * can go to a different address than the rest. CloudPhoneRepository.getScreenCap does the same
     * through CloudPhoneApi.
     */
    public Observable<Results<ScreenCapBean>> getScreenCap(String host, String token, RequestBody params) {
        return ApiClient.createService(ContainerBatchApi.class, host).getScreenCap(token,params).compose(SchedulerTransformers.ioMainTransformer());
    }

    /**
     * The four batch methods share the List<PhoneReStartBean> result type. They mirror the
     * same-named CloudPhoneRepository methods, which go through CloudPhoneApi instead of
     * ContainerBatchApi.
     */
    public Observable<Results<List<PhoneReStartBean>>> batchQuickNew(String token, RequestBody params) {
        return ApiClient.createService(ContainerBatchApi.class).batchQuickNew(token,params).compose(SchedulerTransformers.ioMainTransformer());
    }

    public Observable<Results<List<PhoneReStartBean>>> batchChangeModel(String token, RequestBody params) {
        return ApiClient.createService(ContainerBatchApi.class).batchChangeModel(token,params).compose(SchedulerTransformers.ioMainTransformer());
    }

    public Observable<Results<List<PhoneReStartBean>>> batchReset(String token, RequestBody params) {
        return ApiClient.createService(ContainerBatchApi.class).batchReset(token,params).compose(SchedulerTransformers.ioMainTransformer());
    }

    public Observable<Results<List<PhoneReStartBean>>> batchRestart(String token, RequestBody params) {
        return ApiClient.createService(ContainerBatchApi.class).batchRestart(token,params).compose(SchedulerTransformers.ioMainTransformer());
    }
}
