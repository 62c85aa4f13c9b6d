/*
 * Contract for dialogs that supply a layout resource and then fill its inflated views through a
 * ViewHelper.
 */
package com.tellalor.sing.app.widgets.dialog;

import androidx.annotation.LayoutRes;

/**
 * 封装Dialog样板代码
 */
public interface DialogLayoutCallback {
    void onUpdate(ViewHelper holder);

    @LayoutRes
    int getLayoutResId();
}
