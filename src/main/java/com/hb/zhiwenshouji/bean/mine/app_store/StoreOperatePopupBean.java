/*
 * Immutable menu entry: the constructor fixes the display name and the type code, and there are no
 * setters, so callers branch on getType to choose the batch action.
 */
package com.hb.zhiwenshouji.bean.mine.app_store;

import java.io.Serializable;

/**
 * One entry of the app-store batch menu, built on the client. type: 1 pre-install management,
 * 2 batch install, 3 batch uninstall, 4 batch start, 5 batch stop.
 */
public class StoreOperatePopupBean implements Serializable {

    private String name;
    private int type;

    public StoreOperatePopupBean(String name, int type) {
        this.name = name;
        this.type = type;
    }

    public String getName() {
        return name;
    }

    public int getType() {
        return type;
    }
}
