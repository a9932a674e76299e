/*
 * Groups one package response: a list of gift entries, a list of package options and a single SKU
 * item, each read and written through its own accessors. Nothing here creates the lists, so each
 * getter returns null until it is set.
 */
package com.hb.zhiwenshouji.bean.cloudphonebuy;

import java.io.Serializable;
import java.util.List;

public class ContainerPackageResult implements Serializable {

    private List<ContainerPackageGiftItem> giftList;

    private List<ContainerPackageVoItem> packageVOList;

    private ContainerSkuListItem skuVo;

    public List<ContainerPackageGiftItem> getGiftList() {
        return giftList;
    }

    public List<ContainerPackageVoItem> getPackageVOList() {
        return packageVOList;
    }

    public ContainerSkuListItem getSkuVo() {
        return skuVo;
    }

    public void setGiftList(List<ContainerPackageGiftItem> giftList) {
        this.giftList = giftList;
    }

    public void setPackageVOList(List<ContainerPackageVoItem> packageVOList) {
        this.packageVOList = packageVOList;
    }

    public void setSkuVo(ContainerSkuListItem skuVo) {
        this.skuVo = skuVo;
    }
}
