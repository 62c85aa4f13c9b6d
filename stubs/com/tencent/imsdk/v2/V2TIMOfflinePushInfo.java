// Stand-in for the Tencent IM SDK (imsdk-plus 7.x, com.tencent.imsdk.v2; the served imsdk 5.1.62 lacks the API
// the code calls), written from its callers (im.convert.TencentIMStub, MessageConverter):
// the offline push settings of a message (kept with the send; there is no push server here).
package com.tencent.imsdk.v2;

public class V2TIMOfflinePushInfo {
    private String title;
    private String desc;
    private byte[] ext;
    private boolean disablePush;

    public void setTitle(String title) {
        this.title = title;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setExt(byte[] ext) {
        this.ext = ext;
    }

    public void disablePush(boolean disable) {
        this.disablePush = disable;
    }
}
