/*
 * One product from the SKU list reply, holding its code, name and SKUs, all read-only. skuVOList
 * has no initialiser and is null when the reply lacks it, so callers must check before iterating.
 */
package com.hb.zhiwenshouji.bean.cloudphonebuy;

import java.io.Serializable;
import java.util.List;

/**
 * A product with its SKUs. code is the product code sent with orders and price queries.
 */
public class ContainerSkuListResult implements Serializable {

    private String code;
    private String name;
    private List<ContainerSkuListItem> skuVOList;

    public String getCode() {
        return code;
    }

    public String getName() {
        return name;
    }

    public List<ContainerSkuListItem> getSkuVOList() {
        return skuVOList;
    }
}
