// Stand-in for a class of the Tencent IM SDK that the served com.tencent.imsdk:imsdk:5.1.62 lacks (it
// comes with the unserved imsdk-plus 7.x), written from its callers (com.tencent.imsdk.v2 stand-ins behind
// im.convert.TencentIMStub, MessageConverter):
// a file element: a local file and its name.
package com.tencent.imsdk.message;

import java.io.File;
import java.util.UUID;

public class FileElement extends MessageBaseElement {
    private String fileUUID;
    private String filePath;
    private String fileName;
    private int fileSize;

    public FileElement(String filePath, String fileName) {
        this.fileUUID = UUID.randomUUID().toString();
        this.filePath = filePath;
        this.fileName = fileName;
        this.fileSize = (int) new File(filePath).length();
    }

    public String getFileUUID() {
        return fileUUID;
    }

    public String getFilePath() {
        return filePath;
    }

    public String getFileName() {
        return fileName;
    }

    public int getFileSize() {
        return fileSize;
    }
}
