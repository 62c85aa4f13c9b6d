// Stand-in for Volcengine ByteRTC (com.volcengine:VolcEngineRTC, vendor repository only), written from
// its callers (BytedanceLiveManager and its event handlers, com.volcengine.proxy): in-ear monitoring.
package com.ss.bytertc.engine.data;

public enum EarMonitorMode {
    EAR_MONITOR_MODE_OFF,
    EAR_MONITOR_MODE_ON
}
