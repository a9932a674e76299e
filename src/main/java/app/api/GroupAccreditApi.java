package app.api;

import com.hb.common.net.Results;
import com.hb.zhiwenshouji.bean.cloudphone.UserGroupAccreditPageBean;

import okhttp3.e0_2;

import q7.g0_2;

import api.CloudPhoneApi;

import app.net.ApiClient;
import app.net.SchedulerTransformers;

import app.base.BaseApi;

/**
 * 文件描述：群控授权Api
 */
public class GroupAccreditApi extends BaseApi {

    /**
     * 群控授权结果查询
     *
     * @param token  鉴权令牌
     * @param params 授权请求参数
     * @return 授权结果
     */
    public g0_2<Results<String>> queryAccreditResult(String token, e0_2 params) {
        // The request sent is addWebUserGroup, the same call
        // CloudPhoneRepository.queryContainerUpdate makes.
        return ApiClient.createService(CloudPhoneApi.class).addWebUserGroup(token, params)
                .w0(SchedulerTransformers.ioMainTransformer());
    }

    /**
     * 群控授权分页查询
     *
     * @param token  鉴权令牌
     * @param params 分页角色请求参数
     * @return 用户分组分页响应
     */
    public g0_2<Results<UserGroupAccreditPageBean>> queryAccreditPage(String token, e0_2 params) {
        // The request sent is pageWebRole. Its result is typed as UserGroupAccreditPageBean.
        return ApiClient.createService(CloudPhoneApi.class).pageWebRole(token, params)
                .w0(SchedulerTransformers.ioMainTransformer());
    }
}
