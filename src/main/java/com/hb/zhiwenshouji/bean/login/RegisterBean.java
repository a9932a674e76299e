/*
 * A single public field holding the new account's token. It is null if the reply carries no token.
 */
package com.hb.zhiwenshouji.bean.login;

import java.io.Serializable;

/**
 * Result of the register calls. The app saves the token straight away, reading the field
 * directly, so it is public and named as the server sends it.
 */
public class RegisterBean implements Serializable {

    public String access_token;
}
