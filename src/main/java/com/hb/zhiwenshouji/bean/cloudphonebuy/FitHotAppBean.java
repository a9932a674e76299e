package com.hb.zhiwenshouji.bean.cloudphonebuy;

import java.io.Serializable;

/**
 * An app listed as suited to a SKU. The app reads none of its fields, so none are declared.
 */
public class FitHotAppBean implements Serializable {
}
