/*
 * Connects the app's video-game interface to the Volcengine cloud game engine and to the live
 * room's RTC. Every engine call goes through the single VeGameEngine instance, so these methods
 * share its state. initGameSdk prepares the engine. startVeGame shows the container, builds a
 * GamePlayConfig from the credentials, the stream listener and the game token, and starts play.
 * Once play succeeds, local touches are intercepted and single-finger touches are sent on as
 * cursor and mouse input. stopGameVideoStream reaches the RTC room through the service locator
 * instead of the engine.
 */
package com.tellalor.videogame.impl

import android.view.View
import android.view.ViewGroup
import com.blankj.utilcode.util.ActivityUtils
import com.renvovia.app.BaseApplication
import com.ss.bytertc.engine.type.PauseResumeControlMediaType
import com.volcengine.androidcloud.common.model.BriefTouchEvent
import com.volcengine.androidcloud.common.model.StreamStats
import com.volcengine.cloudcore.common.mode.LocalStreamStats
import com.volcengine.cloudcore.common.mode.QueueInfo
import com.volcengine.cloudcore.common.mode.Role
import com.volcengine.cloudgame.GamePlayConfig
import com.volcengine.cloudgame.VeGameEngine
import com.volcengine.cloudphone.apiservice.outinterface.IGamePlayerListener
import com.volcengine.cloudphone.apiservice.outinterface.IStreamListener
import com.tellalor.base.kt.visable
import com.tellalor.sing.core.impl.live.bytedance.BytedanceLiveManager
import com.tellalor.sing.core.impl.live.bytedance.video.IBytedanceVideoLogic
import com.dravivo.common.R
import app.log.Logger
import app.service.ServiceLocator
import live.LiveService
import toast.ToastUtil

/**
 * Holds no state of its own: every method acts on the VeGameEngine singleton or on the current
 * live manager.
 */
class BytedanceVideoLogicImpl : IBytedanceVideoLogic {
    override fun getRemoteGameContainer(): ViewGroup? {
        // Looks the view up in whichever activity is on top when called, so the result is null
        // when that layout has no view with this id.
        return ActivityUtils.getTopActivity().findViewById(R.id.fmtVideoGame)
    }

    override fun initGameSdk() {
        Logger.info(TAG, "initGameSdk")
        // Prepares the shared engine with the application context; startVeGame, pauseGameSdk and
        // stopGameSdk later act on this same instance.
        VeGameEngine.getInstance().prepare(BaseApplication.application)
        VeGameEngine.setDebug(true)
    }

    override fun pauseGameSdk() {
        Logger.info(TAG, "pauseGameSdk")
        VeGameEngine.getInstance().pause()
    }

    /**
     * Each parameter goes into the GamePlayConfig below: gameToken is passed only as the
     * start_app_param entry of the extra map, and container becomes the render target.
     */
    override fun startVeGame(
        gameId: String,
        userId: String,
        roundId: String,
        reservedId: String,
        sk: String,
        ak: String,
        token: String,
        gameToken: String,
        container: ViewGroup
    ) {
        Logger.info(
            TAG,
            "startVeGame === $gameId  $userId $roundId"
        )
        // The container is made visible before the engine starts; this class hides it again only
        // when building the config or starting throws.
        container.visable()
        // Only onPodExit does anything, and it only logs; every other stream callback is empty, so
        // those events have no effect here.
        val streamListener: IStreamListener = object : IStreamListener {
            override fun onFirstAudioFrame(roundId: String?) {
            }

            override fun onFirstRemoteVideoFrame(s: String?) {
            }

            override fun onLocalStreamStats(localStreamStats: LocalStreamStats?) {
            }

            override fun onStreamStats(streamStats: StreamStats?) {
            }

            override fun onStreamConnectionStateChanged(s: Int) {
            }

            override fun onPodExit(error: Int, podId: String?) {
                Logger.info(TAG, "onPodExit === $error  $podId")
            }

            override fun onRotation(rotation: Int) {
            }

            override fun onStreamPaused() {
            }

            override fun onStreamResumed() {
            }

            override fun onStreamStarted() {
            }

            override fun onNetworkQuality(s: Int) {
            }

            override fun onDetectDelay(delay: Long) {
            }
        }

        val listener: IGamePlayerListener = object : IGamePlayerListener {
            override fun onServiceInit() {
                Logger.info(TAG, "onServiceInit")
            }

            override fun onPlaySuccess(
                roundId: String?,
                deviceDisplayId: Int,
                mockTouchRect: Map<String, String>?,
                gameId: String?,
                reservedId: String?
            ) {
                Logger.info(
                    TAG,
                    "onPlaySuccess === roundId $roundId" +
                            "  gameId $gameId reservedId $reservedId" +
                            " child count:${container.childCount}"
                )
                val deviceManager = VeGameEngine.getInstance().ioDeviceManager
                // Turns on the engine's touch interception before the listener below is
                // registered; if ioDeviceManager is null, neither step happens and no forwarding
                // is installed.
                deviceManager?.setInterceptTouchSend(true)

                // Forward single touches to the remote device as mouse input
                deviceManager?.setTouchListener { list ->
                    if (list.size == 1) {
                        // Lists with zero or several touches are ignored, so multi-finger gestures
                        // send nothing; the cast assumes every element is a BriefTouchEvent and
                        // throws otherwise.
                        val event = list[0] as BriefTouchEvent
                        // Example: action 0 at (100,200) sends cursor position (100,200), then
                        // mouse key (1,0). Later action 2 events only move the cursor. Action 1
                        // sends (1,1) with no position, so it applies at the last reported point.
                        // Any other action is dropped.
                        when (event.action) {
                            0 -> {
                                deviceManager?.sendInputCursorPos(event.x, event.y)
                                deviceManager?.sendInputMouseKey(1, 0)
                            }

                            2 -> {
                                deviceManager?.sendInputCursorPos(event.x, event.y)
                            }

                            1 -> {
                                deviceManager?.sendInputMouseKey(1, 1)
                            }
                        }
                    }

                }
            }

            override fun onError(error: Int, roundId: String?) {
                Logger.info(TAG, "onError === $error  $roundId")
                // Shows the raw error code but leaves the container visible; only the catch block
                // below hides it.
                ToastUtil.show("error $error")
            }

            override fun onWarning(error: Int, roundId: String?) {
                Logger.info(TAG, "onWarning === $error  $roundId")
            }

            override fun onQueueUpdate(queueInfos: List<QueueInfo>?) {
            }

            override fun onQueueSuccessAndStart(remainSecond: Int) {
            }

            override fun onNetworkChanged(networkType: Int) {
                Logger.info(TAG, "onNetworkChanged type=$networkType")
            }
        }
        try {
            // sessionMode and role are fixed, so every start uses Role.PLAYER whatever the caller
            // passes.
            val config: GamePlayConfig = GamePlayConfig.Builder()
                .userId(userId)
                .gameId(gameId)
                .roundId(roundId)
                .ak(ak)
                .sk(sk)
                .token(token)
                .container(container)
                .sessionMode(2)
                .reservedId(reservedId)
                .role(Role.PLAYER)
                .streamListener(streamListener)
                .extra(mutableMapOf("start_app_param" to gameToken))
                .build()

            // Errors reported by the engine after start returns arrive through listener.onError,
            // not through the catch block.
            VeGameEngine.getInstance().start(config, listener)

        } catch (e: Throwable) {
            // Failures while building the config or starting are logged, shown to the user, and
            // the container is hidden again.
            Logger.errorWithException(TAG, "start game error===", e)
            container.visibility = View.GONE
            ToastUtil.show("start game error")
        }

    }

    override fun stopGameSdk() {
        Logger.info(TAG, "stopGameSdk")
        // Leaves the container's visibility unchanged.
        VeGameEngine.getInstance().stop()
    }

    override fun stopGameVideoStream(uid: Long) {
        // If the live manager is not a BytedanceLiveManager, or its mRtcRoom is null, nothing is
        // paused and result is logged as null.
        val liveManager = ServiceLocator.getService(LiveService::class.java).getLiveManager()
        val liveManager2 = liveManager as? BytedanceLiveManager

        // Pauses video on all subscribed streams in the room at once; uid appears only in the log
        // line below.
        val result = liveManager2?.mRtcRoom?.pauseAllSubscribedStream(
            PauseResumeControlMediaType.VIDEO
        )

        Logger.info(TAG, "unsubscribeStream uid=$uid result=$result")
    }

    override fun getDeviceId(): String {
        // Reads the id from the engine on each call; nothing is cached here.
        return VeGameEngine.getInstance().deviceId
    }

    companion object {
        const val TAG = "BytedanceVideoLogicImpl"
    }
}
