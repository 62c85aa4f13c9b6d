package roomsession;

/**
 * The room's audio settings the user chose: ear monitoring, all remote voices muted, and the
 * selected sound effect type.
 */
public class RoomAudioConfig {
    private boolean inEarMonitoring;
    private boolean remoteAudioMuted;
    private int soundType;

    public boolean isInEarMonitoring() {
        return inEarMonitoring;
    }

    public void setInEarMonitoring(boolean inEarMonitoring) {
        this.inEarMonitoring = inEarMonitoring;
    }

    public boolean isRemoteAudioMuted() {
        return remoteAudioMuted;
    }

    public void setRemoteAudioMuted(boolean remoteAudioMuted) {
        this.remoteAudioMuted = remoteAudioMuted;
    }

    public int getSoundType() {
        return soundType;
    }

    public void setSoundType(int soundType) {
        this.soundType = soundType;
    }
}
