package appevent;

/**
 * The answer to deleting one of the user's photos.
 */
public class DeletePhotoEvent {
    private final boolean success;

    public DeletePhotoEvent(boolean success) {
        this.success = success;
    }

    public boolean isSuccess() {
        return success;
    }
}
