/*
 * Connects the room rank panel to the room service. requestRankData passes the chosen rank type
 * and period to the room's rank controller. Main-thread event-bus subscribers pass rank results,
 * close requests and refresh signals back to the attached RankView. Every handler that touches the
 * view checks first that it is attached; the TextResult handler only shows a prompt.
 */
package com.tellalor.sing.app.room.rank;

import com.dalvenix.core.ui.Prompt;
import com.tellalor.sing.app.room.common.RoomBasePresenter;
import com.tellalor.sing.service.room.RoomComponentProvider;
import com.tellalor.sing.service.room.basicmgr.IntBoolPair;
import com.tellalor.sing.service.room.basicmgr.RoomRankHolder;
import com.tellalor.sing.service.room.basicmgr.TextResult;

import org.greenrobot.eventbus.Subscribe;

import org.greenrobot.eventbus.ThreadMode;

import roomevent.RoomRankViewCloseAction;
import app.service.ServiceLocator;

public class JKRoomRankPresenter extends RoomBasePresenter<RankView> {
    @Override
    public void enterRoomSuccess() {

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRoomRankViewCloseAction(RoomRankViewCloseAction roomRankViewCloseAction) {
        // A null view means the panel is detached, so the event is dropped.
        if (getView() != null) {
            getView().close();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void changeOnOffStatus(IntBoolPair intBoolPair) {
        if (getView() == null) return;
        int select = intBoolPair.getCount();
        // Only a pair whose count is 18 redraws the list; any other count is ignored.
        if (18 == select) {
            getView().updateAdapterView();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getRankDataSuccess(RoomRankHolder holder) {
        if (getView() != null)
            getView().showRankData(holder.getRankRes());
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getRankDataFaile(TextResult result) {
        // Shows the event's text without checking the view, so it appears even when the panel is
        // detached.
        Prompt.showDefault(result.getText());
    }

    public void requestRankData(int type, int flag) {
        ServiceLocator.getService(RoomComponentProvider.class).getRoomBasicMgr().getRankCtrl().onPositionChanged(type, flag);
    }

}
