package com.tellalor.sing.core.impl.live.agora.engine;

/**
 * 声网实现
 */
public class AgoraEngine {

    public interface EngineCallback {
    }

    public void reportEvent(String event, long duration, EngineCallback callback) {

    }
}
