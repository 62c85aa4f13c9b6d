// Stand-in for a class of the Tencent IM SDK that the served com.tencent.imsdk:imsdk:5.1.62 lacks (it
// comes with the unserved imsdk-plus 7.x), written from its callers (im.convert.TencentIMStub,
// MessageConverter, the v2 stand-ins): a custom (app-defined) element.
package com.tencent.imsdk.message;

public class CustomElement extends MessageBaseElement {
    private byte[] data;
    private String description;
    private byte[] extension;

    public void setData(byte[] data) {
        this.data = data;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setExtension(byte[] extension) {
        this.extension = extension;
    }

    public byte[] getData() {
        return data;
    }

    public String getDescription() {
        return description;
    }

    public byte[] getExtension() {
        return extension;
    }
}
