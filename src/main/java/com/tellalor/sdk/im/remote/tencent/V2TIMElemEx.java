/*
 * Pairs a message with an element index so one element can be picked from the message's element
 * list, and builds instances from an SDK element by copying it through JSON.
 */
package com.tellalor.sdk.im.remote.tencent;

import com.tencent.imsdk.v2.V2TIMElem;

import java.io.Serializable;
import java.util.List;

import com.tellalor.sing.util.JsonUtils;

public class V2TIMElemEx implements Serializable {

    private MessageEx message;
    private int elemIndex;

    public MessageBaseElementEx getElement() {
        if (message == null) {
            return null;
        }
        MessageBaseElementEx element = null;
        List<MessageBaseElementEx> messageBaseElements = message.getMessageBaseElements();
        // Returns null for a negative index or one past the end, e.g. index 2 on a two-element
        // list.
        if (elemIndex >=0 && messageBaseElements.size() > elemIndex  ) {
            element = messageBaseElements.get(elemIndex);
        }
        return element;
    }

    public static V2TIMElemEx from(V2TIMElem v2TIMElem) {
        if (v2TIMElem == null) {
            return null;
        }
        // Serializes the SDK element and reads it back as this type; null input yields null.
        return JsonUtils.fromJson(JsonUtils.toJson(v2TIMElem), V2TIMElemEx.class);
    }

}
