/*
 * An empty Serializable class with no fields or methods of its own.
 */
package com.hb.zhiwenshouji.bean.cloudphone;

import java.io.Serializable;

public class PhoneAllBean implements Serializable {
}
