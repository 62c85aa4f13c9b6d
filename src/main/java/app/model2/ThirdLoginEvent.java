package app.model2;

/**
 * Result of a third-party (Google/Facebook) login: success, the server error code and message.
 */
public class ThirdLoginEvent {
    private final boolean success;
    private final int code;
    private final String message;

    public ThirdLoginEvent(boolean success, int code, String message) {
        this.success = success;
        this.code = code;
        this.message = message;
    }

    public boolean isSuccess() {
        return success;
    }

    public int getCode() {
        return code;
    }

    public int getErrorCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}
