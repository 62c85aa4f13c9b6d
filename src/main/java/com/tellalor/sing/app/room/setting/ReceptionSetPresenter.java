/*
 * Forwards the reception-setting result carried by each ReceptionSetEvent to the attached
 * ReceptionSetView on the main thread, and ignores events that arrive while no view is attached.
 */
package com.tellalor.sing.app.room.setting;

import com.tellalor.sing.service.room.basicmgr.ReceptionSetEvent;

import mvp.BasePresenter;

import org.greenrobot.eventbus.Subscribe;

import org.greenrobot.eventbus.ThreadMode;

/**
 * 房间接访设置
 */
public class ReceptionSetPresenter extends BasePresenter<ReceptionSetView> {


    /**
     * 用户设置接访的返回结果
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSetReceptionSetSuccess(ReceptionSetEvent receptionSetEvent) {
        if (getView() != null) {
            getView().onSetReceptionReqSuccess(receptionSetEvent.getReception());
        }
    }
}
