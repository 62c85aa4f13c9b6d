/*
 * Immutable snapshot of one hourly ranking: five values set in the constructor and read back
 * through matching getters, with nothing derived here.
 */
package com.tellalor.sing.service.room.basicmgr;

/**
 * 房间小时榜: the scores of the first two rooms, this room's score and ranking, and the list name.
 */
public class RoomHourRankInfoEvent {
    /**
     * The leading scores are kept apart from this room's own so a reader can compare them, e.g.
     * topOneScore 500 and roomScore 320 leave a gap of 180 to first place.
     */
    private final long topOneScore;
    private final long topTwoScore;
    private final long roomScore;
    /**
     * Stored as an int beside the scores, and nothing here checks it against them.
     */
    private final int roomRanking;
    private final String rankName;

    public RoomHourRankInfoEvent(long topOneScore, long topTwoScore, long roomScore, int roomRanking, String rankName) {
        this.topOneScore = topOneScore;
        this.topTwoScore = topTwoScore;
        this.roomScore = roomScore;
        this.roomRanking = roomRanking;
        this.rankName = rankName;
    }

    public long getTopOneScore() {
        return topOneScore;
    }

    public long getTopTwoScore() {
        return topTwoScore;
    }

    public long getRoomScore() {
        return roomScore;
    }

    public int getRoomRanking() {
        return roomRanking;
    }

    public String getRankName() {
        return rankName;
    }
}
