/*
 * Carries one order line: a type, name, unit price, quantity and total, plus product, SKU, alias
 * and package codes, a currency symbol and unit, and optional renewal-price and SKU-group lists.
 * It can be built empty and filled through the setters, or built with the positional constructor,
 * which fills the core pricing and code fields in one call. No field is validated or derived from
 * another, so money is never recomputed from price and num.
 */
package com.hb.zhiwenshouji.bean.cloudphonebuy;

import java.io.Serializable;
import java.util.List;

public class OrderCommonBean implements Serializable {

    private String aliasCode;
    private String cloudDiskHistorySid;
    private int level;
    private double money;
    private String name;
    private int num;
    private String packageCode;
    private double price;
    private String productCode;
    /**
     * Both list fields are held by reference: the setter stores the caller's list and the getter
     * returns that same list, so changes made on either side are shared. Both stay null unless
     * set.
     */
    private List<RenewalPriceBean> renewalPriceBeans;
    private String skuCode;
    private List<SkuGroupsBean> skuGroupsBeanList;
    private String symbol;
    private int type;
    private String unit;

    /**
     * Leaves every field at its default until the setters fill it: 0 or 0.0 for numbers, null for
     * strings and lists.
     */
    public OrderCommonBean() {
    }

    public String getAliasCode() {
        return this.aliasCode;
    }

    public String getCloudDiskHistorySid() {
        return this.cloudDiskHistorySid;
    }

    public int getLevel() {
        return this.level;
    }

    public double getMoney() {
        return this.money;
    }

    public String getName() {
        return this.name;
    }

    public int getNum() {
        return this.num;
    }

    public String getPackageCode() {
        return this.packageCode;
    }

    public double getPrice() {
        return this.price;
    }

    public String getProductCode() {
        return this.productCode;
    }

    public List<RenewalPriceBean> getRenewalPriceBeans() {
        return this.renewalPriceBeans;
    }

    public String getSkuCode() {
        return this.skuCode;
    }

    public List<SkuGroupsBean> getSkuGroupsBeanList() {
        return this.skuGroupsBeanList;
    }

    public String getSymbol() {
        return this.symbol;
    }

    public int getType() {
        return this.type;
    }

    public String getUnit() {
        return this.unit;
    }

    public void setAliasCode(String aliasCode) {
        this.aliasCode = aliasCode;
    }

    public void setCloudDiskHistorySid(String cloudDiskHistorySid) {
        this.cloudDiskHistorySid = cloudDiskHistorySid;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public void setMoney(double money) {
        this.money = money;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public void setPackageCode(String packageCode) {
        this.packageCode = packageCode;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public void setProductCode(String productCode) {
        this.productCode = productCode;
    }

    public void setRenewalPriceBeans(List<RenewalPriceBean> renewalPriceBeans) {
        this.renewalPriceBeans = renewalPriceBeans;
    }

    public void setSkuCode(String skuCode) {
        this.skuCode = skuCode;
    }

    public void setSkuGroupsBeanList(List<SkuGroupsBean> skuGroupsBeanList) {
        this.skuGroupsBeanList = skuGroupsBeanList;
    }

    public void setSymbol(String symbol) {
        this.symbol = symbol;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    /**
     * Fills 11 of the 15 fields. cloudDiskHistorySid, level, renewalPriceBeans and
     * skuGroupsBeanList keep their defaults and need their setters. The parameters are positional
     * and several adjacent ones are Strings, so swapping productCode, skuCode, aliasCode or
     * packageCode still compiles and silently stores the wrong code. money is taken as given: with
     * price 2.5 and num 3, a caller passing 7.0 gets 7.0 stored, not 7.5.
     */
    public OrderCommonBean( int type,  String name,  double price,  int num,  double money,
                             String productCode,  String skuCode, String aliasCode,  String packageCode,
                             String symbol,  String unit) {
        this.type = type;
        this.name = name;
        this.price = price;
        this.num = num;
        this.money = money;
        this.productCode = productCode;
        this.skuCode = skuCode;
        this.aliasCode = aliasCode;
        this.packageCode = packageCode;
        this.symbol = symbol;
        this.unit = unit;
    }
}
