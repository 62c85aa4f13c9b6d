// Stand-in for Volcengine ByteRTC (com.volcengine:VolcEngineRTC, vendor repository only), written from
// its callers (BytedanceLiveManager and its event handlers, com.volcengine.proxy): a stream in a room.
package com.ss.bytertc.engine;

public class RTCStream {
}
