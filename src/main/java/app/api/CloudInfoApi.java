/*
 * Wraps three CloudPhoneApi2 calls that send only the token: cloud information, user information
 * and the unread notice count. Each forwards the token to the service method of the same name and
 * composes the Observable with SchedulerTransformers.ioMainTransformer(); the class keeps no state
 * between calls.
 */
package app.api;

import com.hb.common.net.Results;
import com.hb.zhiwenshouji.bean.login.UserInfoBean;
import com.hb.zhiwenshouji.bean.mine.CloudInfoBean;

import base.BaseApi;
import app.net.ApiClient;
import app.net.SchedulerTransformers;
import api.CloudPhoneApi2;
import io.reactivex.rxjava3.core.Observable;

/**
 * 云信息接口
 */
public class CloudInfoApi extends BaseApi {
    /**
     * This method has no doc comment; it reads a CloudInfoBean with no request body.
     */
    public Observable<Results<CloudInfoBean>> getCloudInfo(String token) {
        return ApiClient.createService(CloudPhoneApi2.class).getCloudInfo(token)
                .compose(SchedulerTransformers.ioMainTransformer());
    }

    /**获取用户信息*/
    public Observable<Results<UserInfoBean>> getUserInfo(String token) {
        return ApiClient.createService(CloudPhoneApi2.class).getUserInfo(token)
                .compose(SchedulerTransformers.ioMainTransformer());
    }
    /**获取公告未读数量*/
    public Observable<Results<Integer>> getUnreadNoticeCount(String token) {
        // This makes the same service call as NoticeApi.getUnreadNoticeCount.
        return ApiClient.createService(CloudPhoneApi2.class).getUnreadNoticeCount(token)
                .compose(SchedulerTransformers.ioMainTransformer());
    }
}
