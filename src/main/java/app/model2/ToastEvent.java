package app.model2;

/**
 * Asks for a prompt with the message. showToast true uses the long system toast, false the
 * default prompt.
 */
public class ToastEvent {
    private final boolean showToast;
    private final String message;

    public ToastEvent(String message) {
        this(false, message);
    }

    public ToastEvent(boolean showToast, String message) {
        this.showToast = showToast;
        this.message = message;
    }

    public boolean isShowToast() {
        return showToast;
    }

    public String getMessage() {
        return message;
    }
}
