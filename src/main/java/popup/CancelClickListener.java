/*
 * Answers the modal's cancel button through ModalApi.sendResult; the dialog and button index are
 * not read.
 */
package popup;

import android.content.DialogInterface;

import app.jsbridge.ModalApi;

/**
 * The modal's cancel button: tells the page it was cancelled.
 */
public class CancelClickListener implements DialogInterface.OnClickListener {
    private final PopupHost popupHost;
    private final ModalApi api;

    public CancelClickListener(PopupHost popupHost, ModalApi api) {
        this.popupHost = popupHost;
        this.api = api;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Passes false then true, the reverse of ConfirmClickListener, so the page can tell the
        // two buttons apart.
        api.sendResult(false, true);
    }
}
