/*
 * Shows title as a long Android toast and stores that toast on the host so HideToastApi can cancel
 * it, then reports success. title is required, and parsing throws when it is missing. When no UI
 * handler is set, the base class handles the call.
 */
package app.jsbridge;

import android.widget.Toast;

import org.json.JSONException;
import org.json.JSONObject;

import popup.PopupHost;
import bridge.BaseJsApi;

public final class ToastApi extends BaseJsApi {
    public String title;

    @Override
    public void execute() {

        final UiHandler handler = BaseJsApi.uiHandler;
        if (handler != null) {
            PopupHost popupHost = (PopupHost) handler;
            // Each call replaces the host's toast reference, so only the newest toast can be
            // cancelled through it.
            popupHost.toast = Toast.makeText(popupHost.context, title, Toast.LENGTH_LONG);
            popupHost.toast.show();

            invokeCallback("success", null);

            return;
        }

        super.execute();
    }

    @Override
    public void parseParams(JSONObject params) throws JSONException {
        title = params.getString("title");
        params.optString("icon", "success");
        params.optString("image");
        params.optInt("duration", 1500);
        params.optBoolean("mask", false);
    }
}
