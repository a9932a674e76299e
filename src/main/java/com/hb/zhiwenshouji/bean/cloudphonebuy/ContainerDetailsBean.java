/*
 * Holds details for moving one container from an original package to a target package: codes and
 * names of both packages, a remaining-day count, a remark and three prices. Each price is kept
 * twice, as an int and as a String with a Yuan suffix. The setters never derive one form from the
 * other, so whoever fills the object must set both forms to agree. Every field starts as null or 0
 * and changes only through its own setter.
 */
package com.hb.zhiwenshouji.bean.cloudphonebuy;

import java.io.Serializable;

public class ContainerDetailsBean implements Serializable {

    /**
     * Identifier kept as a String, null until setContainerSId runs.
     */
    private String containerSId;
    private String originalPackageCode;
    private String originalPackageName;
    private String ctrRemark;

    /**
     * Paired with originalPackagePriceYuan, an int here and a String there; this class does no
     * conversion between them.
     */
    private int originalPackagePrice;
    private String originalPackagePriceYuan;

    /**
     * Stored exactly as given; no range check, so zero or negative values pass through unchanged.
     */
    private int remainingDays;

    private String targetPackageCode;
    private String targetPackageName;

    private int upgradePackagePrice;
    private String upgradePackagePriceYuan;

    /**
     * Independent of upgradePackagePrice and originalPackagePrice; nothing here computes it from
     * them, so all three values come from whoever sets them.
     */
    private int upgradePrice;
    private String upgradePriceYuan;


    public String getContainerSId() {
        return containerSId;
    }

    public String getCtrRemark() {
        return ctrRemark;
    }

    public String getOriginalPackageCode() {
        return originalPackageCode;
    }

    public String getOriginalPackageName() {
        return originalPackageName;
    }

    public int getOriginalPackagePrice() {
        return originalPackagePrice;
    }

    public String getOriginalPackagePriceYuan() {
        return originalPackagePriceYuan;
    }

    public int getRemainingDays() {
        return remainingDays;
    }

    public String getTargetPackageCode() {
        return targetPackageCode;
    }

    public String getTargetPackageName() {
        return targetPackageName;
    }

    public int getUpgradePackagePrice() {
        return upgradePackagePrice;
    }

    public String getUpgradePackagePriceYuan() {
        return upgradePackagePriceYuan;
    }

    public int getUpgradePrice() {
        return upgradePrice;
    }

    public String getUpgradePriceYuan() {
        return upgradePriceYuan;
    }

    public void setContainerSId(String containerSId) {
        this.containerSId = containerSId;
    }

    public void setCtrRemark(String ctrRemark) {
        this.ctrRemark = ctrRemark;
    }

    public void setOriginalPackageCode(String originalPackageCode) {
        this.originalPackageCode = originalPackageCode;
    }

    public void setOriginalPackageName(String originalPackageName) {
        this.originalPackageName = originalPackageName;
    }

    public void setOriginalPackagePrice(int originalPackagePrice) {
        this.originalPackagePrice = originalPackagePrice;
    }

    public void setOriginalPackagePriceYuan(String originalPackagePriceYuan) {
        this.originalPackagePriceYuan = originalPackagePriceYuan;
    }

    public void setRemainingDays(int remainingDays) {
        this.remainingDays = remainingDays;
    }

    public void setTargetPackageCode(String targetPackageCode) {
        this.targetPackageCode = targetPackageCode;
    }

    public void setTargetPackageName(String targetPackageName) {
        this.targetPackageName = targetPackageName;
    }

    public void setUpgradePackagePrice(int upgradePackagePrice) {
        this.upgradePackagePrice = upgradePackagePrice;
    }

    public void setUpgradePackagePriceYuan(String upgradePackagePriceYuan) {
        this.upgradePackagePriceYuan = upgradePackagePriceYuan;
    }

    public void setUpgradePrice(int upgradePrice) {
        this.upgradePrice = upgradePrice;
    }

    public void setUpgradePriceYuan(String upgradePriceYuan) {
        this.upgradePriceYuan = upgradePriceYuan;
    }
}
