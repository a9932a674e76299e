package com.hb.zhiwenshouji.bean.login;

import java.io.Serializable;

/**
 * Result of the captcha check (zw/captcha/check). The app only needs the call to succeed and
 * reads no field of it, so none are declared.
 */
public class CaptchaCheckItBean implements Serializable {
}
