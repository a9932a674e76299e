/*
 * A selectable group item for a multi-type list adapter. getItemType returns the type passed to
 * the only constructor, and the adapter uses it to choose the row layout. groupName, sid and the
 * select flag are set afterwards.
 */
package com.hb.zhiwenshouji.bean.cloudphone;

import java.io.Serializable;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class GroupBean implements MultiItemEntity, Serializable {

    private String groupName;
    /**
     * Starts false until setSelect is called.
     */
    private boolean select;

    /**
     * Has no setter, so the item type is fixed at construction.
     */
    private int type;
    private String sid;

    public GroupBean(int type) {
        this.type = type;
    }

    public String getGroupName() {
        return groupName;
    }

    public String getSid() {
        return sid;
    }

    public void setSid(String sid) {
        this.sid = sid;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    @Override
    public int getItemType() {
        return type;
    }

}
