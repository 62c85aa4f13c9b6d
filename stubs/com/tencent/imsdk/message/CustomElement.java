// Stand-in for a class of the Tencent IM SDK that the served com.tencent.imsdk:imsdk:5.1.62 lacks (it
// comes with the unserved imsdk-plus 7.x), written from its callers (im.convert.TencentIMStub,
// MessageConverter): a custom (app-defined) element.
package com.tencent.imsdk.message;

public class CustomElement extends MessageBaseElement {
    private byte[] data;
    private String description;

    public void setData(byte[] data) {
        this.data = data;
    }

    public void setDescription(String description) {
        this.description = description;
    }
}
