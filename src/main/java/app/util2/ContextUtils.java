/*
 * Finds the Activity behind a Context by unwrapping one theme wrapper or tint wrappers
 * recursively, and throws IllegalStateException when it finds none.
 */
package app.util2;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.view.ContextThemeWrapper;

import androidx.appcompat.widget.TintContextWrapper;

public class ContextUtils {
    public static Activity findActivity(Context context) {
        if (context instanceof Activity) {
            return (Activity) context;
        }
        // Unwraps only one level, so a theme wrapper around another wrapper ends in the exception.
        if (context instanceof ContextThemeWrapper) {
            if (((ContextThemeWrapper) context).getBaseContext() instanceof Activity) {
                return (Activity) ((ContextWrapper) context).getBaseContext();
            }
        }
        if (context instanceof TintContextWrapper) {
            return findActivity(((ContextWrapper) context).getBaseContext());
        }
        throw new IllegalStateException("context is not an activity!");
    }
}
