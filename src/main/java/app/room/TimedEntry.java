/*
 * Value holder pairing a timestamp with an enabled flag and an optional name that defaults to
 * empty. pending starts false and is a public field only, with no accessor.
 */
package app.room;

public class TimedEntry {
    public String name = "";
    public long timestamp;
    public boolean enabled;
    public boolean pending = false;

    public TimedEntry(long timestamp, boolean enabled) {
        this.timestamp = timestamp;
        this.enabled = enabled;
    }

    public TimedEntry(long timestamp, boolean enabled, String name) {
        this.timestamp = timestamp;
        this.enabled = enabled;
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public boolean isEnabled() {
        return enabled;
    }

}
