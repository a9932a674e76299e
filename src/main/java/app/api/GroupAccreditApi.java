package app.api;

import com.hb.common.net.Results;
import com.hb.zhiwenshouji.bean.cloudphone.UserGroupAccreditPageBean;

import okhttp3.RequestBody;

import io.reactivex.rxjava3.core.Observable;

import api.CloudPhoneApi;

import app.net.ApiClient;
import app.net.SchedulerTransformers;

import base.BaseApi;

/**
 * 文件描述：群控授权Api
 */
public class GroupAccreditApi extends BaseApi {

    /**
     * 添加用户组
     *
     * @param token  鉴权令牌
     * @param params 添加用户组请求参数
     * @return 添加结果
     */
    public Observable<Results<String>> addWebUserGroup(String token, RequestBody params) {
        // The request sent is addWebUserGroup, the same call
        // CloudPhoneRepository.addWebUserGroup makes.
        return ApiClient.createService(CloudPhoneApi.class).addWebUserGroup(token, params)
                .compose(SchedulerTransformers.ioMainTransformer());
    }

    /**
     * 群控授权分页查询
     *
     * @param token  鉴权令牌
     * @param params 分页角色请求参数
     * @return 用户分组分页响应
     */
    public Observable<Results<UserGroupAccreditPageBean>> pageWebRole(String token, RequestBody params) {
        // The request sent is pageWebRole. Its result is typed as UserGroupAccreditPageBean.
        return ApiClient.createService(CloudPhoneApi.class).pageWebRole(token, params)
                .compose(SchedulerTransformers.ioMainTransformer());
    }
}
