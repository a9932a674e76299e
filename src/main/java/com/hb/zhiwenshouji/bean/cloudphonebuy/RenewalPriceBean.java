/*
 * Collects what one renewal price request names. That is a list of container ids, plus a package
 * code, a current SKU code, a target SKU code and an alias code. The accessors only store and
 * return the values.
 */
package com.hb.zhiwenshouji.bean.cloudphonebuy;

import java.io.Serializable;
import java.util.List;

public class RenewalPriceBean implements Serializable {


    private List<String> containerSids;
    private String packageCode;
    private String skuCode;
    private String targetSkuCode;
    private String aliasCode;

    public String getAliasCode() {
        return aliasCode;
    }

    /**
     * The getter and setter say ContainerIds while the field is containerSids. Code that maps this
     * class by field name sees containerSids, and code that maps it through its accessors sees
     * containerIds.
     */
    public List<String> getContainerIds() {
        return containerSids;
    }

    public String getPackageCode() {
        return packageCode;
    }

    public String getSkuCode() {
        return skuCode;
    }

    public String getTargetSkuCode() {
        return targetSkuCode;
    }

    public void setAliasCode(String aliasCode) {
        this.aliasCode = aliasCode;
    }

    public void setContainerIds(List<String> containerSids) {
        this.containerSids = containerSids;
    }

    public void setPackageCode(String packageCode) {
        this.packageCode = packageCode;
    }

    public void setSkuCode(String skuCode) {
        this.skuCode = skuCode;
    }

    public void setTargetSkuCode(String targetSkuCode) {
        this.targetSkuCode = targetSkuCode;
    }
}
