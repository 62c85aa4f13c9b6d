package app.room;

/**
 * The voice engine's volume report for one user: a volume above 0 means the user is speaking.
 */
public class RemoteAudioMuteEvent {

    private long uid;
    private int volume;

    public RemoteAudioMuteEvent(long uid, int volume) {
        this.uid = uid;
        this.volume = volume;
    }

    public long getUserId() {
        return uid;
    }

    public void setUid(long uid) {
        this.uid = uid;
    }

    public int getVolume() {
        return volume;
    }

    public void setVolume(int volume) {
        this.volume = volume;
    }

    public boolean isSoundOn() {
        return volume > 0;
    }

    /** The volume, as the sound level the chair shows. */
    public int getSoundType() {
        return volume;
    }
}
