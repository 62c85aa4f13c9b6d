/*
 * Callback that the tip dialogs' confirm button runs before the dialog dismisses itself.
 */
package com.tellalor.sing.app.widgets.dialog;

public interface SureListener {
    void onSure();
}
