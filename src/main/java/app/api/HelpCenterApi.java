package app.api;

import com.hb.common.net.Results;
import com.hb.zhiwenshouji.bean.mine.help.HelpCenterBean;
import com.hb.zhiwenshouji.bean.mine.help.HelpCenterGetBean;

import java.util.List;

import okhttp3.e0_2;

import q7.g0_2;

import api.CloudPhoneApi2;

import app.net.ApiClient;
import app.net.SchedulerTransformers;

import app.base.BaseApi;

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
    public g0_2<Results<HelpCenterGetBean>> queryHelpDetail(String token, e0_2 params) {
        // Both help calls use CloudPhoneApi2 and pass params through unchanged.
        return ApiClient.createService(CloudPhoneApi2.class).queryHelpDetail(token, params)
                .w0(SchedulerTransformers.ioMainTransformer());
    }

    /**
     * 查询帮助列表
     *
     * @param token  鉴权令牌
     * @param params 列表查询参数
     * @return 帮助列表
     */
    public g0_2<Results<List<HelpCenterBean>>> queryHelpList(String token, e0_2 params) {
        // Returns the whole list in a single response. Each element is a HelpCenterBean.
        return ApiClient.createService(CloudPhoneApi2.class).queryHelpList(token, params)
                .w0(SchedulerTransformers.ioMainTransformer());
    }
}
