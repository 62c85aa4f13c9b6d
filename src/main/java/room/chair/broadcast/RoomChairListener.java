/*
 * Callbacks for chair and seat changes in a room, one per broadcast or audio event type.
 * RoomChairBroadcastHandler invokes them and passes on the received message unchanged. They are
 * called only after that handler has been given a listener through setChairListener.
 */
package room.chair.broadcast;

import com.tellalor.sing.service.room.basicmgr.UpdateIconHolder;
import com.tellalor.sing.service.room.basicmgr.PlayerNameHolder;

import app.room.RemoteAudioMuteEvent;
import app.room.AudioUserOfflineEvent;

import pb.nano.JmActivityExt;
import pb.nano.JmRoomExt;

public interface RoomChairListener {
    /**
     * Called after the room session id has been set from the broadcast's topPlayerId.
     */
    void onChairPlayerChange(JmRoomExt.JmBroadcastChair bean);
    void onAudioUserOffline(AudioUserOfflineEvent event);
    void onChairQueueOpt(JmRoomExt.JmBroadcastChairQueueOpt bean);
    void onChairSpeak(JmRoomExt.JmBroadcastChairSpeak bean);
    void onChairStatus(JmRoomExt.JmBroadcastChairStatus bean);
    void onChairMove(JmRoomExt.JmBroadcastChairMove bean);
    void onChairSpeakOnOff(JmRoomExt.JmBroadcastChairSpeakOnOff bean);
    void onAddChairQueue(JmRoomExt.JmBroadcastAddChairQueue bean);// 用户在派对排单队列
    void onClearChairQueue(JmRoomExt.JmBroadcastClearChairQueue bean);// 管理清空排单队列
    void onChairAdminOpt(JmRoomExt.JmBroadcastChairAdminOpt bean);
    void onChairBanQueue(JmRoomExt.JmBroadcastChairBanQueue bean);
    void onChairLeave(JmRoomExt.JmBroadcastChairLeave bean);
    void onTmgSpeakerBack(RemoteAudioMuteEvent event);
    void onSitLevelLimit(JmRoomExt.JmRoomSitLvLimit limit);
    void onCpBind(JmActivityExt.BroadcastAcCpBind bean);
    void onCpUnbind(JmActivityExt.BroadcastAcCpUnbind bean);
    void onUserNameChange(PlayerNameHolder player);

    void onIntimateChairList(JmRoomExt.JmBroadcastIntimateChairList list);

    void onAccompanyOnOff(JmRoomExt.JmBroadcastAccompanyOnOff bean);

    /**
     * By the time this runs, the room's chat-open flag already holds clanChairLimitStatus.
     */
    void onClanChairLimit(JmRoomExt.JmBroadcastChairLimit bean);

    void onRoomChairCharm(JmRoomExt.CHBroadcastRoomChairCharm bean);
    void onUserIconChange(UpdateIconHolder holder);
    /**
     * Runs after the pattern-changed flag may have been set for pattern 24 while the seat count
     * differed.
     */
    void onRoomSetting(JmRoomExt.BroadcastRoomSet bean);


    /**
     * Delivered from a handler method named chairPlayerLeave, which is told apart from the leave
     * handler by its parameter type.
     */
    void onChairSit(JmRoomExt.JmBroadcastChairSit bean);

    void onChairModeChange(JmRoomExt.RoomChairModeChange bean);

    void onChairCharm(JmRoomExt.JmBroadcastChairCharm bean);

    void onChairButton(JmRoomExt.JmBroadcastChairButton bean);
}
