/*
 * Serializable snapshot of a cloud-disk quota: plan capacity, used, free and expired amounts, a
 * container flag, and the expansion packages as CloudDiskExpandItem records. Every value is stored
 * as set, so the class never recomputes free from capacity and usage. For example, capacity 100
 * and used 30 give free 70 only if a setter stores 70, so callers that need the numbers consistent
 * must set them consistently.
 */
package com.hb.zhiwenshouji.bean.mine.cloud_drive;

import java.io.Serializable;
import java.util.List;

public class CloudDriveBean implements Serializable {
    private long cloudDisk;                     // 当前套餐容量大小
    /**
     * A long value held apart from cloudDiskExpireAmount; each has its own getter and setter and
     * neither is derived from the other.
     */
    private long cloudDiskExpire;
    private long cloudDiskExpireAmount;         // 过期容量大小
    private long cloudDiskUsed;                 // 云盘的使用量
    private long cloudDiskFree;                 // 云盘剩余量
    private boolean hasContainer;
    /**
     * Null until setCloudDiskExpandList runs; the getter returns the same list reference that was
     * set, so changes made to that list show through this bean.
     */
    private List<CloudDiskExpandItem> cloudDiskExpandList;  // 扩展集合

    public long getCloudDisk() {
        return cloudDisk;
    }

    public List<CloudDiskExpandItem> getCloudDiskExpandList() {
        return cloudDiskExpandList;
    }

    public long getCloudDiskExpire() {
        return cloudDiskExpire;
    }

    public long getCloudDiskExpireAmount() {
        return cloudDiskExpireAmount;
    }

    public long getCloudDiskFree() {
        return cloudDiskFree;
    }

    public long getCloudDiskUsed() {
        return cloudDiskUsed;
    }

    public boolean isHasContainer() {
        return hasContainer;
    }

    public void setCloudDisk(long cloudDisk) {
        this.cloudDisk = cloudDisk;
    }

    public void setCloudDiskExpandList(List<CloudDiskExpandItem> cloudDiskExpandList) {
        this.cloudDiskExpandList = cloudDiskExpandList;
    }

    public void setCloudDiskExpire(long cloudDiskExpire) {
        this.cloudDiskExpire = cloudDiskExpire;
    }

    public void setCloudDiskExpireAmount(long cloudDiskExpireAmount) {
        this.cloudDiskExpireAmount = cloudDiskExpireAmount;
    }

    public void setCloudDiskFree(long cloudDiskFree) {
        this.cloudDiskFree = cloudDiskFree;
    }

    public void setCloudDiskUsed(long cloudDiskUsed) {
        this.cloudDiskUsed = cloudDiskUsed;
    }

    public void setHasContainer(boolean hasContainer) {
        this.hasContainer = hasContainer;
    }
}
