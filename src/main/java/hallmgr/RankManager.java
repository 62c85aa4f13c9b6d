package hallmgr;

/**
 * The hall's rank lists: a request loads one rank type, or the rank of one gift.
 */
public interface RankManager {

    void requestRankData(int rankType);

    void requestGiftData(int giftId);

    default void requestRank(int rankType) {
        requestRankData(rankType);
    }

    default void queryRankList(int rankType) {
        requestRankData(rankType);
    }
}
