// Stand-in for the Tencent IM SDK (imsdk-plus 7.x, com.tencent.imsdk.v2; the served imsdk 5.1.62 lacks the API
// the code calls), written from its callers (im.convert.TencentIMStub, MessageConverter):
// a message: a wrapper of the SDK message (com.tencent.imsdk.message.Message) in its one field, message, which
// MessageConverter sets through setMessage and V2TIMMessageEx reads through JSON. Times are in seconds.
package com.tencent.imsdk.v2;

import com.tencent.imsdk.message.Message;

public class V2TIMMessage {
    public static final int V2TIM_ELEM_TYPE_TEXT = 1;
    public static final int V2TIM_ELEM_TYPE_CUSTOM = 2;
    public static final int V2TIM_ELEM_TYPE_IMAGE = 3;
    public static final int V2TIM_ELEM_TYPE_SOUND = 4;
    public static final int V2TIM_ELEM_TYPE_VIDEO = 5;
    public static final int V2TIM_ELEM_TYPE_FILE = 6;
    public static final int V2TIM_ELEM_TYPE_LOCATION = 7;
    public static final int V2TIM_ELEM_TYPE_FACE = 8;
    public static final int V2TIM_ELEM_TYPE_GROUP_TIPS = 9;

    private Message message;

    public void setMessage(Message message) {
        this.message = message;
    }

    Message getMessage() {
        return message;
    }

    String getMsgID() {
        return message.getMsgID();
    }

    public int getElemType() {
        return message.getMessageType();
    }

    public long getTimestamp() {
        return message.getServerTime() != 0 ? message.getServerTime() : message.getClientTime();
    }

    public String getCloudCustomData() {
        return message.getCloudCustomString();
    }

    public void setCloudCustomData(String data) {
        message.setCloudCustomString(data);
    }

    public void setLocalCustomData(String data) {
        message.setLocalCustomString(data);
    }

    public void setLocalCustomInt(int value) {
        message.setLocalCustomNumber(value);
    }

    public V2TIMTextElem getTextElem() {
        return elem(new V2TIMTextElem());
    }

    public V2TIMCustomElem getCustomElem() {
        return elem(new V2TIMCustomElem());
    }

    public V2TIMImageElem getImageElem() {
        return elem(new V2TIMImageElem());
    }

    public V2TIMSoundElem getSoundElem() {
        return elem(new V2TIMSoundElem());
    }

    public V2TIMVideoElem getVideoElem() {
        return elem(new V2TIMVideoElem());
    }

    public V2TIMFileElem getFileElem() {
        return elem(new V2TIMFileElem());
    }

    public V2TIMLocationElem getLocationElem() {
        return elem(new V2TIMLocationElem());
    }

    public V2TIMFaceElem getFaceElem() {
        return elem(new V2TIMFaceElem());
    }

    public V2TIMGroupTipsElem getGroupTipsElem() {
        return elem(new V2TIMGroupTipsElem());
    }

    // A view of the message's first element, or null for a message without elements.
    private <T extends V2TIMElem> T elem(T elem) {
        if (message.getMessageBaseElements().isEmpty()) {
            return null;
        }
        elem.setElement(message, 0);
        return elem;
    }
}
