package appstate;

import pb.nano.JmSystemExt;

/**
 * Posted when the server pushes a common notice to show in a dialog.
 */
public class CommonNoticeEvent {

    private final JmSystemExt.JmCommonNotice notice;

    public CommonNoticeEvent(JmSystemExt.JmCommonNotice notice) {
        this.notice = notice;
    }

    public JmSystemExt.JmCommonNotice getNotice() {
        return notice;
    }
}
