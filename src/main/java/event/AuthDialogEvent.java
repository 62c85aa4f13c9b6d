package event;

/**
 * Asks for the real-name authentication dialog: its text and buttons.
 */
public class AuthDialogEvent {
    private final String content;
    private final String[] buttons;

    public AuthDialogEvent(String content, String[] buttons) {
        this.content = content;
        this.buttons = buttons;
    }

    public String getContent() {
        return content;
    }

    public String[] getButtons() {
        return buttons;
    }
}
