// Stand-in for Volcengine ByteRTC (com.volcengine:VolcEngineRTC, vendor repository only), written from
// its callers (BytedanceLiveManager and its event handlers, com.volcengine.proxy): a video device's kind.
package com.ss.bytertc.engine.type;

public enum VideoDeviceType {
    VIDEO_DEVICE_TYPE_CAPTURE_DEVICE
}
