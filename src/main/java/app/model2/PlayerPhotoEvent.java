/*
 * Holds one loaded image list together with the id of the player it belongs to; both are set once
 * in the constructor and only read afterwards.
 */
package app.model2;

import pb.nano.JmUserExt;

/**
 * A player's photos as loaded from the server.
 */
public class PlayerPhotoEvent {
    private final JmUserExt.JmImageInfoList imageInfoList;
    private final long playerId;

    public PlayerPhotoEvent(JmUserExt.JmImageInfoList imageInfoList, long playerId) {
        this.imageInfoList = imageInfoList;
        this.playerId = playerId;
    }

    public JmUserExt.JmImageInfoList getImageInfoList() {
        return imageInfoList;
    }

    public long getPlayerId() {
        return playerId;
    }
}
