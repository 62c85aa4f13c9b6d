/*
 * Cancels the toast that the host currently holds, if there is one, and clears the reference so
 * that a repeated call finds nothing to cancel, then reports success. When no UI handler is set,
 * the base class handles the call.
 */
package app.jsbridge;

import popup.PopupHost;
import bridge.BaseJsApi;

public final class HideToastApi extends BaseJsApi {

    @Override
    public void execute() {

        final UiHandler handler = BaseJsApi.uiHandler;
        if (handler != null) {
            PopupHost popupHost = (PopupHost) handler;
            if (popupHost.toast != null) {
                popupHost.toast.cancel();
                popupHost.toast = null;
            }

            invokeCallback("success", null);

            return;
        }

        super.execute();
    }
}
