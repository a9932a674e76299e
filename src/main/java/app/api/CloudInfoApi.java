package app.api;

import com.hb.common.net.Results;
import com.hb.zhiwenshouji.bean.login.UserInfoBean;
import com.hb.zhiwenshouji.bean.mine.CloudInfoBean;

import base.BaseApi;
import app.net.ApiClient;
import app.net.SchedulerTransformers;
import api.CloudPhoneApi2;
import q7.g0_2;

/**
 * 云信息接口
 */
public class CloudInfoApi extends BaseApi {
    /**
     * This takes only the token; no params are passed.
     */
    public g0_2<Results<CloudInfoBean>> getCloudInfo(String token) {
        return ApiClient.createService(CloudPhoneApi2.class).getCloudInfo(token)
                .w0(SchedulerTransformers.ioMainTransformer());
    }

    /**获取用户信息*/
    public g0_2<Results<UserInfoBean>> getCloudUserInfo(String token) {
        // This reads UserInfoBean through CloudPhoneApi2. LoginApi.getUserInfo reads the same type
        // through AccountApi.
        return ApiClient.createService(CloudPhoneApi2.class).getUserInfo(token)
                .w0(SchedulerTransformers.ioMainTransformer());
    }
    /**获取公告未读数量*/
    public g0_2<Results<Integer>> getCloudCount(String token) {
        // This makes the same service call as NoticeApi.getUnreadCount.
        return ApiClient.createService(CloudPhoneApi2.class).getUnreadNoticeCount(token)
                .w0(SchedulerTransformers.ioMainTransformer());
    }
}
