/*
 * Presenter for room activity entrances. It looks up ActivityEntranceService at construction,
 * cancels pollingTask when destroyed, and relays entrance-update events to the attached view.
 */
package app.room.activity;

import app.log.Logger;

import app.service.ServiceLocator;

import mvp.BasePresenter;

import activity.ActivityEntranceService;
import activityentrance.RoomActivityEvent;
import activities.RoomEntranceEvent;

import org.greenrobot.eventbus.Subscribe;

import java.util.concurrent.Future;

import org.greenrobot.eventbus.ThreadMode;

public class RoomActivityPresenter extends BasePresenter<RoomActivityView> {
    public ActivityEntranceService roomActivityService;
    /**
     * Nothing in this class assigns it, so any task comes from outside code; onDestroy is where it
     * gets cancelled.
     */
    public Future pollingTask;

    public RoomActivityPresenter() {
        roomActivityService = ServiceLocator.getService(ActivityEntranceService.class);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (pollingTask != null && !pollingTask.isCancelled()) {
            // cancel(true) interrupts the task if it is running, and the field is then nulled so a
            // second onDestroy does nothing.
            pollingTask.cancel(true);
            pollingTask = null;
            Logger.debug("RoomActivityEntrance", "Polling cancel");
        }
    }

    public final void handleActivity(RoomActivityEvent event) {
    }


    /**
     * 订阅活动列表
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRoomActivitySub(RoomActivityEvent event) {
        Logger.debug("RoomActivityEntrance", "onRoomActivitySub");
        handleActivity(event);
    }

    /**
     * 活动数据改变
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRoomActivitySubUpdate(RoomActivityEvent event) {
        Logger.debug("RoomActivityEntrance", "onRoomActivitySubUpdate");
        handleActivity(event);

    }

    /**
     * 房间入口数据发生改变
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRoomEntranceUpdate(RoomEntranceEvent event) {
        // The event is dropped when no view is attached.
        if (getView() != null) {
            getView().refreshEntrance();
        }
    }
}
