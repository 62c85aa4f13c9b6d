// Stand-in for the Volcengine cloud-game SDK (veGame, vendor repository only), written from its callers
// (BytedanceVideoLogicImpl, VGameControllDialog, com.volcengine.proxy, telribex.callback): events of a game session.
package com.volcengine.cloudphone.apiservice.outinterface;

import com.volcengine.cloudcore.common.mode.QueueInfo;
import java.util.List;
import java.util.Map;

public interface IGamePlayerListener {
    void onServiceInit();

    void onPlaySuccess(String roundId, int deviceDisplayId, Map<String, String> mockTouchRect, String gameId, String reservedId);

    void onError(int error, String roundId);

    void onWarning(int warning, String roundId);

    void onQueueUpdate(List<QueueInfo> queueInfos);

    void onQueueSuccessAndStart(int remainSecond);

    void onNetworkChanged(int networkType);
}
