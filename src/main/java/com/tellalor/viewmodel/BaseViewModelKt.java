/*
 * Holds one private string constant, KEY, and no methods.
 */
package com.tellalor.viewmodel;

import org.jetbrains.annotations.NotNull;

public final class BaseViewModelKt {
    @NotNull private static final String KEY = "com.tellalor.viewmodel.BaseViewModel.close";
}
