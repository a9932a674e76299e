package com.hb.zhiwenshouji.bean.mine;

import java.io.Serializable;

/**
 * One failed redemption code; a failing check sends a JSON array of these in msg. The app reads
 * none of its fields, so none are declared.
 */
public class CheckCreateCdkeyErrorBean implements Serializable {
}
