/*
 * Holds one public String constant, TAG, with the value PayCtrl.
 */
package com.tellalor.sing.pay.service;

import org.jetbrains.annotations.NotNull;

public final class JMPayCtrlKt {
    @NotNull
    public static final String TAG = "PayCtrl";
}
