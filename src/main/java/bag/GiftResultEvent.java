package bag;

/**
 * The answer to claiming a new-user gift: success, the message to show, and the claimed gift type (-1 on failure).
 */
public class GiftResultEvent {
    private final boolean success;
    private final String message;
    private final int giftType;

    public GiftResultEvent(boolean success, String message, int giftType) {
        this.success = success;
        this.message = message;
        this.giftType = giftType;
    }

    public boolean isSuccess() {
        return success;
    }

    public String getMessage() {
        return message;
    }

    public int getGiftType() {
        return giftType;
    }
}
