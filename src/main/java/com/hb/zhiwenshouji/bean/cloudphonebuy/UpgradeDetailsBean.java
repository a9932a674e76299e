/*
 * Describes one upgrade line and is the element type of UpgradePriceBean's upgradeDetails. It
 * holds the original and target SKU, each with a code, name, level and alias code, plus an upgrade
 * type and a group upgrade price as an int and as a Yuan string. It also holds a currency symbol,
 * a container count, container ids and per-container ContainerDetailsBean entries. The accessors
 * only store and return values, so nothing here is derived from another field.
 */
package com.hb.zhiwenshouji.bean.cloudphonebuy;

import java.io.Serializable;
import java.util.List;

public class UpgradeDetailsBean implements Serializable {

    /**
     * groupUpgradePrice and groupUpgradePriceYuan are separate fields; setting one leaves the
     * other as it was.
     */
    private int groupUpgradePrice;
    private String currencySymbol;
    private String targetAliasCode;
    /**
     * originalLevel and targetLevel are plain ints, both 0 until set, and nothing checks how they
     * relate to each other.
     */
    private int originalLevel;
    private String groupUpgradePriceYuan;
    private String originalSkuCode;
    private String originalSkuName;
    private String targetSkuName;
    private int targetLevel;
    private String originalAliasCode;
    /**
     * upgradeType is a free string, and no set of allowed values is enforced here.
     */
    private String upgradeType;
    /**
     * containerCount is stored apart from containerSIds and containerDetails, and nothing keeps it
     * equal to either list's size.
     */
    private int containerCount;
    private String targetSkuCode;
    /**
     * The field is spelled containerSIds with a capital I, unlike containerSids in SkuGroupsBean
     * and SkuGroupResultsBean. Code that maps by field name looks for this exact spelling, so
     * renaming the field changes the name it expects.
     */
    private List<String> containerSIds;
    private List<ContainerDetailsBean> containerDetails;

    public int getContainerCount() {
        return containerCount;
    }

    public List<ContainerDetailsBean> getContainerDetails() {
        return containerDetails;
    }

    public List<String> getContainerSIds() {
        return containerSIds;
    }

    public String getCurrencySymbol() {
        return currencySymbol;
    }

    public int getGroupUpgradePrice() {
        return groupUpgradePrice;
    }

    public String getGroupUpgradePriceYuan() {
        return groupUpgradePriceYuan;
    }

    public String getOriginalAliasCode() {
        return originalAliasCode;
    }

    public int getOriginalLevel() {
        return originalLevel;
    }

    public String getOriginalSkuCode() {
        return originalSkuCode;
    }

    public String getOriginalSkuName() {
        return originalSkuName;
    }

    public String getTargetAliasCode() {
        return targetAliasCode;
    }

    public int getTargetLevel() {
        return targetLevel;
    }

    public String getTargetSkuCode() {
        return targetSkuCode;
    }

    public String getTargetSkuName() {
        return targetSkuName;
    }

    public String getUpgradeType() {
        return upgradeType;
    }


    public void setContainerCount(int containerCount) {
        this.containerCount = containerCount;
    }

    public void setContainerDetails(List<ContainerDetailsBean> containerDetails) {
        this.containerDetails = containerDetails;
    }

    public void setContainerSIds(List<String> containerSIds) {
        this.containerSIds = containerSIds;
    }

    public void setCurrencySymbol(String currencySymbol) {
        this.currencySymbol = currencySymbol;
    }

    public void setGroupUpgradePrice(int groupUpgradePrice) {
        this.groupUpgradePrice = groupUpgradePrice;
    }

    public void setGroupUpgradePriceYuan(String groupUpgradePriceYuan) {
        this.groupUpgradePriceYuan = groupUpgradePriceYuan;
    }

    public void setOriginalAliasCode(String originalAliasCode) {
        this.originalAliasCode = originalAliasCode;
    }

    public void setOriginalLevel(int originalLevel) {
        this.originalLevel = originalLevel;
    }

    public void setOriginalSkuCode(String originalSkuCode) {
        this.originalSkuCode = originalSkuCode;
    }

    public void setOriginalSkuName(String originalSkuName) {
        this.originalSkuName = originalSkuName;
    }

    public void setTargetAliasCode(String targetAliasCode) {
        this.targetAliasCode = targetAliasCode;
    }

    public void setTargetLevel(int targetLevel) {
        this.targetLevel = targetLevel;
    }

    public void setTargetSkuCode(String targetSkuCode) {
        this.targetSkuCode = targetSkuCode;
    }

    public void setTargetSkuName(String targetSkuName) {
        this.targetSkuName = targetSkuName;
    }

    public void setUpgradeType(String upgradeType) {
        this.upgradeType = upgradeType;
    }

}
