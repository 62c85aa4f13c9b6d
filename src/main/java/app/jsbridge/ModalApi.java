/*
 * Shows an alert dialog with a title, a message, a confirm button and, optionally, a cancel
 * button, using values parsed from JavaScript. Button clicks go to listeners that receive the host
 * and this API object. sendResult reports the choice back to the caller as a JSON object with
 * confirm and cancel flags. When no UI handler is set, the base class's execute runs instead.
 */
package app.jsbridge;

import android.app.AlertDialog;

import org.json.JSONException;
import org.json.JSONObject;

import popup.CancelClickListener;
import popup.ConfirmClickListener;
import popup.PopupHost;
import bridge.BaseJsApi;

public final class ModalApi extends BaseJsApi {
    public String title;
    public String content;
    public boolean showCancel;
    public String cancelText;
    public String confirmText;

    @Override
    public void execute() {

        final UiHandler eventDispatcher = BaseJsApi.uiHandler;
        if (eventDispatcher != null) {

            PopupHost popupHost = ((PopupHost) eventDispatcher);

            AlertDialog.Builder builder = new AlertDialog.Builder(popupHost.context);

            builder.setTitle(title);
            builder.setMessage(content);
            // The dialog can be dismissed with the back key or an outside tap only when no cancel
            // button is shown.
            builder.setCancelable(!showCancel);
            builder.setPositiveButton(confirmText, new ConfirmClickListener(popupHost, this));
            if (showCancel) {
                builder.setNegativeButton(cancelText, new CancelClickListener(popupHost, this));
            }
            builder.create().show();
            return;
        }

        super.execute();
    }

    /**
     * Builds, for example, {"confirm":true,"cancel":false} and passes it to the caller under
     * "success". A JSONException is only printed, and in that case no callback is sent.
     */
    public void sendResult(boolean confirm, boolean cancel) {
        try {
            JSONObject result = new JSONObject();
            result.put("confirm", confirm);
            result.put("cancel", cancel);

            invokeCallback("success", result);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void parseParams(JSONObject params) throws JSONException {
        // title is required and throws JSONException when absent. The optString fields become
        // empty strings when missing.
        title = params.getString("title");
        content = params.optString("content");
        // showCancel defaults to true, so a dialog shows a cancel button unless the caller sends
        // false.
        showCancel = params.optBoolean("showCancel", true);
        cancelText = params.optString("cancelText");
        params.optString("cancelColor");
        confirmText = params.optString("confirmText");
        params.optString("confirmColor");
    }
}
