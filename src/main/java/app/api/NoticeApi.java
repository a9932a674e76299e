/*
 * Wraps the notice calls of CloudPhoneApi2: reading one notice item, paging notices and counting
 * unread ones. Each method forwards its arguments unchanged to the service method of the same name
 * and composes the Observable with SchedulerTransformers.ioMainTransformer(); no state is kept
 * between calls.
 */
package app.api;

import com.hb.common.net.Results;
import com.hb.zhiwenshouji.bean.mine.message.NoticePageItem;
import com.hb.zhiwenshouji.bean.mine.message.NoticePageResult;

import okhttp3.RequestBody;

import base.BaseApi;
import app.net.ApiClient;
import app.net.SchedulerTransformers;
import api.CloudPhoneApi2;
import io.reactivex.rxjava3.core.Observable;

/**
 * 公告通知接口
 */
public class NoticeApi extends BaseApi {
    /**获取通知项目*/
    public Observable<Results<NoticePageItem>> getNoticeItem(String token, RequestBody params) {
        // The notice is chosen through params, and the result is one NoticePageItem rather than a
        // page.
        return ApiClient.createService(CloudPhoneApi2.class).getNoticeItem(token, params)
                .compose(SchedulerTransformers.ioMainTransformer());
    }

    /**获取公告分页*/
    public Observable<Results<NoticePageResult>> getNoticePage(String token, RequestBody params) {
        // Page position and size, if the service takes any, must be inside params, since no other
        // argument is sent.
        return ApiClient.createService(CloudPhoneApi2.class).getNoticePage(token, params)
                .compose(SchedulerTransformers.ioMainTransformer());
    }
    /**获取未读数量*/
    public Observable<Results<Integer>> getUnreadNoticeCount(String token) {
        // This makes the same service call as CloudInfoApi.getUnreadNoticeCount, so both report the same
        // count.
        return ApiClient.createService(CloudPhoneApi2.class).getUnreadNoticeCount(token)
                .compose(SchedulerTransformers.ioMainTransformer());
    }
}
