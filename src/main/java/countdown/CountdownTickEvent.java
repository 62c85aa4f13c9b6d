package countdown;

/**
 * One tick of the vote countdown: the seconds left.
 */
public class CountdownTickEvent {
    private final int seconds;

    public CountdownTickEvent(int seconds) {
        this.seconds = seconds;
    }

    public int getSeconds() {
        return seconds;
    }
}
