/*
 * Describes one SKU entry: codes, names, level, stock, prices, currency data and the next SKU,
 * plus nested extensions, a ContainerBean list, a package item and a select flag. It can be passed
 * as Serializable or as Parcelable. writeToParcel writes every field in a fixed order, and the
 * Parcel constructor, reached through CREATOR, reads them back in that same order. Any new field
 * must be written and read at the same position in both methods, or later values end up in the
 * wrong fields.
 */
package com.hb.zhiwenshouji.bean.cloudphone;

import android.os.Parcel;
import android.os.Parcelable;

import com.hb.zhiwenshouji.bean.cloudphonebuy.ContainerPackageVoItem;

import java.io.Serializable;
import java.util.List;

public class SkuResourceListBean implements Serializable,Parcelable {

    /**
     * skuCode : 1495364854097797121
     * skuName : 基座
     * aliasCode :
     * level : 0
     * saleStock : 0
     * unitPrice : 20.00
     * discountPrice : 19.99
     * currency : CNY
     * nextSkuCode : 001
     * nextSkuName : 001
     * sale : false
     * hasPackage : false
     */

    private String skuCode;
    private String skuName;
    private String aliasCode;
    private int level;
    private int saleStock;

    /**
     * Prices are kept as text, such as 20.00 and 19.99 in the sample, so the decimal places stay
     * as received; callers must parse them before doing any arithmetic.
     */
    private String unitPrice;
    private String discountPrice;

    private String currency;
    private String nextSkuCode;
    private String nextSkuName;
    private boolean sale;
    private boolean hasPackage;

    private String currencySymbol;
    private String currencyUnit;

    /**
     * Not in the sample above. In the parcel it sits between nextSkuCode and nextSkuName, not next
     * to aliasCode.
     */
    private String aliasNextSkuCode;

    //新数据的基座和扩展revenuPool的 扩展信息
    private ExtensionsBean extensions;

    //新数据的扩展revenuGroup的当前分组信息
    private List<ContainerBean> list;

    //基座和扩展revenuPool的 当前套餐信息
    private ContainerPackageVoItem phonePackage;

    //标识是否选中
    private boolean select;

    /**
     * The no-arg constructor has to be written out because declaring the Parcel constructor
     * removes the implicit default one.
     */
    public SkuResourceListBean() {
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    public boolean isSelect() {
        return select;
    }

    public ExtensionsBean getExtensions() {
        return extensions;
    }

    public void setExtensions(ExtensionsBean extensions) {
        this.extensions = extensions;
    }

    public List<ContainerBean> getList() {
        return list;
    }

    public void setList(List<ContainerBean> list) {
        this.list = list;
    }

    public ContainerPackageVoItem getPhonePackage() {
        return phonePackage;
    }

    public void setPhonePackage(ContainerPackageVoItem phonePackage) {
        this.phonePackage = phonePackage;
    }

    public String getSkuCode() {
        return skuCode;
    }

    public String getSkuName() {
        return skuName;
    }

    public String getAliasCode() {
        return aliasCode;
    }

    public int getLevel() {
        return level;
    }

    public int getSaleStock() {
        return saleStock;
    }

    public String getUnitPrice() {
        return unitPrice;
    }

    public String getDiscountPrice() {
        return discountPrice;
    }

    public String getCurrency() {
        return currency;
    }

    public String getNextSkuCode() {
        return nextSkuCode;
    }

    public String getNextSkuName() {
        return nextSkuName;
    }

    public boolean isSale() {
        return sale;
    }

    public boolean isHasPackage() {
        return hasPackage;
    }

    public void setSkuCode(String skuCode) {
        this.skuCode = skuCode;
    }

    public void setSkuName(String skuName) {
        this.skuName = skuName;
    }

    public void setAliasCode(String aliasCode) {
        this.aliasCode = aliasCode;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public void setSaleStock(int saleStock) {
        this.saleStock = saleStock;
    }

    public void setUnitPrice(String unitPrice) {
        this.unitPrice = unitPrice;
    }

    public void setDiscountPrice(String discountPrice) {
        this.discountPrice = discountPrice;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public void setNextSkuCode(String nextSkuCode) {
        this.nextSkuCode = nextSkuCode;
    }

    public void setNextSkuName(String nextSkuName) {
        this.nextSkuName = nextSkuName;
    }

    public void setSale(boolean sale) {
        this.sale = sale;
    }

    public void setHasPackage(boolean hasPackage) {
        this.hasPackage = hasPackage;
    }

    public String getCurrencySymbol() {
        return currencySymbol;
    }

    public void setCurrencySymbol(String currencySymbol) {
        this.currencySymbol = currencySymbol;
    }

    public String getCurrencyUnit() {
        return currencyUnit;
    }

    public void setCurrencyUnit(String currencyUnit) {
        this.currencyUnit = currencyUnit;
    }

    public String getAliasNextSkuCode() {
        return aliasNextSkuCode;
    }

    public void setAliasNextSkuCode(String aliasNextSkuCode) {
        this.aliasNextSkuCode = aliasNextSkuCode;
    }


    /**
     * Rebuilds the bean from a Parcel in exactly the order writeToParcel uses. A Parcel carries no
     * field names, so each read takes whatever was written at that position.
     */
    public SkuResourceListBean(Parcel in) {
        skuCode = in.readString();
        skuName = in.readString();
        aliasCode = in.readString();
        level = in.readInt();
        saleStock = in.readInt();
        unitPrice = in.readString();
        discountPrice = in.readString();
        currency = in.readString();
        nextSkuCode = in.readString();
        aliasNextSkuCode = in.readString();
        nextSkuName = in.readString();
        // Each boolean travels as one byte. Any nonzero byte reads back as true, which matches the
        // 1 or 0 that writeToParcel writes.
        sale = in.readByte() != 0;
        hasPackage = in.readByte() != 0;
        currencySymbol = in.readString();
        currencyUnit = in.readString();
        // Nested parcelables are read with their own class loader so the platform can create them.
        // A null written on the other side comes back as null.
        extensions = in.readParcelable(ExtensionsBean.class.getClassLoader());
        // Uses ContainerBean.CREATOR to build each list item. A null list is written by
        // writeTypedList as a length of -1, and createTypedArrayList turns that back into null.
        list = in.createTypedArrayList(ContainerBean.CREATOR);
        phonePackage = in.readParcelable(ContainerPackageVoItem.class.getClassLoader());
        select = in.readByte() != 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(skuCode);
        dest.writeString(skuName);
        dest.writeString(aliasCode);
        dest.writeInt(level);
        dest.writeInt(saleStock);
        dest.writeString(unitPrice);
        dest.writeString(discountPrice);
        dest.writeString(currency);
        dest.writeString(nextSkuCode);
        // aliasNextSkuCode is written before nextSkuName, and the constructor reads it at the same
        // spot; moving one call without the other swaps the values of these two Strings.
        dest.writeString(aliasNextSkuCode);
        dest.writeString(nextSkuName);
        dest.writeByte((byte) (sale ? 1 : 0));
        dest.writeByte((byte) (hasPackage ? 1 : 0));
        dest.writeString(currencySymbol);
        dest.writeString(currencyUnit);
        // flags are passed on so nested objects are written with the same flags.
        dest.writeParcelable(extensions, flags);
        dest.writeTypedList(list);
        dest.writeParcelable(phonePackage, flags);
        dest.writeByte((byte) (select ? 1 : 0));
    }

    /**
     * Returns 0, so no special contents such as file descriptors are declared for this parcel.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Lets Android rebuild the bean from a Parcel or create typed arrays of it; the platform finds
     * it only because it is public, static and named CREATOR.
     */
    public static final Creator<SkuResourceListBean> CREATOR = new Creator<SkuResourceListBean>() {
        @Override
        public SkuResourceListBean createFromParcel(Parcel in) {
            return new SkuResourceListBean(in);
        }

        @Override
        public SkuResourceListBean[] newArray(int size) {
            return new SkuResourceListBean[size];
        }
    };
}
