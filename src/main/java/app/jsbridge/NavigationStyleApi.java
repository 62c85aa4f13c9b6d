/*
 * Accepts a required style string from JavaScript and, when a UI handler is set, reports success;
 * otherwise the base class's execute runs. parseParams throws JSONException when style is absent.
 */
package app.jsbridge;

import org.json.JSONException;
import org.json.JSONObject;

import popup.PopupHost;
import bridge.BaseJsApi;

public final class NavigationStyleApi extends BaseJsApi {

    @Override
    public void execute() {
        final UiHandler handler = BaseJsApi.uiHandler;
        if (handler != null) {
            PopupHost popupHost = (PopupHost) handler;

            invokeCallback("success", null);

            return;
        }

        super.execute();
    }

    @Override
    public void parseParams(JSONObject params) throws JSONException {
        final String style = params.getString("style");
    }

}
