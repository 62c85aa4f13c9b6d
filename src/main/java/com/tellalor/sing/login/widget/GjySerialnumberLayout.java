/*
 * Builds a row of single-character code boxes from XML attributes and moves input between them.
 * Each box's id is set to its index in editTexts, and the text watcher and Delete handler read
 * that id to find neighbouring boxes. Typed or pasted text is spread one character per box through
 * setCodeAt, which focuses the target box before setting its text, so each write re-enters that
 * box's watcher and advances focus. A character landing in the last box joins every box's text and
 * passes it to inputListener.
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

import app.log.Logger;

public class GjySerialnumberLayout extends FrameLayout {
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
     * 输入框个数
     */
    public int codeCount;

    /**
     * 输入完成的监听
     */
    public OnInputCompleteListener inputListener;

    public GjySerialnumberLayout(Context context) {
        this(context, null);
    }

    public GjySerialnumberLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public GjySerialnumberLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initFromAttributes(attrs);
    }

    /**
     * Inflates the container, reads the text colour and the box count (16 when unset), then builds
     * the boxes. The count must be final before createEditTexts runs, because every listener
     * compares against it.
     */
    public final void initFromAttributes(AttributeSet attrs) {
        LayoutInflater inflater = LayoutInflater.from(context);
        View root = inflater.inflate(R.layout.verification_code, this);
        contentLayout = (LinearLayout) root.findViewById(R.id.ll_code_content);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.Verificationcode);
        //获取字体颜色
        textColor = typedArray.getColor(R.styleable.Verificationcode_code_text_color, getResources().getColor(R.color.color_333333));
        //获取验证码个数
        codeCount = typedArray.getInt(R.styleable.Verificationcode_code_number, 16);
        typedArray.recycle();
        // Counts above eight are rounded up to even, so 9 becomes 10 and 16 stays 16; eight or
        // fewer are kept as given.
        if (codeCount > 8) {
            int i = codeCount % 2;
            if (i == 1) {
                codeCount = codeCount + 1;
            }
        }
        //创建子view
        createEditTexts();
    }

    /**
     * 创建验证码输入框
     */
    public final void createEditTexts() {
        editTexts = new ArrayList<>();
        LinearLayout linearLayout1 = new LinearLayout(context);
        LinearLayout.LayoutParams lp;
        LinearLayout linearLayout2 = new LinearLayout(context);
        for (int i = 0; i < codeCount; i++) {
            // Each pass creates fresh weight-1 params for the spacer placed before every box
            // except the first.
            lp = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1);
            View view1 = LayoutInflater.from(context).inflate(R.layout.verifation_code_item, null);
            final MyEditText editText = view1.findViewById(R.id.tv_code);
            editText.setTextColor(textColor);
            editText.setBackground(getResources().getDrawable(R.drawable.shape_verify_code_input_box_bg));
            // The id doubles as the box's position and replaces the id from the item layout;
            // getId() in the listeners relies on ids running from 0 to codeCount-1.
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

                        // Text that would run past the last box is cleared. With codeCount 6, four
                        // characters in box 4 give 4+4=8 > 6, so box 4 is emptied.
                        if ((i + s.length()) <= codeCount) {
                            // Several characters in a non-last box are spread forward: boxes i
                            // onward are cleared, then box i+j gets character j. For example,
                            // "123" in box 1 fills boxes 1, 2 and 3, and each write re-enters this
                            // watcher as a single character.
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
                    // Delete on an empty box clears the previous box and focuses it. On the first
                    // box the key is consumed with nothing to clear, and on a non-empty box it
                    // falls through to normal deletion.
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
                    // Clipboard text of 1 to codeCount characters replaces every box starting at
                    // box 0, whichever box received the paste; empty or longer text is ignored.
                    // Filling the last box this way also fires the completion callback through its
                    // watcher.
                    if (message.length() <= codeCount && message.length() > 0) {
                        for (int j = 0; j < editTexts.size(); j++) {
                            editTexts.get(j).setText("");
                        }
                        setCodeAt(0, "");
                        for (int j = 0; j < message.length(); j++) {
                            setCodeAt(j, message.charAt(j) + "");
                        }
                        editTexts.get(message.length() - 1).setSelection(1);
                    }
                    return false;
                }
            });

            if (i > 0) {
                View marginView = new View(getContext());
                linearLayout1.addView(marginView, lp);
            }

            linearLayout1.addView(view1);

            // Logs each box's measured size after layout, since measured sizes read zero before
            // the view is measured.
            editText.post(new Runnable() {
                @Override
                public void run() {
                    Logger.infoMessage("editText.width:" + editText.getMeasuredWidth() + ", height:" + editText.getMeasuredHeight() + "linearLayout1.childCount=" + linearLayout1.getChildCount());
                }
            });
            editTexts.add(editText);
        }
        if (codeCount <= 8) {
            contentLayout.addView(linearLayout1);
        } else {
            contentLayout.addView(linearLayout1);
            contentLayout.addView(linearLayout2);
        }
        // Only the last box is limited to one character; the others accept longer text so the
        // watcher can spread it across boxes.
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

        // Focus moves before the text is cleared, so the box is focused when its watcher runs. The
        // index must be within 0 to codeCount-1.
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

        // Setting non-empty text fires that box's watcher, so a single character here moves focus
        // to the next box or, in the last box, reports the full code.
        EditText editText = editTexts.get(index);
        editText.setFocusable(true);
        editText.setFocusableInTouchMode(true);
        editText.requestFocus();
        editText.setText(content);

    }

    /**
     * 设置验证码的输入完成的监听
     */
    public void setOnInputListener(OnInputCompleteListener onInputListener) {
        this.inputListener = onInputListener;
    }

    public interface OnInputCompleteListener {

        /**
         * 验证码输入完成
         *
         * @param code 输入的验证码
         */
        void onSuccess(String code);
    }

    /**
     * 获取第一个输入框
     */
    public EditText getFirstEditText(){
        return editTexts.get(0);
    }
}
