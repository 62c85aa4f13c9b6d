package roomsession;

import com.tellalor.sing.service.room.basicmgr.ChairManager;
import com.tellalor.sing.service.room.basicmgr.RoomSceneData;
import com.tellalor.sing.service.room.basicmgr.ScenePlayerList;
import com.tellalor.sing.service.room.session.JMMasterInfo;
import com.tellalor.sing.service.room.session.JMRoomBaseInfo;
import com.tellalor.sing.service.room.session.JMRoomOwnerInfo;

import java.util.Map;

import pb.nano.JmRoomExt;

/**
 * One access point for the current room's session: ticket, seats, chairs, mic faces and chat
 * messages.
 */
public interface RoomStateProvider {

  boolean isOnMic();

  boolean isOwner();

  boolean isRejoining();

  boolean isInRoom();

  boolean isPlaying();

  boolean isMicOpen();

  JmRoomExt.PlayerMicFaceCategoryRes getMicFaceCategory();

  void setMicFaceCategory(JmRoomExt.PlayerMicFaceCategoryRes pfl);

  JmRoomExt.BulletGameTokenNotify getBulletGameToken();

  void setBulletGameTokenNotify(JmRoomExt.BulletGameTokenNotify bgt);

  JMMasterInfo getMasterInfo();

  JMRoomOwnerInfo getOwnerInfo();

  long getRoomId();

  void setReady(boolean isReady);

  /**
   * The ticket carries the join parameters, such as room id, password and rejoin flag.
   */
  RoomTicket getTicket();

  void setLastTime(long time);

  ScenePlayerList getMicManager();

  void setMuted(boolean isMuted);

  TalkMessageStore getMessageStore();

  RoomSceneData getSeatManager();

  ChairManager getChairManager();

  ChairState getChairState();

  JMRoomBaseInfo getRoomBaseInfo();

  RoomAudioConfig getAudioConfig();

  void setUserId(long id);

  Map<Integer, JmRoomExt.MicFaceListRes> getMicFaceListMap();

  /**
   * The names callers also use for the room's base info, its chairs and its chat history.
   */
  default JMRoomBaseInfo getRoomInfo() {
    return getRoomBaseInfo();
  }

  default JMRoomBaseInfo getBaseInfo() {
    return getRoomBaseInfo();
  }

  default JMRoomBaseInfo getCurrentRoom() {
    return getRoomBaseInfo();
  }

  default JMRoomBaseInfo getCurrentRoomInfo() {
    return getRoomBaseInfo();
  }

  default ChairManager getChairsInfo() {
    return getChairManager();
  }

  default TalkMessageStore getTalkHistory() {
    return getMessageStore();
  }

  /**
   * More names callers use: the self info and own role are the master info, the scene player
   * list is the mic manager, the mic queue and rank queue live in the chair manager, the mate
   * round in the chair state.
   */
  default JMMasterInfo getSelfInfo() {
    return getMasterInfo();
  }

  default JMMasterInfo getMyRole() {
    return getMasterInfo();
  }

  default JMMasterInfo getMyRoleInfo() {
    return getMasterInfo();
  }

  default ScenePlayerList getScenePlayerList() {
    return getMicManager();
  }

  default ChairManager getChairMgr() {
    return getChairManager();
  }

  default ChairManager getQueueState() {
    return getChairManager();
  }

  default ChairManager getRankQueue() {
    return getChairManager();
  }

  default JMRoomOwnerInfo getRoomOwnerInfo() {
    return getOwnerInfo();
  }

  default JMRoomOwnerInfo getOwnerManager() {
    return getOwnerInfo();
  }

  default ChairState getMateInfo() {
    return getChairState();
  }
}
