package app.model2;

/**
 * A zone cover image was deleted; position is its index in the cover list.
 */
public class DeleteZoneCoverEvent {
    private final int position;

    public DeleteZoneCoverEvent(int position) {
        this.position = position;
    }

    public int getPosition() {
        return position;
    }
}
