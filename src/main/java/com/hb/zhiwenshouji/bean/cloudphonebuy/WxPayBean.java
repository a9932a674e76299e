package com.hb.zhiwenshouji.bean.cloudphonebuy;

import java.io.Serializable;

/**
 * WeChat pay parameters of an order. The app reads none of its fields, so none are declared.
 */
public class WxPayBean implements Serializable {
}
