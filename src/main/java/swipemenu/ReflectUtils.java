/*
 * Calls View and TextView setters by reflection. getMethod finds them by name and also finds
 * public methods inherited from superclasses. Any Throwable is swallowed, so a missing method or a
 * failed call simply does nothing.
 */
package swipemenu;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import java.lang.reflect.Method;

public class ReflectUtils {

    public static void invokeDrawableSetter(String setterName, @NonNull View view, Drawable drawable) {
        try {
            @SuppressWarnings("JavaReflectionMemberAccess")
            Method declaredMethod = view.getClass().getMethod(setterName, Drawable.class);
            declaredMethod.setAccessible(true);
            declaredMethod.invoke(view, drawable);
        } catch (Throwable ignored) {
        }
    }

    public static void setTextAppearanceCompat(@NonNull TextView textView, int resId) {
        Class<? extends TextView> clz = textView.getClass();
        int sdk = Build.VERSION.SDK_INT;
        try {
            // Below API 23 only the (Context, int) overload of setTextAppearance is looked up.
            // From API 23 on, the (int) overload is used.
            if (sdk < Build.VERSION_CODES.M) {
                Method declaredMethod = clz.getMethod("setTextAppearance", Context.class, int.class);
                declaredMethod.setAccessible(true);
                declaredMethod.invoke(textView, textView.getContext(), resId);
            } else {
                Method declaredMethod = clz.getMethod("setTextAppearance", int.class);
                declaredMethod.setAccessible(true);
                declaredMethod.invoke(textView, resId);
            }
        } catch (Throwable ignored) {
        }
    }

    public static void setBackground(@NonNull View view, Drawable drawable) {
        // Delegates to invokeDrawableSetter, so it fails silently just like the other helpers.
        invokeDrawableSetter("setBackground", view, drawable);
    }
}
