package app.room;

/**
 * Posted when the voice engine says a user left the channel.
 */
public class AudioUserOfflineEvent {

    private final int uid;

    public AudioUserOfflineEvent(int uid) {
        this.uid = uid;
    }

    public long getUserId() {
        return uid;
    }
}
