// Stand-in for the Volcengine cloud-game SDK (veGame, vendor repository only), written from its callers
// (BytedanceVideoLogicImpl, VGameControllDialog): the engine that plays a game running in the cloud.
// There is no cloud-game service here: start() reports the service ready, then that the game can't be
// reached (onError), and no stream ever comes.
package com.volcengine.cloudgame;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.volcengine.cloudphone.apiservice.IODeviceManager;
import com.volcengine.cloudphone.apiservice.LocalInputManager;
import com.volcengine.cloudphone.apiservice.outinterface.IGamePlayerListener;

import java.util.UUID;

public class VeGameEngine {
    private static final String TAG = "VeGameEngine";
    /** onError: the game service could not be reached. */
    private static final int ERROR_SERVICE_UNREACHABLE = 40000;
    private static final VeGameEngine instance = new VeGameEngine();
    private static volatile boolean debug;

    private final Handler main = new Handler(Looper.getMainLooper());
    private final String deviceId = UUID.randomUUID().toString();
    private IODeviceManager ioDeviceManager;
    private GamePlayConfig playing;

    public static VeGameEngine getInstance() {
        return instance;
    }

    public static void setDebug(boolean isDebug) {
        debug = isDebug;
    }

    public void prepare(Context context) {
        com.volcengine.common.SDKContext.setContext(context);
    }

    public void start(GamePlayConfig config, IGamePlayerListener listener) {
        playing = config;
        ioDeviceManager = new IODeviceManager();
        if (debug) {
            Log.d(TAG, "start game " + config.gameId + " for " + config.userId);
        }
        main.post(() -> {
            listener.onServiceInit();
            listener.onError(ERROR_SERVICE_UNREACHABLE, config.roundId);
        });
    }

    public void pause() {
    }

    public void stop() {
        playing = null;
        ioDeviceManager = null;
    }

    /** Null until a game is started. */
    public IODeviceManager getIODeviceManager() {
        return ioDeviceManager;
    }

    /** Null: no game stream ever connects here, so there is no input to send to. */
    public LocalInputManager getLocalInputManager() {
        return null;
    }

    public String getDeviceId() {
        return deviceId;
    }
}
