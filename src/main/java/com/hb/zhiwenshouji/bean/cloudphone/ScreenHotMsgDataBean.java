package com.hb.zhiwenshouji.bean.cloudphone;

import java.io.Serializable;

/**
 * The data part of ScreenHotMsgBean. The app reads none of it, so no fields are declared.
 */
public class ScreenHotMsgDataBean implements Serializable {
}
