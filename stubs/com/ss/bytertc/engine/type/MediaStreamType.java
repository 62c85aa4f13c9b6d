// Stand-in for Volcengine ByteRTC (com.volcengine:VolcEngineRTC, vendor repository only), written from
// its callers (BytedanceLiveManager and its event handlers, com.volcengine.proxy): audio and/or video; value is the number the cloud-game API uses.
package com.ss.bytertc.engine.type;

public enum MediaStreamType {
    RTC_MEDIA_STREAM_TYPE_AUDIO(1),
    RTC_MEDIA_STREAM_TYPE_VIDEO(2),
    RTC_MEDIA_STREAM_TYPE_BOTH(3);

    public final int value;

    MediaStreamType(int value) {
        this.value = value;
    }

    public static MediaStreamType valueOf(int value) {
        for (MediaStreamType t : values()) {
            if (t.value == value) {
                return t;
            }
        }
        return RTC_MEDIA_STREAM_TYPE_BOTH;
    }
}
