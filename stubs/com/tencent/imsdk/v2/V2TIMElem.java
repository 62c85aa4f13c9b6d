// Stand-in for the Tencent IM SDK (imsdk-plus 7.x, com.tencent.imsdk.v2; the served imsdk 5.1.62 lacks the API
// the code calls), written from its callers (im.convert.TencentIMStub, MessageConverter):
// one element of a message, read from the element of the SDK message it points at (V2TIMElemEx copies the
// fields message and elemIndex through JSON).
package com.tencent.imsdk.v2;

import com.tencent.imsdk.message.Message;
import com.tencent.imsdk.message.MessageBaseElement;

public class V2TIMElem {
    private Message message;
    private int elemIndex;

    void setElement(Message message, int elemIndex) {
        this.message = message;
        this.elemIndex = elemIndex;
    }

    // The element, or null when it is not of the given class (a message rebuilt without its content).
    <T extends MessageBaseElement> T element(Class<T> type) {
        MessageBaseElement element = message.getMessageBaseElements().get(elemIndex);
        return type.isInstance(element) ? type.cast(element) : null;
    }
}
