/*
 * Abstract dialog base that passes null to BaseDialog's constructor.
 */
package com.tellalor.sing.app.im.ui.message;

import com.tellalor.sing.app.widgets.dialog.BaseDialog;

public abstract class MessageDialog extends BaseDialog {
    protected MessageDialog() {
        super(null);
    }


}
