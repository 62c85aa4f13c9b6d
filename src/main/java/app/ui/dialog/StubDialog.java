/*
 * Dialog subclass whose only, protected constructor passes a null Context.
 */
package app.ui.dialog;

import android.app.Dialog;

public class StubDialog extends Dialog {
    protected StubDialog() {
        super(null);
    }
}
