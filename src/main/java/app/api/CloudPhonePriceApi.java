/*
 * Wraps the pricing and package calls of CloudPhoneOrderApi: package lists, SKU lists, SKU
 * resource lists and price calculations for purchase, renewal and upgrade. Each method forwards
 * its arguments unchanged to the service method of the same name and composes the Observable with
 * SchedulerTransformers.ioMainTransformer(). Nothing is computed in this class; every price a
 * caller shows comes from the service's result beans.
 */
package app.api;

import com.hb.common.net.Results;
import com.hb.zhiwenshouji.bean.cloudphone.SkuResourceListBean;
import com.hb.zhiwenshouji.bean.cloudphonebuy.ContainerPackageResult;
import com.hb.zhiwenshouji.bean.cloudphonebuy.ContainerSkuListResult;
import com.hb.zhiwenshouji.bean.cloudphonebuy.PhoneRenewPriceBean;
import com.hb.zhiwenshouji.bean.cloudphonebuy.PriceCalcBean;
import com.hb.zhiwenshouji.bean.cloudphonebuy.RefreshCountPackageListBean;
import com.hb.zhiwenshouji.bean.cloudphonebuy.UpgradePriceBean;
import com.hb.zhiwenshouji.bean.cloudphonebuy.containerAllPackageListBean;

import java.util.ArrayList;
import java.util.List;

import okhttp3.RequestBody;

import base.BaseApi;
import app.net.ApiClient;
import app.net.SchedulerTransformers;
import api.CloudPhoneOrderApi;
import io.reactivex.rxjava3.core.Observable;

/**
 * 云手机价格接口
 */
public class CloudPhonePriceApi extends BaseApi {
    /**获取所有套餐列表*/
    public Observable<Results<List<containerAllPackageListBean>>> getContainerAllPackageList(String token) {
        // Every method here builds a fresh CloudPhoneOrderApi service and keeps no state. This
        // call and getContainerSkuList take only the token.
        return ApiClient.createService(CloudPhoneOrderApi.class).getContainerAllPackageList(token)
                .compose(SchedulerTransformers.ioMainTransformer());
    }
    /**获取容器套餐*/
    public Observable<Results<ContainerPackageResult>> getContainerPackageList(String token, RequestBody params) {
        // Unlike getContainerAllPackageList, this takes params and returns one
        // ContainerPackageResult rather than a list of containerAllPackageListBean.
        return ApiClient.createService(CloudPhoneOrderApi.class).getContainerPackageList(token, params)
                .compose(SchedulerTransformers.ioMainTransformer());
    }
    /**获取套餐SKU列表*/
    public Observable<Results<ContainerSkuListResult>> getContainerSkuList(String token) {
        // This makes the same service call as CloudPhoneBuyApi2.getContainerSkuList.
        return ApiClient.createService(CloudPhoneOrderApi.class).getContainerSkuList(token)
                .compose(SchedulerTransformers.ioMainTransformer());
    }
    /**获取SKU资源*/
    public Observable<Results<ArrayList<SkuResourceListBean>>> getNoExpireSkuResourceList(String token) {
        // This returns only the resources from getNoExpireSkuResourceList. getSkuResourceList below
        // returns the full list from getSkuResourceList, and both have the same ArrayList type.
        return ApiClient.createService(CloudPhoneOrderApi.class).getNoExpireSkuResourceList(token)
                .compose(SchedulerTransformers.ioMainTransformer());
    }
    /**计算价格*/
    public Observable<Results<PriceCalcBean>> calcPrice(String token, RequestBody params) {
        // calcPrice, calcRenewalPrice and calcUpgradePrice each take token and params but return
        // different beans, PriceCalcBean, PhoneRenewPriceBean and UpgradePriceBean, so each result
        // must be read with its own bean type.
        return ApiClient.createService(CloudPhoneOrderApi.class).calcPrice(token, params)
                .compose(SchedulerTransformers.ioMainTransformer());
    }
    /**获取刷新套餐列表*/
    public Observable<Results<RefreshCountPackageListBean>> refreshCountPackageList(String token) {
        // Only the token is sent, and the result is a single RefreshCountPackageListBean rather
        // than a list, despite the method's name.
        return ApiClient.createService(CloudPhoneOrderApi.class).refreshCountPackageList(token)
                .compose(SchedulerTransformers.ioMainTransformer());
    }
    /**计算续费价格*/
    public Observable<Results<PhoneRenewPriceBean>> calcRenewalPrice(String token, RequestBody params) {
        return ApiClient.createService(CloudPhoneOrderApi.class).calcRenewalPrice(token, params)
                .compose(SchedulerTransformers.ioMainTransformer());
    }
    /**获取资源列表*/
    public Observable<Results<ArrayList<SkuResourceListBean>>> getSkuResourceList(String token) {
        // The ArrayList type here matches getNoExpireSkuResourceList, while
        // CdKeyApi.getSkuResourceList returns a List of the same bean through CloudPhoneApi2.
        return ApiClient.createService(CloudPhoneOrderApi.class).getSkuResourceList(token)
                .compose(SchedulerTransformers.ioMainTransformer());
    }
    /**计算升级价格*/
    public Observable<Results<UpgradePriceBean>> calcUpgradePrice(String token, RequestBody params) {
        return ApiClient.createService(CloudPhoneOrderApi.class).calcUpgradePrice(token, params)
                .compose(SchedulerTransformers.ioMainTransformer());
    }
}
