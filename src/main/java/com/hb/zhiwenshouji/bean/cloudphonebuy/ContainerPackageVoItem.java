/*
 * Represents one purchasable package option: codes, level, period, prices held as doubles
 * alongside String forms, currency text and a default-selection flag. It can travel through Java
 * serialization or through an Android Parcel. For a Parcel, writeToParcel writes all 22 fields in
 * declaration order, and the Parcel constructor, reached through CREATOR, reads them back in that
 * same order. Getters and setters only copy values; no price is derived from another.
 */
package com.hb.zhiwenshouji.bean.cloudphonebuy;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import java.io.Serializable;

/**
 * Java serialization uses the fields directly and ignores the Parcel methods, so the two formats
 * do not depend on each other.
 */
public class ContainerPackageVoItem implements Serializable, Parcelable {

    private String productCode; // 商品编码
    private String skuCode; // sku编码
    private String aliasCode; // 套餐编码
    private int level; // 套餐等级
    private String code; // 套餐唯一ID
    private String packageName; // 套餐名
    /**
     * Kept separately from currencySymbol and currencyUnit; nothing here checks that the three
     * agree.
     */
    private String currency;

    private int period; // 套餐周期
    private String tag; // 标签
    /**
     * Each double price has a matching Yuan String further down; the setters never convert between
     * them, so update both forms together.
     */
    private double packagePrice; // 套餐价格
    private double originalPrice;// 原价
    private double discountPrice;// 折扣价
    private double unitPrice; // 套餐单价

    private double selfRate; // 自研比
    private boolean defaultFlag; // 是否默认选中

    private String currencySymbol; // 货币符号
    private String unitPriceYuan; // 单价（元）
    private String originalPriceYuan; // 原始价格
    private int periodUnit; // 周期单位
    private String discountPriceYuan; // 折后价格
    private String currencyUnit; // 货币单位
    private String packagePriceYuan; // 套餐价格（元）

    /**
     * This is the only constructor. Parcel values carry no names, so their position is the only
     * link to writeToParcel. If one side adds, drops or moves a field, every later read shifts;
     * for example, reading tag before period would misread every field after it.
     */
    public ContainerPackageVoItem(Parcel in) {
        this.productCode = in.readString();
        this.skuCode = in.readString();
        this.aliasCode = in.readString();
        this.level = in.readInt();
        this.code = in.readString();
        this.packageName = in.readString();
        this.currency = in.readString();

        this.period = in.readInt();
        this.tag = in.readString();
        this.packagePrice = in.readDouble();
        this.originalPrice = in.readDouble();
        this.discountPrice = in.readDouble();
        this.unitPrice = in.readDouble();
        this.selfRate = in.readDouble();
        // The byte is 1 for true and 0 for false, as writeToParcel stores it; any non-zero byte
        // reads back as true.
        this.defaultFlag = in.readByte() != 0;

        this.currencySymbol = in.readString();
        this.unitPriceYuan = in.readString();
        this.originalPriceYuan = in.readString();
        this.periodUnit = in.readInt();
        this.discountPriceYuan = in.readString();
        this.currencyUnit = in.readString();
        this.packagePriceYuan = in.readString();
    }

    /**
     * Android looks up this public static field when unparcelling. newArray only allocates an
     * array of nulls of the given size.
     */
    public static final Creator<ContainerPackageVoItem> CREATOR = new Creator<ContainerPackageVoItem>() {
        @Override
        public ContainerPackageVoItem createFromParcel(Parcel in) {
            return new ContainerPackageVoItem(in);
        }

        @Override
        public ContainerPackageVoItem[] newArray(int size) {
            return new ContainerPackageVoItem[size];
        }
    };

    public String getAliasCode() {
        return aliasCode;
    }

    public String getCode() {
        return code;
    }

    public String getCurrency() {
        return currency;
    }

    public String getCurrencySymbol() {
        return currencySymbol;
    }

    public String getCurrencyUnit() {
        return currencyUnit;
    }

    public double getDiscountPrice() {
        return discountPrice;
    }

    public String getDiscountPriceYuan() {
        return discountPriceYuan;
    }

    public int getLevel() {
        return level;
    }

    public double getOriginalPrice() {
        return originalPrice;
    }

    public String getOriginalPriceYuan() {
        return originalPriceYuan;
    }

    public String getPackageName() {
        return packageName;
    }

    public double getPackagePrice() {
        return packagePrice;
    }

    public String getPackagePriceYuan() {
        return packagePriceYuan;
    }

    public int getPeriod() {
        return period;
    }

    public int getPeriodUnit() {
        return periodUnit;
    }

    public String getProductCode() {
        return productCode;
    }

    public double getSelfRate() {
        return selfRate;
    }

    public String getSkuCode() {
        return skuCode;
    }

    public String getTag() {
        return tag;
    }

    public double getUnitPrice() {
        return unitPrice;
    }

    public String getUnitPriceYuan() {
        return unitPriceYuan;
    }

    public boolean isDefaultFlag() {
        return defaultFlag;
    }

    public void setAliasCode(String aliasCode) {
        this.aliasCode = aliasCode;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public void setCurrencySymbol(String currencySymbol) {
        this.currencySymbol = currencySymbol;
    }

    public void setCurrencyUnit(String currencyUnit) {
        this.currencyUnit = currencyUnit;
    }

    public void setDefaultFlag(boolean defaultFlag) {
        this.defaultFlag = defaultFlag;
    }

    public void setDiscountPrice(double discountPrice) {
        this.discountPrice = discountPrice;
    }

    public void setDiscountPriceYuan(String discountPriceYuan) {
        this.discountPriceYuan = discountPriceYuan;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public void setOriginalPrice(double originalPrice) {
        this.originalPrice = originalPrice;
    }

    public void setOriginalPriceYuan(String originalPriceYuan) {
        this.originalPriceYuan = originalPriceYuan;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public void setPackagePrice(double packagePrice) {
        this.packagePrice = packagePrice;
    }

    public void setPackagePriceYuan(String packagePriceYuan) {
        this.packagePriceYuan = packagePriceYuan;
    }

    public void setPeriod(int period) {
        this.period = period;
    }

    public void setPeriodUnit(int periodUnit) {
        this.periodUnit = periodUnit;
    }

    public void setProductCode(String productCode) {
        this.productCode = productCode;
    }

    public void setSelfRate(double selfRate) {
        this.selfRate = selfRate;
    }

    public void setSkuCode(String skuCode) {
        this.skuCode = skuCode;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public void setUnitPrice(double unitPrice) {
        this.unitPrice = unitPrice;
    }

    public void setUnitPriceYuan(String unitPriceYuan) {
        this.unitPriceYuan = unitPriceYuan;
    }

    /**
     * Returns 0 because the parcel holds only strings, ints, doubles and a byte, and no file
     * descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(@NonNull Parcel dest, int flags) {
        dest.writeString(productCode);
        dest.writeString(skuCode);
        dest.writeString(aliasCode);
        dest.writeInt(level);
        dest.writeString(code);
        dest.writeString(packageName);
        dest.writeString(currency);

        dest.writeInt(period);
        dest.writeString(tag);
        dest.writeDouble(packagePrice);
        dest.writeDouble(originalPrice);
        dest.writeDouble(discountPrice);
        dest.writeDouble(unitPrice);
        dest.writeDouble(selfRate);
        // Written as a single byte because the constructor reads it with readByte; writing any
        // other type would break that read and every read after it.
        dest.writeByte((byte) (defaultFlag ? 1 : 0));

        dest.writeString(currencySymbol);
        dest.writeString(unitPriceYuan);
        dest.writeString(originalPriceYuan);
        dest.writeInt(periodUnit);
        dest.writeString(discountPriceYuan);
        dest.writeString(currencyUnit);
        dest.writeString(packagePriceYuan);
    }
}
