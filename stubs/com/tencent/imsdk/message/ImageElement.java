// Stand-in for a class of the Tencent IM SDK that the served com.tencent.imsdk:imsdk:5.1.62 lacks (it
// comes with the unserved imsdk-plus 7.x), written from its callers (im.convert.TencentIMStub,
// MessageConverter): an image element. MessageConverter fills these fields by name, through reflection.
package com.tencent.imsdk.message;

public class ImageElement extends MessageBaseElement {
    private String originImageUUID;
    private String originImageUrl;
    private String originImageFilePath;
    private int originImageFileSize;
    private int originImageWidth;
    private int originImageHeight;
    private String thumbImageUUID;
    private String thumbImageUrl;
    private int thumbImageFileSize;
    private int thumbImageWidth;
    private int thumbImageHeight;
    private String largeImageUUID;
    private String largeImageUrl;
    private int largeImageFileSize;
    private int largeImageWidth;
    private int largeImageHeight;
}
