/*
 * Holds one SKU option for display and choice: codes and name, description, level, stock, several
 * prices, tag data, two lists of FitHotAppBean, an ExtensionBean, currency text and a selected
 * flag. Every member is a bare field with a getter and a setter. The object does no formatting or
 * checking, so keeping the fields consistent falls to whoever fills it.
 */
package com.hb.zhiwenshouji.bean.cloudphonebuy;

import java.io.Serializable;
import java.util.List;

public class ContainerSkuListItem implements Serializable {

    private String aliasCode;
    private boolean defaultShow;
    private String des;
    /**
     * The discount, favorable and original prices are Strings, while price is an int; nothing
     * converts between them, so changing one leaves the others as they were.
     */
    private String discountPrice;
    private String favorablePrice;
    private String originalPrice;
    private int level;
    private int price;
    /**
     * Stored as given; this class does nothing special when the value is 0 or below.
     */
    private int saleStock;
    private String skuCode;
    private String skuName;
    private String tags;

    /**
     * Separate from the tags String above; setting one does not update the other.
     */
    private List<String> tagList;
    /**
     * appList and unAppList are independent lists of the same type. Both are null until set, and a
     * setter keeps the passed list itself, so later changes to that list show through the getter.
     */
    private List<FitHotAppBean> appList;

    /**
     * Mutable selection state, separate from defaultShow; the class never derives one from the
     * other.
     */
    private boolean selected;

    private List<FitHotAppBean> unAppList;

    private ExtensionBean extensions;

    private String currencySymbol;
    private String currencyUnit;
    /**
     * A text form of a unit price with no numeric counterpart in this class.
     */
    private String unitPriceStr;

    public String getAliasCode() {
        return aliasCode;
    }

    public List<FitHotAppBean> getAppList() {
        return appList;
    }

    public String getCurrencySymbol() {
        return currencySymbol;
    }

    public String getCurrencyUnit() {
        return currencyUnit;
    }

    public String getDes() {
        return des;
    }

    public String getDiscountPrice() {
        return discountPrice;
    }

    public ExtensionBean getExtensions() {
        return extensions;
    }

    public String getFavorablePrice() {
        return favorablePrice;
    }

    public int getLevel() {
        return level;
    }

    public String getOriginalPrice() {
        return originalPrice;
    }

    public int getPrice() {
        return price;
    }

    public int getSaleStock() {
        return saleStock;
    }

    public String getSkuCode() {
        return skuCode;
    }

    public String getSkuName() {
        return skuName;
    }

    public List<String> getTagList() {
        return tagList;
    }

    public String getTags() {
        return tags;
    }

    public List<FitHotAppBean> getUnAppList() {
        return unAppList;
    }

    public String getUnitPriceStr() {
        return unitPriceStr;
    }

    public boolean isDefaultShow() {
        return defaultShow;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setAliasCode(String aliasCode) {
        this.aliasCode = aliasCode;
    }

    public void setAppList(List<FitHotAppBean> appList) {
        this.appList = appList;
    }

    public void setCurrencySymbol(String currencySymbol) {
        this.currencySymbol = currencySymbol;
    }

    public void setCurrencyUnit(String currencyUnit) {
        this.currencyUnit = currencyUnit;
    }

    public void setDefaultShow(boolean defaultShow) {
        this.defaultShow = defaultShow;
    }

    public void setDes(String des) {
        this.des = des;
    }

    public void setDiscountPrice(String discountPrice) {
        this.discountPrice = discountPrice;
    }

    public void setExtensions(ExtensionBean extensions) {
        this.extensions = extensions;
    }

    public void setFavorablePrice(String favorablePrice) {
        this.favorablePrice = favorablePrice;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public void setOriginalPrice(String originalPrice) {
        this.originalPrice = originalPrice;
    }

    public void setPrice(int price) {
        this.price = price;
    }

    public void setSaleStock(int saleStock) {
        this.saleStock = saleStock;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public void setSkuCode(String skuCode) {
        this.skuCode = skuCode;
    }

    public void setSkuName(String skuName) {
        this.skuName = skuName;
    }

    public void setTagList(List<String> tagList) {
        this.tagList = tagList;
    }

    public void setTags(String tags) {
        this.tags = tags;
    }

    public void setUnAppList(List<FitHotAppBean> unAppList) {
        this.unAppList = unAppList;
    }

    public void setUnitPriceStr(String unitPriceStr) {
        this.unitPriceStr = unitPriceStr;
    }
}
