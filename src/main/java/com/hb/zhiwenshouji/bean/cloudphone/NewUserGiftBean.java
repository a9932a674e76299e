/*
 * Describes a new-user gift offer. It holds whether the offer can be claimed, package and sku
 * codes and names, level, memory, operableInstance, period, and an integer unit. All are plain
 * fields with getters and setters and no checks.
 */
package com.hb.zhiwenshouji.bean.cloudphone;

import java.io.Serializable;

public class NewUserGiftBean implements Serializable {

    /**
     * Reads as false until set. Its accessor uses a get prefix, getCanClaim, unlike the is prefix
     * used for booleans in ContainerShareDetailBean and GroupTreeBean.
     */
    private boolean canClaim;
    private String level;
    /**
     * Kept as text rather than a number, so any size comparison needs parsing.
     */
    private String memory;
    private String operableInstance;
    private String packageCode;
    private String packageName;
    /**
     * period is a String and unit an int. The class never combines them, so any duration shown to
     * users is worked out by callers.
     */
    private String period;
    private String skuCode;
    private String skuName;
    private int unit;

    public boolean getCanClaim() {
        return canClaim;
    }

    public String getLevel() {
        return level;
    }

    public String getMemory() {
        return memory;
    }

    public String getOperableInstance() {
        return operableInstance;
    }

    public String getPackageCode() {
        return packageCode;
    }

    public String getPackageName() {
        return packageName;
    }

    public String getPeriod() {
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

    public void setCanClaim(boolean canClaim) {
        this.canClaim = canClaim;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public void setMemory(String memory) {
        this.memory = memory;
    }

    public void setOperableInstance(String operableInstance) {
        this.operableInstance = operableInstance;
    }

    public void setPackageCode(String packageCode) {
        this.packageCode = packageCode;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public void setPeriod(String period) {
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
