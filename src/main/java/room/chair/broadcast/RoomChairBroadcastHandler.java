/*
 * Receives room broadcast messages and audio events from EventBus and forwards each one to a
 * RoomChairListener, with one subscriber method per message type. Nothing arrives until
 * setChairListener has registered the handler, and each forwarding method does nothing while
 * listener is null. Three handlers also change room session state before forwarding. A chair
 * broadcast updates the session id, a room-setting broadcast can mark the pattern as changed, and
 * a chair-limit broadcast sets the chat-open flag. In each case the listener then sees the updated
 * state.
 */
package room.chair.broadcast;

import com.tellalor.sing.service.room.basicmgr.BaseRoomCtrl;
import com.tellalor.sing.service.room.basicmgr.UpdateIconHolder;
import com.tellalor.sing.service.room.basicmgr.PlayerNameHolder;

import event.EventBus;
import org.greenrobot.eventbus.Subscribe;

import app.room.RemoteAudioMuteEvent;
import app.room.AudioUserOfflineEvent;
import app.room.chair.BaseChairPattern;

import pb.nano.JmActivityExt;
import pb.nano.JmRoomExt;

/*
Chair Broadcast Listener
    Audio 1.player change
            2.音频离线
    Chair 1.chair move change
             chair broadcast handler
 */
public class RoomChairBroadcastHandler extends BaseRoomCtrl {

    /**
     * setChairListener fills this field with a BaseChairPattern. Because the field is public, it
     * can also be replaced directly.
     */
    public RoomChairListener listener;

    @Subscribe
    public void broadcastAddChairQueue(JmRoomExt.JmBroadcastAddChairQueue addChairQueue) {
        if (listener != null) {
            listener.onAddChairQueue(addChairQueue);
        }
    }

    @Subscribe
    public void broadcastChairAdminOpt(JmRoomExt.JmBroadcastChairAdminOpt bean){
        if (listener != null) {
            listener.onChairAdminOpt(bean);
        }
    }

    @Subscribe
    public void broadcastChairBanQueue(JmRoomExt.JmBroadcastChairBanQueue bean){
        if (listener != null) {
            listener.onChairBanQueue(bean);
        }
    }

    @Subscribe
    public void broadcastChairButton(JmRoomExt.JmBroadcastChairButton bean){
        if (listener != null) {
            listener.onChairButton(bean);
        }
    }

    @Subscribe
    public void broadcastChairChangeCharm(JmRoomExt.JmBroadcastChairCharm bean){
        if (listener != null) {
            listener.onChairCharm(bean);
        }
    }

    @Subscribe
    public void broadcastClearChairQueue(JmRoomExt.JmBroadcastClearChairQueue bean){
        if (listener != null) {
            listener.onClearChairQueue(bean);
        }
    }

    @Subscribe
    public void chairPlayerChange(JmRoomExt.JmBroadcastChair event) {
        // The session id is set from topPlayerId before the listener runs, so listener code that
        // reads room base info sees the new value.
        mRoomSession.getRoomBaseInfo().updateSessionId(event.topPlayerId);
        if (listener != null) {
            listener.onChairPlayerChange(event);
        }
    }

    @Subscribe
    public void chairPlayerLeave(JmRoomExt.JmBroadcastChairLeave bean) {
        if (listener != null) {
            listener.onChairLeave(bean);
        }
    }

    /**
     * This method shares its name with the leave handler but takes JmBroadcastChairSit. The
     * parameter type decides which broadcast arrives here, and this one goes to onChairSit.
     */
    @Subscribe
    public void chairPlayerLeave(JmRoomExt.JmBroadcastChairSit bean) {
        if (listener != null) {
            listener.onChairSit(bean);
        }
    }

    @Subscribe
    public void chairSpeakChange(JmRoomExt.JmBroadcastChairSpeak bean) {
        if (listener != null) {
            listener.onChairSpeak(bean);
        }
    }

    @Subscribe
    public void chairSpeakOnOffEvent(JmRoomExt.JmBroadcastChairSpeakOnOff bean) {
        if (listener != null) {
            listener.onChairSpeakOnOff(bean);
        }
    }

    @Subscribe
    public void chairStatusChange(JmRoomExt.JmBroadcastChairStatus bean) {
        if (listener != null) {
            listener.onChairStatus(bean);
        }
    }

    @Subscribe
    public void intimateChairListUpdate(JmRoomExt.JmBroadcastIntimateChairList list){
        if (listener != null) {
            listener.onIntimateChairList(list);
        }
    }

    @Subscribe
    public void limitSitChairEvent(JmRoomExt.JmRoomSitLvLimit limitSitBean) {
        if (listener != null) {
            listener.onSitLevelLimit(limitSitBean);
        }
    }

    @Subscribe
    public void onAudioUserOffline(AudioUserOfflineEvent offline) {
        if (listener != null) {
            listener.onAudioUserOffline(offline);
        }
    }

    /**
     * CP bind and unbind messages come from JmActivityExt rather than JmRoomExt but are forwarded
     * the same way.
     */
    @Subscribe
    public void onCPBind(JmActivityExt.BroadcastAcCpBind event) {
        if (listener != null) {
            listener.onCpBind(event);
        }
    }

    @Subscribe
    public void onChairMoveChange(JmRoomExt.JmBroadcastChairMove bean) {
        if (listener != null) {
            listener.onChairMove(bean);
        }
    }

    @Subscribe
    public void onRoomChairCharmEvent(JmRoomExt.CHBroadcastRoomChairCharm charmBean) {
        if (listener != null) {
            listener.onRoomChairCharm(charmBean);
        }
    }

    @Subscribe
    public void onTMGSpeakerBackEvent(RemoteAudioMuteEvent event) {
        if (listener != null) {
            listener.onTmgSpeakerBack(event);
        }
    }

    @Subscribe
    public void onUserInRoomIconChange(UpdateIconHolder holder) {
        if (listener != null) {
            listener.onUserIconChange(holder);
        }
    }

    @Subscribe
    public void onUserInRoomNameChange(PlayerNameHolder updateNameHolder) {
        if (listener != null) {
            listener.onUserNameChange(updateNameHolder);
        }
    }

    @Subscribe
    public void optChairQueue(JmRoomExt.JmBroadcastChairQueueOpt bean) {
        if (listener != null) {
            listener.onChairQueueOpt(bean);
        }
    }

    @Subscribe
    public void onAccompanyOnOffEvent(JmRoomExt.JmBroadcastAccompanyOnOff bean){
        if (listener != null) {
            listener.onAccompanyOnOff(bean);
        }
    }

    @Subscribe
    public void roomChairModeChanged(JmRoomExt.RoomChairModeChange bean) {
        if (listener != null) {
            listener.onChairModeChange(bean);
        }
    }

    @Subscribe
    public void roomSettingEvent(JmRoomExt.BroadcastRoomSet bean) {
        // The flag is set only when the current seat count is not 24 and the broadcast pattern is
        // 24. A count of 8 with pattern 24 sets it. A count of 24, or any pattern other than 24,
        // leaves it unchanged. It is never cleared here.
        if (mRoomSession.getRoomBaseInfo().getSeatCount() != 24 && bean.pattern == 24) {
            mRoomSession.setPatternChanged(true);
        }
        if (listener != null) {
            listener.onRoomSetting(bean);
        }
    }

    @Subscribe
    public void unBindCP(JmActivityExt.BroadcastAcCpUnbind event) {
        if (listener != null) {
            listener.onCpUnbind(event);
        }
    }

    @Subscribe
    public void clanChairLimit(JmRoomExt.JmBroadcastChairLimit bean){
        if (listener != null) {
            // The chat-open flag is written only when a listener is set, and before that listener
            // is notified.
            getRoomSession().getRoomBaseInfo().setChatOpen(bean.clanChairLimitStatus);
            listener.onClanChairLimit(bean);
        }
    }

    public void setChairListener(BaseChairPattern chairListener) {
        // Registration happens here rather than in the constructor, so broadcasts arrive only
        // after a listener is first supplied.
        EventBus.register(this);
        this.listener = chairListener;
    }

}
