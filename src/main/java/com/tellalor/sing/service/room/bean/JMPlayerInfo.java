/*
 * Holds one protocol scene-player reference; getUid reads its id directly, so it needs
 * setScenePlayer to have stored a non-null player first.
 */
package com.tellalor.sing.service.room.bean;

import pb.nano.JmRoomExt;

public class JMPlayerInfo {
    public JmRoomExt.JmScenePlayer mScenePlayer;

    public JmRoomExt.JmScenePlayer getScenePlayer() {
        return mScenePlayer;
    }

    public long getUid() {
        return mScenePlayer.id;
    }

    public void setScenePlayer(JmRoomExt.JmScenePlayer mScenePlayer) {
        this.mScenePlayer = mScenePlayer;
    }
}
