package app.model2;

/**
 * Posted when a new call is being started from a call-finished screen, so that screen closes.
 */
public class CallEndEvent {
    private final boolean calling;

    public CallEndEvent(boolean calling) {
        this.calling = calling;
    }

    public boolean isCalling() {
        return calling;
    }
}
