/*
 * Presenter for the mic-queue dialog: it reads the queue, the user's queue index and role state
 * from the RoomComponentProvider found through ServiceLocator on every call, and sends join, leave
 * and clear requests through its chair controller. Main-thread event handlers react to queue,
 * clear, admin, ban and operation events by re-reading data and calling back through RankMicView,
 * skipping view updates when no view is attached. A RoomListItem event closes the dialog, and
 * jump-chair results surface as prompts.
 */
package com.tellalor.sing.app.room.main.operation.rankmic;

import com.dalvenix.core.ui.Prompt;
import com.tellalor.sing.app.room.common.RoomBasePresenter;
import com.tellalor.sing.service.room.basicmgr.JumpChairBackSuccessEvent;
import com.tellalor.sing.service.room.basicmgr.IntLongPair;
import com.tellalor.sing.service.room.basicmgr.ChairQueueEvent;
import com.tellalor.sing.service.room.basicmgr.EmptyMateStatus;
import com.tellalor.sing.service.room.basicmgr.BanChairQueueStatusEvent;
import com.tellalor.sing.service.room.basicmgr.ShowRankButtonEvent;
import com.tellalor.sing.service.room.basicmgr.PairHolder;
import com.tellalor.sing.service.room.basicmgr.StringHolder;

import org.greenrobot.eventbus.Subscribe;

import java.util.List;

import org.greenrobot.eventbus.ThreadMode;

import pb.nano.JmRoomExt;

import app.service.ServiceLocator;

import app.room.RoomListItem;
import app.room.TimedEntry;

import event.EventBus;

import com.tellalor.sing.service.room.RoomComponentProvider;

public class JHRankMicPresenter extends RoomBasePresenter<RankMicView> {

    public void clearAllRank(){
        RoomComponentProvider proxy = ServiceLocator.getService(RoomComponentProvider.class);
        proxy.getRoomBasicMgr().getChairCtrl().onReset(); // the clear-queue request
    }

    /**
     * The dialog's adapter is built on this list and reloaded from it.
     */
    public List<JmRoomExt.JmScenePlayer> getRankList(){
        RoomComponentProvider proxy = ServiceLocator.getService(RoomComponentProvider.class);
        return proxy.getRoomSession().getRankQueue().getPlayers();
    }

    /**
     * enqueue true asks to join and false to leave; userId lets the same call remove another user,
     * as cancelRank does.
     */
    public void toggleRank(boolean enqueue, long userId){
        RoomComponentProvider proxy = ServiceLocator.getService(RoomComponentProvider.class);
        proxy.getRoomBasicMgr().getChairCtrl().rankMic(enqueue, userId);
    }

    public void cancelRank(long userId){
       sendCancelRank(userId);
    }

    /**
     * 当前排麦索引
     */
    public int getSelfRankIndex(){
        RoomComponentProvider proxy = ServiceLocator.getService(RoomComponentProvider.class);
        // The dialog treats any value above -1 as the user's zero-based queue position.
        return proxy.getRoomSession().getMasterInfo().getSelfRankIndex();
    }

    /**
     * Linear scan by id; an empty queue yields false.
     */
    public boolean isMeInRank() {
        List<JmRoomExt.JmScenePlayer> array = getRankList();
        for(JmRoomExt.JmScenePlayer player : array){
            if(player.id == getMyUserId()){
                return true;
            }
        }
        return false;
    }

    @Override
    public void onCreate() {
        super.onCreate();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void rankChairQueueChangeEvent(PairHolder event){
        if(getView() != null) {
            // Re-reads the queue from the session rather than the event, then admins get
            // showAdminOptions and everyone else a refreshed button label.
            List<JmRoomExt.JmScenePlayer> array = ServiceLocator.getService(RoomComponentProvider.class).getRoomSession().getRankQueue().getPlayers();
            getView().updateRankQueue(array);
            if(isMeAdmin()){
                getView().showAdminOptions();
            }else{
                getView().updateRankButtonText();
            }
        }
    }

    //清空排麦
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void clearChairQuue(EmptyMateStatus event){
        if(getView() != null) {
            // After a clear, the view is reloaded from the session queue.
            List<JmRoomExt.JmScenePlayer> array = ServiceLocator.getService(RoomComponentProvider.class).getRoomSession().getRankQueue().getPlayers();
            getView().updateRankQueue(array);
        }
    }

    //管理员变更
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void adminChangeBackEvent(IntLongPair event){
        if(getView() != null) {
            // A role change can show or hide the admin panel, and rows are rebound.
            getView().updateRankPermissions();
            getView().notifyRankDataChanged();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void banChairQuueStatus(BanChairQueueStatusEvent event){
        if(getView() != null) {
            // Ban status changes refresh owner tools and the button label.
            getView().refreshOwnerTools();
            getView().updateRankButtonText();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void optChairQuueSuccess(ChairQueueEvent event){
        event.getResult();
        if(getView() != null) {
            // Same admin/non-admin split as the queue change handler.
            if(isMeAdmin()){
                getView().showAdminOptions();
            }else{
                getView().updateRankButtonText();
            }
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void isShowRankButton(ShowRankButtonEvent event){
        if(getView() != null) {
            // Only rebinds the visible rows.
            getView().notifyRankDataChanged();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void showGiftView(RoomListItem event){
        if(getView() != null) {
            // Closing also unbinds the dialog's views.
            getView().closeRankDialog();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void jumpChairBackFail(StringHolder event){
        // Shows the event's text as the prompt.
        Prompt.showDefault(event.getText());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void jumpChairBackSuccess(JumpChairBackSuccessEvent event){
        Prompt.showDefault("操作成功");
    }

    /**
     * Sends the same request as toggleRank(false, userId).
     */
    public void sendCancelRank(long userId) {
        RoomComponentProvider proxy = ServiceLocator.getService(RoomComponentProvider.class);
        proxy.getRoomBasicMgr().getChairCtrl().rankMic(false, userId);
    }

    @Override
    public void showUserProfile(long userId) {
        // Posts a TimedEntry for the user on the app event bus for the profile handler.
        EventBus.post(new TimedEntry(userId, true));
    }
}
