/*
 * Shows or hides the soft keyboard for a given text field, doing nothing when the field or the
 * input method service is missing.
 */
package com.tellalor.sing.app.common.uitls;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import app.log.Logger;

public class SoftKeyboardUtil{

    public static void setKeyboardVisible(EditText editText, boolean visible) {
        if (editText == null) {
            Logger.error("SoftKeyBoardUtil", "editText is null!");
            return;
        }
        InputMethodManager inputMethodManager =
                (InputMethodManager) editText
                        .getContext()
                        .getSystemService(Context.INPUT_METHOD_SERVICE);
        // Unlike a null field, a missing service returns without logging.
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
            // Explicitly shows the keyboard for the focused field; a keyboard already
            // visible stays visible.
            editText.requestFocus();
            inputMethodManager.showSoftInput(editText, 0);
        } else {
            // Hiding works from the field's window token, so it closes the keyboard for that
            // window even if the field itself lacks focus. Flags 0 means no HIDE_ flag is set.
            inputMethodManager.hideSoftInputFromWindow(editText.getWindowToken(), 0);
        }
    }
}
