// Stand-in for Volcengine ByteRTC (com.volcengine:VolcEngineRTC, vendor repository only), written from
// its callers (BytedanceLiveManager and its event handlers, com.volcengine.proxy): CPU and memory statistics.
package com.ss.bytertc.engine;

public class SysStats {
}
