/*
 * Describes one SKU group by its level, SKU code and name, package code, container ids and cloud
 * disk history id. It can be sent by Java serialization or as an Android Parcelable. writeToParcel
 * and the Parcel constructor must handle the same six fields in the same order, and CREATOR is the
 * hook the platform calls to rebuild an instance from a Parcel.
 */
package com.hb.zhiwenshouji.bean.cloudphonebuy;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;
import java.util.List;

public class SkuGroupsBean implements Serializable, Parcelable {
//parcelable 序列化
    private int level;
    private String skuCode;
    private String skuName;
    private String packageCode;
    private List<String> containerSids;
    private String cloudDiskHistorySid;


    public String getCloudDiskHistorySid() {
        return cloudDiskHistorySid;
    }

    public List<String> getContainerSids() {
        return containerSids;
    }

    public int getLevel() {
        return level;
    }

    public String getPackageCode() {
        return packageCode;
    }

    public String getSkuCode() {
        return skuCode;
    }

    public String getSkuName() {
        return skuName;
    }

    public void setCloudDiskHistorySid(String cloudDiskHistorySid) {
        this.cloudDiskHistorySid = cloudDiskHistorySid;
    }

    public void setContainerSids(List<String> containerSids) {
        this.containerSids = containerSids;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public void setPackageCode(String packageCode) {
        this.packageCode = packageCode;
    }

    public void setSkuCode(String skuCode) {
        this.skuCode = skuCode;
    }

    public void setSkuName(String skuName) {
        this.skuName = skuName;
    }


    @Override
    public int describeContents() {
        // Returns 0 because no file descriptors or other special objects are written to the
        // Parcel.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order is one int, three strings, a string list, then one more string. Adding
        // or moving a field means changing the Parcel constructor at the same position; otherwise
        // every later read picks up the wrong value.
        dest.writeInt(this.level);
        dest.writeString(this.skuCode);
        dest.writeString(this.skuName);
        dest.writeString(this.packageCode);
        // A null containerSids is written as a length of -1, and createStringArrayList returns
        // null when it reads that length, so null survives the round trip.
        dest.writeStringList(this.containerSids);
        dest.writeString(this.cloudDiskHistorySid);
    }

    /**
     * Java adds an implicit no-argument constructor only when no other constructor is declared, so
     * this one is needed alongside the Parcel constructor.
     */
    public SkuGroupsBean() {
    }

    /**
     * The reads must follow writeToParcel exactly: readInt first, then readString, then
     * createStringArrayList in the fifth slot, then the last readString.
     */
    public SkuGroupsBean(Parcel in) {
        this.level = in.readInt();
        this.skuCode = in.readString();
        this.skuName = in.readString();
        this.packageCode = in.readString();
        this.containerSids = in.createStringArrayList();
        this.cloudDiskHistorySid = in.readString();
    }

    public static final Parcelable.Creator<SkuGroupsBean> CREATOR = new Parcelable.Creator<SkuGroupsBean>() {
        @Override
        public SkuGroupsBean createFromParcel(Parcel source) {
            return new SkuGroupsBean(source);
        }

        @Override
        public SkuGroupsBean[] newArray(int size) {
            // Returns an array of the given size filled with nulls, as the Parcelable.Creator
            // contract expects.
            return new SkuGroupsBean[size];
        }
    };
}
