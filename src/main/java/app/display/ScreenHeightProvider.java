/*
 * Contract that returns the real display height for a non-null Context.
 */
package app.display;

import android.content.Context;

import org.jetbrains.annotations.NotNull;

public interface ScreenHeightProvider {
    int getDisplayRealHeight(@NotNull Context context);
}
