package common;

/**
 * The server asks for a logout countdown of this many seconds.
 */
public class SystemCountDownEvent {
    private final int seconds;

    public SystemCountDownEvent(int seconds) {
        this.seconds = seconds;
    }

    public int getSeconds() {
        return seconds;
    }
}
