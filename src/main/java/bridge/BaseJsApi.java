package bridge;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * One call from the web page to the app (show a toast, a dialog, a loading overlay, ...). The bridge
 * creates the api, hands it the call's parameters through parseParams, sets callback and calls
 * execute; the api answers through invokeCallback with "success" or "fail" and an optional result.
 */
public abstract class BaseJsApi {

    /** What draws the api's UI; the page's screen sets it while it shows and clears it after. */
    public interface UiHandler {
    }

    /** Carries an api's answer back to the page. */
    public interface Callback {
        void onResult(String status, Object result);
    }

    /** The UI of the page on screen, or null when no page shows. */
    public static UiHandler uiHandler;

    /** Where the answer goes; with no callback set the answer is dropped. */
    public Callback callback;

    /** Reads the call's parameters; apis without parameters keep this empty version. */
    public void parseParams(JSONObject params) throws JSONException {
    }

    /**
     * Runs the call. This base version is what the apis fall back to when there is no UI to draw
     * on: it answers "fail".
     */
    public void execute() {
        invokeCallback("fail", null);
    }

    public void invokeCallback(String status, Object result) {
        Callback cb = callback;
        if (cb != null) {
            cb.onResult(status, result);
        }
    }
}
