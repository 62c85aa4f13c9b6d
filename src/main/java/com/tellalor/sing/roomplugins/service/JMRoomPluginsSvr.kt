/*
 * Owns the room plugin parts. On start it runs a worker thread, builds the session, bubble
 * manager, push listener and activity manager, wires the worker handler into the push listener and
 * the session into the bubble manager, and only then starts listening. On stop it ends the
 * activity manager's bus subscription and the score counter.
 */
package com.tellalor.sing.roomplugins.service

import android.os.HandlerThread
import event.EventBus
import com.tellalor.sing.roomplugins.IJMBubbleMgr
import com.tellalor.sing.roomplugins.IJMRoomPluginsSvr
import com.tellalor.sing.roomplugins.score.RoomScoreCounterManager
import com.tellalor.sing.roomplugins.session.IJMRoomPluginsSession
import com.tellalor.sing.util.SafeHandler
import app.service.BaseService
import app.service.IService

class JMRoomPluginsSvr : BaseService(), IJMRoomPluginsSvr {
    val TAG = "RoomPluginsSvr"
    private lateinit var mBubbleMgr: BubbleMgr
    private lateinit var mBubblePush: JMBubblePush
    private lateinit var mCommonActManager: CommonActManager
    private lateinit var mRoomPluginsSession: JMRoomPluginsSession
    private lateinit var mHandlerThread: HandlerThread
    private lateinit var mHandler: SafeHandler

    private fun initWorker(name: String) {
        mHandlerThread = HandlerThread(name)
        mHandlerThread.start()
        mHandler = SafeHandler(mHandlerThread.looper)
        // 工作线程异常退出时重新创建
        mHandlerThread.uncaughtExceptionHandler = Thread.UncaughtExceptionHandler { _, e ->
            initWorker(name)
            setHandler()
            EventBus.logError(e, "[%s]worker throw exception!", name)
        }
    }

    override fun onStart(vararg args: IService) {
        super.onStart(*args)
        // Runs first because setHandler() below needs mHandler.
        initWorker(TAG)

        mRoomPluginsSession = JMRoomPluginsSession()
        mBubbleMgr = BubbleMgr()
        mBubblePush = JMBubblePush()
        mCommonActManager = CommonActManager()
        // The score counter and seat PK follow the room's pushes from here.
        RoomScoreCounterManager.init()

        // Both are injected before startListen(), so the first push already finds a handler.
        setHandler()
        setSession()

        mBubblePush.startListen()
    }

    private fun setHandler() {
        mBubblePush.setHandler(mHandler)
    }

    private fun setSession() {
        mBubbleMgr.setSession(mRoomPluginsSession)
    }

    override fun getRoomPluginsSession(): IJMRoomPluginsSession {
        return mRoomPluginsSession
    }

    override fun getBubbleMgr(): IJMBubbleMgr =
        mBubbleMgr

    override fun getActManager(): CommonActManager =
        mCommonActManager

    override fun onStop() {
        // Unregisters the activity manager from the bus, since it subscribed when it was
        // constructed.
        mCommonActManager.destroy()
        RoomScoreCounterManager.destroy()
        super.onStop()
    }


}
