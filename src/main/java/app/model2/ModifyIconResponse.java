package app.model2;

/**
 * Result of uploading a new avatar: success and the server's message, if any.
 */
public class ModifyIconResponse {
    private final boolean success;
    private final String message;

    public ModifyIconResponse(boolean success, String message) {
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
