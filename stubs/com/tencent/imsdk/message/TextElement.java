// Stand-in for a class of the Tencent IM SDK that the served com.tencent.imsdk:imsdk:5.1.62 lacks (it
// comes with the unserved imsdk-plus 7.x), written from its callers (com.tencent.imsdk.v2 stand-ins behind
// im.convert.TencentIMStub, MessageConverter):
// a text element.
package com.tencent.imsdk.message;

public class TextElement extends MessageBaseElement {
    private String textContent;

    public TextElement(String textContent) {
        this.textContent = textContent;
    }

    public String getTextContent() {
        return textContent;
    }
}
