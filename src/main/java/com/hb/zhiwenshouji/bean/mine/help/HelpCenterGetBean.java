package com.hb.zhiwenshouji.bean.mine.help;

import java.io.Serializable;

/**
 * One help-center answer (system/faq/get). The app reads none of its fields, so none are
 * declared.
 */
public class HelpCenterGetBean implements Serializable {
}
