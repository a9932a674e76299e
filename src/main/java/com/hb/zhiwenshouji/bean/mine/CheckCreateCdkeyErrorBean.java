/*
 * Read-only code and reason for one rejected redemption code, with constants for the reasons
 * callers test.
 */
package com.hb.zhiwenshouji.bean.mine;

import java.io.Serializable;

/**
 * One refused redemption code; a failing check sends a JSON array of these in msg.
 */
public class CheckCreateCdkeyErrorBean implements Serializable {
    /** errorType 1: no such code; 2: expired; 3: already used. */
    public static final int EXPIRED = 2, USED = 3;

    private String cdkey;
    /**
     * Compare with EXPIRED and USED; value 1 has no named constant in this class.
     */
    private int errorType;

    public String getCdkey() {
        return cdkey;
    }

    public int getErrorType() {
        return errorType;
    }
}
