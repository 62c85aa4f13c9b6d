package events;

/**
 * Posted when a rank card is tapped, with the type of the rank to open.
 */
public class RankTypeEvent {

    private final int rankType;

    public RankTypeEvent(int rankType) {
        this.rankType = rankType;
    }

    public int getRankType() {
        return rankType;
    }

    public int getType() {
        return rankType;
    }
}
