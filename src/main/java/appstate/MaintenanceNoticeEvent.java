/*
 * Holds one maintenance notice message as given; it is not copied or checked for null, so
 * getNotice returns it unchanged.
 */
package appstate;

import pb.nano.JmSystemExt;

/**
 * The server announced maintenance.
 */
public class MaintenanceNoticeEvent {
    private final JmSystemExt.JmMaintenanceMsgNotice notice;

    public MaintenanceNoticeEvent(JmSystemExt.JmMaintenanceMsgNotice notice) {
        this.notice = notice;
    }

    public JmSystemExt.JmMaintenanceMsgNotice getNotice() {
        return notice;
    }
}
