/*
 * Callback that the tip dialogs' cancel button runs before the dialog dismisses itself.
 */
package com.tellalor.sing.app.widgets.dialog;

public interface CancelListener {
    void onCancel();
}
