// Stand-in for the Tencent IM SDK (imsdk-plus 7.x, com.tencent.imsdk.v2; the served imsdk 5.1.62 lacks the API
// the code calls), written from its callers (im.convert.TencentIMStub, MessageConverter):
// a file element.
package com.tencent.imsdk.v2;

import com.tencent.imsdk.message.FileElement;

public class V2TIMFileElem extends V2TIMElem {
    public String getUUID() {
        FileElement e = element(FileElement.class);
        return e == null ? null : e.getFileUUID();
    }

    public String getPath() {
        FileElement e = element(FileElement.class);
        return e == null ? null : e.getFilePath();
    }

    public String getFileName() {
        FileElement e = element(FileElement.class);
        return e == null ? null : e.getFileName();
    }

    public int getFileSize() {
        FileElement e = element(FileElement.class);
        return e == null ? 0 : e.getFileSize();
    }
}
