/*
 * Read-only record of one used redemption code; TYPE_RENEW is the only named type constant, so
 * type 1 has no constant here and every field reads 0 or null until populated.
 */
package com.hb.zhiwenshouji.bean.redemption_code;

import java.io.Serializable;

/**
 * One used redemption code (container/cdkey-record/page).
 */
public class CdKeyRecordItem implements Serializable {
    /** type 1: redeemed for a new phone; 2: renewed phones. */
    public static final int TYPE_RENEW = 2;

    private String cdkey;
    private int type;
    private String skuName;
    private int period;
    /** Period unit, as in CommonUtils.getTimeUnitName. */
    private int unit;
    /**
     * When the code was used; it reads 0 when the reply omits it.
     */
    private long usedTime;

    public String getCdkey() {
        return cdkey;
    }

    public int getType() {
        return type;
    }

    public String getSkuName() {
        return skuName;
    }

    public int getPeriod() {
        return period;
    }

    public int getUnit() {
        return unit;
    }

    public long getUsedTime() {
        return usedTime;
    }
}
