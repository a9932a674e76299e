/*
 * Holds a renewal price quote. It has original and favorable totals both as ints and as double
 * Yuan values, a container count, currency strings, and a list of per-group SkuGroupResultsBean
 * rows. The accessors only store and return values, and no total is computed from skuGroupResults.
 * A caller that edits the list must update the totals and totalContainerCount itself.
 */
package com.hb.zhiwenshouji.bean.cloudphonebuy;

import java.io.Serializable;
import java.util.List;

public class PhoneRenewPriceBean implements Serializable {


    private String currencySymbol;
    /**
     * totalOriginalPrice and totalOriginalPriceYuan are independent fields, and so are the two
     * favorable totals; setting one never changes the other.
     */
    private int totalOriginalPrice;
    private int totalFavorablePrice;
    private String currency;
    /**
     * The Yuan totals here are double, while SkuGroupResultsBean and PriceCalcBean keep their Yuan
     * prices as strings, so comparing or combining them needs a conversion.
     */
    private double totalFavorablePriceYuan;

    private int totalContainerCount;
    private double totalOriginalPriceYuan;

    public String getCurrency() {
        return currency;
    }

    public String getCurrencySymbol() {
        return currencySymbol;
    }

    public String getCurrencyUnit() {
        return currencyUnit;
    }

    public List<SkuGroupResultsBean> getSkuGroupResults() {
        return skuGroupResults;
    }

    public int getTotalContainerCount() {
        return totalContainerCount;
    }

    public int getTotalFavorablePrice() {
        return totalFavorablePrice;
    }

    public double getTotalFavorablePriceYuan() {
        return totalFavorablePriceYuan;
    }

    public int getTotalOriginalPrice() {
        return totalOriginalPrice;
    }

    public double getTotalOriginalPriceYuan() {
        return totalOriginalPriceYuan;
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

    public void setSkuGroupResults(List<SkuGroupResultsBean> skuGroupResults) {
        this.skuGroupResults = skuGroupResults;
    }

    public void setTotalContainerCount(int totalContainerCount) {
        this.totalContainerCount = totalContainerCount;
    }

    public void setTotalFavorablePrice(int totalFavorablePrice) {
        this.totalFavorablePrice = totalFavorablePrice;
    }

    public void setTotalFavorablePriceYuan(double totalFavorablePriceYuan) {
        this.totalFavorablePriceYuan = totalFavorablePriceYuan;
    }

    public void setTotalOriginalPrice(int totalOriginalPrice) {
        this.totalOriginalPrice = totalOriginalPrice;
    }

    public void setTotalOriginalPriceYuan(double totalOriginalPriceYuan) {
        this.totalOriginalPriceYuan = totalOriginalPriceYuan;
    }

    private String currencyUnit;

    /**
     * skuGroupResults is null until setSkuGroupResults is called, and the setter keeps the list
     * reference it is given, so later edits to that list show through the getter.
     */
    private List<SkuGroupResultsBean> skuGroupResults;

}
