// Stand-in for Volcengine ByteRTC (com.volcengine:VolcEngineRTC, vendor repository only), written from
// its callers (BytedanceLiveManager and its event handlers, com.volcengine.proxy): the engine's connection to the RTC service; value is what onConnectionStateChanged reports.
package com.ss.bytertc.engine.type;

public enum ConnectionState {
    CONNECTION_STATE_DISCONNECTED(0),
    CONNECTION_STATE_CONNECTING(1),
    CONNECTION_STATE_CONNECTED(2);

    public final int value;

    ConnectionState(int value) {
        this.value = value;
    }
}
