package com.tellalor.sing.app.common.uitls;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import app.log.Logger;

public class SoftKeyboardUtil{

    public static void setKeyboardVisible(EditText editText, boolean visible) {
        // A null field is logged and ignored.
        if (editText == null) {
            Logger.error("SoftKeyBoardUtil", "editText is null!");
            return;
        }
        InputMethodManager inputMethodManager =
                (InputMethodManager) editText
                        .getContext()
                        .getSystemService(Context.INPUT_METHOD_SERVICE);
        if (inputMethodManager == null) {
            return;
        }

        /**
         * ShowFlags
         * @see InputMethodManager#SHOW_IMPLICIT
         * @see InputMethodManager#SHOW_FORCED
         *
         * HideFlags
         * @see InputMethodManager#HIDE_IMPLICIT_ONLY
         * @see InputMethodManager#HIDE_NOT_ALWAYS
         */
        if (visible) {
            // Toggle flips the current state rather than forcing show, so a keyboard already
            // visible gets hidden.
            inputMethodManager.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
        } else {
            // Needs the view's window token; before the view is attached the token is null and
            // nothing is hidden.
            inputMethodManager.hideSoftInputFromWindow(editText.getWindowToken(), 0);
        }
    }
}
