package giftevents;

/**
 * A gift panel tab was selected: the tab's classify id.
 */
public class GiftTabSelectedEvent {
    private final int tabId;

    public GiftTabSelectedEvent(int tabId) {
        this.tabId = tabId;
    }

    public int getTabId() {
        return tabId;
    }
}
