/*
 * Drives a verification-code entry built from the six boxes already in
 * layout_input_sms_verification_code rather than creating new ones. initEditTexts looks up the
 * first codeCount boxes by codeIds, renumbers each to its index and attaches the same watcher,
 * Delete-key and paste handlers. These handlers pass characters forward box by box through
 * setCodeAt and call inputListener once a character lands in the last box. clearAll empties every
 * box without moving focus.
 */
package com.tellalor.sing.login.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.tellalor.sing.login.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 验证码输入控件
 *
 */

public class SerialnumberLayout extends FrameLayout {
    /**
     * 验证码输入框布局
     */
    public LinearLayout contentLayout;
    /**
     * 输入框列表
     */
    public List<MyEditText> editTexts;
    /**
     * 上下文对象
     */
    public Context context;
    /**
     * 字体颜色
     */
    public int textColor;
    /**
     * 输入完成的监听
     */
    public OnCodeCompleteListener inputListener;
    /**
     * Number of boxes in use, taken from the code_number attribute and bounded by codeIds.length
     * before initEditTexts reads it.
     */
    public int codeCount;
    /**
     * Only six boxes exist in the layout, so codeCount is capped at 6.
     */
    public int[] codeIds = new int[]{R.id.tv_code1, R.id.tv_code2, R.id.tv_code3, R.id.tv_code4, R.id.tv_code5, R.id.tv_code6};

    public SerialnumberLayout(Context context) {
        this(context, null);
    }

    public SerialnumberLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SerialnumberLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initFromAttributes(attrs);
    }

    /**
     * 清除所有输入框的内容
     */
    public void clearAll() {
        // Each setText("") runs the box's watcher, which ignores empty text, so no focus moves and
        // no callback fires.
        for (EditText editText : editTexts) {
            editText.setText("");
        }
    }

    public final void initFromAttributes(AttributeSet attrs) {
        LayoutInflater inflater = LayoutInflater.from(context);
        View root = inflater.inflate(R.layout.layout_input_sms_verification_code, this);
        contentLayout = (LinearLayout) root.findViewById(R.id.ll_code_content);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.Verificationcode);
        //获取字体颜色
        textColor = typedArray.getColor(R.styleable.Verificationcode_code_text_color, getResources().getColor(R.color.color_333333));
        //获取验证码个数
        codeCount = typedArray.getInt(R.styleable.Verificationcode_code_number, 16);
        // The default of 16 is already even and is then capped to 6. An attribute of 4 stays 4,
        // and 9 becomes 10 before the cap brings it to 6.
        if (codeCount > 8) {
            int i = codeCount % 2;
            if (i == 1) {
                codeCount = codeCount + 1;
            }
        }
        // The count is then capped at the number of boxes in the layout.
        codeCount = Math.min(codeCount, codeIds.length);
        typedArray.recycle();
        //创建子view
        initEditTexts();
    }

    /**
     * 创建验证码输入框
     */
    public final void initEditTexts() {
        editTexts = new ArrayList<>();
        for (int i = 0; i < codeCount; i++) {
            // Boxes come from the inflated layout, so each codeIds entry must name a MyEditText
            // there or the cast fails.
            final MyEditText editText = (MyEditText) findViewById(codeIds[i]);
            editText.setTextColor(textColor);
            editText.setBackground(getResources().getDrawable(R.drawable.shape_verify_code_input_box_bg));
            // After this the box's layout id is gone; getId() returns its index, which the watcher
            // and Delete handler use to find neighbours.
            editText.setId(i);
            editText.setOnFocusChangeListener(new OnFocusChangeListener() {
                @Override
                public void onFocusChange(View v, boolean hasFocus) {
                    if (hasFocus) {
                        editText.setBackground(getResources().getDrawable(R.drawable.shape_verify_code_input_box_bg));
                    } else {
                        editText.setBackground(getResources().getDrawable(R.drawable.shape_verify_code_input_box_bg));
                    }
                }
            });
            editText.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    if (s != null && s.length() > 0) {
                        String msg = s.toString();
                        int i = editText.getId();

                        // Text overflowing the last box is dropped. At index 5 with codeCount 6,
                        // two characters give 7 > 6, so the box is cleared.
                        if ((i + s.length()) <= codeCount) {
                            // Multi-character text in a non-last box is spread forward one
                            // character per box after boxes i onward are cleared. For example,
                            // "12" in box 3 fills boxes 3 and 4.
                            if (msg.length() > 1 && i < codeCount - 1) {
                                for (int j = i; j < editTexts.size(); j++) {
                                    editTexts.get(j).setText("");
                                }
                                for (int j = 0; j < msg.length(); j++) {
                                    int k = i + j;
                                    setCodeAt(k, msg.charAt(j) + "");
                                }
                                editTexts.get(i + msg.length() - 1).setSelection(1);
                            } else if (i < codeCount - 1) {
                                setCodeAt(i + 1, "");
                                editText.setBackground(getResources().getDrawable(R.drawable.shape_verify_code_input_box_bg));
                            } else {
                                msg = "";
                                for (int j = 0; j < codeCount; j++) {
                                    msg += editTexts.get(j).getText();
                                }
                                //输入完毕
                                if (inputListener != null) {
                                    inputListener.onSuccess(msg);
                                }
                            }
                        } else {
                            editText.setText("");
                        }
                    }
                }
            });
            editText.setOnKeyListener(new View.OnKeyListener() {
                @Override
                public boolean onKey(View v, int keyCode, KeyEvent event) {
                    // Backspace on an empty box steps back, clearing and focusing box i-1, and box
                    // 0 swallows it. Non-empty boxes delete normally.
                    if (keyCode == KeyEvent.KEYCODE_DEL && event.getAction() == KeyEvent.ACTION_DOWN) {
                        int i = editText.getId();
                        if (editText.getText().toString().equals("")) {
                            if (i < 1)
                                return true;
                            clearCodeAt(i - 1);
                            return true;
                        }
                    }
                    return false;
                }
            });
            editText.setZTListener(new MyEditText.PasteListener() {
                @Override
                public boolean onPaste(int id, String message) {
                    // A paste fills from box 0 whichever box received it. Text of length 0 or
                    // longer than codeCount leaves the boxes unchanged, and MyEditText ignores the
                    // return value.
                    if (message.length() <= codeCount && message.length() > 0) {
                        for (int j = 0; j < editTexts.size(); j++) {
                            editTexts.get(j).setText("");
                        }
                        setCodeAt(0, "");
                        for (int j = 0; j < message.length(); j++) {
                            setCodeAt(j, message.charAt(j) + "");
                        }
                        // Places the cursor after the last pasted character.
                        editTexts.get(message.length() - 1).setSelection(1);
                    }
                    return false;
                }
            });
            editTexts.add(editText);
        }

        // Only the last box is capped at one character, so the others can receive multi-character
        // text for the watcher to split.
        InputFilter[] filters = {new InputFilter.LengthFilter(1)};
        editTexts.get(codeCount - 1).setFilters(filters);
        editTexts.get(0).setFocusable(true);
        editTexts.get(0).setFocusableInTouchMode(true);
        editTexts.get(0).requestFocus();

    }

    /**
     * 清除指定位置的验证码
     */
    public final void clearCodeAt(int index) {
        // Focus is taken before clearing, and the index must be a valid box position.
        EditText editText = editTexts.get(index);
        editText.setFocusable(true);
        editText.setFocusableInTouchMode(true);
        editText.requestFocus();
        editText.setText("");
    }

    /**
     * 设置验证码
     */
    public final void setCodeAt(int index, String content) {
        // Writing text runs the target box's watcher, so a single character here also advances
        // focus or, in the last box, completes the code.
        EditText editText = editTexts.get(index);
        editText.setFocusable(true);
        editText.setFocusableInTouchMode(true);
        editText.requestFocus();
        editText.setText(content);
    }

    public void setOnInputListener(OnCodeCompleteListener onInputListener) {
        this.inputListener = onInputListener;
    }

    public interface OnCodeCompleteListener {
        /**
         * 验证码输入完成
         *
         * @param code 输入的验证码
         */
        void onSuccess(String code);
    }

    public EditText getFirstEditText() {
        // The list is filled in the constructor, so this returns box 0 once construction is done.
        return editTexts.get(0);
    }
}
