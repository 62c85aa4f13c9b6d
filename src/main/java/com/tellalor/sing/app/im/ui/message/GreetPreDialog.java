/*
 * Prompt dialog laid out from message_greet_pre_dialog, with a setting button and a cancel button.
 * Setting closes the dialog and then calls the listener's onSetting; cancel only closes it.
 */
package com.tellalor.sing.app.im.ui.message;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.tellalor.sing.app.widgets.dialog.BaseDialog;
import com.tellalor.sing.app.widgets.dialog.ViewHelper;
import com.dravivo.common.R;

public class GreetPreDialog extends BaseDialog {

    public PreDialogListener listener;
    public TextView settingBtn;

    public GreetPreDialog(Context context, PreDialogListener listener) {
        super(context);
        this.listener = listener;
    }

    @Override
    public void onUpdate(ViewHelper holder) {
        settingBtn = (TextView) holder.getView(R.id.setting);
        settingBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is dismissed before the callback, so it is already gone when the
                // listener opens the next screen, as GreetDialogManager does with showGreet.
                if (GreetPreDialog.this.isShowing()) {
                    GreetPreDialog.this.dismiss();
                }
                // A null listener is allowed; the button then only closes the dialog.
                if (listener != null) {
                    listener.onSetting();
                }
            }
        });
        holder.getView(R.id.cancle).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (GreetPreDialog.this.isShowing()) {
                    GreetPreDialog.this.dismiss();
                }
            }
        });
    }

    @Override
    public int getLayoutResId() {
        return R.layout.message_greet_pre_dialog;
    }

    public interface PreDialogListener {
        public void onSetting();
    }
}
