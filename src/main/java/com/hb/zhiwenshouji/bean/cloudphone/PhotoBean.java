/*
 * A photo list item with a path, an int type and a select flag. It works as a parcel, as a
 * Serializable and as a multi-type adapter item whose getItemType returns type. writeToParcel
 * writes path, then type, then select as one byte, and the Parcel constructor reads them back in
 * the same order.
 */
package com.hb.zhiwenshouji.bean.cloudphone;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class PhotoBean implements Serializable, Parcelable, MultiItemEntity {

    private String path;
    private int type;
    private boolean select;

    public PhotoBean() {
    }

    /**
     * select is read as a byte, where nonzero means true, matching the 1 or 0 written in
     * writeToParcel. A selected photo writes 1 and reads back true.
     */
    public PhotoBean(Parcel in) {
        path = in.readString();
        type = in.readInt();
        select = in.readByte() != 0;
    }

    public PhotoBean(String path, int type) {
        this.path = path;
        this.type = type;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public int getType() {
        return type;
    }

    /**
     * getItemType reads the same field, so changing type here also changes the item type reported
     * to the adapter.
     */
    public void setType(int type) {
        this.type = type;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(path);
        dest.writeInt(type);
        dest.writeByte((byte) (select ? 1 : 0));
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The public static field Android uses to rebuild PhotoBean from a parcel. newArray returns an
     * array of nulls.
     */
    public static final Creator<PhotoBean> CREATOR = new Creator<PhotoBean>() {
        @Override
        public PhotoBean createFromParcel(Parcel in) {
            return new PhotoBean(in);
        }

        @Override
        public PhotoBean[] newArray(int size) {
            return new PhotoBean[size];
        }
    };

    @Override
    public int getItemType() {
        return type;
    }

}
