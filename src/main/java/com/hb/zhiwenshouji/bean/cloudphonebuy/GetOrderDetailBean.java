/*
 * Holds one order's details: order number, status codes, a count, timing, currency text, three
 * money amounts each in int and Yuan String form, and a list of GetOrderDetailItem sub-entries. It
 * is a plain serializable holder whose setters store values as given. The class does no
 * arithmetic, so totalAmount, discountAmount and payAmount are never checked against each other.
 */
package com.hb.zhiwenshouji.bean.cloudphonebuy;

import java.io.Serializable;
import java.util.List;

public class GetOrderDetailBean implements Serializable {

    /**
     * createTime is a long while payTime is a String, so the two need different handling when
     * compared or displayed.
     */
    private long createTime;

    private String currency;

    private String currencySymbol;

    /**
     * Each int amount has a Yuan String twin; the setters keep no link between the two forms.
     */
    private int discountAmount;

    private String discountAmountYuan;

    /**
     * Independent of the size of subList; nothing here checks that they match.
     */
    private int num;

    /**
     * optType, orderStatus, payStatus and productType are bare ints; no values are named or
     * validated in this class.
     */
    private int optType;

    private String orderNo;

    private int orderStatus;

    private int payAmount;

    private String payAmountYuan;

    private String payChannel;

    private int payStatus;

    private String payTime;

    private int productType;

    /**
     * A long stored exactly as set; this object does not count it down or refresh it.
     */
    private long remainingTime;

    /**
     * Null until set; the setter keeps the given list itself, so later changes to that list are
     * visible through getSubList.
     */
    private List<GetOrderDetailItem> subList;

    private int totalAmount;

    private String totalAmountYuan;


    public long getCreateTime() {
        return createTime;
    }

    public String getCurrency() {
        return currency;
    }

    public String getCurrencySymbol() {
        return currencySymbol;
    }

    public int getDiscountAmount() {
        return discountAmount;
    }

    public String getDiscountAmountYuan() {
        return discountAmountYuan;
    }

    public int getNum() {
        return num;
    }

    public int getOptType() {
        return optType;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public int getOrderStatus() {
        return orderStatus;
    }

    public int getPayAmount() {
        return payAmount;
    }

    public String getPayAmountYuan() {
        return payAmountYuan;
    }

    public String getPayChannel() {
        return payChannel;
    }

    public int getPayStatus() {
        return payStatus;
    }

    public String getPayTime() {
        return payTime;
    }

    public int getProductType() {
        return productType;
    }

    public long getRemainingTime() {
        return remainingTime;
    }

    public List<GetOrderDetailItem> getSubList() {
        return subList;
    }

    public int getTotalAmount() {
        return totalAmount;
    }

    public String getTotalAmountYuan() {
        return totalAmountYuan;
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

    public void setDiscountAmount(int discountAmount) {
        this.discountAmount = discountAmount;
    }

    public void setDiscountAmountYuan(String discountAmountYuan) {
        this.discountAmountYuan = discountAmountYuan;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public void setOptType(int optType) {
        this.optType = optType;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public void setOrderStatus(int orderStatus) {
        this.orderStatus = orderStatus;
    }

    public void setPayAmount(int payAmount) {
        this.payAmount = payAmount;
    }

    public void setPayAmountYuan(String payAmountYuan) {
        this.payAmountYuan = payAmountYuan;
    }

    public void setPayChannel(String payChannel) {
        this.payChannel = payChannel;
    }

    public void setPayStatus(int payStatus) {
        this.payStatus = payStatus;
    }

    public void setPayTime(String payTime) {
        this.payTime = payTime;
    }

    public void setProductType(int productType) {
        this.productType = productType;
    }

    public void setRemainingTime(long remainingTime) {
        this.remainingTime = remainingTime;
    }

    public void setSubList(List<GetOrderDetailItem> subList) {
        this.subList = subList;
    }

    public void setTotalAmount(int totalAmount) {
        this.totalAmount = totalAmount;
    }

    public void setTotalAmountYuan(String totalAmountYuan) {
        this.totalAmountYuan = totalAmountYuan;
    }
}
