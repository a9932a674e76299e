/*
 * Holds one entry of a paged order list: order number, merchant order id, sid, order type, product
 * type, price, order and pay status codes, pay time, pay URL and a description. The accessors read
 * and write each field directly, with no checks.
 */
package com.hb.zhiwenshouji.bean.cloudphonebuy;

import java.io.Serializable;

public class OrderPageBean implements Serializable {
    private String des;
    private String merchantOrderId;
    private String orderNo;
    /**
     * orderStatus and payStatus are separate ints: setting one never changes the other, and both
     * read 0 until set.
     */
    private int orderStatus;
    private String orderType;
    private int payStatus;
    private String payTime;
    private String payUrl;
    /**
     * price is an int here, unlike the double prices in OrderCommonBean, and productType is a
     * String here but an int in OrderDetailBean, so values copied between these classes need
     * explicit conversion.
     */
    private int price;
    private String productType;
    private String sid;

    public String getDes() {
        return this.des;
    }

    public String getMerchantOrderId() {
        return this.merchantOrderId;
    }

    public String getOrderNo() {
        return this.orderNo;
    }

    public int getOrderStatus() {
        return this.orderStatus;
    }

    public String getOrderType() {
        return this.orderType;
    }

    public int getPayStatus() {
        return this.payStatus;
    }

    public String getPayTime() {
        return this.payTime;
    }

    public String getPayUrl() {
        return this.payUrl;
    }

    public int getPrice() {
        return this.price;
    }

    public String getProductType() {
        return this.productType;
    }

    public String getSid() {
        return this.sid;
    }

    public void setDes(String des) {
        this.des = des;
    }

    public void setMerchantOrderId(String merchantOrderId) {
        this.merchantOrderId = merchantOrderId;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public void setOrderStatus(int orderStatus) {
        this.orderStatus = orderStatus;
    }

    public void setOrderType(String orderType) {
        this.orderType = orderType;
    }

    public void setPayStatus(int payStatus) {
        this.payStatus = payStatus;
    }

    public void setPayTime(String payTime) {
        this.payTime = payTime;
    }

    public void setPayUrl(String payUrl) {
        this.payUrl = payUrl;
    }

    public void setPrice(int price) {
        this.price = price;
    }

    public void setProductType(String productType) {
        this.productType = productType;
    }

    public void setSid(String sid) {
        this.sid = sid;
    }
}
