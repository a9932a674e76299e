package com.hb.zhiwenshouji.bean.redemption_code;

import java.io.Serializable;

/**
 * Details of a redemption code (container/cdkey/detail). The app reads none of its fields, so
 * none are declared.
 */
public class CdKeyDetailBean implements Serializable {
}
