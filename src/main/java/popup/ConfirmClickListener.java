/*
 * Answers the modal's confirm button through ModalApi.sendResult; the dialog and button index are
 * not read.
 */
package popup;

import android.content.DialogInterface;

import app.jsbridge.ModalApi;

/**
 * The modal's confirm button: tells the page it was confirmed.
 */
public class ConfirmClickListener implements DialogInterface.OnClickListener {
    private final PopupHost popupHost;
    private final ModalApi api;

    public ConfirmClickListener(PopupHost popupHost, ModalApi api) {
        this.popupHost = popupHost;
        this.api = api;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Passes true then false, the reverse of CancelClickListener, which lets the page tell
        // confirm from cancel.
        api.sendResult(true, false);
    }
}
