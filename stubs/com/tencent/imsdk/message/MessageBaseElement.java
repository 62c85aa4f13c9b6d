// Stand-in for a class of the Tencent IM SDK that the served com.tencent.imsdk:imsdk:5.1.62 lacks (it
// comes with the unserved imsdk-plus 7.x), written from its callers (im.convert.TencentIMStub,
// MessageConverter, the v2 stand-ins): one element of a Message.
package com.tencent.imsdk.message;

public class MessageBaseElement {
    public static final int UUID_TYPE_FILE = 1;
    public static final int UUID_TYPE_AUDIO = 2;
    public static final int UUID_TYPE_VIDEO = 3;
    public static final int UUID_TYPE_VIDEO_THUMB = 4;

    private int elementType;

    public void setElementType(int elementType) {
        this.elementType = elementType;
    }

    public int getElementType() {
        return elementType;
    }
}
