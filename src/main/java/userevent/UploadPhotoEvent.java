package userevent;

/**
 * Result of uploading a zone photo: success and the server's message.
 */
public class UploadPhotoEvent {
    private final boolean success;
    private final String message;

    public UploadPhotoEvent(boolean success, String message) {
        this.success = success;
        this.message = message;
    }

    public boolean isSuccess() {
        return success;
    }

    public String getMessage() {
        return message;
    }
}
