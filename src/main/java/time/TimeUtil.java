package time;

/**
 * The clock the app reads, in milliseconds.
 */
public class TimeUtil {

    public static long now() {
        return System.currentTimeMillis();
    }

    public static long currentTimeMillis() {
        return now();
    }

    /** The latest birthday a user can pick: today. */
    public static long maxBirthdayMillis() {
        return now();
    }
}
