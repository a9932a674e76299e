/*
 * Read-only reply of the captcha request: the background image, the piece image and the token and
 * key that go with them. A refreshed puzzle replaces the whole object.
 */
package com.hb.zhiwenshouji.bean.login;

import java.io.Serializable;

/**
 * A block-puzzle captcha (zw/captcha/get). The images are Base64 PNG/JPEG data without a data-URI
 * prefix. token and secretKey belong to this puzzle only: the check call sends the token and the
 * drag point encrypted with the secretKey.
 */
public class CaptchaGetItBean implements Serializable {

    private String originalImageBase64;
    private String jigsawImageBase64;
    private String token;
    private String secretKey;

    public String getOriginalImageBase64() {
        return originalImageBase64;
    }

    public String getJigsawImageBase64() {
        return jigsawImageBase64;
    }

    public String getToken() {
        return token;
    }

    public String getSecretKey() {
        return secretKey;
    }
}
