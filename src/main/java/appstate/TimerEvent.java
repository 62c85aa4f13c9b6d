package appstate;

/**
 * The server's timer push: seconds.
 */
public class TimerEvent {
    private final long seconds;

    public TimerEvent(long seconds) {
        this.seconds = seconds;
    }

    public long getSeconds() {
        return seconds;
    }
}
