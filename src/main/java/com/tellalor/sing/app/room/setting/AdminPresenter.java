/*
 * Bridges room-admin events from the event bus to an AdminView and keeps the room setting dialog
 * dismissed. Each @Subscribe handler runs on the main thread. Admin lists and single admin changes
 * are forwarded only while a view is attached, but a failed admin assignment shows a prompt
 * whether or not a view is attached. Both creation and each successful admin change go through
 * reloadSettings.
 */
package com.tellalor.sing.app.room.setting;

import com.tellalor.sing.service.room.RoomComponentProvider;
import com.tellalor.sing.service.room.basicmgr.AdminChangedEvent;
import com.tellalor.sing.service.room.basicmgr.IntLongPair;
import com.tellalor.sing.service.room.basicmgr.ScenePlayerListHolder;
import com.tellalor.sing.service.room.basicmgr.TitleHolder;

import app.service.ServiceLocator;

import mvp.BasePresenter;

import com.dalvenix.core.ui.Prompt;

import app.log.Logger;

import org.greenrobot.eventbus.Subscribe;

import org.greenrobot.eventbus.ThreadMode;

/**
 * 房间管理员
 */
public class AdminPresenter extends BasePresenter<AdminView> {

    @Override
    public void onCreate() {
        super.onCreate();
        reloadSettings();
    }

    /**
     * 获取房间管理员的数据反馈
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void adminListBackEvent(ScenePlayerListHolder scenePlayerListHolder) {
        // Results that arrive after the view has detached are dropped, so the view is never
        // dereferenced as null.
        if (getView() != null) {
            getView().updateAdminList(scenePlayerListHolder);
        }
    }


    /**
     * 设置房间管理员失败
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void setAdminFail(TitleHolder roomAdminSetFail) {
        Logger.info("HallService_", "SearchPlayerPersenter OnRoomAdminSetFail");
        // The failure text comes from the event itself, so no view is needed here.
        Prompt.showDefault(roomAdminSetFail.getValue());
    }


    public void reloadSettings() {
        // Looks up the room component through the service locator on each call and dismisses its
        // setting controller's dialog.
        ServiceLocator.get(RoomComponentProvider.class).getRoomBasicMgr().getSettingCtrl().dismissDialog();
    }

    /**
     * 管理员设置成功
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void setAdminSuccess(AdminChangedEvent event) {
        reloadSettings();
    }


    /**
     * 房间管理员变更的事件反馈
     *
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void adminChangeBackEvent(IntLongPair intLongPair) {
        if (getView() != null) {
            getView().adminChange(intLongPair);
        }
    }


}
