package com.hb.zhiwenshouji.bean.cloudphonebuy;

import java.io.Serializable;

/**
 * Has no fields, so a serialized instance carries no data.
 */
public class FitAppBean implements Serializable {
}
