// Stand-in for the Tencent IM SDK (imsdk-plus 7.x, com.tencent.imsdk.v2; the served imsdk 5.1.62 lacks the API
// the code calls), written from its callers (im.convert.TencentIMStub, MessageConverter):
// a text element.
package com.tencent.imsdk.v2;

import com.tencent.imsdk.message.TextElement;

public class V2TIMTextElem extends V2TIMElem {
    public String getText() {
        TextElement e = element(TextElement.class);
        return e == null ? null : e.getTextContent();
    }
}
