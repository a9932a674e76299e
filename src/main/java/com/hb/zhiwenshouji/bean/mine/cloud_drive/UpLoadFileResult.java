/*
 * Serializable reply for a chunked file upload: the file's md5 and app sid, an upload url, an
 * instant-upload status, the total chunk count and the indexes of chunks already uploaded. Values
 * are stored as given, and this class does not work out which chunks remain. For example,
 * totalChunks 5 with uploadedChunks [0, 1] still leaves three chunks that a caller would have to
 * identify.
 */
package com.hb.zhiwenshouji.bean.mine.cloud_drive;

import java.io.Serializable;
import java.util.List;

public class UpLoadFileResult implements Serializable {
    private String appSid;              // 应用sid
    private String md5;                 // 文件Md5
    private int partNumber;
    private int status;                 // 当前上传文件秒传状态
    private int totalChunks;            // 文件总共分片个数
    /**
     * A boxed Integer list that is null until set; a null list and an empty list are different
     * states here.
     */
    private List<Integer> uploadedChunks;    // 已经上传完的分片下标
    private String url;                 // 上传地址

    public String getAppSid() {
        return appSid;
    }

    public String getMd5() {
        return md5;
    }

    public int getPartNumber() {
        return partNumber;
    }

    public int getStatus() {
        return status;
    }

    public int getTotalChunks() {
        return totalChunks;
    }

    public List<Integer> getUploadedChunks() {
        return uploadedChunks;
    }

    public String getUrl() {
        return url;
    }

    public void setAppSid(String appSid) {
        this.appSid = appSid;
    }

    public void setMd5(String md5) {
        this.md5 = md5;
    }

    public void setPartNumber(int partNumber) {
        this.partNumber = partNumber;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setTotalChunks(int totalChunks) {
        this.totalChunks = totalChunks;
    }

    public void setUploadedChunks(List<Integer> uploadedChunks) {
        this.uploadedChunks = uploadedChunks;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
