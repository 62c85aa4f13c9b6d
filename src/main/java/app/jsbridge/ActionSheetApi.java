/*
 * Shows strings passed from JavaScript as a list of items in a dialog that cannot be cancelled.
 * Item clicks and cancel events go to listeners that receive the host and this API object.
 * parseParams must run before execute so that items is filled. When no UI handler is set, the base
 * class's execute runs instead.
 */
package app.jsbridge;

import android.app.AlertDialog;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import popup.ActionSheetClickListener;
import popup.DismissListener;
import popup.PopupHost;
import bridge.BaseJsApi;

public final class ActionSheetApi extends BaseJsApi {
    public String[] items;


    @Override
    public void execute() {

        final UiHandler handler = BaseJsApi.uiHandler;
        if (handler != null) {
            PopupHost popupHost = ((PopupHost) handler);


            // The handler is cast to PopupHost, so any UI handler that is set must be a PopupHost
            // or this throws ClassCastException.
            AlertDialog.Builder builder = new AlertDialog.Builder(popupHost.context, android.R.style.Theme_Holo_Light_Dialog);

            builder.setItems(items, new ActionSheetClickListener(popupHost, this));
            builder.setOnCancelListener(new DismissListener(popupHost, this));
            builder.setCancelable(false);

            builder.show();

            return;
        }

        super.execute();
    }

    @Override
    public void parseParams(JSONObject params) throws JSONException {
        JSONArray array = params.getJSONArray("itemList");
        {
            if (array != null) {
                items = new String[array.length()];
                for (int i = 0; i < array.length(); i++) {
                    // optString turns non-string entries into their string form, so a number such
                    // as 3 appears as the item "3".
                    items[i] = array.optString(i);
                }
            }
        }

        final String itemColor = params.optString("itemColor");
    }
}
