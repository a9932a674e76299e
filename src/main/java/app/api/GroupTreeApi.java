/*
 * Fetches the group tree as a List of GroupTreeBean from CloudPhoneApi using only the token, with
 * no request body, and composes the Observable with SchedulerTransformers.ioMainTransformer().
 */
package app.api;

import com.hb.common.net.Results;
import com.hb.zhiwenshouji.bean.cloudphone.GroupTreeBean;

import java.util.List;

import base.BaseApi;
import app.net.ApiClient;
import app.net.SchedulerTransformers;
import api.CloudPhoneApi;
import io.reactivex.rxjava3.core.Observable;

/**
 * 分组树接口
 */
public class GroupTreeApi extends BaseApi {
    /**
     * 获取分组树
     */
    public Observable<Results<List<GroupTreeBean>>> getGroupTree(String token) {
        return ApiClient.createService(CloudPhoneApi.class).getGroupTree(token)
                .compose(SchedulerTransformers.ioMainTransformer());
    }
}
