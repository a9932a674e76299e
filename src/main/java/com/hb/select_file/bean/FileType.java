/*
 * Maps each picked-file kind to the integer stored in AddFileBean.type; getValue returns 2, 3 or
 * 4.
 */
package com.hb.select_file.bean;

/**
 * Kind of a picked file, as stored in AddFileBean.type. Type 1 (an app or APK) is used by the
 * app lists and has no entry here.
 */
public enum FileType {
    IMAGE(2),
    VIDEO(3),
    FILE(4);

    private final int value;

    FileType(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
