package app.api;

import com.hb.common.net.Results;

import okhttp3.RequestBody;

import io.reactivex.rxjava3.core.Observable;

import api.CloudPhoneApi2;

import app.net.ApiClient;
import app.net.SchedulerTransformers;

import base.BaseApi;

/**
 * 文件描述：意见反馈参数建议Api
 */
public class FeedbackApi extends BaseApi {

    /**
     * 提交意见反馈
     *
     * @param token  鉴权令牌
     * @param params 反馈请求参数
     * @return 提交结果
     */
    public Observable<Results<String>> createFeedback(String token, RequestBody params) {
        // Token and params go straight to CloudPhoneApi2.createFeedback. The outcome is a raw
        // String.
        return ApiClient.createService(CloudPhoneApi2.class).createFeedback(token, params).compose(SchedulerTransformers.ioMainTransformer());
    }
}
