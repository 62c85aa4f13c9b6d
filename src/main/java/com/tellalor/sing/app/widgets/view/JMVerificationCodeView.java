/*
 * Shows a six-character code: the user types into a single EditText, and after each change the
 * whole text is copied out, one character per TextView. The constructor inflates the layout, looks
 * up the views and registers this view as the text watcher. From then on, every edit refreshes all
 * six cells and, once a listener is set, reports whether the code is complete.
 */
package com.tellalor.sing.app.widgets.view;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.dravivo.common.R;

/**
 * 验证码
 */
public class JMVerificationCodeView extends LinearLayout implements TextWatcher {

    public EditText editText;
    public TextView digitView1;
    public TextView digitView2;
    public TextView digitView3;
    public TextView digitView4;
    public TextView digitView5;
    public TextView digitView6;

    public JMVerificationCodeView(Context context) {
        this(context, null);
    }

    public JMVerificationCodeView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public JMVerificationCodeView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        LayoutInflater.from(context).inflate(R.layout.view_verify_code, this, true);

        initViews();
    }

    public final void initViews() {
        editText = findViewById(R.id.editText);
        digitView1 = findViewById(R.id.textView1);
        digitView2 = findViewById(R.id.textView2);
        digitView3 = findViewById(R.id.textView3);
        digitView4 = findViewById(R.id.textView4);
        digitView5 = findViewById(R.id.textView5);
        digitView6 = findViewById(R.id.textView6);
        editText.addTextChangedListener(this);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Reads the full text rather than only the changed range, so all six cells are rebuilt
        // each time. For example, "123" fills cells 1 to 3 and clears cells 4 to 6.
        String inputCode = editText.getText().toString();
        for (int i = 0; i < 6; i++) {
            TextView digitView = null;
            switch (i) {
                case 0:
                    digitView = digitView1;
                    break;
                case 1:
                    digitView = digitView2;
                    break;
                case 2:
                    digitView = digitView3;
                    break;
                case 3:
                    digitView = digitView4;
                    break;
                case 4:
                    digitView = digitView5;
                    break;
                case 5:
                    digitView = digitView6;
                    break;
            }
            if (digitView != null) {
                setDigit(digitView, inputCode, i);
            }
        }
        // The listener is optional. When one is set, a length of exactly 6 reports the code, and
        // any other length, including 0 after deleting, reports incomplete.
        if (listener != null) {
            if (inputCode.length() == 6) {
                listener.onComplete(inputCode);
            } else {
                listener.onIncomplete();
            }
        }
    }

    /**
     * Shows the character at index, or clears the cell when the text is shorter, so deleting a
     * character empties the last filled cell.
     */
    public final void setDigit(TextView digitView, String inputCode, int index) {
        if (index < inputCode.length()) {
            digitView.setText(inputCode.substring(index, index + 1));
        } else {
            digitView.setText("");
        }
    }

    public interface OnCodeFinishListener {
        void onComplete(String verifiCode);

        void onIncomplete();
    }

    /**
     * Null until setOnCodeFinishListener is called; until then afterTextChanged only updates the
     * cells.
     */
    public OnCodeFinishListener listener;

    public OnCodeFinishListener getOnCodeFinishListener() {
        return listener;
    }

    public void setOnCodeFinishListener(OnCodeFinishListener onCodeFinishListener) {
        listener = onCodeFinishListener;
    }

}
