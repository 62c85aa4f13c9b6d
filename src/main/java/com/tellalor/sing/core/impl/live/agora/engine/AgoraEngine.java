/*
 * Declares a callback with a success path carrying two keys and a push URL and a failure path, and
 * an event-reporting entry point that takes such a callback.
 */
package com.tellalor.sing.core.impl.live.agora.engine;

/**
 * 声网实现
 */
public class AgoraEngine {

    public interface EngineCallback {
        void onSuccess(String dynamicKey, String permissionKey, String pushUrl);

        void onFail();
    }

    public void reportEvent(String event, long duration, EngineCallback callback) {

    }
}
