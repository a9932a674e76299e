/*
 * Wraps the order and purchase calls of CloudPhoneOrderApi: area and SKU lists, creating new,
 * renewal, cloud-disk renewal and upgrade orders, reading, paging, cancelling and re-placing
 * orders, and listing pay ways. Each method forwards its arguments unchanged to the service method
 * of the same name and composes the Observable with SchedulerTransformers.ioMainTransformer(). The
 * class holds no fields, so any sequence such as creating an order and then reading or cancelling
 * it is ordered only by the caller's subscriptions.
 */
package app.api;

import com.hb.common.net.Results;
import com.hb.zhiwenshouji.bean.cloudphonebuy.AreaBean;
import com.hb.zhiwenshouji.bean.cloudphonebuy.ContainerSkuListResult;
import com.hb.zhiwenshouji.bean.cloudphonebuy.GetOrderDetailBean;
import com.hb.zhiwenshouji.bean.cloudphonebuy.OrderCreateBean;
import com.hb.zhiwenshouji.bean.cloudphonebuy.OrderDetailBean;
import com.hb.zhiwenshouji.bean.cloudphonebuy.OrderPageResult;
import com.hb.zhiwenshouji.bean.cloudphonebuy.PageOrderResult;
import com.hb.zhiwenshouji.bean.cloudphonebuy.PayWayBean;
import com.hb.zhiwenshouji.bean.cloudphonebuy.ReOrderBean;
import com.hb.zhiwenshouji.bean.cloudphonebuy.SkuGroupsBean;
import com.hb.zhiwenshouji.bean.login.UserInfoBean;

import java.util.ArrayList;
import java.util.List;

import okhttp3.RequestBody;

import base.BaseApi;
import app.net.ApiClient;
import app.net.SchedulerTransformers;
import api.CloudPhoneOrderApi;
import io.reactivex.rxjava3.core.Observable;

/**
 * 云手机购买2接口
 */
public class CloudPhoneBuyApi2 extends BaseApi {
    /**获取区域列表*/
    public Observable<Results<List<AreaBean>>> getAreaList(String token) {
        // getAreaList, getContainerSkuList and getUserInfo are the three methods here that send
        // the token with no request body.
        return ApiClient.createService(CloudPhoneOrderApi.class).getAreaList(token)
                .compose(SchedulerTransformers.ioMainTransformer());
    }
    /**创建云盘续费订单*/
    public Observable<Results<OrderCreateBean>> createCloudDiskRenewalOrder(String token, RequestBody params) {
        // This shares the OrderCreateBean result with createOrder, createRenewalOrder and
        // createUpgradeOrder, so one result handler can serve all four; only the service method
        // called differs.
        return ApiClient.createService(CloudPhoneOrderApi.class).createCloudDiskRenewalOrder(token, params)
                .compose(SchedulerTransformers.ioMainTransformer());
    }
    /**获取SKU列表*/
    public Observable<Results<ContainerSkuListResult>> getContainerSkuList(String token) {
        // This makes the same service call as CloudPhonePriceApi.getContainerSkuList and returns the
        // same ContainerSkuListResult.
        return ApiClient.createService(CloudPhoneOrderApi.class).getContainerSkuList(token)
                .compose(SchedulerTransformers.ioMainTransformer());
    }
    /**获取订单详情*/
    public Observable<Results<GetOrderDetailBean>> getOrderDetail(String token, RequestBody params) {
        // getOrderDetails below carries the same doc text but returns OrderDetailBean through
        // getOrderDetails. This method returns GetOrderDetailBean.
        return ApiClient.createService(CloudPhoneOrderApi.class).getOrderDetail(token, params)
                .compose(SchedulerTransformers.ioMainTransformer());
    }
    /**获取买家信息*/
    public Observable<Results<UserInfoBean>> getUserInfo(String token) {
        // This reads UserInfoBean through CloudPhoneOrderApi, whereas CloudInfoApi.getUserInfo
        // reads the same type through CloudPhoneApi2.
        return ApiClient.createService(CloudPhoneOrderApi.class).getUserInfo(token)
                .compose(SchedulerTransformers.ioMainTransformer());
    }
    /**取消订单*/
    public Observable<Results<String>> cancelOrder(String token, RequestBody params) {
        // Only a String body comes back, not an order bean, so a caller that shows the order's new
        // state has to read it again through getOrderDetail or getOrderDetails.
        return ApiClient.createService(CloudPhoneOrderApi.class).cancelOrder(token, params)
                .compose(SchedulerTransformers.ioMainTransformer());
    }
    /**创建订单*/
    public Observable<Results<OrderCreateBean>> createOrder(String token, RequestBody params) {
        return ApiClient.createService(CloudPhoneOrderApi.class).createOrder(token, params)
                .compose(SchedulerTransformers.ioMainTransformer());
    }
    /**获取订单详情*/
    public Observable<Results<OrderDetailBean>> getOrderDetails(String token, RequestBody params) {
        return ApiClient.createService(CloudPhoneOrderApi.class).getOrderDetails(token, params)
                .compose(SchedulerTransformers.ioMainTransformer());
    }
    /**获取分页订单*/
    public Observable<Results<OrderPageResult>> pageOrder(String token, RequestBody params) {
        // This returns OrderPageResult through pageOrder. pageOrders returns the differently
        // shaped PageOrderResult through pageOrders.
        return ApiClient.createService(CloudPhoneOrderApi.class).pageOrder(token, params)
                .compose(SchedulerTransformers.ioMainTransformer());
    }
    /**获取多个订单*/
    public Observable<Results<PageOrderResult>> pageOrders(String token, RequestBody params) {
        return ApiClient.createService(CloudPhoneOrderApi.class).pageOrders(token, params)
                .compose(SchedulerTransformers.ioMainTransformer());
    }
    /**获取支付方式列表*/
    public Observable<Results<List<PayWayBean>>> getPayWayList(String token, RequestBody params) {
        // Unlike getAreaList, the pay-way list is requested with a body, so the caller must supply
        // params even when it only wants the list.
        return ApiClient.createService(CloudPhoneOrderApi.class).getPayWayList(token, params)
                .compose(SchedulerTransformers.ioMainTransformer());
    }
    /**重新下单*/
    public Observable<Results<ReOrderBean>> reOrder(String token, RequestBody params) {
        // reOrder returns ReOrderBean rather than OrderCreateBean, so its result cannot go through
        // the handler used for the create calls.
        return ApiClient.createService(CloudPhoneOrderApi.class).reOrder(token, params)
                .compose(SchedulerTransformers.ioMainTransformer());
    }
    /**创建续费订单*/
    public Observable<Results<OrderCreateBean>> createRenewalOrder(String token, RequestBody params) {
        // Contrast with reOrderRenewal below, which returns a list of SkuGroupsBean instead of an
        // OrderCreateBean.
        return ApiClient.createService(CloudPhoneOrderApi.class).createRenewalOrder(token, params)
                .compose(SchedulerTransformers.ioMainTransformer());
    }
    /**重新续费*/
    public Observable<Results<ArrayList<SkuGroupsBean>>> reOrderRenewal(String token,RequestBody params) {
        // This is the only method in this class typed with ArrayList; the other list results use
        // List.
        return ApiClient.createService(CloudPhoneOrderApi.class).reOrderRenewal(token,params)
                .compose(SchedulerTransformers.ioMainTransformer());
    }
    /**创建升级订单*/
    public Observable<Results<OrderCreateBean>> createUpgradeOrder(String token, RequestBody params) {
        return ApiClient.createService(CloudPhoneOrderApi.class).createUpgradeOrder(token, params)
                .compose(SchedulerTransformers.ioMainTransformer());
    }
}
