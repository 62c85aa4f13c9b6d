/*
 * Looks up the input method service for a context, and returns early when the context is null.
 */
package app.hall.util;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;

public class KeyboardUtil
{
    public static void hideKeyboard(Context context)
    {
        if (context == null)
            return;
        InputMethodManager inputMethodManager =
                (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
    }

}
