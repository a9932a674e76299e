/*
 * Carries the account's remaining one-click-new-device count; nothing in the class assigns it, so
 * it reads 0 until populated.
 */
package com.hb.zhiwenshouji.bean.mine;

import java.io.Serializable;

/**
 * The account's cloud info on the "mine" screen.
 */
public class CloudInfoBean implements Serializable {

    /**
     * One-click-new-device uses left.
     */
    private int refreshCount;

    public int getRefreshCount() {
        return refreshCount;
    }
}
