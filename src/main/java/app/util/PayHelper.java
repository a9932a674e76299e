package app.util;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.alibaba.android.arouter.launcher.ARouter;
import com.hb.zhiwenshouji.R;
import com.hb.zhiwenshouji.bean.cloudphonebuy.OrderCreateBean;
import com.hb.zhiwenshouji.bean.cloudphonebuy.OrderDetailBean;
import com.hb.zhiwenshouji.bean.cloudphonebuy.WxPayBean;
import com.hjq.toast.Toaster;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * Hands an order to the payment provider the backend chose for it: WeChat Pay in the WeChat app
 * (payParams, through the WeChat open SDK), Alipay in the Alipay app (its alipays:// scheme with the
 * pay URL), or the provider's web page in WxH5WebActivity. The result is not known here: the
 * caller opens PaymentDetailActivity, which asks the backend.
 */
public class PayHelper {

    /**
     * The lowest WeChat API level that can pay (the value PayOrderActivity checks too).
     */
    public static final int WX_PAY_SUPPORTED_SDK = 570425345;

    public static volatile PayHelper instance;

    public static PayHelper getInstance() {
        if (instance == null) {
            synchronized (PayHelper.class) {
                if (instance == null) {
                    instance = new PayHelper();
                }
            }
        }
        return instance;
    }

    /**
     * Pays an order just created (PayOrderActivity).
     */
    public void payOrderCreate(Activity activity, OrderCreateBean order) {
        if (order == null) {
            return;
        }
        pay(activity, order.getPayMethod(), order.getPayParams(), order.getPayUrl());
    }

    /**
     * Pays an order that still awaits payment (the order list's "pay" action).
     */
    public void payOrderDetail(Activity activity, OrderDetailBean order) {
        if (order == null) {
            return;
        }
        pay(activity, order.getPayMethod(), order.getPayParams(), order.getPayUrl());
    }

    /**
     * Returns whether the payment was handed on; false after a toast saying why not.
     */
    public boolean pay(Activity activity, String payMethod, WxPayBean wxPay, String payUrl) {
        String method = payMethod == null ? "" : payMethod;
        if (wxPay != null && !TextUtils.isEmpty(wxPay.getPrepayId())) {
            return payInWeChat(activity, wxPay);
        }
        if (method.contains("alipay")) {
            return payInAlipay(activity, payUrl);
        }
        if (!TextUtils.isEmpty(payUrl)) {
            // payType 1 loads the page as a WeChat H5 payment (with its Referer); others load it plainly.
            ARouter.getInstance().build("/activity/WxH5WebActivity")
                    .withString("url", payUrl)
                    .withInt("payType", method.contains("wxpay") ? 1 : 0)
                    .navigation(activity);
            return true;
        }
        Toaster.show(activity.getString(R.string.payment_error));
        return false;
    }

    public boolean payInWeChat(Activity activity, WxPayBean wxPay) {
        IWXAPI api = WXAPIFactory.createWXAPI(activity, wxPay.getAppId());
        api.registerApp(wxPay.getAppId());
        if (!api.isWXAppInstalled() || api.getWXAppSupportAPI() < WX_PAY_SUPPORTED_SDK) {
            Toaster.show(activity.getString(R.string.wechat_not_installed));
            return false;
        }
        PayReq req = new PayReq();
        req.appId = wxPay.getAppId();
        req.partnerId = wxPay.getPartnerId();
        req.prepayId = wxPay.getPrepayId();
        req.packageValue = wxPay.getPackageValue();
        req.nonceStr = wxPay.getNonceStr();
        req.timeStamp = wxPay.getTimeStamp();
        req.sign = wxPay.getSign();
        return api.sendReq(req);
    }

    public boolean payInAlipay(Activity activity, String payUrl) {
        String url = "alipays://platformapi/startapp?appId=20000067&url=" + Uri.encode(payUrl == null ? "" : payUrl);
        if (!CommonUtils.canHandleUri(activity, url)) {
            Toaster.show(activity.getString(R.string.alipay_is_not_installed));
            return false;
        }
        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
        return true;
    }
}
