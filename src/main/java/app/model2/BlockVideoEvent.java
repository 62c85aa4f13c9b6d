package app.model2;

/**
 * The user blocked the video at this position of the shown list.
 */
public class BlockVideoEvent {
    private final int position;

    public BlockVideoEvent(int position) {
        this.position = position;
    }

    public int getPosition() {
        return position;
    }
}
