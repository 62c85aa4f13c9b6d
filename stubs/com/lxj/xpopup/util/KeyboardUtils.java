// Stand-in for XPopup's KeyboardUtils (com.github.li-xiaojun:XPopup, JitPack only): hides the soft
// keyboard that a view's window shows.
package com.lxj.xpopup.util;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

public final class KeyboardUtils {
    public static void hideSoftInput(View view) {
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }
}
