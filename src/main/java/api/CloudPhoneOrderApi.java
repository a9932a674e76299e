/*
 * Declares the ordering and payment endpoints as a Retrofit interface, each sending the session
 * token as the X-Token header and returning a cold Observable of Results. Pricing, creation,
 * detail and paging calls each come in several variants with their own paths. Callers must pick
 * the pricing call that matches the create call they will use. Two calls repeat paths from
 * CloudPhoneApi.
 */
package api;

import com.hb.common.net.Results;
import com.hb.zhiwenshouji.bean.cloudphone.SkuResourceListBean;
import com.hb.zhiwenshouji.bean.cloudphonebuy.AreaBean;
import com.hb.zhiwenshouji.bean.cloudphonebuy.ContainerPackageResult;
import com.hb.zhiwenshouji.bean.cloudphonebuy.ContainerSkuListResult;
import com.hb.zhiwenshouji.bean.cloudphonebuy.GetOrderDetailBean;
import com.hb.zhiwenshouji.bean.cloudphonebuy.OrderCreateBean;
import com.hb.zhiwenshouji.bean.cloudphonebuy.OrderDetailBean;
import com.hb.zhiwenshouji.bean.cloudphonebuy.OrderPageResult;
import com.hb.zhiwenshouji.bean.cloudphonebuy.PageOrderResult;
import com.hb.zhiwenshouji.bean.cloudphonebuy.PayWayBean;
import com.hb.zhiwenshouji.bean.cloudphonebuy.PhoneRenewPriceBean;
import com.hb.zhiwenshouji.bean.cloudphonebuy.PriceCalcBean;
import com.hb.zhiwenshouji.bean.cloudphonebuy.ReOrderBean;
import com.hb.zhiwenshouji.bean.cloudphonebuy.RefreshCountPackageListBean;
import com.hb.zhiwenshouji.bean.cloudphonebuy.SkuGroupsBean;
import com.hb.zhiwenshouji.bean.cloudphonebuy.UpgradePriceBean;
import com.hb.zhiwenshouji.bean.cloudphonebuy.containerAllPackageListBean;
import com.hb.zhiwenshouji.bean.login.UserInfoBean;

import java.util.ArrayList;
import java.util.List;

import okhttp3.RequestBody;

import io.reactivex.rxjava3.core.Observable;

import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Body;

public interface CloudPhoneOrderApi {

    /**
     * This path and the skuResourceList path below are also in CloudPhoneApi with identical types,
     * so either interface returns the same data.
     */
    @POST("app-api/userInfo/getUserInfo")
    Observable<Results<UserInfoBean>> getUserInfo(@Header("X-Token") String token);

    @POST("app-api/container/skuResourceList")
    Observable<Results<ArrayList<SkuResourceListBean>>> getSkuResourceList(@Header("X-Token") String token);

    @POST("app-api/container/noExpireSkuResourceList")
    Observable<Results<ArrayList<SkuResourceListBean>>> getNoExpireSkuResourceList(@Header("X-Token") String token);

    /**
     * One of three pricing paths, alongside upgrade and renewal. Each returns its own bean, so a
     * price taken from one flow cannot be read as another's type.
     */
    @POST("app-api/product/price-calc")
    Observable<Results<PriceCalcBean>> calcPrice(@Header("X-Token") String token, @Body RequestBody requestBody);

    @POST("app-api/product/containerPackageList")
    Observable<Results<ContainerPackageResult>> getContainerPackageList(@Header("X-Token") String token, @Body RequestBody requestBody);

    /**
     * Differs from getOrderDetail below in path and result bean (OrderDetailBean against
     * GetOrderDetailBean), so the two are not interchangeable.
     */
    @POST("app-api/order/details")
    Observable<Results<OrderDetailBean>> getOrderDetails(@Header("X-Token") String token, @Body RequestBody requestBody);

    /**
     * Returns a list of SkuGroupsBean, while reOrder below returns a single ReOrderBean from a
     * different path.
     */
    @POST("app-api/order/renewal/reOrder")
    Observable<Results<ArrayList<SkuGroupsBean>>> reOrderRenewal(@Header("X-Token") String token, @Body RequestBody requestBody);

    @POST("app-api/order/reOrder")
    Observable<Results<ReOrderBean>> reOrder(@Header("X-Token") String token, @Body RequestBody requestBody);

    @POST("app-api/order/getOrderDetail")
    Observable<Results<GetOrderDetailBean>> getOrderDetail(@Header("X-Token") String token, @Body RequestBody requestBody);

    /**
     * Posts to order/pageOrder and returns PageOrderResult. The pageOrder method at the end posts
     * to order/page and returns OrderPageResult instead.
     */
    @POST("app-api/order/pageOrder")
    Observable<Results<PageOrderResult>> pageOrders(@Header("X-Token") String token, @Body RequestBody requestBody);

    @POST("app-api/product/refreshCountPackageList")
    Observable<Results<RefreshCountPackageListBean>> refreshCountPackageList(@Header("X-Token") String token);

    /**
     * Sends no body, so the full package list depends only on the token.
     */
    @POST("app-api/product/containerAllPackageList")
    Observable<Results<List<containerAllPackageListBean>>>getContainerAllPackageList (@Header("X-Token") String token);

    /**
     * This call and createOrder, createUpgradeOrder and createCloudDiskRenewalOrder all reply with
     * OrderCreateBean, so one handler can follow any of the four.
     */
    @POST("app-api/order/renewal/create")
    Observable<Results<OrderCreateBean>> createRenewalOrder(@Header("X-Token") String token, @Body RequestBody requestBody);


    @POST("app-api/order/upgrade/price-calc")
    Observable<Results<UpgradePriceBean>> calcUpgradePrice(@Header("X-Token") String token, @Body RequestBody requestBody);

    @POST("app-api/product/containerSkuList")
    Observable<Results<ContainerSkuListResult>> getContainerSkuList(@Header("X-Token") String token);

    @POST("app-api/order/create")
    Observable<Results<OrderCreateBean>> createOrder(@Header("X-Token") String token, @Body RequestBody requestBody);

    /**
     * The body carries whatever the server needs to choose payment ways, and the reply is a list
     * of PayWayBean.
     */
    @POST("app-api/pay/payWayList")
    Observable<Results<List<PayWayBean>>> getPayWayList(@Header("X-Token") String token, @Body RequestBody requestBody);

    @POST("app-api/pay/area/list")
    Observable<Results<List<AreaBean>>> getAreaList(@Header("X-Token") String token);

    @POST("app-api/order/renewal/price-calc")
    Observable<Results<PhoneRenewPriceBean>> calcRenewalPrice(@Header("X-Token") String token, @Body RequestBody requestBody);

    /**
     * The reply is just a status string, with no updated order bean.
     */
    @POST("app-api/order/cancel")
    Observable<Results<String>> cancelOrder(@Header("X-Token") String token, @Body RequestBody requestBody);

    @POST("app-api/order/upgrade/create")
    Observable<Results<OrderCreateBean>> createUpgradeOrder(@Header("X-Token") String token, @Body RequestBody requestBody);

    @POST("app-api/order/cloudDisk/renewal/create")
    Observable<Results<OrderCreateBean>> createCloudDiskRenewalOrder(@Header("X-Token") String token, @Body RequestBody requestBody);


    @POST("app-api/order/page")
    Observable<Results<OrderPageResult>> pageOrder(@Header("X-Token") String token, @Body RequestBody requestBody);

}
