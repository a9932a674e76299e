/*
 * Holds a checked code with its package name, period and unit. Only skuname and unit have setters;
 * period keeps the server's value.
 */
package com.hb.zhiwenshouji.bean.mine;

import java.io.Serializable;

/**
 * Result of a redemption-code check, shown in the confirm dialog. The renewal screen fills in
 * the package label and period unit from the package the user chose.
 */
public class CheckCreateCdkeyBean implements Serializable {

    private String cdkey;
    private String skuname;
    /**
     * Read together with unit; for example, period 3 with unit 4 means three months.
     */
    private int period;
    /**
     * Period unit: 1 minute, 2 hour, 3 day, 4 month, 5 year, 6 times.
     */
    private int unit;

    public String getCdkey() {
        return cdkey;
    }

    public String getSkuname() {
        return skuname;
    }

    public int getPeriod() {
        return period;
    }

    public int getUnit() {
        return unit;
    }

    public void setSkuname(String skuname) {
        this.skuname = skuname;
    }

    public void setUnit(int unit) {
        this.unit = unit;
    }
}
