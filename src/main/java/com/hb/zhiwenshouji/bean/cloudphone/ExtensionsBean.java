/*
 * Holds three text values, cpu, storage and ram, and can travel both as an Android Parcelable and
 * as a Serializable. writeToParcel writes the strings in the order cpu, storage, ram. The Parcel
 * constructor, reached through CREATOR, reads them back in that same order.
 */
package com.hb.zhiwenshouji.bean.cloudphone;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import java.io.Serializable;

public class ExtensionsBean implements Parcelable, Serializable {

    private String cpu;
    private String storage;
    private String ram;

    /**
     * Reads must match the write order in writeToParcel exactly. All three values are strings, so
     * swapping two lines raises no error and silently puts one value into another field. This is
     * the only constructor, so an instance cannot be built without a Parcel.
     */
    public ExtensionsBean(Parcel parcel) {
        cpu = parcel.readString();
        storage = parcel.readString();
        ram = parcel.readString();
    }

    public String getCpu() {
        return cpu;
    }

    public String getRam() {
        return ram;
    }

    public String getStorage() {
        return storage;
    }

    public void setCpu(String cpu) {
        this.cpu = cpu;
    }

    public void setRam(String ram) {
        this.ram = ram;
    }

    public void setStorage(String storage) {
        this.storage = storage;
    }

    @Override
    public int describeContents() {
        // 0 means the parcel holds no special objects such as file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(@NonNull Parcel dest, int flags) {
        dest.writeString(cpu);
        dest.writeString(storage);
        dest.writeString(ram);
    }

    /**
     * Android looks up this public static CREATOR field by name to rebuild instances. newArray
     * only allocates, leaving every slot null.
     */
    public static final Creator<ExtensionsBean> CREATOR = new Creator<ExtensionsBean>() {
        @Override
        public ExtensionsBean createFromParcel(Parcel source) {
            return new ExtensionsBean(source);
        }

        @Override
        public ExtensionsBean[] newArray(int size) {
            return new ExtensionsBean[size];
        }
    };
}
