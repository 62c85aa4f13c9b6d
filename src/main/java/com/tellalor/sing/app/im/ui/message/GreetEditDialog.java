/*
 * Dialog for editing a greeting, laid out from message_greet_dialog. onUpdate fills the field from
 * greetText, so setGreetText must be called before the views are bound. It caps input at 25
 * characters and keeps a remaining-count hint up to date, and the save button passes the trimmed
 * text to the listener. While the dialog is attached to a window it listens on EventBus for a
 * DismissGreetDialogEvent and closes itself when one arrives.
 */
package com.tellalor.sing.app.im.ui.message;

import android.content.Context;
import android.content.DialogInterface;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import event.EventBus;

import com.tellalor.sing.app.common.uitls.StringWidthUtil;
import com.tellalor.sing.app.widgets.dialog.BaseDialog;
import com.tellalor.sing.app.widgets.dialog.ViewHelper;
import com.tellalor.sing.util.CharSequenceUtils;
import com.dravivo.common.R;

import org.greenrobot.eventbus.ThreadMode;

import app.im.payload.ImPayloads;

import org.greenrobot.eventbus.Subscribe;

public class GreetEditDialog extends BaseDialog {

    public EditText editText;
    public TextView cancelBtn, saveBtn;
    public TextView hintText;
    public GreetSaveListener listener;
    public String greetText;

    public GreetEditDialog(Context context, GreetSaveListener listener) {
        super(context);
        this.listener = listener;
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Registration here is paired with unregistration on detach, so the dialog receives events
        // only while it is attached to a window.
        EventBus.register(this);
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        EventBus.unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ImPayloads.DismissGreetDialogEvent emptyPayload) {
        if (isShowing()) {
            dismiss();
        }
    }

    @Override
    public void onUpdate(ViewHelper holder) {
        editText = (EditText) holder.getView(R.id.edit_greet);
        hintText = (TextView) holder.getView(R.id.hint);

        if (!CharSequenceUtils.isEmpty(greetText)) {
            editText.setText(greetText);
        }
        // The placeholder text (无) counts as no greeting, so the field is cleared rather than
        // showing it.
        if (TextUtils.equals(greetText, "(无)")) {
            editText.setText("");
        }
        // Puts the cursor after any preset text.
        editText.setSelection(editText.getText().length());
        // LengthFilter limits the field to 25 characters. The hint below uses StringWidthUtil's
        // display length instead, so the two counts can differ.
        InputFilter[] filters = {new InputFilter.LengthFilter(25)};
        editText.setFilters(filters);
        int len = StringWidthUtil.getDisplayLength(editText.getText().toString());
        // For example, text with a display length of 10 gives a hint of 25 - 10 = 15.
        hintText.setText("还可以输入" + (25 - len) + "字");

        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The hint is recomputed after every edit with the same formula as the initial
                // text.
                int len = StringWidthUtil.getDisplayLength(s.toString());
                hintText.setText("还可以输入" + (25 - len) + "字");
            }
        });
        cancelBtn = (TextView) holder.getView(R.id.cancle);
        saveBtn = (TextView) holder.getView(R.id.save);
        cancelBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (GreetEditDialog.this.isShowing()) {
                    GreetEditDialog.this.dismiss();
                }
            }
        });
        // Every dismiss empties the field, so a reopened dialog shows only what onUpdate puts
        // back.
        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                editText.setText("");
            }
        });
        saveBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog stays open after a save; closing it is left to the listener or to the
                // dismiss event.
                String greetText = editText.getText().toString().trim();
                if (listener != null) {
                    listener.onSave(greetText);
                }
            }
        });
    }

    @Override
    public int getLayoutResId() {
        return R.layout.message_greet_dialog;
    }

    /**
     * Read only in onUpdate, so this must be called before the dialog builds its views.
     */
    public void setGreetText(String greetText) {
        this.greetText = greetText;
    }

    public interface GreetSaveListener {
        public void onSave(String text);
    }
}
