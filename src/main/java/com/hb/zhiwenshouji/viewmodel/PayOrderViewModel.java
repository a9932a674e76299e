/*
 * Drives the cloud phone purchase flow against CloudPhoneBuyApi2: regions and payment methods, SKU
 * lists, creating product, cloud disk, SKU-group and upgrade orders, paging and viewing orders,
 * cancelling and reordering. Each method reads the current token from UserInfoManager and usually
 * packs its arguments into a HashMap that ApiClient.mapToRequestBody turns into the request body.
 * It then subscribes a ResultsObserver. On success most methods set one SingleLiveData field for
 * the UI, and every failure shows the server message with Toaster. The order-creating and detail
 * methods open a DialogX WaitDialog first and dismiss it in both callbacks. Several fields are
 * written by more than one method, so one observer can receive results from several requests.
 */
package com.hb.zhiwenshouji.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;

import com.hb.common.livedata.SingleLiveData;
import com.hb.common.viewmodel.BaseViewModel;
import com.hb.zhiwenshouji.bean.cloudphonebuy.AreaBean;
import com.hb.zhiwenshouji.bean.cloudphonebuy.ContainerSkuListResult;
import com.hb.zhiwenshouji.bean.cloudphonebuy.GetOrderDetailBean;
import com.hb.zhiwenshouji.bean.cloudphonebuy.OrderCreateBean;
import com.hb.zhiwenshouji.bean.cloudphonebuy.OrderDetailBean;
import com.hb.zhiwenshouji.bean.cloudphonebuy.OrderPageResult;
import com.hb.zhiwenshouji.bean.cloudphonebuy.PageOrderResult;
import com.hb.zhiwenshouji.bean.cloudphonebuy.PayWayBean;
import com.hb.zhiwenshouji.bean.cloudphonebuy.ReOrderBean;
import com.hb.zhiwenshouji.bean.cloudphonebuy.RenewalPriceBean;
import com.hb.zhiwenshouji.bean.cloudphonebuy.SkuGroupsBean;
import com.hb.zhiwenshouji.bean.login.UserInfoBean;
import com.hjq.toast.Toaster;
import com.kongzue.dialogx.dialogs.WaitDialog;

import app.api.CloudPhoneBuyApi2;

import app.util.UserInfoManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.net.ResultsObserver;
import app.net.ApiClient;

import log.Logger;

/**
 * CloudPhoneBuyApi2 的 ViewModel：负责下单/订单列表/订单详情等流程
 */
public class PayOrderViewModel extends BaseViewModel<CloudPhoneBuyApi2> {

    // 区域列表
    public SingleLiveData<List<AreaBean>> areaList = new SingleLiveData<>();
    // 支付方式列表（依赖区域）
    public SingleLiveData<List<PayWayBean>> payWayList = new SingleLiveData<>();
    // 创建产品订单的结果
    public SingleLiveData<OrderCreateBean> buyOrder = new SingleLiveData<>();
    // 分页订单的结果
    public SingleLiveData<OrderPageResult> orderPage = new SingleLiveData<>();
    // 订单支付接口返回的字符串
    public SingleLiveData<String> orderCancelResult = new SingleLiveData<>();
    // 普通订单详情
    public SingleLiveData<OrderDetailBean> orderDetail = new SingleLiveData<>();
    // 升级订单详情
    public SingleLiveData<OrderDetailBean> upgradeOrderDetail = new SingleLiveData<>();
    // 容器规格列表
    public SingleLiveData<ContainerSkuListResult> containerSkuList = new SingleLiveData<>();

    /**
     * Set only by reorder, with the server's ReOrderBean for the given order number.
     */
    public SingleLiveData<ReOrderBean> reOrder = new SingleLiveData<>();

    // 分页订单结果（PageOrderResult）
    public SingleLiveData<PageOrderResult> pageOrder = new SingleLiveData<>();

    // 订单详情
    public SingleLiveData<GetOrderDetailBean> orderDetailInfo = new SingleLiveData<>();

    // 云盘下单、SKU 组合下单与升级下单共用的下单结果
    public SingleLiveData<OrderCreateBean> createOrder = new SingleLiveData<>();

    // 订单的规格组列表
    public SingleLiveData<ArrayList<SkuGroupsBean>> skuGroups = new SingleLiveData<>();

    /**
     * api must be assigned here because every request method calls it directly.
     */
    public PayOrderViewModel(@NonNull Application application) {
        super(application);
        api  = new CloudPhoneBuyApi2();
    }


    /**
     * 获取区域列表
     */
    public void getAreas(){
        // Read at call time. Every request method here passes the token as its own argument and
        // never puts it into the params map.
        String token = UserInfoManager.getInstance().getToken();

        // The region list request has no body, only the token.
        api.getAreaList(token).subscribe(new ResultsObserver<List<AreaBean>>() {
            @Override
            public void showError(int code,String msg) {
                Toaster.show(msg);
                Logger.log("cccccc", "getAccountPage-onFailError-------------->" + msg);
            }

            @Override
            public void onSuccess(List<AreaBean> resultBean) {
                // The list is set as returned, without filtering or sorting. An empty list is set
                // like any other.
                areaList.setValue(resultBean);
            }
        });
    }

    /**
     * 云盘下单
     */
    public void createCloudDiskOrder(String payCode,String providerCode,String cloudDiskHistorySid
            ,String skuCode,String packageCode){
        // The wait dialog is shown before the request and closed in both showError and onSuccess,
        // so it is closed whether the request succeeds or fails.
        WaitDialog.show("");
        String token = UserInfoManager.getInstance().getToken();

        // All five arguments are sent as strings under their own keys. A null argument is still
        // put into the map, since HashMap accepts null values.
        Map<String, Object> params = new HashMap<>();
        params.put("payCode", payCode);
        params.put("providerCode", providerCode);
        params.put("cloudDiskHistorySid", cloudDiskHistorySid);
        params.put("skuCode", skuCode);
        params.put("packageCode", packageCode);

        // Uses the cloud disk renewal endpoint, not createOrder. The result goes into the shared
        // createOrder field rather than buyOrder.
        api.createCloudDiskRenewalOrder(token, ApiClient.mapToRequestBody(params)).subscribe(new ResultsObserver<OrderCreateBean>() {
            @Override
            public void showError(int code,String msg) {
                WaitDialog.dismiss();

                // Cloud disk order failures show the message but are not logged, unlike most
                // methods here.
                Toaster.show(msg);
            }

            @Override
            public void onSuccess(OrderCreateBean resultBean) {
                WaitDialog.dismiss();
                // createOrder is also set by createSkuOrder and upgradeOrder, so an observer
                // cannot tell from the value alone which of the three requests produced it.
                createOrder.setValue(resultBean);
            }
        });
    }

    /**
     * 获取容器规格列表
     */
    public void getContainerSkuList(){
        String token = UserInfoManager.getInstance().getToken();

        // Like getAreas, this request sends only the token. It sets the whole
        // ContainerSkuListResult unchanged.
        api.getContainerSkuList(token).subscribe(new ResultsObserver<ContainerSkuListResult>() {
            @Override
            public void showError(int code,String msg) {
                Toaster.show(msg);
                Logger.log("cccccc", "getAccountPage-onFailError-------------->" + msg);
            }

            @Override
            public void onSuccess(ContainerSkuListResult resultBean) {
                containerSkuList.setValue(resultBean);
            }
        });
    }


    /**
     * 获取订单详情（显示等待框）
     */
    public void getOrderDetail(String orderNo){
        WaitDialog.show("");
        String token = UserInfoManager.getInstance().getToken();
        Map<String, Object> params = new HashMap<>();
        params.put("orderNo",orderNo);

        // Calls the getOrderDetail endpoint, which returns GetOrderDetailBean.
        // getOrderDetailByType calls a different endpoint, getOrderDetails, which returns
        // OrderDetailBean.
        api.getOrderDetail(token, ApiClient.mapToRequestBody(params)).subscribe(new ResultsObserver<GetOrderDetailBean>() {
            @Override
            public void showError(int code,String msg) {
               WaitDialog.dismiss();
                Toaster.show(msg);
                Logger.log("cccccc", "getAccountPage-onFailError-------------->" + msg);
            }

            @Override
            public void onSuccess(GetOrderDetailBean resultBean) {
              WaitDialog.dismiss();
              // orderDetailInfo is also written by refreshOrderDetail, so one observer handles
              // both the first load and later refreshes.
              orderDetailInfo.setValue(resultBean);
            }
        });
    }

    /**
     * 刷新订单详情（不显示等待框，失败时只弹出提示）
     */
    public void refreshOrderDetail(String orderNo){
        // Sends the same request and body as getOrderDetail and writes the same field. It shows no
        // wait dialog and does not log failures.
        String token = UserInfoManager.getInstance().getToken();
        Map<String, Object> params = new HashMap<>();
        params.put("orderNo", orderNo);
        api.getOrderDetail(token, ApiClient.mapToRequestBody(params)).subscribe(new ResultsObserver<GetOrderDetailBean>() {
            @Override
            public void showError(int code, String msg) {
                Toaster.show(msg);
            }
            @Override
            public void onSuccess(GetOrderDetailBean resultBean) {
                orderDetailInfo.setValue(resultBean);
            }
        });
    }



    /**
     * 获取用户信息并保存
     */
    public void getUserInfoForOrder(){
        String token = UserInfoManager.getInstance().getToken();

        // This user info request goes through CloudPhoneBuyApi2, not CloudInfoApi. Its result is
        // only stored, never set on a LiveData field.
        api.getUserInfo(token).subscribe(new ResultsObserver<UserInfoBean>() {
            @Override
            public void showError(int code,String msg) {
                Logger.log("cccccc", "getUserInfo-onFailError-------------->" + msg);
                WaitDialog.dismiss();
                Toaster.show(msg);
            }

            @Override
            public void onSuccess(UserInfoBean userInfoBean) {
                 // Dismissed before the null check, so any wait dialog closes even when the body
                 // is null.
                 WaitDialog.dismiss();
                // A null body is skipped. Otherwise the bean replaces the user info held by
                // UserInfoManager, which is the only place the result can be read, because no
                // LiveData is set.
                if(userInfoBean!=null){
                    Logger.log("cccccc", "getUserInfo-onSuccessResult-------------->" + userInfoBean.getEmail() + "---" + userInfoBean.getMobile());
                    UserInfoManager.getInstance().saveUserInfo(userInfoBean);
                }
            }
        });
    }


    /**
     * 按订单号取消订单
     */
    public void cancelOrder(String orderNo){
        String token = UserInfoManager.getInstance().getToken();

        Map<String, Object> params = new HashMap<>();
        params.put("orderNo",orderNo);

        // The server's string response is passed through without interpretation. A successful
        // cancel is signalled only by orderCancelResult receiving a value.
        api.cancelOrder(token, ApiClient.mapToRequestBody(params)).subscribe(new ResultsObserver<String>() {
            @Override
            public void showError(int code,String msg) {
                Toaster.show(msg);
                Logger.log("cccccc", "getAccountPage-onFailError-------------->" + msg);
            }

            @Override
            public void onSuccess(String resultBean) {
                orderCancelResult.setValue(resultBean);
            }
        });
    }

    /**
     * 创建产品购买订单
     */
    public void createProductOrder(String payCode,String providerCode, String productCode,String skuCode,String packageCode,int quantity){
        WaitDialog.show("");
        String token = UserInfoManager.getInstance().getToken();
        Map<String, Object> params = new HashMap<>();
        params.put("payCode",payCode);
        params.put("providerCode",providerCode);
        params.put("productCode",productCode);
        params.put("packageCode",packageCode);
        params.put("skuCode",skuCode);
        // quantity is an int, so it is boxed to Integer in the map, unlike the five String fields.
        params.put("quantity",quantity);
        api.createOrder(token, ApiClient.mapToRequestBody(params)).subscribe(new ResultsObserver<OrderCreateBean>() {
            @Override
            public void showError(int code,String msg) {
               WaitDialog.dismiss();
                Toaster.show(msg);
                Logger.log("cccccc", "getAccountPage-onFailError-------------->" + msg);
            }

            @Override
            public void onSuccess(OrderCreateBean resultBean) {
              WaitDialog.dismiss();
              // Product purchases report to buyOrder, not createOrder, so observers of createOrder
              // do not receive them.
              buyOrder.setValue(resultBean);
            }
        });
    }


    /**
     * 获取订单详情（按类型区分：普通/升级）
     * @param orderType 1=普通订单详情；2=升级订单详情
     */
    public void getOrderDetailByType(String orderNo,int orderType){
        WaitDialog.show("");
        String token = UserInfoManager.getInstance().getToken();
        Map<String, Object> params = new HashMap<>();
        params.put("orderNo",orderNo);

        // One response type feeds two fields. orderType only chooses which field is set after the
        // request returns; it is not sent to the server.
        api.getOrderDetails(token, ApiClient.mapToRequestBody(params)).subscribe(new ResultsObserver<OrderDetailBean>() {
            @Override
            public void showError(int code,String msg) {
                WaitDialog.dismiss();
                Toaster.show(msg);
                Logger.log("cccccc", "getAccountPage-onFailError-------------->" + msg);
            }

            @Override
            public void onSuccess(OrderDetailBean resultBean) {
               WaitDialog.dismiss();
               // Example: orderType 1 sets orderDetail and 2 sets upgradeOrderDetail. Any other
               // value, such as 0, sets neither, though the wait dialog has already been dismissed
               // above.
               if(orderType==1){
                   orderDetail.setValue(resultBean);
               }else if(orderType==2){
                   upgradeOrderDetail.setValue(resultBean);
               }
              
            }
        });
    }

    /**
     * 获取分页订单（接口 pageOrder）
     */
    public void getOrderPage(int status, int pageNo, int pageSize){
        String token = UserInfoManager.getInstance().getToken();
        Map<String, Object> params = new HashMap<>();
        // orderStatus is always sent here, including when it is 0. getPageOrders is the variant
        // that leaves it out for 0.
        params.put("orderStatus",status);
        params.put("pageNo",pageNo);
        params.put("pageSize",pageSize);
        api.pageOrder(token, ApiClient.mapToRequestBody(params)).subscribe(new ResultsObserver<OrderPageResult>() {
            @Override
            public void showError(int code,String msg) {
              Toaster.show(msg);
                Logger.log("cccccc", "getAccountPage-onFailError-------------->" + msg);
            }

            @Override
            public void onSuccess(OrderPageResult resultBean) {
                orderPage.setValue(resultBean);
            }
        });
    }

    /**
     * 获取分页订单（接口 pageOrders）
     * status 如果等于0表示不过滤状态
     */
    public void getPageOrders(int status, int pageNo, int pageSize){
        String token = UserInfoManager.getInstance().getToken();
        Map<String, Object> params = new HashMap<>();
        // Example: status 0, pageNo 1, pageSize 20 gives a map with only pageNo and pageSize, so
        // no status filter is applied. Status 3 with the same paging also adds orderStatus 3.
        if(status!=0){
            params.put("orderStatus",status);
        }

        params.put("pageNo",pageNo);
        params.put("pageSize",pageSize);
        api.pageOrders(token, ApiClient.mapToRequestBody(params)).subscribe(new ResultsObserver<PageOrderResult>() {
            @Override
            public void showError(int code,String msg) {
                Toaster.show(msg);
                Logger.log("cccccc", "getAccountPage-onFailError-------------->" + msg);
            }

            @Override
            public void onSuccess(PageOrderResult resultBean) {
                // Results go to pageOrder, separate from the orderPage field set by getOrderPage,
                // since the two endpoints return different result types.
                pageOrder.setValue(resultBean);
            }
        });
    }

    /**
     * 获取支付方式列表（根据区域编码）
     */
    public void getPayWays(String areaCode){
        String token = UserInfoManager.getInstance().getToken();
        Map<String, Object> params = new HashMap<>();
        params.put("areaCode",areaCode);
        // areaCode is the only body field, for instance a code taken from the list getAreas sets
        // on areaList. It is not checked for null or against that list.
        api.getPayWayList(token, ApiClient.mapToRequestBody(params)).subscribe(new ResultsObserver<List<PayWayBean>>() {
            @Override
            public void showError(int code,String msg) {
               Toaster.show(msg);
                Logger.log("cccccc", "getAccountPage-onFailError-------------->" + msg);
            }

            @Override
            public void onSuccess(List<PayWayBean> resultBean) {
                payWayList.setValue(resultBean);
            }
        });
    }

    /**
     * 按订单号重新下单
     */
    public void reorder(String orderNo){
        WaitDialog.show("");
        String token = UserInfoManager.getInstance().getToken();
        Map<String, Object> params = new HashMap<>();
        params.put("orderNo",orderNo);
        // The reOrder endpoint's result goes to the reOrder field, and the wait dialog is closed
        // on both outcomes.
        api.reOrder(token, ApiClient.mapToRequestBody(params)).subscribe(new ResultsObserver<ReOrderBean>() {
            @Override
            public void showError(int code,String msg) {
                WaitDialog.dismiss();
                Toaster.show(msg);
                Logger.log("cccccc", "getAccountPage-onFailError-------------->" + msg);
            }

            @Override
            public void onSuccess(ReOrderBean resultBean) {
              WaitDialog.dismiss();
              reOrder.setValue(resultBean);
            }
        });
    }

    /** 按 SKU 组合创建订单 */
    public void createSkuOrder(String payCode, String providerCode, List<SkuGroupsBean> skuGroups){
        WaitDialog.show("");
        String token = UserInfoManager.getInstance().getToken();
        Map<String, Object> params = new HashMap<>();
        params.put("payCode",payCode);
        params.put("providerCode",providerCode);
        // The SkuGroupsBean list is put into the map as the list object itself, so its conversion
        // into the body is left to ApiClient.mapToRequestBody.
        params.put("skuGroups",skuGroups);


        // Goes to the createRenewalOrder endpoint. A list of the same element type is what
        // getSkuGroups sets on skuGroups.
        api.createRenewalOrder(token, ApiClient.mapToRequestBody(params)).subscribe(new ResultsObserver<OrderCreateBean>() {
            @Override
            public void showError(int code,String msg) {
                WaitDialog.dismiss();

                Toaster.show(msg);
            }

            @Override
            public void onSuccess(OrderCreateBean resultBean) {
                WaitDialog.dismiss();
                createOrder.setValue(resultBean);
            }
        });
    }

    /** 根据订单号查询规格组合 */
    public void getSkuGroups(String orderNo){
        String token = UserInfoManager.getInstance().getToken();
        Map<String, Object> params = new HashMap<>();
        params.put("orderNo",orderNo);


        // Calls the reOrderRenewal endpoint and sets the returned list on skuGroups. Unlike
        // reorder, it shows no wait dialog.
        api.reOrderRenewal(token, ApiClient.mapToRequestBody(params)).subscribe(new ResultsObserver<ArrayList<SkuGroupsBean>>() {
            @Override
            public void showError(int code,String msg) {
                Toaster.show(msg);
                Logger.log("cccccc", "getAccountPage-onFailError-------------->" + msg);
            }

            @Override
            public void onSuccess(ArrayList<SkuGroupsBean> resultBean) {
                skuGroups.setValue(resultBean);
            }
        });
    }

    /** 以 upgradeSkuGroups 提交升级订单 */
    public void upgradeOrder(String payCode, String providerCode, List<RenewalPriceBean> upgradeSkuGroups){
        WaitDialog.show("");
        String token = UserInfoManager.getInstance().getToken();
        Map<String, Object> params = new HashMap<>();
        params.put("payCode",payCode);
        params.put("providerCode",providerCode);
        // Upgrade lines are sent as a RenewalPriceBean list under upgradeSkuGroups, next to the
        // same payCode and providerCode keys the other order calls use.
        params.put("upgradeSkuGroups",upgradeSkuGroups);

        api.createUpgradeOrder(token, ApiClient.mapToRequestBody(params)).subscribe(new ResultsObserver<OrderCreateBean>() {
            @Override
            public void showError(int code,String msg) {
                WaitDialog.dismiss();
                Toaster.show(msg);
            }

            @Override
            public void onSuccess(OrderCreateBean resultBean) {
                WaitDialog.dismiss();
                // Third writer of createOrder, after createCloudDiskOrder and createSkuOrder.
                createOrder.setValue(resultBean);
            }
        });
    }


}
