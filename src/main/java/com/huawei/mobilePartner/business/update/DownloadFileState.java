/*
 * Holds one entry of a download list as five strings: name, version id, size, modification time
 * and MD5. DownloadFileList.readFile fills them from element text, with no parsing, and any
 * property absent from the message stays null.
 */
package com.huawei.mobilePartner.business.update;

import com.huawei.mobilePartner.common.log.Log;
import com.huawei.mobilePartner.common.log.LogConfig;

public class DownloadFileState {
    /**
     * These fields are package-private, so other classes in this package can read or set them
     * without the accessors.
     */
    String filename = null;
    private static LogConfig log = Log.getLog(DownloadFileState.class);
    String fileversionid = null;
    String filesize = null;
    String filemodifytime = null;
    String md5 = null;

    public String getFilemodifytime() {
        return filemodifytime;
    }

    public void setFilemodifytime(String filemodifytime) {
        this.filemodifytime = filemodifytime;
    }

    public String getFilename() {
        return filename;
    }

    public void setFilename(String filename) {
        this.filename = filename;
    }

    public String getFilesize() {
        return filesize;
    }

    public void setFilesize(String filesize) {
        this.filesize = filesize;
    }

    public String getFileversionid() {
        return fileversionid;
    }

    public void setFileversionid(String fileversionid) {
        this.fileversionid = fileversionid;
    }

    public String getMd5() {
        return md5;
    }

    public void setMd5(String md5) {
        this.md5 = md5;
    }

}
