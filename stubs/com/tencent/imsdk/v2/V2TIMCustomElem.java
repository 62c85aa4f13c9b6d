// Stand-in for the Tencent IM SDK (imsdk-plus 7.x, com.tencent.imsdk.v2; the served imsdk 5.1.62 lacks the API
// the code calls), written from its callers (im.convert.TencentIMStub, MessageConverter):
// a custom (app-defined) element.
package com.tencent.imsdk.v2;

import com.tencent.imsdk.message.CustomElement;

public class V2TIMCustomElem extends V2TIMElem {
    public byte[] getData() {
        CustomElement e = element(CustomElement.class);
        return e == null ? null : e.getData();
    }

    public String getDescription() {
        CustomElement e = element(CustomElement.class);
        return e == null ? null : e.getDescription();
    }

    public byte[] getExtension() {
        CustomElement e = element(CustomElement.class);
        return e == null ? null : e.getExtension();
    }
}
