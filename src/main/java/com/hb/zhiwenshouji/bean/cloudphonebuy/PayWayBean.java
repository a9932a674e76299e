/*
 * One pay option, read-only apart from the list's select tick. code, providerCode and type are
 * fixed once the option is parsed.
 */
package com.hb.zhiwenshouji.bean.cloudphonebuy;

import java.io.Serializable;

/**
 * A way to pay. code and providerCode go with the order; type 1 is WeChat and 2 Alipay, which the
 * app checks are installed before paying.
 */
public class PayWayBean implements Serializable {

    private String code;
    private String providerCode;
    private int type;
    private String name;
    /**
     * Client-side selection flag of the pay-way list.
     */
    private boolean select;

    public String getCode() {
        return code;
    }

    public String getProviderCode() {
        return providerCode;
    }

    public int getType() {
        return type;
    }

    public String getName() {
        return name;
    }

    public boolean isSelect() {
        return select;
    }

    /**
     * Every pay way starts with select false after parsing, so no choice is ticked until this is
     * called.
     */
    public void setSelect(boolean select) {
        this.select = select;
    }
}
