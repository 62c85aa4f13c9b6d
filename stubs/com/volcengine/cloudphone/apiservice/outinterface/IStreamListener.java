// Stand-in for the Volcengine cloud-game SDK (veGame, vendor repository only), written from its callers
// (BytedanceVideoLogicImpl, VGameControllDialog, com.volcengine.proxy, telribex.callback): events of a game's stream.
package com.volcengine.cloudphone.apiservice.outinterface;

import com.volcengine.androidcloud.common.model.StreamStats;
import com.volcengine.cloudcore.common.mode.LocalStreamStats;

public interface IStreamListener {
    void onFirstAudioFrame(String roundId);

    void onFirstRemoteVideoFrame(String roundId);

    void onStreamStarted();

    void onStreamPaused();

    void onStreamResumed();

    void onStreamStats(StreamStats streamStats);

    void onLocalStreamStats(LocalStreamStats localStreamStats);

    void onStreamConnectionStateChanged(int state);

    void onDetectDelay(long delay);

    void onRotation(int rotation);

    void onPodExit(int reason, String podId);

    void onNetworkQuality(int quality);
}
