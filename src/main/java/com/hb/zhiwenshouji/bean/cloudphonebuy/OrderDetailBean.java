/*
 * Holds the details of one order as plain mutable state. It covers amounts in three forms,
 * currency details, creation time and expiry, a merchant order id, and the payment method, scene,
 * type, time and parameters. It also holds the product name and type, QR-code and pay URLs, a
 * status code and a transaction id. Every field is reached only through its own getter and setter,
 * which move the value in or out with nothing checked or computed. It shares many fields with
 * OrderCreateBean but differs in names and types, such as expires against expireTime and amount
 * against payAmount, so values must be moved across field by field.
 */
package com.hb.zhiwenshouji.bean.cloudphonebuy;

import java.io.Serializable;

public class OrderDetailBean implements Serializable {
    /**
     * amount, amountHkd and amountYuan are independent: amount is an int and the other two are
     * doubles, and nothing converts between them, so each must be set on its own.
     */
    private int amount;
    private double amountHkd;
    private double amountYuan;
    /**
     * createTime is a long while payTime is a String, so the two times use different types here,
     * and this class never compares or converts them.
     */
    private long createTime;
    private String currency;
    private String currencySymbol;
    private String currencyUnit;
    private String description;
    private long expires;
    private String merchantOrderId;
    /**
     * multiCurrencyDisplay is a separate String and is not built from the amount or currency
     * fields, so it can go stale if those change after it is set.
     */
    private String multiCurrencyDisplay;
    private String payIcon;
    private String payMethod;
    /**
     * payParams holds the caller's WxPayBean by reference, and the getter returns that same
     * object.
     */
    private WxPayBean payParams;
    private int payScene;
    private String payTime;
    private int payType;
    private String payUrl;
    private String productName;
    private int productType;
    private String qrCodeUrl;
    /**
     * status, payScene, payType and productType are raw ints with no range check, and 0 is both
     * their default and a storable value.
     */
    private int status;
    private String transactionId;

    public int getAmount() {
        return this.amount;
    }

    public double getAmountHkd() {
        return this.amountHkd;
    }

    public double getAmountYuan() {
        return this.amountYuan;
    }

    public long getCreateTime() {
        return this.createTime;
    }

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

    public long getExpires() {
        return this.expires;
    }

    public String getMerchantOrderId() {
        return this.merchantOrderId;
    }

    public String getMultiCurrencyDisplay() {
        return this.multiCurrencyDisplay;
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

    public String getPayTime() {
        return this.payTime;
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

    public int getProductType() {
        return this.productType;
    }

    public String getQrCodeUrl() {
        return this.qrCodeUrl;
    }

    public int getStatus() {
        return this.status;
    }

    public String getTransactionId() {
        return this.transactionId;
    }

    public void setAmount(int amount) {
        this.amount = amount;
    }

    public void setAmountHkd(double amountHkd) {
        this.amountHkd = amountHkd;
    }

    public void setAmountYuan(double amountYuan) {
        this.amountYuan = amountYuan;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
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

    public void setExpires(long expires) {
        this.expires = expires;
    }

    public void setMerchantOrderId(String merchantOrderId) {
        this.merchantOrderId = merchantOrderId;
    }

    public void setMultiCurrencyDisplay(String multiCurrencyDisplay) {
        this.multiCurrencyDisplay = multiCurrencyDisplay;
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

    public void setPayTime(String payTime) {
        this.payTime = payTime;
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

    public void setProductType(int productType) {
        this.productType = productType;
    }

    public void setQrCodeUrl(String qrCodeUrl) {
        this.qrCodeUrl = qrCodeUrl;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setTransactionId(String transactionId) {
        this.transactionId = transactionId;
    }
}
