package popup;

import android.content.DialogInterface;

import app.jsbridge.ActionSheetApi;

/**
 * An action sheet closed without a choice: tells the page it failed.
 */
public class DismissListener implements DialogInterface.OnCancelListener {
    private final PopupHost popupHost;
    private final ActionSheetApi api;

    public DismissListener(PopupHost popupHost, ActionSheetApi api) {
        this.popupHost = popupHost;
        this.api = api;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        api.invokeCallback("fail", null);
    }
}
