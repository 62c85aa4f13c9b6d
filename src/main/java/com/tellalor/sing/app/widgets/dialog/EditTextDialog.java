/*
 * Shows a dialog with a title and one text field, and on submit hands the trimmed text to an
 * OnInputListener, or reports a cancel. onUpdate fills the views from the title and content set
 * beforehand. It also installs a watcher that rejects any edit whose measured display width
 * exceeds 10. Both buttons, and any other way of closing, hide the soft keyboard before the dialog
 * goes away.
 */
package com.tellalor.sing.app.widgets.dialog;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import com.dravivo.common.R;
import com.tellalor.sing.app.common.uitls.StringWidthUtil;

public class EditTextDialog extends BaseDialog {
    public String content;
    public String title;
    public EditText editText;
    /**
     * Optional; with no listener set, submit and cancel just close the dialog.
     */
    public OnInputListener listener;

    public interface OnInputListener {
        void onSubmit(String value);

        void onCancel();
    }

    public void setListener(OnInputListener listener) {
        this.listener = listener;
    }

    public EditTextDialog(Context context) {
        super(context);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.common_dialog_edittext;
    }

    @Override
    public void dismiss() {
        // Hides the keyboard for whatever view holds focus, so closing by any route, not only
        // through the buttons, leaves no keyboard open.
        View v = getCurrentFocus();
        if (v instanceof TextView) {
            InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
        }
        super.dismiss();
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    @Override
    public void onUpdate(final ViewHelper helper) {
        widthScale(0.75f);
        TextView content = helper.getView(R.id.tv_title);
        // An empty or null title falls back to a fixed default; a null content leaves the field
        // empty.
        content.setText(TextUtils.isEmpty(title) ? "修改" : title);
        editText = helper.getView(R.id.tv_message);
        editText.setText(TextUtils.isEmpty(this.content) ? "" : this.content);
        editText.addTextChangedListener(new TextWatcher() {
            // Last accepted text, restored when an edit goes over the width limit.
            private String previousText = "";

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                previousText = "" + s;
                float truemLength = StringWidthUtil.getDisplayWidth(previousText);
                // If the text already exceeds the limit before the edit, there is no valid state
                // to go back to, so an empty string is kept instead.
                if (truemLength > 10) {
                    previousText = "";
                }
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (!TextUtils.isEmpty(editText.getText())) {
                    String text = s.toString().trim();
                    float truemLength = StringWidthUtil.getDisplayWidth(text);
                    if (truemLength > 10) {
                        // For example, with text of width 9 before a keystroke and 11 after it,
                        // the field is reset to the width-9 text and the cursor moved to its end.
                        // setText re-enters this watcher, but the restored text is within the
                        // limit or empty, so it is simply recorded or skipped.
                        editText.setText(previousText);
                        editText.setSelection(previousText.length());
                    } else {
                        previousText = text;
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        helper.getView(R.id.tv_submit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    String value = editText.getText().toString().trim();
                    listener.onSubmit(value);
                }
                dismissKeyboard();
                EditTextDialog.this.dismiss();
            }
        });
        helper.getView(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onCancel();
                }
                EditTextDialog.this.dismiss();
            }
        });
    }

    public final void dismissKeyboard() {
        InputMethodManager imm = (InputMethodManager) editText.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
    }

}
