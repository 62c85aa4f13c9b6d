/*
 * Holds a shared log tag string constant.
 */
package com.renvovia.app.initial.future;

import org.jetbrains.annotations.NotNull;

public final class IFutureTaskPriorityKt {
    @NotNull
    public static final String TAG = "IFutureTaskPriority";
}
