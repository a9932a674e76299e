/*
 * Describes one gift attached to a package: which product is given, how much, for what period, the
 * window in which it applies, and a validity flag. It is a mutable holder with one getter and one
 * setter per field and no logic. Checks such as startTime coming before endTime, or isValid
 * agreeing with that window, are left to callers.
 */
package com.hb.zhiwenshouji.bean.cloudphonebuy;

import java.io.Serializable;

public class ContainerPackageGiftItem implements Serializable {

    /**
     * Numeric id with no uniqueness check here; it defaults to 0 when never set.
     */
    private int id;

    // 赠送有效期结束时间
    private long endTime;

    // 赠送说明
    private String giftDescription;

    // 赠送周期
    private double giftPeriod;

    // 赠送周期单位
    private double giftPeriodUnit;

    // 赠送商品id
    private String giftProductId;

    // 赠送商品类型
    private int giftProductType;

    // 赠送数量
    private double giftQuantity;

    // 赠送有效期开始时间
    private long startTime;

    // 赠送商品是否有效
    private boolean isValid;


    public long getEndTime() {
        return endTime;
    }

    public String getGiftDescription() {
        return giftDescription;
    }

    public double getGiftPeriod() {
        return giftPeriod;
    }

    /**
     * The unit, like the period and the quantity, is a double, so compare these with a tolerance
     * rather than exact equality.
     */
    public double getGiftPeriodUnit() {
        return giftPeriodUnit;
    }

    public String getGiftProductId() {
        return giftProductId;
    }

    public int getGiftProductType() {
        return giftProductType;
    }

    public double getGiftQuantity() {
        return giftQuantity;
    }

    public int getId() {
        return id;
    }

    public long getStartTime() {
        return startTime;
    }

    public boolean isValid() {
        return isValid;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public void setGiftDescription(String giftDescription) {
        this.giftDescription = giftDescription;
    }

    public void setGiftPeriod(double giftPeriod) {
        this.giftPeriod = giftPeriod;
    }

    public void setGiftPeriodUnit(double giftPeriodUnit) {
        this.giftPeriodUnit = giftPeriodUnit;
    }

    public void setGiftProductId(String giftProductId) {
        this.giftProductId = giftProductId;
    }

    public void setGiftProductType(int giftProductType) {
        this.giftProductType = giftProductType;
    }

    public void setGiftQuantity(double giftQuantity) {
        this.giftQuantity = giftQuantity;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    /**
     * The setter is named setValid while the field is isValid, which matches JavaBeans naming for
     * a boolean property called valid; keep the pair consistent when renaming.
     */
    public void setValid(boolean valid) {
        isValid = valid;
    }
}
