package app.model2;

/**
 * Result of changing one privacy switch: success, and on success the switch type and its new
 * value.
 */
public class PrivacySettingEvent {
    private final boolean success;
    private final int type;
    private final int value;

    public PrivacySettingEvent(boolean success) {
        this(success, 0, 0);
    }

    public PrivacySettingEvent(boolean success, int type, int value) {
        this.success = success;
        this.type = type;
        this.value = value;
    }

    public boolean isSuccess() {
        return success;
    }

    public int getType() {
        return type;
    }

    public int getValue() {
        return value;
    }
}
