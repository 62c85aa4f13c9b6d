package app.model2;

/**
 * The video at this position of the shown list was deleted.
 */
public class VideoDeletedEvent {
    private final int position;

    public VideoDeletedEvent(int position) {
        this.position = position;
    }

    public int getPosition() {
        return position;
    }
}
