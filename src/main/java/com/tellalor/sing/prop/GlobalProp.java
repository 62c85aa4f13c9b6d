/*
 * Global flag for network log printing, held as a constant true value and read through a static
 * getter; the singleton INSTANCE carries no state.
 */
package com.tellalor.sing.prop;

import org.jetbrains.annotations.NotNull;

public final class GlobalProp {

    private GlobalProp() {

    }

    @NotNull
    public static final GlobalProp INSTANCE = new GlobalProp();

    /**
     * 打印 network log
     */
    private static final boolean IS_PRINT_NETWORK = true;

    /**
     * Returns the constant; the field is private and final, so the value changes only by editing
     * this source.
     */
    public static final boolean getIS_PRINT_NETWORK() {
        return IS_PRINT_NETWORK;
    }

}
