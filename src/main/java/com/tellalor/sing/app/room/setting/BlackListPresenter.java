/*
 * Tells a BlackListView to refresh its list whenever an unblock result arrives on the event bus,
 * delivered on the main thread.
 */
package com.tellalor.sing.app.room.setting;

import app.im.payload.ImPayloads;

import mvp.BasePresenter;

import org.greenrobot.eventbus.Subscribe;

import org.greenrobot.eventbus.ThreadMode;

public class BlackListPresenter extends BasePresenter<BlackListView> {
    /**
     * 房间黑名单取消
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void unBlockBack(ImPayloads.IndexHolder indexHolder) {
        if (getView() != null) {
            getView().updateBlackList();
        }
    }
}
