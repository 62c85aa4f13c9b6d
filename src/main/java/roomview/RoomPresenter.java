/*
 * Relays room events to a RoomView. Most methods are EventBus subscribers run on the main thread,
 * each forwarding one field or flag of its event to the view. Every method checks getView() for
 * null before calling the view, so events that arrive when no view is attached are dropped. Two
 * handlers also drop events for other rooms: broadcastViewerNumEvent compares the broadcast's
 * roomId with the room session, and followRsp compares the record's getTime() with getRoomId().
 */
package roomview;

import app.im.payload.ImPayloads.IdNameInfo;
import app.im.payload.ImPayloads.VisibleTextTimeRecord;
import app.model.CancelListener;
import app.model2.ModifyGoodAccountEvent;
import app.service.ServiceLocator;

import event.EventBus;

import com.tellalor.sing.app.room.common.RoomBasePresenter;
import com.tellalor.sing.service.room.RoomComponentProvider;
import com.tellalor.sing.service.room.basicmgr.IndexHolder;
import com.tellalor.sing.service.room.basicmgr.IntLongPair;
import com.tellalor.sing.service.room.basicmgr.RoomSettingBackEvent;
import com.tellalor.sing.service.room.basicmgr.RoomSize;

import org.greenrobot.eventbus.ThreadMode;

import pb.nano.JmRoomExt;

import org.greenrobot.eventbus.Subscribe;

public class RoomPresenter extends RoomBasePresenter<RoomView>{
    @Override
    public void userListInit() {
        if(getView()!=null){
            getView().initUserList();
        }
    }

    public void initEvents() {
        // CancelListener is also the event type that onInviteShare subscribes to;
        // saveLoadRoomClick runs after the post.
        EventBus.post(new CancelListener());
        saveLoadRoomClick();
    }

    @Override
    public void enterRoomSuccess() {
        if (getView() != null) {
            getView().enterRoomSuccess();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRoomJoinSuccess(RoomSize playSize) {
        if (getView() != null) {
            // The viewer count on join is taken from RoomSize.getHeight(). Later heat broadcasts
            // overwrite it through broadcastViewerNumEvent.
            getView().updateViewerCount(playSize.getHeight());
        }
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void modifyGoodAccount(ModifyGoodAccountEvent event){
        if(event!=null&&getView()!=null){
            // getShortId and getPlayerId are passed in that order, as the first and second
            // arguments of updateGoodAccount.
            getView().updateGoodAccount(event.getShortId(),event.getPlayerId());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void beFriendRsp(IdNameInfo userId) {
        if (getView() == null) {
            return;
        }
        getView().onBeFriend();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onNetStatusEvent(IndexHolder msg) {
        if (getView() != null) {
            // The IndexHolder value is passed through unchanged as the network status code.
            getView().setNetWorkStatus(msg.getValue());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void adminChangeBackEvent(IntLongPair adminRlt) {
        if (getView() != null) {
            getView().onAdminChanged();
        }
    }
    /**
     * 房间在线人数更新
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void broadcastViewerNumEvent(JmRoomExt.JmBroadcastRoomHeat jmBroadcastRoomHeat){
        // The room session is read before the view check, so heat for another room is ignored even
        // when a view is attached.
        if (jmBroadcastRoomHeat.roomId != ServiceLocator.getService(RoomComponentProvider.class).getRoomSession().getRoomInfo().getRoomId()) {
            return;
        }
        if (getView() != null) {
            getView().updateViewerCount(jmBroadcastRoomHeat.heat);
        }
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void followRsp(VisibleTextTimeRecord roomNet) {
        if (getView() == null) {
            return;
        }
        // Only records whose getTime() equals getRoomId() update the followed state; the visible
        // flag becomes the followed value.
        if (roomNet.getTime() != getRoomId()) {
            return;
        }
        getView().setFollowed(roomNet.isVisible());
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onInviteShare(CancelListener cancelListener){
        if (getView() != null) {
            getView().onInviteShared();
        }
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRoomSettingBack(RoomSettingBackEvent roomSettingBackEvent){
        if (getView() != null) {
            // Only the success flag of the settings result reaches the view.
            getView().roomSettingBack(roomSettingBackEvent.isSuccess());
        }
    }
}
