/*
 * Single access point that hands out the room listeners and callbacks declared alongside it, along
 * with a profile manager, a file service, and per-uid privilege configuration and tag lookups.
 */
package app.userbasic;

import com.tellalor.sing.service.user.userbasicapi.IJMFileService;
import com.tellalor.sing.service.user.userbasicapi.IJMProfileManager;

import pb.nano.JmUserExt;

public interface RoomCallbackHub {
  JmUserExt.PrivilegeConf getPrivilegeConf(long uid);
  RoomMessageListener getRoomListener();
  RoomMessageCallback getMessageListener();
  PlayerCallback getPlayerCallback();
  IJMProfileManager getProfileManager();
  String[] getTags(long uid);
  IJMFileService getFileService();
  MicListener getMicListener();
  LiveRoomListener getLiveRoomListener();
}
