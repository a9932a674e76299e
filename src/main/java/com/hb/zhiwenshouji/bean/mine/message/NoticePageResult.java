package com.hb.zhiwenshouji.bean.mine.message;

import java.io.Serializable;

/**
 * One page of notices. The app reads none of its fields, so none are declared.
 */
public class NoticePageResult implements Serializable {
}
