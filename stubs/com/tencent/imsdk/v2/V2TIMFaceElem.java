// Stand-in for the Tencent IM SDK (imsdk-plus 7.x, com.tencent.imsdk.v2; the served imsdk 5.1.62 lacks the API
// the code calls), written from its callers (im.convert.TencentIMStub, MessageConverter):
// a face (sticker) element. The code creates none and no server sends any here, so it holds no face.
package com.tencent.imsdk.v2;

public class V2TIMFaceElem extends V2TIMElem {
    private int index;
    private byte[] data;

    public int getIndex() {
        return index;
    }

    public byte[] getData() {
        return data;
    }
}
