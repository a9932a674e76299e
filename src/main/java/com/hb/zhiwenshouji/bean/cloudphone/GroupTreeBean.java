/*
 * One group node holding its name, sid, sort value, system flag, a container count and an
 * ArrayList of ContainerBean, each with a plain getter and setter.
 */
package com.hb.zhiwenshouji.bean.cloudphone;

import java.io.Serializable;
import java.util.ArrayList;

public class GroupTreeBean implements Serializable {

    /**
     * Stored separately from containers. Nothing keeps it equal to containers.size(), so
     * containers may be null while the count is nonzero.
     */
    private int containerCount;
    /**
     * Typed as ArrayList rather than List, so setter callers must pass an ArrayList. The getter
     * returns the stored list itself, so changes made through it affect this bean.
     */
    private ArrayList<ContainerBean> containers;
    private String name;
    private String sid;
    private int sort;
    private boolean systemFlag;

    public int getContainerCount() {
        return containerCount;
    }

    public ArrayList<ContainerBean> getContainers() {
        return containers;
    }

    public String getName() {
        return name;
    }

    public String getSid() {
        return sid;
    }

    public int getSort() {
        return sort;
    }

    public boolean isSystemFlag() {
        return systemFlag;
    }

    public void setContainerCount(int containerCount) {
        this.containerCount = containerCount;
    }

    public void setContainers(ArrayList<ContainerBean> containers) {
        this.containers = containers;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setSid(String sid) {
        this.sid = sid;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }

    public void setSystemFlag(boolean systemFlag) {
        this.systemFlag = systemFlag;
    }
}
