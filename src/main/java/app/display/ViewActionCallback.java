/*
 * Single-method callback that applies some action to a given View.
 */
package app.display;

import android.view.View;

public interface ViewActionCallback {
    void applyToView(View view);
}
