package app.api;

import com.hb.common.net.Results;
import com.hb.zhiwenshouji.bean.castscreen.ConnectConfigBean;
import com.hb.zhiwenshouji.bean.cloudphone.ContainerBean;
import com.hb.zhiwenshouji.bean.cloudphone.ModelBean;
import com.hb.zhiwenshouji.bean.cloudphone.PhoneReStartBean;
import com.hb.zhiwenshouji.bean.cloudphone.ScreenCapBean;

import java.util.List;

import okhttp3.e0_2;

import q7.g0_2;

import api.ContainerBatchApi;

import app.net.ApiClient;
import app.net.SchedulerTransformers;

import app.base.BaseApi;

/**
 * All methods use ContainerBatchApi. CloudPhoneRepository reaches endpoints of the same names
 * through CloudPhoneApi instead.
 */
public class CastScreenApi extends BaseApi {

    public g0_2<Results<ConnectConfigBean>> queryConnectConfig(String token, e0_2 params) {
        return ApiClient.createService(ContainerBatchApi.class).getConnectConfig(token,params).w0(SchedulerTransformers.ioMainTransformer());
    }

    public g0_2<Results<List<ContainerBean>>> queryContainers(String token, e0_2 params) {
        return ApiClient.createService(ContainerBatchApi.class).getAllContainer(token,params).w0(SchedulerTransformers.ioMainTransformer());
    }

    public g0_2<Results<List<ModelBean>>> queryModels(String token, e0_2 params) {
        return ApiClient.createService(ContainerBatchApi.class).getContainerModel(token,params).w0(SchedulerTransformers.ioMainTransformer());
    }

    public g0_2<Results<ScreenCapBean>> queryScreenCap(String host, String token, e0_2 params) {
        // This is the only call in this class that passes an explicit host to createService. The
        // others use the single-argument form.
        return ApiClient.createService(ContainerBatchApi.class, host).getScreenCap(token,params).w0(SchedulerTransformers.ioMainTransformer());
    }

    public g0_2<Results<List<PhoneReStartBean>>> queryRestartPhones(String token, e0_2 params) {
        // The request sent is batchQuickNew.
        return ApiClient.createService(ContainerBatchApi.class).batchQuickNew(token,params).w0(SchedulerTransformers.ioMainTransformer());
    }

    public g0_2<Results<List<PhoneReStartBean>>> queryPhoneList(String token, e0_2 params) {
        // The request sent is batchChangeModel.
        return ApiClient.createService(ContainerBatchApi.class).batchChangeModel(token,params).w0(SchedulerTransformers.ioMainTransformer());
    }

    public g0_2<Results<List<PhoneReStartBean>>> queryPhoneStatus(String token, e0_2 params) {
        // The request sent is batchReset.
        return ApiClient.createService(ContainerBatchApi.class).batchReset(token,params).w0(SchedulerTransformers.ioMainTransformer());
    }

    public g0_2<Results<List<PhoneReStartBean>>> queryPhoneDetail(String token, e0_2 params) {
        // The request sent is batchRestart.
        return ApiClient.createService(ContainerBatchApi.class).batchRestart(token,params).w0(SchedulerTransformers.ioMainTransformer());
    }
}
