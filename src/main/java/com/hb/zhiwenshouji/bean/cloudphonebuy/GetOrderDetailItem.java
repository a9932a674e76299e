/*
 * Holds one line of an order's detail as plain mutable state. It describes a current item through
 * its SKU, alias, level and extension data, and a target item through a parallel set of target
 * fields. Values go in only through the setters and come out only through the getters, with no
 * checks, conversions or derived fields, so whatever a caller stores is returned unchanged.
 * Reference fields start as null and int fields as 0 until set. Implementing Serializable lets an
 * instance go through Java serialization, provided any ExtensionBean it holds is serializable too.
 */
package com.hb.zhiwenshouji.bean.cloudphonebuy;

import java.io.Serializable;

public class GetOrderDetailItem implements Serializable {
    private String aliasCode;
    private String ctrAlias;
    private String currencySymbol;
    /**
     * diffPrice and diffPriceYuan are separate strings, and neither is computed from the other or
     * from payAmount, so changing one leaves the others stale unless the caller sets them
     * together.
     */
    private String diffPrice;
    private String diffPriceYuan;
    /**
     * extensionInfo and targetExtensionInfo are stored by reference, so changes a caller makes to
     * the ExtensionBean after setting it are visible through this item's getter.
     */
    private ExtensionBean extensionInfo;
    private String itemProductName;
    private int level;
    /**
     * payAmount is an int while payAmountYuan is a String, and the class never converts between
     * them, so the two can disagree if only one is set.
     */
    private int payAmount;
    private String payAmountYuan;
    private int period;
    private String skuCode;
    private String skuName;
    /**
     * The target fields mostly mirror aliasCode, extensionInfo, level, skuCode and skuName for the
     * item being moved to, while targetPackageId has no current counterpart. Nothing links a
     * target value to its current one, so equal, differing or unset values are all kept exactly as
     * given.
     */
    private String targetAliasCode;
    private ExtensionBean targetExtensionInfo;
    private int targetLevel;
    private String targetPackageId;
    private String targetSkuCode;
    private String targetSkuName;
    /**
     * unit, like level, period and targetLevel, is an int with no range check, so 0 is both its
     * default and a storable value, and a caller cannot tell an unset unit from an explicit 0.
     */
    private int unit;

    public String getAliasCode() {
        return this.aliasCode;
    }

    public String getCtrAlias() {
        return this.ctrAlias;
    }

    public String getCurrencySymbol() {
        return this.currencySymbol;
    }

    public String getDiffPrice() {
        return this.diffPrice;
    }

    public String getDiffPriceYuan() {
        return this.diffPriceYuan;
    }

    public ExtensionBean getExtensionInfo() {
        return this.extensionInfo;
    }

    public String getItemProductName() {
        return this.itemProductName;
    }

    public int getLevel() {
        return this.level;
    }

    public int getPayAmount() {
        return this.payAmount;
    }

    public String getPayAmountYuan() {
        return this.payAmountYuan;
    }

    public int getPeriod() {
        return this.period;
    }

    public String getSkuCode() {
        return this.skuCode;
    }

    public String getSkuName() {
        return this.skuName;
    }

    public String getTargetAliasCode() {
        return this.targetAliasCode;
    }

    public ExtensionBean getTargetExtensionInfo() {
        return this.targetExtensionInfo;
    }

    public int getTargetLevel() {
        return this.targetLevel;
    }

    public String getTargetPackageId() {
        return this.targetPackageId;
    }

    public String getTargetSkuCode() {
        return this.targetSkuCode;
    }

    public String getTargetSkuName() {
        return this.targetSkuName;
    }

    public int getUnit() {
        return this.unit;
    }

    public void setAliasCode(String aliasCode) {
        this.aliasCode = aliasCode;
    }

    public void setCtrAlias(String ctrAlias) {
        this.ctrAlias = ctrAlias;
    }

    public void setCurrencySymbol(String currencySymbol) {
        this.currencySymbol = currencySymbol;
    }

    public void setDiffPrice(String diffPrice) {
        this.diffPrice = diffPrice;
    }

    public void setDiffPriceYuan(String diffPriceYuan) {
        this.diffPriceYuan = diffPriceYuan;
    }

    public void setExtensionInfo(ExtensionBean extensionInfo) {
        this.extensionInfo = extensionInfo;
    }

    public void setItemProductName(String itemProductName) {
        this.itemProductName = itemProductName;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public void setPayAmount(int payAmount) {
        this.payAmount = payAmount;
    }

    public void setPayAmountYuan(String payAmountYuan) {
        this.payAmountYuan = payAmountYuan;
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

    public void setTargetAliasCode(String targetAliasCode) {
        this.targetAliasCode = targetAliasCode;
    }

    public void setTargetExtensionInfo(ExtensionBean targetExtensionInfo) {
        this.targetExtensionInfo = targetExtensionInfo;
    }

    public void setTargetLevel(int targetLevel) {
        this.targetLevel = targetLevel;
    }

    public void setTargetPackageId(String targetPackageId) {
        this.targetPackageId = targetPackageId;
    }

    public void setTargetSkuCode(String targetSkuCode) {
        this.targetSkuCode = targetSkuCode;
    }

    public void setTargetSkuName(String targetSkuName) {
        this.targetSkuName = targetSkuName;
    }

    public void setUnit(int unit) {
        this.unit = unit;
    }
}
