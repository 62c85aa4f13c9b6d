package appservice;

/**
 * Asks the screen on top to show the maintenance notice stored in the app session; first is true for the first notice of a maintenance.
 */
public class ShowMaintainEvent {
    private final boolean first;

    public ShowMaintainEvent(boolean first) {
        this.first = first;
    }

    public boolean isFirst() {
        return first;
    }
}
