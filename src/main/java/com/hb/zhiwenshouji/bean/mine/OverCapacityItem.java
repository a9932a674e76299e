/*
 * Read-only holder of one over-capacity file's name; getName returns null until populated.
 */
package com.hb.zhiwenshouji.bean.mine;

import java.io.Serializable;

/**
 * A cloud-drive file waiting to be deleted because the drive is over capacity.
 */
public class OverCapacityItem implements Serializable {

    private String name;

    public String getName() {
        return name;
    }
}
