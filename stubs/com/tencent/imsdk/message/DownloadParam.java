// Stand-in for a class of the Tencent IM SDK that the served com.tencent.imsdk:imsdk:5.1.62 lacks (it
// comes with the unserved imsdk-plus 7.x), written from its callers (im.convert.TencentIMStub,
// MessageConverter): what MessageCenter is to download.
package com.tencent.imsdk.message;

public class DownloadParam {
    public static final int DOWNLOAD_FLAG_REQUEST_DIRECT_DOWNLOAD = 2;

    private int downloadFlag;
    private String downloadUrl;
    private String uuid;
    private int uuidType;
    private int businessID;
    private String fileSavePath;

    public void setDownloadFlag(int downloadFlag) {
        this.downloadFlag = downloadFlag;
    }

    public void setDownloadUrl(String downloadUrl) {
        this.downloadUrl = downloadUrl;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public void setUuidType(int uuidType) {
        this.uuidType = uuidType;
    }

    public void setBusinessID(int businessID) {
        this.businessID = businessID;
    }

    public void setFileSavePath(String fileSavePath) {
        this.fileSavePath = fileSavePath;
    }

    public int getDownloadFlag() {
        return downloadFlag;
    }

    public String getDownloadUrl() {
        return downloadUrl;
    }

    public String getUuid() {
        return uuid;
    }

    public String getFileSavePath() {
        return fileSavePath;
    }
}
