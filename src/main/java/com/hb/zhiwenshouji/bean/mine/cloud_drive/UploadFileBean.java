/*
 * Serializable record of one file queued for upload: its local path, md5, suffix, name, type,
 * progress, a status flag and an upload url. The full constructor fills every field except url,
 * which only setUrl assigns. Progress and the normal flag are plain mutable fields, changed
 * through their setters with no range check.
 */
package com.hb.zhiwenshouji.bean.mine.cloud_drive;

import java.io.Serializable;

public class UploadFileBean implements Serializable {
    private String path;            // 文件路径
    private String md5;             // 唯一码
    private String fileSuffix;      // 后缀
    private String fileName;        // 文件名
    private int type;               // 文件类型
    /**
     * Any int is accepted; setProgress does no clamping, so a value such as 150 or -1 is stored as
     * is.
     */
    private int progress;           // 上传进度
    private boolean normal;         // 上传状态
    private String url;             // 上传地址

    /**
     * Leaves the strings null, type and progress 0, and normal false.
     */
    public UploadFileBean() { }

    public UploadFileBean(String path, String md5, String fileSuffix, String fileName, int type, int progress, boolean normal) {
        this.path = path;
        this.md5 = md5;
        this.fileSuffix = fileSuffix;
        this.fileName = fileName;
        this.type = type;
        this.progress = progress;
        this.normal = normal;
    }

    public String getFileName() {
        return fileName;
    }

    public String getFileSuffix() {
        return fileSuffix;
    }

    public String getMd5() {
        return md5;
    }

    public String getPath() {
        return path;
    }

    public int getProgress() {
        return progress;
    }

    public int getType() {
        return type;
    }

    public String getUrl() {
        return url;
    }

    public boolean isNormal() {
        return normal;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public void setFileSuffix(String fileSuffix) {
        this.fileSuffix = fileSuffix;
    }

    public void setMd5(String md5) {
        this.md5 = md5;
    }

    public void setNormal(boolean normal) {
        this.normal = normal;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public void setProgress(int progress) {
        this.progress = progress;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
