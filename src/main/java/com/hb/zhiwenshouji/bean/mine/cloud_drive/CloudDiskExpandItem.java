/*
 * Serializable record for one cloud-disk expansion package: the capacity it adds, its expiry time,
 * an expiring-soon flag, a history reference, and package and sku codes. Every field is a plain
 * private value with a matching getter and setter, and nothing is computed or validated.
 */
package com.hb.zhiwenshouji.bean.mine.cloud_drive;

import java.io.Serializable;

public class CloudDiskExpandItem implements Serializable {
    private long changeAmount;          // 开通容量
    private String cloudDiskHistorySid; // 容量变更历史参数
    /**
     * Held as a long with no unit fixed by this class; expiringFlag is stored separately and is
     * never derived from this time here.
     */
    private long expirationTime;        // 过期时间
    private boolean expiringFlag;       // 是否到期预警（false/true）
    private String packageCode;         // 扩展包编码
    private String skuCode;

    public long getChangeAmount() {
        return changeAmount;
    }

    public String getCloudDiskHistorySid() {
        return cloudDiskHistorySid;
    }

    public long getExpirationTime() {
        return expirationTime;
    }

    public String getPackageCode() {
        return packageCode;
    }

    public String getSkuCode() {
        return skuCode;
    }

    public boolean isExpiringFlag() {
        return expiringFlag;
    }

    public void setChangeAmount(long changeAmount) {
        this.changeAmount = changeAmount;
    }

    public void setCloudDiskHistorySid(String cloudDiskHistorySid) {
        this.cloudDiskHistorySid = cloudDiskHistorySid;
    }

    public void setExpirationTime(long expirationTime) {
        this.expirationTime = expirationTime;
    }

    public void setExpiringFlag(boolean expiringFlag) {
        this.expiringFlag = expiringFlag;
    }

    public void setPackageCode(String packageCode) {
        this.packageCode = packageCode;
    }

    public void setSkuCode(String skuCode) {
        this.skuCode = skuCode;
    }
}
