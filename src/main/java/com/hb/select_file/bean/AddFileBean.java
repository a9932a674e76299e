/*
 * Holds one picked file's path, kind and selection state, plus optional display fields: name,
 * icon, creation time and duration. getType and getItemType return the same number, so the stored
 * kind also picks the row's view type in a multi-item adapter.
 */
package com.hb.select_file.bean;

import android.graphics.drawable.Drawable;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * A file picked for upload or attachment. type is 1 for an app/APK (and for the "add" tile of
 * the photo grids), otherwise a FileType value; it doubles as the item type of the multi-item
 * photo adapters. The bean is stored as JSON with Gson, so the icon is transient and has to be
 * loaded again after parsing.
 */
public class AddFileBean implements MultiItemEntity {

    private String path;
    private boolean selected;
    private int type;
    private String name;
    /**
     * Gson skips transient fields both when writing and when reading, so every parsed bean has a
     * null icon until setIcon is called.
     */
    private transient Drawable icon;
    private long createTime;
    private String duration;

    public AddFileBean(String path, boolean selected, int type) {
        this.path = path;
        this.selected = selected;
        this.type = type;
    }

    public String getPath() {
        return path;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public int getType() {
        return type;
    }

    /**
     * Must stay equal to getType: the multi-item adapters map this number to a layout, so a bean's
     * kind also decides how it is drawn.
     */
    @Override
    public int getItemType() {
        return type;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Drawable getIcon() {
        return icon;
    }

    public void setIcon(Drawable icon) {
        this.icon = icon;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public String getDuration() {
        return duration;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }
}
