package app.model2;

/**
 * Result of changing the area: success, and the new area (or the error message on failure).
 */
public class ModifyAreaResponse {
    private final boolean success;
    private final String message;

    public ModifyAreaResponse(boolean success, String message) {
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
