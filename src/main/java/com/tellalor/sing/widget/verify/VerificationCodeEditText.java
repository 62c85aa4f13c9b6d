/*
 * An AppCompatEditText that, from every constructor, switches to the numeric keyboard and caps the
 * text at CODE_LENGTH (four) characters.
 */
package com.tellalor.sing.widget.verify;

import android.content.Context;
import android.text.InputFilter;
import android.text.InputType;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * 验证码/房间密码输入框: digits only, at most four of them.
 */
public class VerificationCodeEditText extends AppCompatEditText {

    private static final int CODE_LENGTH = 4;

    public VerificationCodeEditText(Context context) {
        super(context);
        init();
    }

    public VerificationCodeEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public VerificationCodeEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        setInputType(InputType.TYPE_CLASS_NUMBER);
        // setFilters replaces any filters already set, including one from an XML maxLength, so
        // only this limit remains; typed or pasted text past four characters is cut off.
        setFilters(new InputFilter[]{new InputFilter.LengthFilter(CODE_LENGTH)});
    }
}
