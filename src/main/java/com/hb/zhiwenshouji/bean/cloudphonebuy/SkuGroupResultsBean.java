/*
 * One priced row for a group of containers that share a package and a SKU, and the element type of
 * PhoneRenewPriceBean's skuGroupResults. It stores the package name and price, period and unit,
 * favorable and original prices, currency symbol, container count and container ids. Each price is
 * kept twice, as an int and as a Yuan string, and the class keeps no link between the two. A
 * setter therefore updates only its own field.
 */
package com.hb.zhiwenshouji.bean.cloudphonebuy;

import java.io.Serializable;
import java.util.List;

public class SkuGroupResultsBean implements Serializable {

    private String packageCode;
    private String packageName;
    private int packagePrice;
    private String skuName;
    private String skuCode;
    private String packagePriceYuan;
    /**
     * period and unit are ints with no range check; both are 0 until set.
     */
    private int period;
    private int unit;
    /**
     * favorablePrice and favorablePriceYuan are independent, and so are originalPrice with
     * originalPriceYuan and packagePrice with packagePriceYuan; update both of a pair together.
     */
    private int favorablePrice;
    private String favorablePriceYuan;
    private int originalPrice;
    private String originalPriceYuan;
    private String currencySymbol;
    /**
     * containerCount is stored apart from containerSids, and nothing here keeps it equal to the
     * list size.
     */
    private int containerCount;
    /**
     * The setter keeps the list reference it is given and the getter returns it unchanged, so
     * edits made through either one change what this bean holds; the field is null until set.
     */
    private List<String> containerSids;
    private String aliasCode;

    public String getAliasCode() {
        return aliasCode;
    }

    public int getContainerCount() {
        return containerCount;
    }

    public List<String> getContainerSids() {
        return containerSids;
    }

    public String getCurrencySymbol() {
        return currencySymbol;
    }

    public int getFavorablePrice() {
        return favorablePrice;
    }

    public String getFavorablePriceYuan() {
        return favorablePriceYuan;
    }

    public int getOriginalPrice() {
        return originalPrice;
    }

    public String getOriginalPriceYuan() {
        return originalPriceYuan;
    }

    public String getPackageCode() {
        return packageCode;
    }

    public String getPackageName() {
        return packageName;
    }

    public int getPackagePrice() {
        return packagePrice;
    }

    public String getPackagePriceYuan() {
        return packagePriceYuan;
    }

    public int getPeriod() {
        return period;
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

    public void setContainerCount(int containerCount) {
        this.containerCount = containerCount;
    }

    public void setContainerSids(List<String> containerSids) {
        this.containerSids = containerSids;
    }

    public void setCurrencySymbol(String currencySymbol) {
        this.currencySymbol = currencySymbol;
    }

    public void setFavorablePrice(int favorablePrice) {
        this.favorablePrice = favorablePrice;
    }

    public void setFavorablePriceYuan(String favorablePriceYuan) {
        this.favorablePriceYuan = favorablePriceYuan;
    }

    public void setOriginalPrice(int originalPrice) {
        this.originalPrice = originalPrice;
    }

    public void setOriginalPriceYuan(String originalPriceYuan) {
        this.originalPriceYuan = originalPriceYuan;
    }

    public void setPackageCode(String packageCode) {
        this.packageCode = packageCode;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public void setPackagePrice(int packagePrice) {
        this.packagePrice = packagePrice;
    }

    public void setPackagePriceYuan(String packagePriceYuan) {
        this.packagePriceYuan = packagePriceYuan;
    }

    public void setPeriod(int period) {
        this.period = period;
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
