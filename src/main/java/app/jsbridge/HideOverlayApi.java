/*
 * Hides the host's loading overlay and then reports success to the JavaScript caller. When no UI
 * handler is set, the base class's execute runs instead and no success callback is sent from here.
 */
package app.jsbridge;

import popup.PopupHost;
import bridge.BaseJsApi;

public final class HideOverlayApi extends BaseJsApi {

    @Override
    public void execute() {
        final UiHandler handler = BaseJsApi.uiHandler;
        if (handler != null) {
            PopupHost popupHost = (PopupHost) handler;
            popupHost.hideLoading();

            invokeCallback("success", null);
            return;
        }

        super.execute();
    }
}
