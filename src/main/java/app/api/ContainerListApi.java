package app.api;

import com.hb.common.net.Results;
import com.hb.zhiwenshouji.bean.cloudphone.ContainerBean;

import java.util.List;

import okhttp3.e0_2;

import base.BaseApi;
import app.net.ApiClient;
import app.net.SchedulerTransformers;
import api.CloudPhoneApi;
import q7.g0_2;

/**
 * 容器列表接口
 */
public class ContainerListApi extends BaseApi {
    /**
     * This returns the same List<ContainerBean> type as MemberAccountApi.getAccountContainers, but
     * through CloudPhoneApi.
     */
    public g0_2<Results<List<ContainerBean>>> getContainerList(String token, e0_2 params) {
        return ApiClient.createService(CloudPhoneApi.class).getAllContainer(token, params)
                .w0(SchedulerTransformers.ioMainTransformer());
    }
}
