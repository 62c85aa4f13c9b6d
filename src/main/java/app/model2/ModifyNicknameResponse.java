package app.model2;

/**
 * Result of changing the nickname: success, the new nickname (or the error message on
 * failure) and the server's review status (-1 on failure; 1 means the name awaits review).
 */
public class ModifyNicknameResponse {
    private final boolean success;
    private final String message;
    private final int code;

    public ModifyNicknameResponse(boolean success, String message, int code) {
        this.success = success;
        this.message = message;
        this.code = code;
    }

    public boolean isSuccess() {
        return success;
    }

    public String getMessage() {
        return message;
    }

    public int getCode() {
        return code;
    }
}
