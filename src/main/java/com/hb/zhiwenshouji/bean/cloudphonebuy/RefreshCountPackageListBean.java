/*
 * Groups a list of PackageVOListBean entries under one product code and one SKU code.
 * setPackageVOList keeps the list reference it is given, and getPackageVOList returns that same
 * reference, so changes made to the list through either one show through the other.
 */
package com.hb.zhiwenshouji.bean.cloudphonebuy;

import java.io.Serializable;
import java.util.List;

public class RefreshCountPackageListBean implements Serializable {

    private List<PackageVOListBean> packageVOList;
    private String productCode;
    private String skuCode;

    public List<PackageVOListBean> getPackageVOList() {
        return packageVOList;
    }

    public String getProductCode() {
        return productCode;
    }

    public String getSkuCode() {
        return skuCode;
    }

    public void setPackageVOList(List<PackageVOListBean> packageVOList) {
        this.packageVOList = packageVOList;
    }

    public void setProductCode(String productCode) {
        this.productCode = productCode;
    }

    public void setSkuCode(String skuCode) {
        this.skuCode = skuCode;
    }
}
