/*
 * Wraps the redemption-code calls of the CloudPhoneApi2 service as RxJava Observables of Results.
 * Each method asks ApiClient.createService for a CloudPhoneApi2 instance, forwards its arguments
 * unchanged to the service method of the same name, and composes the result with
 * SchedulerTransformers.ioMainTransformer(). The class has no fields, so the calls share no state
 * here and can be made in any order.
 */
package app.api;

import com.hb.common.net.Results;
import com.hb.zhiwenshouji.bean.cloudphone.SkuResourceListBean;
import com.hb.zhiwenshouji.bean.cloudphonebuy.ContainerPackageResult;
import com.hb.zhiwenshouji.bean.mine.CheckCreateCdkeyBean;
import com.hb.zhiwenshouji.bean.redemption_code.CdKeyDetailBean;
import com.hb.zhiwenshouji.bean.redemption_code.CdKeyRecordResult;

import java.util.List;

import okhttp3.RequestBody;

import base.BaseApi;
import app.net.ApiClient;
import app.net.SchedulerTransformers;
import api.CloudPhoneApi2;
import io.reactivex.rxjava3.core.Observable;

/**
 * 兑换码接口
 */
public class CdKeyApi extends BaseApi {
    /**获取兑换码详情*/
    public Observable<Results<CdKeyDetailBean>> getCdKeyDetail(String token, String code) {
        // This is the one method here that takes the code as a plain String rather than inside a
        // RequestBody, so the caller passes the code text itself.
        return ApiClient.createService(CloudPhoneApi2.class).getCdKeyDetail(token, code)
                .compose(SchedulerTransformers.ioMainTransformer());
    }
    /**兑换兑换码*/
    public Observable<Results<String>> exchangeCdkey(String token, RequestBody params) {
        // The params body is sent as the caller built it; this wrapper neither reads nor checks
        // it, and the String body of the result is whatever the service returns.
        return ApiClient.createService(CloudPhoneApi2.class).exchangeCdkey(token, params)
                .compose(SchedulerTransformers.ioMainTransformer());
    }
    /**获取兑换码记录*/
    public Observable<Results<CdKeyRecordResult>> getCdKeyRecordPage(String token, RequestBody params) {
        // Any paging values must already be inside params, since this wrapper sends no other
        // arguments besides the token.
        return ApiClient.createService(CloudPhoneApi2.class).getCdKeyRecordPage(token, params)
                .compose(SchedulerTransformers.ioMainTransformer());
    }
    /**兑换码续费*/
    public Observable<Results<String>> renewCdkey(String token, RequestBody params) {
        // Renewal differs from exchangeCdkey only in which service method is called; both take the
        // same arguments and return a String body.
        return ApiClient.createService(CloudPhoneApi2.class).renewCdkey(token, params)
                .compose(SchedulerTransformers.ioMainTransformer());
    }
    /**检查创建CDKey*/
    public Observable<Results<List<CheckCreateCdkeyBean>>> checkCreateCdkey(String token, RequestBody params) {
        // The two check calls share CheckCreateCdkeyBean. checkCreateCdkey returns many of them and
        // checkRenewalCdkey returns one.
        return ApiClient.createService(CloudPhoneApi2.class).checkCreateCdkey(token, params)
                .compose(SchedulerTransformers.ioMainTransformer());
    }
    /**检查续费CDKey*/
    public Observable<Results<CheckCreateCdkeyBean>> checkRenewalCdkey(String token, RequestBody params) {
        return ApiClient.createService(CloudPhoneApi2.class).checkRenewalCdkey(token, params)
                .compose(SchedulerTransformers.ioMainTransformer());
    }
    /**获取CdKey套餐*/
    public Observable<Results<ContainerPackageResult>> getContainerPackageList(String token, RequestBody params) {
        // This returns the same ContainerPackageResult type as
        // CloudPhonePriceApi.getContainerPackageList, but through CloudPhoneApi2.
        return ApiClient.createService(CloudPhoneApi2.class).getContainerPackageList(token, params)
                .compose(SchedulerTransformers.ioMainTransformer());
    }
    /**获取CDKEYSKU资源列表*/
    public Observable<Results<List<SkuResourceListBean>>> getSkuResourceList(String token) {
        // This sends only the token and is typed as a List, while the resource-list calls in
        // CloudPhonePriceApi return an ArrayList of the same SkuResourceListBean.
        return ApiClient.createService(CloudPhoneApi2.class).getSkuResourceList(token)
                .compose(SchedulerTransformers.ioMainTransformer());
    }
}
