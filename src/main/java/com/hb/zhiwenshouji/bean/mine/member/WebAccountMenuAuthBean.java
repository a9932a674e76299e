package com.hb.zhiwenshouji.bean.mine.member;

import java.io.Serializable;

/**
 * One node of the function (menu) permission tree. The app reads none of its fields, so none are
 * declared.
 */
public class WebAccountMenuAuthBean implements Serializable {
}
