package bridge;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Base of the page APIs that show native UI (toast, loading, modal, action sheet...). An API is
 * filled from the page's parameters (parseParams), then run (execute); it reports to the page
 * through its callback with a result type ("success", "fail") and an optional result.
 */
public abstract class BaseJsApi {

    /**
     * The screen that shows the APIs' native UI.
     */
    public interface UiHandler {
    }

    public interface Callback {
        void onResult(String type, JSONObject result);
    }

    /**
     * The current screen's UI handler; null while no screen can show the UI.
     */
    public static UiHandler uiHandler;

    /**
     * Where results go, set by the bridge that runs this API.
     */
    public Callback callback;

    /**
     * Reads the page's parameters; an API that takes none keeps this.
     */
    public void parseParams(JSONObject params) throws JSONException {
    }

    /**
     * Runs with no UI handler: the API can't be shown, so the page is told it failed.
     */
    public void execute() {
        invokeCallback("fail", null);
    }

    public void invokeCallback(String type, JSONObject result) {
        if (callback != null) {
            callback.onResult(type, result);
        }
    }
}
