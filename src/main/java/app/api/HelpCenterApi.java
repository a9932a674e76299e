/*
 * Fetches help-centre content through CloudPhoneApi2. getFaqList returns a list of HelpCenterBean
 * entries and getFaq returns one HelpCenterGetBean.
 */
package app.api;

import com.hb.common.net.Results;
import com.hb.zhiwenshouji.bean.mine.help.HelpCenterBean;
import com.hb.zhiwenshouji.bean.mine.help.HelpCenterGetBean;

import java.util.List;

import okhttp3.RequestBody;

import io.reactivex.rxjava3.core.Observable;

import api.CloudPhoneApi2;

import app.net.ApiClient;
import app.net.SchedulerTransformers;

import base.BaseApi;

/**
 * 文件描述：帮助中心Api
 */
public class HelpCenterApi extends BaseApi {

    /**
     * 查询帮助详情
     *
     * @param token  鉴权令牌
     * @param params 详情查询参数
     * @return 帮助详情
     */
    public Observable<Results<HelpCenterGetBean>> getFaq(String token, RequestBody params) {
        // Token and params are forwarded unchanged, and a new CloudPhoneApi2 service is built from
        // ApiClient.createService on this call.
        return ApiClient.createService(CloudPhoneApi2.class).getFaq(token, params)
                .compose(SchedulerTransformers.ioMainTransformer());
    }

    /**
     * 查询帮助列表
     *
     * @param token  鉴权令牌
     * @param params 列表查询参数
     * @return 帮助列表
     */
    public Observable<Results<List<HelpCenterBean>>> getFaqList(String token, RequestBody params) {
        // The list comes as List<HelpCenterBean>, a different type from the single
        // HelpCenterGetBean returned by getFaq.
        return ApiClient.createService(CloudPhoneApi2.class).getFaqList(token, params)
                .compose(SchedulerTransformers.ioMainTransformer());
    }
}
