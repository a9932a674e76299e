/*
 * Describes one purchasable package: its codes, name, tag, level, period and period unit, a
 * default flag, a rate, and currency details. Its original, discounted and package prices are each
 * kept as a double plus a separate Yuan string, and the unit price as two strings. All values pass
 * straight through the setters and getters with no checks, rounding or derivation.
 */
package com.hb.zhiwenshouji.bean.cloudphonebuy;

import java.io.Serializable;

public class PackageVOListBean implements Serializable {
    private String code;
    private String currency;
    private String currencySymbol;
    private String currencyUnit;
    /**
     * defaultFlag is read through isDefaultFlag rather than a get method, following the JavaBean
     * naming rule for boolean properties, and it is false until set.
     */
    private boolean defaultFlag;
    /**
     * Each price appears twice: discountPrice as a double and discountPriceYuan as a String, and
     * likewise for originalPrice and packagePrice. The class never converts between a pair, so a
     * caller updating one must update its Yuan twin to keep them consistent.
     */
    private double discountPrice;
    private String discountPriceYuan;
    /**
     * level is a String here, while GetOrderDetailItem and OrderCommonBean keep level as an int,
     * so moving a level between these classes needs an explicit parse or format.
     */
    private String level;
    private double originalPrice;
    private String originalPriceYuan;
    private String packageName;
    private double packagePrice;
    private String packagePriceYuan;
    /**
     * period and periodUnit are stored as independent ints, nothing checks that periodUnit is in
     * any range, and both default to 0.
     */
    private int period;
    private int periodUnit;
    private String productCode;
    /**
     * selfRate is a plain double stored as given, and this class never applies it to any of the
     * prices.
     */
    private double selfRate;
    private String skuCode;
    private String tag;
    /**
     * unitPrice is a String, unlike the double packagePrice and discountPrice, and it is not
     * computed from packagePrice and period. For example, a packagePrice of 30.0 with period 3
     * leaves unitPrice exactly as last set, not 10.
     */
    private String unitPrice;
    private String unitPriceYuan;

    public String getCode() {
        return this.code;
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

    public double getDiscountPrice() {
        return this.discountPrice;
    }

    public String getDiscountPriceYuan() {
        return this.discountPriceYuan;
    }

    public String getLevel() {
        return this.level;
    }

    public double getOriginalPrice() {
        return this.originalPrice;
    }

    public String getOriginalPriceYuan() {
        return this.originalPriceYuan;
    }

    public String getPackageName() {
        return this.packageName;
    }

    public double getPackagePrice() {
        return this.packagePrice;
    }

    public String getPackagePriceYuan() {
        return this.packagePriceYuan;
    }

    public int getPeriod() {
        return this.period;
    }

    public int getPeriodUnit() {
        return this.periodUnit;
    }

    public String getProductCode() {
        return this.productCode;
    }

    public double getSelfRate() {
        return this.selfRate;
    }

    public String getSkuCode() {
        return this.skuCode;
    }

    public String getTag() {
        return this.tag;
    }

    public String getUnitPrice() {
        return this.unitPrice;
    }

    public String getUnitPriceYuan() {
        return this.unitPriceYuan;
    }

    public boolean isDefaultFlag() {
        return this.defaultFlag;
    }

    public void setCode(String code) {
        this.code = code;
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

    public void setDefaultFlag(boolean defaultFlag) {
        this.defaultFlag = defaultFlag;
    }

    public void setDiscountPrice(double discountPrice) {
        this.discountPrice = discountPrice;
    }

    public void setDiscountPriceYuan(String discountPriceYuan) {
        this.discountPriceYuan = discountPriceYuan;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public void setOriginalPrice(double originalPrice) {
        this.originalPrice = originalPrice;
    }

    public void setOriginalPriceYuan(String originalPriceYuan) {
        this.originalPriceYuan = originalPriceYuan;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public void setPackagePrice(double packagePrice) {
        this.packagePrice = packagePrice;
    }

    public void setPackagePriceYuan(String packagePriceYuan) {
        this.packagePriceYuan = packagePriceYuan;
    }

    public void setPeriod(int period) {
        this.period = period;
    }

    public void setPeriodUnit(int periodUnit) {
        this.periodUnit = periodUnit;
    }

    public void setProductCode(String productCode) {
        this.productCode = productCode;
    }

    public void setSelfRate(double selfRate) {
        this.selfRate = selfRate;
    }

    public void setSkuCode(String skuCode) {
        this.skuCode = skuCode;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public void setUnitPrice(String unitPrice) {
        this.unitPrice = unitPrice;
    }

    public void setUnitPriceYuan(String unitPriceYuan) {
        this.unitPriceYuan = unitPriceYuan;
    }
}
