/*
 * Carries five price values as strings: original, discount, unit, favorable, and unit after
 * discount. The class does no arithmetic, and no value is derived from another. So
 * unitPriceAfterDiscountYuan is stored as given and is not worked out from unitPriceYuan and
 * discountPriceYuan. Each field may be null or hold any text until it is set.
 */
package com.hb.zhiwenshouji.bean.cloudphonebuy;

import java.io.Serializable;

public class PriceCalcBean implements Serializable {

    private String originalPriceYuan;
    private String discountPriceYuan;
    private String unitPriceYuan;
    private String favorablePriceYuan;
    private String unitPriceAfterDiscountYuan;

    //原金额 元
    public String getOriginalPriceYuan() {
        return originalPriceYuan;
    }

    public String getDiscountPriceYuan() {
        return discountPriceYuan;
    }

    public String getUnitPriceYuan() {
        return unitPriceYuan;
    }

    public String getFavorablePriceYuan() {
        return favorablePriceYuan;
    }

    public String getUnitPriceAfterDiscountYuan() {
        return unitPriceAfterDiscountYuan;
    }

    public void setDiscountPriceYuan(String discountPriceYuan) {
        this.discountPriceYuan = discountPriceYuan;
    }

    public void setFavorablePriceYuan(String favorablePriceYuan) {
        this.favorablePriceYuan = favorablePriceYuan;
    }

    public void setOriginalPriceYuan(String originalPriceYuan) {
        this.originalPriceYuan = originalPriceYuan;
    }

    public void setUnitPriceAfterDiscountYuan(String unitPriceAfterDiscountYuan) {
        this.unitPriceAfterDiscountYuan = unitPriceAfterDiscountYuan;
    }

    public void setUnitPriceYuan(String unitPriceYuan) {
        this.unitPriceYuan = unitPriceYuan;
    }
}
