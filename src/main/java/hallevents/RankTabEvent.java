package hallevents;

/**
 * Opens the rank page at this tab.
 */
public class RankTabEvent {
    private final int index;

    public RankTabEvent(int index) {
        this.index = index;
    }

    public int getIndex() {
        return index;
    }
}
