/*
 * Callback invoked when a dialog has been dismissed.
 */
package com.tellalor.sing.app.newbie;

/**
 * 对话框消失回调
 */
public interface DialogDismissListener {

    public void onDialogDismiss();
}
