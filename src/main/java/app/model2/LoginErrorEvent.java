package app.model2;

/**
 * A long-link login was refused: the server's message and error code.
 */
public class LoginErrorEvent {
    private final String message;
    private final int code;

    public LoginErrorEvent(String message, int code) {
        this.message = message;
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public int getCode() {
        return code;
    }
}
