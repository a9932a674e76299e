/*
 * Read-only reply holder: only when status is 0 are uploadUrl and token needed. Since status is an
 * int, a reply that leaves it unset also reads as 0, which means the upload is required.
 */
package com.hb.zhiwenshouji.bean.mine.cloud_drive;

import java.io.Serializable;

/**
 * Reply of file/upload/preUpload. status 0 means the file must be uploaded, in chunks, to
 * uploadUrl with token; any other status means the server already has it.
 */
public class PreUploadResult implements Serializable {

    private int status;
    /**
     * Absolute URL the chunks go to, chosen by the server.
     */
    private String uploadUrl;
    private String token;

    public int getStatus() {
        return status;
    }

    public String getUploadUrl() {
        return uploadUrl;
    }

    public String getToken() {
        return token;
    }
}
