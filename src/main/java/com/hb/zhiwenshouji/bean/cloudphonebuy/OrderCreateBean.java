/*
 * Holds the result of creating an order as plain mutable state. This covers the order number,
 * amounts, currency details, expiry time, payment method, scene and type, a nested WxPayBean of
 * payment parameters, and the pay URL, QR-code URL and transaction id. Each field has one getter
 * and one setter that read and write it directly, with no validation or conversion. Unset
 * references read as null and unset numbers as 0, so a 0 expireTime or payAmount cannot be told
 * apart from a value never set.
 */
package com.hb.zhiwenshouji.bean.cloudphonebuy;

import java.io.Serializable;

public class OrderCreateBean implements Serializable {

    private String currency;
    private String currencySymbol;
    private String currencyUnit;
    private String description;
    private long expireTime;
    private String orderNo;
    /**
     * payAmount is an int and payAmountYuan a double, and neither is derived from the other here,
     * so a caller that changes one must also set the other to keep them in step.
     */
    private int payAmount;
    private double payAmountYuan;
    private String payIcon;
    private String payMethod;
    /**
     * payParams is stored by reference, so the WxPayBean a caller passes in is the same object
     * later returned by getPayParams.
     */
    private WxPayBean payParams;
    private int payScene;
    private int payType;
    private String payUrl;
    private String productName;
    /**
     * The accessors are getQrcodeUrl and setQrcodeUrl, spelled differently from getQrCodeUrl in
     * OrderDetailBean, so code that copies between the two classes has to map this field by hand.
     */
    private String qrcodeUrl;
    private String transactionId;

    public String getCurrency() {
        return this.currency;
    }

    public String getCurrencySymbol() {
        return this.currencySymbol;
    }

    public String getCurrencyUnit() {
        return this.currencyUnit;
    }

    public String getDescription() {
        return this.description;
    }

    public long getExpireTime() {
        return this.expireTime;
    }

    public String getOrderNo() {
        return this.orderNo;
    }

    public int getPayAmount() {
        return this.payAmount;
    }

    public double getPayAmountYuan() {
        return this.payAmountYuan;
    }

    public String getPayIcon() {
        return this.payIcon;
    }

    public String getPayMethod() {
        return this.payMethod;
    }

    public WxPayBean getPayParams() {
        return this.payParams;
    }

    public int getPayScene() {
        return this.payScene;
    }

    public int getPayType() {
        return this.payType;
    }

    public String getPayUrl() {
        return this.payUrl;
    }

    public String getProductName() {
        return this.productName;
    }

    public String getQrcodeUrl() {
        return this.qrcodeUrl;
    }

    public String getTransactionId() {
        return this.transactionId;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public void setCurrencySymbol(String currencySymbol) {
        this.currencySymbol = currencySymbol;
    }

    public void setCurrencyUnit(String currencyUnit) {
        this.currencyUnit = currencyUnit;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setExpireTime(long expireTime) {
        this.expireTime = expireTime;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public void setPayAmount(int payAmount) {
        this.payAmount = payAmount;
    }

    public void setPayAmountYuan(double payAmountYuan) {
        this.payAmountYuan = payAmountYuan;
    }

    public void setPayIcon(String payIcon) {
        this.payIcon = payIcon;
    }

    public void setPayMethod(String payMethod) {
        this.payMethod = payMethod;
    }

    public void setPayParams(WxPayBean payParams) {
        this.payParams = payParams;
    }

    public void setPayScene(int payScene) {
        this.payScene = payScene;
    }

    public void setPayType(int payType) {
        this.payType = payType;
    }

    public void setPayUrl(String payUrl) {
        this.payUrl = payUrl;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public void setQrcodeUrl(String qrcodeUrl) {
        this.qrcodeUrl = qrcodeUrl;
    }

    public void setTransactionId(String transactionId) {
        this.transactionId = transactionId;
    }
}
