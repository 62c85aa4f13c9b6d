package common;

/**
 * The system went into maintenance (true) or came out of it (false).
 */
public class SystemMaintainEvent {
    private final boolean systemMaintain;

    public SystemMaintainEvent(boolean systemMaintain) {
        this.systemMaintain = systemMaintain;
    }

    public boolean isSystemMaintain() {
        return systemMaintain;
    }
}
