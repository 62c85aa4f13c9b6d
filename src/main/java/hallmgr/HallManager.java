/*
 * Declares the hall's four requests; both default methods forward to getWorldGift with their
 * arguments unchanged, so an implementation supplies only the four abstract ones.
 */
package hallmgr;

import pb.nano.JmRoomExt;

/**
 * The hall's broadcasts, headlines, world gifts and click counts.
 */
public interface HallManager {

    void getWorldGift(int opType, long playerId);

    void getBroadcastList(JmRoomExt.JmBroadcastMakeFriend broadcastMakeFriend);

    void getHeadLineInfo(JmRoomExt.JmGetBFHeadlineRes headline);

    void requestClickCount(int clickType, int mid);

    /**
     * Gives exactly what getWorldGift gives for the same opType and playerId.
     */
    default void queryLatestGiftRecord(int opType, long playerId) {
        getWorldGift(opType, playerId);
    }

    default void openPage(int opType, long playerId) {
        getWorldGift(opType, playerId);
    }
}
