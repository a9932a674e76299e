/*
 * A multi-type list item whose item type is fixed at construction. The three constructors fill
 * nothing else, a name and id, or a name and time. name, id, time and select are public fields
 * written directly.
 */
package com.hb.zhiwenshouji.bean.cloudphone;

import java.io.Serializable;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class GroupPhoneBean implements MultiItemEntity, Serializable {

    public boolean select;
    private int type;

    public GroupPhoneBean(int type) {
        this.type = type;
    }

    public String name;
    public String id;
    public long time;

    public GroupPhoneBean(int type, String name, String id) {
        this.type = type;
        this.name = name;
        this.id = id;
    }

    /**
     * This overload leaves id null, and the (type, name, id) overload leaves time at 0.
     */
    public GroupPhoneBean(int type, String name, long time) {
        this.type = type;
        this.time = time;
        this.name = name;
    }

    @Override
    public int getItemType() {
        return type;
    }

}
