/*
 * Models a cloud phone for the whole app and doubles as a placeholder tile in the home grid.
 * Phones are built through the no-arg constructor. Tiles come from the two itemType constructors
 * and leave every phone field null or zero. Setters exist only for the ids, status, expiry,
 * refresh counts, model, screenshot and select flag; every other field is fixed once loaded. The
 * same object can leave a screen as a Serializable extra or go through a Parcel, where
 * writeToParcel and the Parcel constructor must list the fields in one shared order.
 */
package com.hb.zhiwenshouji.bean.cloudphone;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.io.Serializable;

/**
 * One cloud phone (container) as the list calls return it. The same class also serves as the
 * home grid's extra tiles, told apart by itemType. It travels as a Serializable extra and, in
 * lists, as a Parcelable.
 */
public class ContainerBean implements MultiItemEntity, Serializable, Parcelable {

    private String sid;
    private String ctrId;
    private String ctrAlias;
    private String ctrName;
    private String ctrNameId;
    private String ctrRemark;
    /**
     * Shown as the phone's name, e.g. on the share screen.
     */
    private String name;
    /**
     * 1 stopped, 2 to 5 busy (restarting, resetting and so on), 7 running and connectable.
     */
    private int status;
    /**
     * Expiry time in epoch milliseconds.
     */
    private long expire;
    private String skuCode;
    private String aliasCode;
    private int level;
    /**
     * The sid of the phone as the order and renewal calls know it.
     */
    private String containerSid;
    /**
     * Free one-click-new-device uses left; payRefreshCount counts the bought ones.
     */
    private int refreshCount;
    private int payRefreshCount;
    private int monthlyGiftCount;
    private String ctrMobileModel;
    /**
     * Proxy host of the phone; empty when no proxy is set.
     */
    private String cphoneProxyHost;
    /**
     * Base URL of the screenshot service; dest and fpSign are sent with the screenshot request.
     */
    private String screenshotServiceUrl;
    private String dest;
    private String fpSign;
    /**
     * Latest screenshot of the phone, filled in on the client from the screenshot calls.
     */
    private String screen;
    /**
     * 0 (or absent) for a real phone; 1 and 3 for the "buy a phone" tile, 2 for the new-user gift
     * tile. The tiles are made on the client.
     */
    private int itemType;
    /**
     * Gift period and its unit (1 minute, 2 hour, 3 day, 4 month, 5 year, 6 times) of the
     * new-user gift tile.
     */
    private String period;
    private int unit;
    /**
     * Client-side selection flag of the phone pickers.
     */
    private boolean select;

    /**
     * Leaves every field at its default, so itemType is 0 and the bean counts as a real phone.
     */
    public ContainerBean() {
    }

    /**
     * A tile that is not a phone, e.g. the "buy a phone" tile.
     */
    public ContainerBean(int itemType) {
        // Only itemType is set; ctrAlias, sid and the other phone fields stay null, and status
        // stays 0.
        this.itemType = itemType;
    }

    /**
     * The new-user gift tile, with the gift's period and unit.
     */
    public ContainerBean(int itemType, String period, int unit) {
        // period stays the string as given and unit gives its meaning; for example, period "7"
        // with unit 3 reads as seven days.
        this.itemType = itemType;
        this.period = period;
        this.unit = unit;
    }

    /**
     * Reads the fields in the order writeToParcel writes them.
     */
    protected ContainerBean(Parcel in) {
        // Each read must also match the type that was written; a readInt where writeLong was used
        // would shift every later field.
        sid = in.readString();
        ctrId = in.readString();
        ctrAlias = in.readString();
        ctrName = in.readString();
        ctrNameId = in.readString();
        ctrRemark = in.readString();
        name = in.readString();
        status = in.readInt();
        // expire is a long because epoch milliseconds exceed the int range, so it must stay
        // writeLong and readLong on both sides.
        expire = in.readLong();
        skuCode = in.readString();
        aliasCode = in.readString();
        level = in.readInt();
        containerSid = in.readString();
        refreshCount = in.readInt();
        payRefreshCount = in.readInt();
        monthlyGiftCount = in.readInt();
        ctrMobileModel = in.readString();
        cphoneProxyHost = in.readString();
        screenshotServiceUrl = in.readString();
        dest = in.readString();
        fpSign = in.readString();
        screen = in.readString();
        itemType = in.readInt();
        period = in.readString();
        unit = in.readInt();
        // The flag was written as one byte, 1 or 0, so any non-zero byte reads as selected.
        select = in.readByte() != 0;
    }

    public String getSid() {
        return sid;
    }

    public String getCtrId() {
        return ctrId;
    }

    /**
     * Pairs with setCtrMobileModel for copying in an SseBean's ctrId and model, which describe the
     * phone after a task.
     */
    public void setCtrId(String ctrId) {
        this.ctrId = ctrId;
    }

    public String getCtrAlias() {
        return ctrAlias;
    }

    public String getCtrName() {
        return ctrName;
    }

    public String getCtrNameId() {
        return ctrNameId;
    }

    public String getCtrRemark() {
        return ctrRemark;
    }

    public String getName() {
        return name;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public long getExpire() {
        return expire;
    }

    public void setExpire(long expire) {
        this.expire = expire;
    }

    public String getSkuCode() {
        return skuCode;
    }

    public String getAliasCode() {
        return aliasCode;
    }

    public int getLevel() {
        return level;
    }

    public String getContainerSid() {
        return containerSid;
    }

    public void setContainerSid(String containerSid) {
        this.containerSid = containerSid;
    }

    public int getRefreshCount() {
        return refreshCount;
    }

    public void setRefreshCount(int refreshCount) {
        this.refreshCount = refreshCount;
    }

    public int getPayRefreshCount() {
        return payRefreshCount;
    }

    public void setPayRefreshCount(int payRefreshCount) {
        this.payRefreshCount = payRefreshCount;
    }

    public int getMonthlyGiftCount() {
        return monthlyGiftCount;
    }

    public String getCtrMobileModel() {
        return ctrMobileModel;
    }

    public void setCtrMobileModel(String ctrMobileModel) {
        this.ctrMobileModel = ctrMobileModel;
    }

    public String getCphoneProxyHost() {
        return cphoneProxyHost;
    }

    public String getScreenshotServiceUrl() {
        return screenshotServiceUrl;
    }

    public String getDest() {
        return dest;
    }

    public String getFpSign() {
        return fpSign;
    }

    public String getScreen() {
        return screen;
    }

    public void setScreen(String screen) {
        this.screen = screen;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    /**
     * The library's multi-type adapter reads this to choose the row layout, so a new tile value
     * also needs a layout added for that type.
     */
    @Override
    public int getItemType() {
        return itemType;
    }

    public String getPeriod() {
        return period;
    }

    public int getUnit() {
        return unit;
    }

    /**
     * Returns 0 because no field is a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(@NonNull Parcel dest, int flags) {
        // The order and types here are the contract the Parcel constructor reads back, so a field
        // must be added or moved at the same position in both. writeString and readString carry
        // null as null, so a tile's unset fields survive the round trip.
        dest.writeString(sid);
        dest.writeString(ctrId);
        dest.writeString(ctrAlias);
        dest.writeString(ctrName);
        dest.writeString(ctrNameId);
        dest.writeString(ctrRemark);
        dest.writeString(name);
        dest.writeInt(status);
        dest.writeLong(expire);
        dest.writeString(skuCode);
        dest.writeString(aliasCode);
        dest.writeInt(level);
        dest.writeString(containerSid);
        dest.writeInt(refreshCount);
        dest.writeInt(payRefreshCount);
        dest.writeInt(monthlyGiftCount);
        dest.writeString(ctrMobileModel);
        dest.writeString(cphoneProxyHost);
        dest.writeString(screenshotServiceUrl);
        // this.dest is the field; the plain dest in this method is the Parcel parameter, which
        // shadows it.
        dest.writeString(this.dest);
        dest.writeString(fpSign);
        dest.writeString(screen);
        dest.writeInt(itemType);
        dest.writeString(period);
        dest.writeInt(unit);
        dest.writeByte((byte) (select ? 1 : 0));
    }

    /**
     * Android finds this static field by the name CREATOR to rebuild beans and arrays from a
     * Parcel, so renaming it breaks unparcelling.
     */
    public static final Creator<ContainerBean> CREATOR = new Creator<ContainerBean>() {
        @Override
        public ContainerBean createFromParcel(Parcel in) {
            return new ContainerBean(in);
        }

        @Override
        public ContainerBean[] newArray(int size) {
            return new ContainerBean[size];
        }
    };
}
