/*
 * Room service that, on start, spins up a dedicated worker thread and builds the room store and a
 * JMRoomBasicMgr bound to that thread's handler, then exposes both through RoomComponentProvider.
 * The login hooks use the manager, so onStart must run before onLogin or the long-login event.
 */
package com.tellalor.sing.service.room;

import android.os.HandlerThread;

import app.model2.BindPhoneEvents;
import org.greenrobot.eventbus.Subscribe;
import app.log.Logger;
import app.service.BaseService;
import app.service.IService;

import com.tellalor.sing.service.room.basicmgr.RoomTalkController;
import com.tellalor.sing.util.SafeHandler;

import roomsession.RoomStateProvider;

public class JMRoomService extends BaseService implements RoomComponentProvider {

    private JMRoomBasicMgr mRoomBasicMgr;
    private RoomTalkController mRoomTalkMgr;
    private RoomStore mRoomSession;
    private SafeHandler mHandler;
    private HandlerThread mHandlerThread;

    public final void initWorker(String workTag) {
        // The thread must be started before getLooper, because a HandlerThread has a looper only
        // once it runs.
        mHandlerThread = new HandlerThread(workTag);
        mHandlerThread.start();
        mHandler = new SafeHandler(mHandlerThread.getLooper());
    }

    @Override
    public void onLogin() {
        super.onLogin();
        mRoomBasicMgr.getRoomThemeCtrl().requestAllDecorateConfig();
    }

    @Override
    public void onStart(IService... dependency) {
        Logger.warnMessage("WOOHOO_ROOM---JMRoomService#onStart(), 初始化JMRoomSession和JMRoomBasicMgr");
        super.onStart(dependency);
        initWorker("RoomService");
        mRoomSession = new RoomStore();
        // mHandler must already exist here, which is why initWorker runs first; the store is then
        // handed to the manager.
        mRoomBasicMgr = new JMRoomBasicMgr(mHandler);
        mRoomBasicMgr.setRoomSession(mRoomSession);
    }

    @Override
    public IJMRoomBasicMgr getRoomBasicMgr() {
        return mRoomBasicMgr;
    }

    @Override
    public RoomStateProvider getRoomSession() {
        return mRoomSession;
    }


    @Subscribe
    public void onLongLoginSuccess(BindPhoneEvents.LongLoginEvent event) {
        mRoomBasicMgr.getRoomPPConf();
    }
}
