/*
 * Mutable description of a request to enter a room: id, password, rejoin flag, followed user, own
 * chair status, mode, tag, source and an optional Bundle, each with a getter and setter. Its
 * creation time is taken once at construction from SystemClock.elapsedRealtime, milliseconds since
 * boot including deep sleep, and has no setter. toString joins most fields into one line.
 */
package roomsession;

import android.os.Bundle;
import android.os.SystemClock;

public class RoomTicket {

  public long roomId;

  /**
   * Empty rather than null by default, as is followName, while tag, source and bundle start null.
   */
  public String pwd = "";

  public boolean rejoin = false;
  //跟随者id
  public long followId;
  //跟随者名称
  public String followName = "";
  //创建时间
  public long createTime = SystemClock.elapsedRealtime();
  //自己是否在麦上
  public int onChair;

  public long getFollowId() {
    return followId;
  }

  public int mode;

  public String tag;

  public Bundle bundle;

  public String source;

  public String getSource() {
    return source;
  }

  public String getFollowName() {
    return followName;
  }

  public int getMode() {
    return mode;
  }

  public String getTag() {
    return tag;
  }

  public Bundle getBundle() {
    return bundle;
  }

  public String getPwd() {
    return pwd;
  }

  public long getRoomId() {
    return roomId;
  }

  public int getOnChair() {
    return onChair;
  }

  public boolean isRejoin() {
    return rejoin;
  }

  public void setOnChair(int onChair) {
    this.onChair = onChair;
  }

  public void setFollowId(long followId) {
    this.followId = followId;
  }

  public void setSource(String source) {
    this.source = source;
  }

  public void setFollowName(String followName) {
    this.followName = followName;
  }

  public void setMode(int mode) {
    this.mode = mode;
  }

  public void setRejoin(boolean rejoin) {
    this.rejoin = rejoin;
  }

  public void setTag(String tag) {
    this.tag = tag;
  }

  public void setBundle(Bundle bundle) {
    this.bundle = bundle;
  }

  public void setPwd(String pwd) {
    this.pwd = pwd;
  }

  public void setRoomId(long roomId) {
    this.roomId = roomId;
  }

  /**
   * Leaves out mode, tag, bundle and source.
   */
  @Override
  public String toString() {
    return "RoomTicket{" +
        "roomId:" + roomId + "," +
        "pwd:" + pwd + "," +
        "context:" + createTime + "," +
        "isRejoin:" + rejoin + "," +
        "followId:" + followId + "," +
        "followName:" + followName + "," +
        "isSelfOnChair" + onChair + "" +
        "}";
  }
}
