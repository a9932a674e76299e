package app.api;

import com.hb.common.net.Results;
import com.hb.zhiwenshouji.bean.mine.message.NoticePageItem;
import com.hb.zhiwenshouji.bean.mine.message.NoticePageResult;

import okhttp3.e0_2;

import base.BaseApi;
import app.net.ApiClient;
import app.net.SchedulerTransformers;
import api.CloudPhoneApi2;
import q7.g0_2;

/**
 * 公告通知接口
 */
public class NoticeApi extends BaseApi {
    /**获取通知项目*/
    public g0_2<Results<NoticePageItem>> getNoticeItem(String token, e0_2 params) {
        // This returns a single NoticePageItem. getNoticePage returns the paged NoticePageResult.
        return ApiClient.createService(CloudPhoneApi2.class).getNoticeItem(token, params)
                .w0(SchedulerTransformers.ioMainTransformer());
    }

    /**获取公告分页*/
    public g0_2<Results<NoticePageResult>> getNoticePage(String token, e0_2 params) {
        return ApiClient.createService(CloudPhoneApi2.class).getNoticePage(token, params)
                .w0(SchedulerTransformers.ioMainTransformer());
    }
    /**获取未读数量*/
    public g0_2<Results<Integer>> getUnreadCount(String token) {
        // This makes the same service call as CloudInfoApi.getCloudCount, so both report the same
        // count.
        return ApiClient.createService(CloudPhoneApi2.class).getUnreadNoticeCount(token)
                .w0(SchedulerTransformers.ioMainTransformer());
    }
}
