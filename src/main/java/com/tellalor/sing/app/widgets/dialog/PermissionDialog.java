/*
 * Dialog that shows a permission message with a single confirm button. onUpdate puts content into
 * the message view and wires the submit button to the PermissionCallback. Unlike the tip dialogs,
 * this click does not dismiss the dialog, so closing it is left to whoever handles the callback.
 */
package com.tellalor.sing.app.widgets.dialog;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.dravivo.common.R;

public class PermissionDialog extends BaseDialog {
    public String content;
    public PermissionCallback callback;
    /**
     * Kept so callers can reach the message view after onUpdate has run; it is null before then.
     */
    public TextView messageView;

    public PermissionDialog(Context context) {
        super(context);
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setCallback(PermissionCallback callback) {
        this.callback = callback;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.dialog_permission;
    }

    @Override
    public void onUpdate(ViewHelper helper) {
        messageView = (TextView) helper.getView(R.id.message_tv);
        messageView.setText(content);

        helper.getView(R.id.tv_submit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no callback set, the tap does nothing at all.
                if(callback != null) {
                    callback.onConfirm();
                }
            }
        });
    }

    public interface PermissionCallback {
        void onConfirm();
    }
}
