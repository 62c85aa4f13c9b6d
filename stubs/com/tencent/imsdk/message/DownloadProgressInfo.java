// Stand-in for a class of the Tencent IM SDK that the served com.tencent.imsdk:imsdk:5.1.62 lacks (it
// comes with the unserved imsdk-plus 7.x), written from its callers (im.convert.TencentIMStub,
// MessageConverter): how far a download is.
package com.tencent.imsdk.message;

public class DownloadProgressInfo {
    private final long currentSize;
    private final long totalSize;

    public DownloadProgressInfo(long currentSize, long totalSize) {
        this.currentSize = currentSize;
        this.totalSize = totalSize;
    }

    public long getCurrentSize() {
        return currentSize;
    }

    public long getTotalSize() {
        return totalSize;
    }
}
