/*
 * Holds one order record for a list that mixes row layouts, and getItemType turns the productType
 * and optType pair into that row's layout code. The other methods are plain getters and setters
 * for status, product, SKU, quantity, period, currency and amount fields, and no value is checked,
 * trimmed or derived when it is set. So nulls, zeros and empty strings pass through unchanged.
 * createTime and currencySymbol have getters but no setters here, so only code that writes the
 * private fields directly can fill them.
 */
package com.hb.zhiwenshouji.bean.cloudphonebuy;

import java.io.Serializable;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * Implements Serializable alongside MultiItemEntity. Java serialization also writes extensionInfo, so
 * ExtensionBean must itself be serializable or writing fails with NotSerializableException.
 */
public class PageOrderBean implements MultiItemEntity, Serializable {


    /**
     * orderStatus and payStatus are separate ints, each 0 until set, and nothing here keeps them
     * consistent with each other.
     */
    private int orderStatus;
    private int payStatus;
    /**
     * productType and optType are the only inputs to getItemType, so a setter call on either one
     * changes the row layout this order uses.
     */
    private int productType;
    private String orderNo;
    private String skuName;
    private String productName;
    private String level;
    private int num;
    private int unit;
    private int period;
    private String skuCode;
    private String aliasCode;
    private String currency;
    private String currencyName;
    /**
     * Each amount is kept twice, as payAmount and payAmountYuan, and discountAmount and
     * discountAmountYuan are kept the same way; setting one string never updates its partner.
     */
    private String payAmount;
    private String payAmountYuan;
    private int optType;
    private String discountAmount;
    private String discountAmountYuan;
    private ExtensionBean extensionInfo;
    private String itemProductName;
    /**
     * createTime is a long with no setter, so it stays 0 unless the field is written directly.
     */
    private long createTime;
    private String currencySymbol;

    public String getAliasCode() {
        return aliasCode;
    }

    public String getCurrency() {
        return currency;
    }

    public String getCurrencyName() {
        return currencyName;
    }

    public String getDiscountAmount() {
        return discountAmount;
    }

    public String getDiscountAmountYuan() {
        return discountAmountYuan;
    }

    public ExtensionBean getExtensionInfo() {
        return extensionInfo;
    }

    public String getItemProductName() {
        return itemProductName;
    }

    public long getCreateTime() {
        return createTime;
    }

    public String getCurrencySymbol() {
        return currencySymbol;
    }

    /**
     * The item type comes from MultiItemEntity and is recomputed from productType and optType on every call
     * rather than stored. Changing either setter changes the returned type.
     */
    @Override
    public int getItemType() {
        // item type code combines product type (tens) and operation type (units); 0 when unknown
        int typePro = 0;
        // Each branch tests one exact pair, and no two pairs overlap, so the branch order does not
        // affect the result. For example, productType 1 and optType 2 give 12, and productType 6
        // and optType 1 give 61.
        if (productType == 1 && optType == 1) {
            typePro = 11;
        } else if (productType == 1 && optType == 2) {
            typePro = 12;
        } else if (productType == 1 && optType == 7) {
            typePro = 17;
        } else if (productType == 3 && optType == 1) {
            typePro = 31;
        } else if (productType == 6 && optType == 1) {
            typePro = 61;
        } else if (productType == 6 && optType == 2) {
            typePro = 62;
        }
        // Any pair not listed returns 0. This includes productType 3 with optType 2, and a new
        // bean whose two fields are still 0.
        return typePro;
    }

    public String getLevel() {
        return level;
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

    public String getPayAmount() {
        return payAmount;
    }

    public String getPayAmountYuan() {
        return payAmountYuan;
    }

    public int getPayStatus() {
        return payStatus;
    }

    public int getPeriod() {
        return period;
    }

    public String getProductName() {
        return productName;
    }

    public int getProductType() {
        return productType;
    }

    public String getSkuCode() {
        return skuCode;
    }

    public String getSkuName() {
        return skuName;
    }

    public int getUnit() {
        return unit;
    }

    public void setAliasCode(String aliasCode) {
        this.aliasCode = aliasCode;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public void setCurrencyName(String currencyName) {
        this.currencyName = currencyName;
    }

    public void setDiscountAmount(String discountAmount) {
        this.discountAmount = discountAmount;
    }

    public void setDiscountAmountYuan(String discountAmountYuan) {
        this.discountAmountYuan = discountAmountYuan;
    }

    public void setExtensionInfo(ExtensionBean extensionInfo) {
        this.extensionInfo = extensionInfo;
    }

    public void setItemProductName(String itemProductName) {
        this.itemProductName = itemProductName;
    }

    public void setLevel(String level) {
        this.level = level;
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

    public void setPayAmount(String payAmount) {
        this.payAmount = payAmount;
    }

    public void setPayAmountYuan(String payAmountYuan) {
        this.payAmountYuan = payAmountYuan;
    }

    public void setPayStatus(int payStatus) {
        this.payStatus = payStatus;
    }

    public void setPeriod(int period) {
        this.period = period;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public void setProductType(int productType) {
        this.productType = productType;
    }

    public void setSkuCode(String skuCode) {
        this.skuCode = skuCode;
    }

    public void setSkuName(String skuName) {
        this.skuName = skuName;
    }

    public void setUnit(int unit) {
        this.unit = unit;
    }

}
