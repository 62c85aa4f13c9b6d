/*
 * Answers a chosen action sheet item by sending success to the page API, with the item's position
 * as tapIndex.
 */
package popup;

import android.content.DialogInterface;

import org.json.JSONException;
import org.json.JSONObject;

import app.jsbridge.ActionSheetApi;

/**
 * An action sheet item: tells the page which item (tapIndex) was chosen.
 */
public class ActionSheetClickListener implements DialogInterface.OnClickListener {
    private final PopupHost popupHost;
    private final ActionSheetApi api;

    public ActionSheetClickListener(PopupHost popupHost, ActionSheetApi api) {
        this.popupHost = popupHost;
        this.api = api;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        try {
            JSONObject result = new JSONObject();
            // which is the item's zero-based position in the list; if building the JSON fails, the
            // exception is only printed and no callback is sent.
            result.put("tapIndex", which);
            api.invokeCallback("success", result);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
