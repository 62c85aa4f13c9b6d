package popup;

import android.content.DialogInterface;

import org.json.JSONException;
import org.json.JSONObject;

import app.jsbridge.ActionSheetApi;

/**
 * A tap on an action-sheet row: the page gets "success" with the row's index as tapIndex.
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
        JSONObject result = new JSONObject();
        try {
            result.put("tapIndex", which);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        api.invokeCallback("success", result);
    }
}
