package live.rtc;

import app.room.RemoteAudioMuteEvent;

import event.EventBus;

/**
 * Posts a zero volume for the player when it runs.
 */
public class PlayerVolumeTask implements Runnable {
    public long uid;

    /**
     * One event instance is reused on every run, so listeners should not keep a reference to it.
     */
    public RemoteAudioMuteEvent volumeEvent = new RemoteAudioMuteEvent(0, 0);
    public PlayerVolumeTask(long uid) {
        this.uid = uid;
    }

    @Override
    public void run() {
        // Uid and volume are reset before each post.
        volumeEvent.setUid(uid);
        volumeEvent.setVolume(0);
        EventBus.post(volumeEvent);
    }
}
