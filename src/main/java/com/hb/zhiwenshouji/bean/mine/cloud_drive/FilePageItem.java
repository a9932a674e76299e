/*
 * Serializable file entry for a paged cloud-drive listing, carrying sid, name, path, url, md5,
 * size, creation and update times, app package details and a logo. It implements MultiItemEntity
 * from the BaseRecyclerViewAdapterHelper library, whose multi-type adapters call getItemType to
 * choose a view for each row, so the type field decides which layout an item uses. The selected
 * flag holds selection state for list operations and starts false.
 */
package com.hb.zhiwenshouji.bean.mine.cloud_drive;

import java.io.Serializable;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class FilePageItem implements MultiItemEntity, Serializable {
    private String url;             // 文件路径
    /**
     * Read by both getType and getItemType, so its values double as adapter view-type keys; items
     * with the same value share one view type.
     */
    private int type;               // 文件类型
    private String sid;             // 云盘唯一标识符
    private String name;            // 文件名称
    private String path;            // 文件路径名
    private String md5;             // 文件MD5唯一标识符
    private String version;         // 应用文件版本号
    private String packageName;     // 应用包名
    /**
     * Stored as a long, so file sizes beyond 2 GB fit.
     */
    private long size;              // 文件大小
    /**
     * ctime and utime are raw long values with no unit fixed by this class.
     */
    private long ctime;             // 文件创建时间
    private long utime;             // 文件最后修改时间
    private String logo;            // 软件logo路径
    /**
     * A plain int with no constants defined here; the setter stores any value passed to it.
     */
    private int pushingStatus;
    private String suffix;          // 文件后缀

    // 可选属性 操作相关
    private boolean selected;       // 选中状态

    /**
     * This reports the same type field as getType, so setType also changes the item type seen
     * through MultiItemEntity. Both getters must keep reading one field.
     */
    @Override
    public int getItemType() {
        return type;
    }

    public long getCtime() {
        return ctime;
    }

    public String getLogo() {
        return logo;
    }

    public String getMd5() {
        return md5;
    }

    public String getName() {
        return name;
    }

    public String getPackageName() {
        return packageName;
    }

    public String getPath() {
        return path;
    }

    public int getPushingStatus() {
        return pushingStatus;
    }

    public String getSid() {
        return sid;
    }

    public long getSize() {
        return size;
    }

    public String getSuffix() { return suffix; }

    public int getType() {
        return type;
    }

    public String getUrl() {
        return url;
    }

    public long getUtime() {
        return utime;
    }

    public String getVersion() {
        return version;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setCtime(long ctime) {
        this.ctime = ctime;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public void setMd5(String md5) {
        this.md5 = md5;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public void setPushingStatus(int pushingStatus) {
        this.pushingStatus = pushingStatus;
    }

    /**
     * Only stores the flag and notifies no listener, so a view showing this item changes only when
     * it is redrawn.
     */
    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public void setSid(String sid) {
        this.sid = sid;
    }

    public void setSize(long size) {
        this.size = size;
    }

    public void setSuffix(String suffix) { this.suffix = suffix; }

    public void setType(int type) {
        this.type = type;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setUtime(long utime) {
        this.utime = utime;
    }

    public void setVersion(String version) {
        this.version = version;
    }
}
