package event;

/**
 * Result of removing a photo: success and its position in the list.
 */
public class RemovePhotoEvent {
    private final boolean success;
    private final int position;

    public RemovePhotoEvent(boolean success, int position) {
        this.success = success;
        this.position = position;
    }

    public boolean isSuccess() {
        return success;
    }

    public int getPosition() {
        return position;
    }
}
