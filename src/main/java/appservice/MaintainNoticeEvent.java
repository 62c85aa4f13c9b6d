/*
 * Wraps the server's maintenance notice message; getNotice returns the very instance passed to the
 * constructor, unchecked and possibly null.
 */
package appservice;

import pb.nano.JmSystemExt;

/**
 * The server's system maintenance notice.
 */
public class MaintainNoticeEvent {
    private final JmSystemExt.JmMaintenanceMsgNotice notice;

    public MaintainNoticeEvent(JmSystemExt.JmMaintenanceMsgNotice notice) {
        this.notice = notice;
    }

    public JmSystemExt.JmMaintenanceMsgNotice getNotice() {
        return notice;
    }
}
