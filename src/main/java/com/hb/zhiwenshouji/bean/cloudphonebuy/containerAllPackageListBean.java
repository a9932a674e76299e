/*
 * Lists the ContainerPackageVoItem packages for one SKU code at one level. setPackageList keeps
 * the reference it is given, and getPackageList returns it as is, so a null list stays null and
 * edits to the list show through the getter.
 */
package com.hb.zhiwenshouji.bean.cloudphonebuy;

import java.io.Serializable;
import java.util.List;

public class containerAllPackageListBean implements Serializable {
    private int level;
    private String skuCode;
    private List<ContainerPackageVoItem> packageList;

    public int getLevel() {
        return level;
    }

    public List<ContainerPackageVoItem> getPackageList() {
        return packageList;
    }

    public String getSkuCode() {
        return skuCode;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public void setPackageList(List<ContainerPackageVoItem> packageList) {
        this.packageList = packageList;
    }

    public void setSkuCode(String skuCode) {
        this.skuCode = skuCode;
    }
}
