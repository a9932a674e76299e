/*
 * Read-only label and value pair from a server dictionary. Both are strings, so a numeric value
 * such as a day count arrives as text.
 */
package com.hb.zhiwenshouji.bean.cloudphone;

import java.io.Serializable;

/**
 * One entry of a server dictionary: label is shown, value is sent (e.g. share validity days).
 */
public class DictDataByTypeBean implements Serializable {

    private String label;
    private String value;

    public String getLabel() {
        return label;
    }

    public String getValue() {
        return value;
    }
}
