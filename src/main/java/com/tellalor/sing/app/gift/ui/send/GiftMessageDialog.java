/*
 * Shows a dialog where the user types a short gift message, with a running count of how many of
 * the 30 allowed characters remain. onUpdate looks up the views through the ViewHelper and wires
 * up the commit button, the cancel button and a text watcher. Both buttons close through
 * dismissInner, which also empties the input and drops the stored context.
 */
package com.tellalor.sing.app.gift.ui.send;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.tellalor.sing.app.widgets.dialog.BaseDialog;
import com.tellalor.sing.app.widgets.dialog.ViewHelper;
import com.dravivo.common.R;

public class GiftMessageDialog extends BaseDialog {

    public Context context;
    public TextView hintView, commitView;
    public OnInputCompleteListener listener;
    public EditText inputEdit;

    public GiftMessageDialog(Context context, OnInputCompleteListener listener){
        super(context);
        this.context = context;
        this.listener = listener;
    }

    /**
     * inputEdit is assigned only in onUpdate, so this must not run before the views have been
     * bound.
     */
    @Override
    public void dismissInner() {
        if(isShowing()){
            dismiss();
        }
        // Clearing the text fires the watcher, which resets the hint to the full 30.
        inputEdit.setText("");
        if(context != null){
            context = null;
        }
    }

    @Override
    public void onUpdate(ViewHelper viewHelper) {

        commitView = (TextView) viewHelper.getView(R.id.commit);
        inputEdit = (EditText) viewHelper.getView(R.id.editText);
        hintView  = (TextView) viewHelper.getView(R.id.hint);

        inputEdit.setText("");
        // Right after clearing, len is 0, so the hint starts at 30.
        int len = inputEdit.getText().length();
        // the message is limited to 30 characters
        hintView.setText(getContext().getString(R.string.can_still_enter, 30 - len));

        commitView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
               // The listener receives the text before dismissInner runs, because dismissInner
               // clears the field and reading it afterwards would give an empty string.
               if(listener != null) {
                   listener.onInputComplete(inputEdit.getText().toString());
               }
                dismissInner();
            }
        });

        viewHelper.getView(R.id.cancle).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismissInner();
            }
        });

        inputEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                int len = editable.length();
                // The remaining count is recomputed on every edit; for example, 12 typed
                // characters show 30 - 12 = 18.
                hintView.setText(getContext().getString(R.string.can_still_enter, 30 - len));
            }
        });

    }

    @Override
    public int getLayoutResId() {
        return R.layout.gift_send_pre_dialog;
    }


    public interface OnInputCompleteListener{
        public void onInputComplete(String text);
    }

}
