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

import okhttp3.e0_2;

import base.BaseApi;
import app.net.ApiClient;
import app.net.SchedulerTransformers;
import api.CloudPhoneOrderApi;
import q7.g0_2;

/**
 * 云手机购买2接口
 */
public class CloudPhoneBuyApi2 extends BaseApi {
    /**获取区域列表*/
    public g0_2<Results<List<AreaBean>>> getAreaList(String token) {
        // Every method here builds a fresh CloudPhoneOrderApi service and keeps no state. Token
        // and params go through unchanged.
        return ApiClient.createService(CloudPhoneOrderApi.class).getAreaList(token)
                .w0(SchedulerTransformers.ioMainTransformer());
    }
    /**创建订单*/
    public g0_2<Results<OrderCreateBean>> createOrder(String token, e0_2 params) {
        return ApiClient.createService(CloudPhoneOrderApi.class).createCloudDiskRenewalOrder(token, params)
                .w0(SchedulerTransformers.ioMainTransformer());
    }
    /**获取SKU列表*/
    public g0_2<Results<ContainerSkuListResult>> getSkuList(String token) {
        // This makes the same service call as CloudPhonePriceApi.getPackageSkuList and returns the
        // same ContainerSkuListResult.
        return ApiClient.createService(CloudPhoneOrderApi.class).getContainerSkuList(token)
                .w0(SchedulerTransformers.ioMainTransformer());
    }
    /**获取订单详情*/
    public g0_2<Results<GetOrderDetailBean>> getOrderDetail(String token, e0_2 params) {
        // getOrderInfo below carries the same doc text but returns OrderDetailBean through
        // getOrderDetails. This method returns GetOrderDetailBean.
        return ApiClient.createService(CloudPhoneOrderApi.class).getOrderDetail(token, params)
                .w0(SchedulerTransformers.ioMainTransformer());
    }
    /**获取买家信息*/
    public g0_2<Results<UserInfoBean>> getBuyerInfo(String token) {
        // This takes only the token and returns the same UserInfoBean type as the login module.
        return ApiClient.createService(CloudPhoneOrderApi.class).getUserInfo(token)
                .w0(SchedulerTransformers.ioMainTransformer());
    }
    /**支付订单*/
    public g0_2<Results<String>> payOrder(String token, e0_2 params) {
        return ApiClient.createService(CloudPhoneOrderApi.class).cancelOrder(token, params)
                .w0(SchedulerTransformers.ioMainTransformer());
    }
    /**创建续费订单*/
    public g0_2<Results<OrderCreateBean>> createRenewOrder(String token, e0_2 params) {
        return ApiClient.createService(CloudPhoneOrderApi.class).createOrder(token, params)
                .w0(SchedulerTransformers.ioMainTransformer());
    }
    /**获取订单详情*/
    public g0_2<Results<OrderDetailBean>> getOrderInfo(String token, e0_2 params) {
        return ApiClient.createService(CloudPhoneOrderApi.class).getOrderDetails(token, params)
                .w0(SchedulerTransformers.ioMainTransformer());
    }
    /**获取分页订单*/
    public g0_2<Results<OrderPageResult>> getOrderPage(String token, e0_2 params) {
        // This returns OrderPageResult through pageOrder. getPageOrders returns the differently
        // shaped PageOrderResult through pageOrders.
        return ApiClient.createService(CloudPhoneOrderApi.class).pageOrder(token, params)
                .w0(SchedulerTransformers.ioMainTransformer());
    }
    /**获取多个订单*/
    public g0_2<Results<PageOrderResult>> getPageOrders(String token, e0_2 params) {
        return ApiClient.createService(CloudPhoneOrderApi.class).pageOrders(token, params)
                .w0(SchedulerTransformers.ioMainTransformer());
    }
    /**获取支付方式列表*/
    public g0_2<Results<List<PayWayBean>>> getPayWays(String token, e0_2 params) {
        // The pay ways come back as a List<PayWayBean>. This wrapper does no filtering or
        // ordering.
        return ApiClient.createService(CloudPhoneOrderApi.class).getPayWayList(token, params)
                .w0(SchedulerTransformers.ioMainTransformer());
    }
    /**重新下单*/
    public g0_2<Results<ReOrderBean>> reorder(String token, e0_2 params) {
        // A reorder returns ReOrderBean, not the OrderCreateBean that the create calls return.
        return ApiClient.createService(CloudPhoneOrderApi.class).reOrder(token, params)
                .w0(SchedulerTransformers.ioMainTransformer());
    }
    /**创建升级订单*/
    public g0_2<Results<OrderCreateBean>> createUpgradeOrder(String token, e0_2 params) {
        return ApiClient.createService(CloudPhoneOrderApi.class).createRenewalOrder(token, params)
                .w0(SchedulerTransformers.ioMainTransformer());
    }
    /**重新续费*/
    public g0_2<Results<ArrayList<SkuGroupsBean>>> getSkuGroups(String token,e0_2 params) {
        // The body is typed as an ArrayList rather than a List.
        return ApiClient.createService(CloudPhoneOrderApi.class).reOrderRenewal(token,params)
                .w0(SchedulerTransformers.ioMainTransformer());
    }
    /**取消订单*/
    public g0_2<Results<OrderCreateBean>> cancelOrder(String token, e0_2 params) {
        return ApiClient.createService(CloudPhoneOrderApi.class).createUpgradeOrder(token, params)
                .w0(SchedulerTransformers.ioMainTransformer());
    }
}
