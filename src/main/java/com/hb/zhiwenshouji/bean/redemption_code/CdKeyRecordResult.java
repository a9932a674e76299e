package com.hb.zhiwenshouji.bean.redemption_code;

import java.io.Serializable;

/**
 * One page of redemption records. The app reads none of its fields, so none are declared.
 */
public class CdKeyRecordResult implements Serializable {
}
