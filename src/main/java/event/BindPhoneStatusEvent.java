package event;

/**
 * Whether a phone number must be bound first (1) or not (0).
 */
public class BindPhoneStatusEvent {
    private final int status;

    public BindPhoneStatusEvent(int status) {
        this.status = status;
    }

    public int getStatus() {
        return status;
    }
}
