package app.model2;

import pb.nano.JmUserExt;

/**
 * Result of loading a player's zone cover images: the image type, the images (null on failure),
 * the player they belong to and whether the query succeeded. Subscribers name the player
 * userId or friendId, and the images imageInfos, after their screens.
 */
public class ZoneImageCoverEvent {
    private final int type;
    private final JmUserExt.JmImageInfo[] images;
    private final long playerId;
    private final boolean success;

    public ZoneImageCoverEvent(int type, JmUserExt.JmImageInfo[] images, long playerId, boolean success) {
        this.type = type;
        this.images = images;
        this.playerId = playerId;
        this.success = success;
    }

    public int getType() {
        return type;
    }

    public JmUserExt.JmImageInfo[] getImages() {
        return images;
    }

    public JmUserExt.JmImageInfo[] getImageInfos() {
        return images;
    }

    public long getPlayerId() {
        return playerId;
    }

    public long getUserId() {
        return playerId;
    }

    public long getFriendId() {
        return playerId;
    }

    public boolean isSuccess() {
        return success;
    }
}
