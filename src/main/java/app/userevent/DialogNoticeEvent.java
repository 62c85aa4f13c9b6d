package app.userevent;

import pb.nano.JmSystemExt;

/**
 * Posted (sticky) when the server pushes a dialog notice.
 */
public class DialogNoticeEvent {

    private final JmSystemExt.JmDialogNotice notice;

    public DialogNoticeEvent(JmSystemExt.JmDialogNotice notice) {
        this.notice = notice;
    }

    public JmSystemExt.JmDialogNotice getNotice() {
        return notice;
    }
}
