/*
 * Base for room controllers arranged as a tree: a controller may hold sub-controllers keyed by
 * class, and onEnterRoom, onLeaveRoom, setHandler and setRoomSession act on itself, then forward
 * to every child, which forwards on to its own children. A child added after setHandler or
 * setRoomSession does not receive the earlier value, so children should be attached first. Each
 * instance registers itself with EventBus when constructed.
 */
package com.tellalor.sing.service.room.basicmgr;

import com.tellalor.sing.service.room.RoomStore;
import com.tellalor.sing.service.room.session.JMMasterInfo;
import com.tellalor.sing.util.SafeHandler;

import event.EventBus;
import app.log.Logger;

import java.util.HashMap;
import java.util.Map;

import pb.nano.JmRoomExt;

public abstract class BaseRoomCtrl {

    private SafeHandler mHandler;
    private Map<Class<? extends BaseRoomCtrl>, BaseRoomCtrl> mSubCtrls;
    public RoomStore mRoomSession;

    public BaseRoomCtrl() {
        EventBus.register(this);
    }

    public synchronized void addSubCtrl(BaseRoomCtrl ctrl) {
        if (mSubCtrls == null) {
            mSubCtrls = new HashMap<>();
        }
        // Keyed by runtime class, so a second controller of the same class replaces the first.
        mSubCtrls.put(ctrl.getClass(), ctrl);
    }

    public void onEnterRoom(JmRoomExt.JmEnterRoomRes enterRoomResponse) {
        // The loop sits inside the try, so an exception from one child is logged and the children
        // not yet visited in HashMap order are skipped; onLeaveRoom has no such catch.
        try {
            if (mSubCtrls == null) {
                return;
            }
            for (Map.Entry<Class<? extends BaseRoomCtrl>, BaseRoomCtrl> entry : mSubCtrls.entrySet()) {
                entry.getValue().onEnterRoom(enterRoomResponse);
            }
        } catch (Exception e) {
            Logger.errorMessage("BaseCtrl调用SubCtrl的onEnterRoom发生异常:" + e.getMessage());
        }

    }

    public void onLeaveRoom() {
        if (mSubCtrls == null) {
            return;
        }
        for (Map.Entry<Class<? extends BaseRoomCtrl>, BaseRoomCtrl> entry : mSubCtrls.entrySet()) {
            entry.getValue().onLeaveRoom();
        }
    }

    public void setHandler(SafeHandler mHandler) {
        this.mHandler = mHandler;
        if (mSubCtrls == null) {
            return;
        }
        for (Map.Entry<Class<? extends BaseRoomCtrl>, BaseRoomCtrl> entry : mSubCtrls.entrySet()) {
            entry.getValue().setHandler(mHandler);
        }
    }

    public void setRoomSession(RoomStore roomSession) {
        this.mRoomSession = roomSession;
        if (mSubCtrls == null) {
            return;
        }
        for (Map.Entry<Class<? extends BaseRoomCtrl>, BaseRoomCtrl> entry : mSubCtrls.entrySet()) {
            entry.getValue().setRoomSession(roomSession);
        }
    }

    public SafeHandler getHandler() {
        return mHandler;
    }

    public JMMasterInfo getMasterInfo() {
        // Needs setRoomSession to have been called, as mRoomSession is used directly.
        return mRoomSession.getMasterInfo();
    }

    public RoomStore getRoomSession() {
        return mRoomSession;
    }

    public <T extends BaseRoomCtrl> T getSubCtrl(Class<T> ctrl) {
        // Looks up by exact class, so a superclass key returns null; mSubCtrls is null until
        // addSubCtrl has run.
        return (T) mSubCtrls.get(ctrl);
    }
}
